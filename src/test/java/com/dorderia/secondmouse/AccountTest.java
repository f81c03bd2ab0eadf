package com.dorderia.secondmouse;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the account tests; every screen opened is closed after the test, so none stays on EventBus. */
public abstract class AccountTest extends ShopTest {
    private final List<ActivityController<?>> screens = new ArrayList<>();

    protected <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        screens.add(controller);
        return controller.setup();
    }

    /** Builds the screen that the activity started last, checking its class. */
    protected <T extends Activity> T next(Activity from, Class<T> screen) {
        return open(screen, started(from, screen)).get();
    }

    /** Clicks and waits for the toast that it shows. */
    protected static void clickFor(Activity activity, int id, String toast) throws Exception {
        check(activity.findViewById(id), toast);
    }

    protected static String title(Activity activity) {
        return text(activity, R.id.tv_tool_title);
    }

    @After
    public void closeScreens() throws Exception {
        settle(); // an answer after close would reach a destroyed fragment
        for (ActivityController<?> screen : screens) screen.close();
    }
}
