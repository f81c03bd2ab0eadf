/*
 * Shows one product's details in a banner, name, number, prices and two lists. All of them are
 * filled in a single lazyLoad pass from the order handed in through orderData. initView marks the
 * fragment prepared, and lazyLoad runs only when it is both prepared and visible, then clears the
 * flag so each prepare gives one pass. A "status" extra on the hosting activity's intent, when
 * equal to "1", switches the price pair to score and price and hides the pricing scheme list. The
 * fragment itself binds the detail rows, while an anonymous binding fills the scheme rows.
 */
package com.dorderia.secondmouse.business.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorderia.current.network.bean.OrderApiBean;
import com.dorderia.current.network.dapter.CommonAdapter;
import com.dorderia.current.network.dapter.RyItem;
import com.dorderia.current.network.dapter.ViewHolder;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.BaseLazyFragment;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class ShopDataFragment extends BaseLazyFragment<OrderApiBean.DetailBean> {

    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_number)
    TextView tvShopNumber;
    @BindView(R.id.tv_shop_new_money)
    TextView tvShopNewMoney;
    @BindView(R.id.tv_shop_old_money)
    TextView tvShopOldMoney;
    @BindView(R.id.tv_shop_data_new)
    TextView tv_shop_data_new;
    @BindView(R.id.recycler_shop_data)
    RecyclerView recyclerShopData;
    @BindView(R.id.recycler_data_type)
    RecyclerView recycler_data_type;
    TextView tv_item_title;
    /**
     * Banner image URLs, built in lazyLoad by putting the storage base in front of each image path
     * from the order.
     */
    List<String> list;
    /**
     * Set by orderData, which must run before lazyLoad gets past its guard, since every view
     * filled there reads from this order.
     */
    OrderApiBean order;

    RyItem<OrderApiBean.PricingSchemesBean> ryItem_type;
    ArrayList<OrderApiBean.PricingSchemesBean> arrayList_type;

    CommonAdapter<OrderApiBean.PricingSchemesBean> commonAdapter_type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_data;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        isPrepared = true;
        list = new ArrayList<>();
    }

    @Override
    public void bind(OrderApiBean.DetailBean msg, ViewHolder holder, int position, int subscript) {
        super.bind(msg, holder, position, subscript);
        holder.setText(R.id.tv_item_shop_name, msg.getKey());
        holder.setText(R.id.tv_item_shop_value, msg.getValue());
    }

    public void orderData(OrderApiBean order) {
        this.order = order;
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        // Cleared before any work, so a later visibility change does not run the load again until
        // initView sets the flag once more.
        isPrepared = false;
        for (int i = 0; i < order.getImages().size(); i++) {
            list.add("http://shop.example/storage/" + order.getImages().get(i));
        }
        addBanner(homeBanner, list);
        tvShopName.setText(order.getName());
        // The new-user tag shows only when the flag is exactly 1; any other value hides it.
        if (order.getNew_user_promotion() == 1) {
            tv_shop_data_new.setVisibility(View.VISIBLE);
        } else {
            tv_shop_data_new.setVisibility(View.GONE);
        }

        tvShopNumber.setText("商品编号 : " + order.getSku_num() + "\n" + order.getSubtitle());

        // Status "1" shows the score as the main value and the price as the struck-through one;
        // any other status, or no status at all, shows the price over the pre-discount price.
        if (getActivity().getIntent().getExtras().getString("status") != null){
            if (getActivity().getIntent().getExtras().getString("status").equals("1")){
                tvShopNewMoney.setText("积分：" + order.getScore());
                tvShopOldMoney.setText("¥" + order.getPrice());
            }else {
                tvShopNewMoney.setText("¥" + order.getPrice());
                tvShopOldMoney.setText("¥" + order.getPre_discount_price());
            }

        }else {
            tvShopNewMoney.setText("¥" + order.getPrice());
            tvShopOldMoney.setText("¥" + order.getPre_discount_price());
        }
        // The strike-through flag is ORed into the existing paint flags, so the other flags on the
        // old-price text stay set.
        tvShopOldMoney.getPaint().setFlags(tvShopOldMoney.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        recyclerShopData.setFocusable(false);
        ryItem = new RyItem<>();
        // Detail rows come straight from the order, cast to the inherited ArrayList field that the
        // adapter call takes.
        arrayList = (ArrayList) order.getDetail();
        ryItem.setBinding(ShopDataFragment.this);
        commonAdapter = ryItem.boundControl(null, commonAdapter, 1, arrayList, recyclerShopData,
                getActivity(), false, R.layout.ry_shop_data, 2, 1);

        // Same status test as for the prices: with status "1" the scheme table is hidden and never
        // built.
        if (getActivity().getIntent().getExtras().getString("status") != null
                && getActivity().getIntent().getExtras().getString("status").equals("1")){
            recycler_data_type.setVisibility(View.GONE);
        }else {
            recycler_data_type.setFocusable(false);
            ryItem_type = new RyItem<>();
            arrayList_type = (ArrayList) order.getPricing_schemes();
            if (arrayList_type != null) {
                // header row holding the column titles, put in a copy: the order's own list stays
                // without it when a rebuilt view loads again
                arrayList_type = new ArrayList<>(arrayList_type);
                // Header row whose cells hold the cash, score and coupon column names. For
                // example, two schemes from the order give three rows: the header at 0 and the
                // plans at 1 and 2.
                OrderApiBean.PricingSchemesBean order_title = new OrderApiBean.PricingSchemesBean();
                order_title.setPlan("结算方案一");
                order_title.setCash("现  金(元)");
                order_title.setCredit_score("秒积分(分)");
                order_title.setCoupons("代金券(元)");
                arrayList_type.add(0, order_title);

            } else {
                // With no schemes the adapter still gets a list, just an empty one.
                arrayList_type = new ArrayList<>();
            }
            ryItem_type.setBinding(new RyItem.BindAdapter<OrderApiBean.PricingSchemesBean>() {
                @Override
                public void bind(final OrderApiBean.PricingSchemesBean msg, final ViewHolder holder, int position, int subscript) {
                    tv_item_title = (TextView) holder.getView(R.id.tv_item_title);

                    // Rows 1 to 4 get a fixed plan title by their position. Row 0 is the header,
                    // whose title is hidden just below while its cells show the column names.
                    switch (position) {
                        case 1:
                            tv_item_title.setText("结算方案一");
                            break;
                        case 2:
                            tv_item_title.setText("结算方案二");
                            break;
                        case 3:
                            tv_item_title.setText("结算方案三");
                            break;
                        case 4:
                            tv_item_title.setText("结算方案四");
                            break;
                    }
                    if (position == 0) {
                        tv_item_title.setVisibility(View.INVISIBLE);
                    } else {
                        tv_item_title.setVisibility(View.VISIBLE);
                    }
                    holder.setText(R.id.tv_item_money, msg.getCash());
                    holder.setText(R.id.tv_item_miao, msg.getCredit_score());
                    holder.setText(R.id.tv_item_daijinquan, msg.getCoupons());
                }

                @Override
                public void onBindItemClick(View view, ViewHolder holder, int position, int layoutPosition) {

                }

                @Override
                public void onBindItemLongClick(View view, ViewHolder holder, int position, int layoutPosition) {

                }

                @Override
                public void onBindFollowStatusChange(ViewHolder holder, int position, int viewId, int layoutPosition) {

                }
            });
            commonAdapter_type = ryItem_type.boundControl(null, commonAdapter_type, 1, arrayList_type, recycler_data_type,
                    getActivity(), false, R.layout.ry_shop_data_type, 1, 1);
        }

    }
}
