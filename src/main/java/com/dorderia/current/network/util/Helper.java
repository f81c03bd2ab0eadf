/*
 * Gathers stateless helpers behind one eagerly created instance, plus static cache functions.
 * Navigation and map calls build Intents and start activities; map calls share lngLat to split the
 * coordinate and openMap to pin the Intent to one app. Cache size and cleanup both walk the
 * internal cache directory and, when external storage is mounted, the external one, with
 * getFormatSize turning the byte total into text.
 */
package com.dorderia.current.network.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorderia.current.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

/** Shared screen helpers: navigation, images, picking, sharing, map apps and the cache. */
public class Helper {
    private static final Helper helper = new Helper();

    private Helper() {
    }

    public static Helper getHelp() {
        return helper;
    }

    public void Jump(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // A null bundle starts the screen with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /** path is a URL, a file path or a drawable id. */
    public void headGlide(Context context, Object path, ImageView imageView) {
        // Shows the error drawable both while loading and on failure, and with animation off the
        // image appears without a fade.
        Glide.with(context)
                .load(path)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.app_error)
                        .error(R.drawable.app_error)
                        .dontAnimate())
                .into(imageView);
    }

    //选择一张头像，压缩后以 188 返回
    public void ImageSwitcher(Activity activity, List<LocalMedia> selectList) {
        // selectList is passed so the image already chosen appears as selected in the gallery.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .selectionMedia(selectList)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public void share(Activity activity, String imageUrl, ShareCallback shareCallback) {
        // Opens the share panel with five platforms listed, sharing the image at imageUrl; the
        // callback is wrapped in a CustomShareListener built with the activity.
        new ShareAction(activity)
                .withMedia(new UMImage(activity, imageUrl))
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
                .setCallback(new CustomShareListener(activity, shareCallback))
                .open();
    }

    public boolean isInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra details; the lookup only serves to see whether the package
            // exists.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // coordinate is "lng,lat"
    public void invokeAuToNaveMap(Context context, String address, String coordinate) {
        String[] c = lngLat(coordinate);
        // For coordinate "116.40,39.90", lon is 116.40 and lat is 39.90; the address is
        // URI-encoded so spaces and non-ASCII text stay one query value.
        openMap(context, "com.autonavi.minimap", "androidamap://viewMap?sourceApplication=" + context.getPackageName()
                + "&poiname=" + Uri.encode(address) + "&lat=" + c[1] + "&lon=" + c[0] + "&dev=0");
    }

    public void invokeBaiDuMap(Context context, String address, String coordinate) {
        String[] c = lngLat(coordinate);
        // This URI puts latitude before longitude, so the same input gives location=39.90,116.40.
        openMap(context, "com.baidu.BaiduMap", "baidumap://map/marker?location=" + c[1] + "," + c[0]
                + "&title=" + Uri.encode(address) + "&content=" + Uri.encode(address) + "&coord_type=gcj02&src=" + context.getPackageName());
    }

    public void invokeTenctentMap(Context context, String address, String coordinate) {
        String[] c = lngLat(coordinate);
        openMap(context, "com.tencent.map", "qqmap://map/marker?marker=coord:" + c[1] + "," + c[0]
                + ";title:" + Uri.encode(address) + "&referer=" + context.getPackageName());
    }

    private static String[] lngLat(String coordinate) {
        String[] c = coordinate == null ? new String[0] : coordinate.split(",");
        // Anything but exactly two comma-separated parts, including null, yields two empty
        // strings, so the URI is still built with blank coordinates; "1,2,3" counts as malformed.
        return c.length == 2 ? new String[]{c[0].trim(), c[1].trim()} : new String[]{"", ""};
    }

    private static void openMap(Context context, String packageName, String uri) {
        // setPackage pins the Intent to one app, so startActivity throws ActivityNotFoundException
        // when it is absent; isInstalled lets a caller check first.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(packageName);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Internal plus external cache, e.g. "0KB", "12.50KB", "3.20MB". */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        // Empties both cache directories but keeps the directories themselves.
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] files = file.listFiles();
        if (files == null) {
            // listFiles gives null for a plain file, which ends the recursion with that file's
            // length.
            return file.length();
        }
        long size = 0;
        for (File f : files) {
            size += getFolderSize(f);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            // Children go first, so a directory is already empty when its own delete runs.
            deleteContents(f);
            f.delete();
        }
    }

    private static String getFormatSize(double size) {
        double kb = size / 1024;
        if (kb < 1) {
            return "0KB";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        int i = 0;
        // Divides by 1024 until below 1024 or at TB: 12800 bytes give 12.50KB, and 3355443 bytes
        // give about 3276.8 KB, then 3.20MB; under 1024 bytes reads 0KB.
        while (kb >= 1024 && i < units.length - 1) {
            kb /= 1024;
            i++;
        }
        return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }
}
