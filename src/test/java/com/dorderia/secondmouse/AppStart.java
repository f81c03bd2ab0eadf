package com.dorderia.secondmouse;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start (README): the backend stand-in, a device in Huangpu, the manifest's launcher screen started in
 * SecondApplication. Prints the texts on the screen and saves target/start/main.png (and feed.png, the whole
 * scrolling page). Left out of the normal run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppStart extends ShopTest {
    @Test
    public void start() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("backend " + server.url() + ", application " + app.getClass().getName()
                + ", launcher " + launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        RecyclerView spike = main.findViewById(R.id.home_recycler_spike);
        waitUntil(() -> spike.getAdapter().getItemCount() > 0 && spike.getChildCount() > 0);
        for (int id : new int[]{R.id.home_banner, R.id.home_banner_two}) { // the banners' images come through Glide
            ViewGroup pages = (ViewGroup) ((ViewGroup) main.findViewById(id)).getChildAt(0);
            waitUntil(() -> ((ImageView) pages.getChildAt(0)).getDrawable() != null);
        }
        View screen = main.getWindow().getDecorView();
        printTexts(screen);
        save(screen, "main");
        save(((ViewGroup) main.findViewById(R.id.view_scroll)).getChildAt(0), "feed"); // the whole scrolling page
    }

    private static void save(View view, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File png = new File("target/start/" + name + ".png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png.getAbsolutePath());
    }

    /** The texts of the TextViews that are on the screen, in the order of the view tree. */
    private static void printTexts(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
