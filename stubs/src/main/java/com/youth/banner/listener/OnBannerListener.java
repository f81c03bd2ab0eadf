// Stand-in for Banner 1.4 (com.youth.banner), which no registry serves: a click on the page at the
// given 0-based index of the list passed to setImages.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
