// Stand-in for PictureSelector 2.x (com.luck.picture.lib): the picker is Android's own (ACTION_GET_CONTENT).
// obtainMultipleResult turns the returned Uris into LocalMedia whose path and compressPath name a readable local
// file (content:// is copied into the cache dir), appended to the list given to selectionMedia and cut to
// maxSelectNum, keeping the newest, as the library returns the whole selection. Nothing is actually compressed.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.Utils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    static PictureSelectionModel pending;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // The settings come from the last forResult call in this process, not from the returned
        // intent as in the library, so if the process was restarted the defaults below apply: at
        // most 9 images, marked compressed, of image type.
        PictureSelectionModel model = pending;
        ArrayList<LocalMedia> result = new ArrayList<>();
        int max = 9;
        boolean compress = true;
        int mimeType = PictureMimeType.ofImage();
        if (model != null) {
            result.addAll(model.selected);
            max = model.maxSelectNum;
            compress = model.compress;
            mimeType = model.mimeType;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        Context context = Utils.getApp();
        for (Uri uri : uris) {
            String path = localPath(context, uri);
            if (path != null) {
                result.add(new LocalMedia(path, compress, mimeType));
            }
        }
        while (result.size() > Math.max(max, 1)) {
            result.remove(0);
        }
        return result;
    }

    private static String localPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File file = new File(context.getCacheDir(), "picked_" + System.nanoTime() + "." + (ext == null ? "jpg" : ext));
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getPath();
        } catch (IOException | SecurityException e) {
            file.delete();
            return null;
        }
    }
}
