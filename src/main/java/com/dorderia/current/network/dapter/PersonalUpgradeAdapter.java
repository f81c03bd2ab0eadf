/*
 * Binds a sectioned product list in which header rows show a title and name and item rows show a
 * product with image, current price, sales count and a struck-through old price. The buy_method
 * value decides where the buy button appears. For "anyone" the item's own buy button shows and the
 * header's is hidden, and for any other value it is the other way round. Both buy buttons are
 * registered as child clicks for the caller's listener.
 */
package com.dorderia.current.network.dapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorderia.current.R;
import com.dorderia.current.network.bean.OrderBean;
import com.dorderia.current.network.bean.OrderItemBean;

import java.util.List;

public class PersonalUpgradeAdapter<T> extends BaseSectionQuickAdapter<OrderBean, BaseViewHolder> {
    List<OrderBean> arrayHome;
    Context context;

    public PersonalUpgradeAdapter(int layoutResId, int sectionHeadResId, List arrayHome, Context context) {
        super(layoutResId, sectionHeadResId, arrayHome);
        this.arrayHome = arrayHome;
        this.context = context;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, OrderBean item) {
        helper.setText(R.id.tv_item_upgrade_title, item.getName());
        helper.setText(R.id.tv_item_upgrade_name, item.getTitle());

        // Stored in a field shared with every header, so it always points at the header bound most
        // recently.
        tv_item_title_buy = helper.getView(R.id.tv_item_title_buy);

        // equals is called on the returned value, so getBuy_method must not return null here.
        if (item.getBuy_method().equals("anyone")) {
            //隐藏
            tv_item_title_buy.setVisibility(View.GONE);
        } else {
            //显示
            tv_item_title_buy.setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.tv_item_title_buy);
    }

    /**
     * Holds only the view of the last bound header.
     */
    TextView tv_item_title_buy;

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        bind(item.t, helper);
    }

    ImageView iv_item_shop_img;
    TextView tv_item_old_money;
    TextView tv_item_buy;

    public void bind(OrderItemBean orderItemBean, BaseViewHolder holder) {
        holder.setText(R.id.tv_item_product_name, orderItemBean.getName());

        //图片
        iv_item_shop_img = holder.getView(R.id.iv_item_shop_img);
        // Loaded with no placeholder or error image, so a failed load leaves whatever the view
        // showed before.
        Glide.with(context)
                .load(orderItemBean.getPhoto())
                .into(iv_item_shop_img);

        holder.setText(R.id.tv_item_new_money, "¥" + orderItemBean.getPrice());
        // getIs_sale supplies the sold count shown after the "已售: " label.
        holder.setText(R.id.tv_item_sale_sum, "已售: " + orderItemBean.getIs_sale());

        //原金额
        tv_item_old_money = holder.getView(R.id.tv_item_old_money);
        // The old price is shown with the same "¥" prefix as the new price, followed by the
        // strike-through below.
        tv_item_old_money.setText("¥" + orderItemBean.getPre_discount_price());
        //加入删除线
        tv_item_old_money.getPaint().setFlags(tv_item_old_money.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        tv_item_buy = holder.getView(R.id.tv_item_buy);
        // This is the reverse of the header check, so for the same buy method exactly one of the
        // two buy buttons is visible.
        if (orderItemBean.getBuy_method().equals("anyone")) {
            //显示
            tv_item_buy.setVisibility(View.VISIBLE);
        } else {
            //隐藏
            tv_item_buy.setVisibility(View.GONE);
        }
        holder.addOnClickListener(R.id.tv_item_buy);
    }
}
