// Stand-in for Umeng share (com.umeng.socialize): an image to share, from a URL or a drawable resource. Nothing
// is shared, so nothing is kept.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }

    public void setThumb(UMImage thumb) {
    }
}
