/*
 * Fills the photo activity's pager and index label fields from its layout and clears both on
 * unbind; a missing or wrongly typed view throws when binding.
 */
package com.dorderia.secondmouse.home.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorderia.current.network.custom.PhotoViewPager;
import com.dorderia.secondmouse.R;

public class PhotoActivity_ViewBinding implements Unbinder {
  private PhotoActivity target;

  @UiThread
  public PhotoActivity_ViewBinding(PhotoActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoActivity_ViewBinding(PhotoActivity target, View source) {
    this.target = target;

    target.vpPhoto = Utils.findRequiredViewAsType(source, R.id.vp_photo, "field 'vpPhoto'", PhotoViewPager.class);
    target.tvPhotoIndex = Utils.findRequiredViewAsType(source, R.id.tv_photo_index, "field 'tvPhotoIndex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoActivity target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPhoto = null;
    target.tvPhotoIndex = null;
  }
}
