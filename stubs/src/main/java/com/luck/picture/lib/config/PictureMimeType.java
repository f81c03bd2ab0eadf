// Stand-in for PictureSelector 2.x (com.luck.picture.lib): the media kinds; only images are picked.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }
}
