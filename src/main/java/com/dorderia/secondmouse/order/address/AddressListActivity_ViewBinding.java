/*
 * Binds AddressListActivity's views: the address RecyclerView field and a debounced click on the
 * add-address view that calls onViewClicked. unbind undoes both and then the parent's bindings.
 */
package com.dorderia.secondmouse.order.address;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.ReFreshActivity_ViewBinding;

public class AddressListActivity_ViewBinding extends ReFreshActivity_ViewBinding {
  private AddressListActivity target;

  private View view2131231237;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // The window's decor view is the root searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerAddressList = Utils.findRequiredViewAsType(source, R.id.recycler_address_list, "field 'recyclerAddressList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_address_add, "method 'onViewClicked'");
    // Kept so unbind can remove the listener.
    view2131231237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerAddressList = null;

    view2131231237.setOnClickListener(null);
    view2131231237 = null;

    super.unbind();
  }
}
