// Stand-in for Banner 1.4 (com.youth.banner), which no registry serves: pages are ImageViews,
// filled by the subclass's displayImage.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {
    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
