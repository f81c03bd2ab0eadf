/*
 * Fills the two row kinds of the section list: convertHead writes a factory's name, description
 * and picture and registers the enter button as a child click for the base adapter's child-click
 * listener, while convert reads the goods from the item's t field.
 */
package com.dorderia.current.network.dapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorderia.current.R;
import com.dorderia.current.network.bean.OrderBean;
import com.dorderia.current.network.bean.OrderItemBean;
import com.dorderia.current.network.util.Helper;

import java.util.List;

/**
 * Section adapter of the factory list: a header shows a factory (name, picture, description) with an
 * enter button, the rows under it show that factory's goods.
 */
public class FactoryAdapter extends BaseSectionQuickAdapter<OrderBean, BaseViewHolder> {
    Context context;

    public FactoryAdapter(int layoutResId, int sectionHeadResId, List arrayHome, Context context) {
        super(layoutResId, sectionHeadResId, arrayHome);
        this.context = context;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, OrderBean item) {
        helper.setText(R.id.tv_item_factory_name, item.getName());
        helper.setText(R.id.tv_item_factory_desc, item.getDesc());
        // Uses the shared loader, so a missing or broken picture shows the app's error drawable.
        Helper.getHelp().headGlide(context, item.getImgUrl(), helper.getView(R.id.iv_item_factory_img));
        helper.addOnClickListener(R.id.tv_item_factory_enter);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        OrderItemBean goods = item.t;
        helper.setText(R.id.tv_item_product_name, goods.getName());
        // The price text is shown as received, prefixed with ¥.
        helper.setText(R.id.tv_item_new_money, "¥" + goods.getPrice());
        Helper.getHelp().headGlide(context, goods.getPhoto(), helper.getView(R.id.iv_item_shop_img));
    }
}
