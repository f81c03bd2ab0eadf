/*
 * Shows a store's goods split by category: a category list in one RecyclerView and the goods of
 * the selected category in another. When the fragment first becomes visible, lazyLoad sends the
 * category request. onSuccess then keeps the categories, highlights the first one and calls
 * storeData, which requests that category's goods; a second onSuccess fills the goods list. The
 * inherited diff field is the shared switch: it picks the HTTP method in type() and the branch in
 * onSuccess, so each request must set it before calling the presenter. Tapping a category reloads
 * the goods and moves the red highlight to it.
 */
package com.dorderia.secondmouse.home.community;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorderia.current.network.bean.OrderApiBean;
import com.dorderia.current.network.dapter.CommonAdapter;
import com.dorderia.current.network.dapter.RyItem;
import com.dorderia.current.network.dapter.ViewHolder;
import com.dorderia.current.network.util.Helper;
import com.dorderia.current.network.view.OrderView;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.BaseLazyFragment;
import com.dorderia.secondmouse.business.ProductDataActivity;

import java.util.ArrayList;

public class ShopFragment extends BaseLazyFragment<OrderApiBean.DataBean> implements OrderView {

    @BindView(R.id.recycler_type)
    RecyclerView recyclerType;
    @BindView(R.id.recycler_shop)
    RecyclerView recyclerShop;
    /**
     * These goods-list pieces are kept apart from the inherited ryItem, commonAdapter and
     * arrayList, which serve the category list.
     */
    RyItem<OrderApiBean.DataBean> ryItem_shop;
    CommonAdapter<OrderApiBean.DataBean> commonAdapter_shop;
    ArrayList<OrderApiBean.DataBean> arrayList_shop;
    /**
     * These fields are reassigned for every category row bound, so they only ever hold the views
     * of the most recent row.
     */
    TextView tv_item_title;
    LinearLayout ly_item_bg;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState, ViewGroup mContainer) {//主线程，不能做大量数据的初始化
        // Marks the views ready so the first visible lazyLoad may run; lazyLoad clears the flag
        // again, so categories load once.
        isPrepared = true;
        ryItem = new RyItem<>();
        ryItem_shop = new RyItem<>();
        arrayList_shop = new ArrayList<>();

        // Category rows call back into this fragment's own bind and onBindItemClick.
        ryItem.setBinding(this);
        arrayList = new ArrayList();

        commonAdapter = ryItem.boundControl(null, commonAdapter, 1, arrayList,
                recyclerType, getActivity(), true,
                R.layout.ry_shop_type, 1, 1);

        // Goods rows use their own callbacks, which only fill text and image and open the product
        // page on a tap.
        ryItem_shop.setBinding(new RyItem.BindAdapter<OrderApiBean.DataBean>() {
            @Override
            public void bind(OrderApiBean.DataBean dataBean, ViewHolder viewHolder, int position, int subscript) {
                viewHolder.setText(R.id.tv_item_shop_title, dataBean.getName());
                // The price gets a yen sign in front, e.g. 12.5 becomes ¥12.5; image paths are
                // relative, so the storage URL is put in front of them.
                viewHolder.setText(R.id.tv_shop_list_price,"¥"+ dataBean.getPrice());
                viewHolder.setImageResource(R.id.iv_item_recommend_img, "http://api.shop.example/storage/"+dataBean.getThumbnail());
            }

            @Override
            public void onBindItemClick(View view, ViewHolder viewHolder, int position, int layoutPosition) {
                // The product page gets the type this screen received and the tapped goods id.
                Bundle bundle = new Bundle();
                bundle.putString("type", extras().getString("type"));
                // Index position refers to arrayList_shop, so that field must hold the same list the
                // goods adapter shows. onSuccess keeps the two in step.
                bundle.putString("id", arrayList_shop.get(position).getId()+"");
                Helper.getHelp().Jump(getActivity(), ProductDataActivity.class, bundle);
            }

            @Override
            public void onBindItemLongClick(View view, ViewHolder viewHolder, int position, int layoutPosition) {
            }

            @Override
            public void onBindFollowStatusChange(ViewHolder viewHolder, int position, int viewId, int layoutPosition) {
            }
        });
        commonAdapter_shop =
                ryItem_shop.boundControl(null, commonAdapter_shop, 1, arrayList_shop,
                        recyclerShop, getActivity(), true,
                        R.layout.ry_shop_list, 2, 1);
    }

    @Override
    public void bind(OrderApiBean.DataBean dataBean, ViewHolder viewHolder, int position, int subscript) {
        super.bind(dataBean, viewHolder, position, subscript);
        tv_item_title = viewHolder.getView(R.id.tv_item_title);
        ly_item_bg = viewHolder.getView(R.id.ly_item_bg);
        tv_item_title.setText(dataBean.getName());
        // After a load or a click, selected is 1 on one row and 0 on the rest; that row gets a red
        // background with white text, and the others get white with the default text colour.
        if (dataBean.getSelected() == 0) {
            ly_item_bg.setBackgroundResource(R.color.white);
            tv_item_title.setTextColor(ContextCompat.getColor(getActivity(), R.color.font_text_default));
        } else {
            ly_item_bg.setBackgroundResource(R.color.font_red);
            tv_item_title.setTextColor(ContextCompat.getColor(getActivity(),R.color.white));
        }
    }


    @Override
    public void onBindItemClick(View view, ViewHolder viewHolder, int position, int layoutPosition) {
        super.onBindItemClick(view, viewHolder, position, layoutPosition);
        // Goods are requested first, using the category id at position; the highlight update below
        // does not wait for the response.
        storeData(position);//根据选中的分类加载商品
        // Clears every flag and then sets only the tapped one, e.g. tapping row 2 of 4 leaves
        // flags 0,0,1,0. notifyDataSetChanged rebinds all rows, so bind repaints each one.
        for (OrderApiBean.DataBean dataBean : arrayList) {
            dataBean.setSelected(0);
        }
        arrayList.get(position).setSelected(1);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    protected void lazyLoad() {//只有Fragment显示的时候本函数执行
        // Runs only when the views are ready and the page is visible; swiping away and back does
        // nothing more because isPrepared is then false.
        if (!isPrepared || !isVisible) {
            return;
        }
        isPrepared = false;
        Url = "http://api.shop.example/api/category";
        // diff 0 sends the category response to the first branch of onSuccess and makes type()
        // answer typePost.
        diff = 0;
        hashMap.put("store_id",extras().getString("id"));
        mainPresenter.OrderApi(this);
    }

    @Override
    public String type() {
        // Returns typePost for the category request (diff 0) and typeGet once storeData has set
        // diff to 1.
        if (diff == 0) {
            return getString(R.string.typePost);
        } else {
            return getString(R.string.typeGet);
        }
    }

    @Override
    public void onSuccess(OrderApiBean orderApiBean) {
        if (diff == 0) {
            if (orderApiBean.getData() != null && orderApiBean.getData().size() > 0) {
                // The new list replaces the field, and the same reference goes to the adapter, so
                // click positions index exactly what is shown.
                arrayList = (ArrayList<OrderApiBean.DataBean>) orderApiBean.getData();
                arrayList.get(0).setSelected(1);
                commonAdapter.setData(arrayList);
                commonAdapter.notifyDataSetChanged();
                // Loads goods for the first category, the one just highlighted.
                storeData(0);
            } else {
                // With no categories, the goods of the whole store are loaded instead.
                storeData(-1);
            }
        } else {
            // For the goods response, arrayList_shop and the goods adapter get the same new list.
            arrayList_shop =(ArrayList<OrderApiBean.DataBean>) orderApiBean.getData();
            commonAdapter_shop.setData(arrayList_shop);
            commonAdapter_shop.notifyDataSetChanged();
        }
    }

    /**
     * Requests goods for category index categoryIndex, or for the whole store when categoryIndex is
     * -1. Setting diff to 1 makes type() return GET and sends the response to the goods branch.
     */
    public void storeData(int categoryIndex) {
        Url = "http://api.shop.example/api/goods";
        diff=1;
        // The map is cleared so no key from an earlier request, such as a previous category_id,
        // carries over.
        hashMap.clear();
        hashMap.put("store_id",extras().getString("id"));
        if (categoryIndex != -1) {
            // This needs the categories loaded: categoryIndex indexes arrayList, so index 1 sends
            // the second category's id as text.
            hashMap.put("category_id", arrayList.get(categoryIndex).getId() + "");
        }
        hashMap.put("type", extras().getString("type"));
        mainPresenter.OrderApi(this);
    }

    @Override
    public boolean Loading() {
        return false;
    }

    /** The fragment's arguments when given (TypeFragment), else the host activity's extras. */
    Bundle extras() {
        return getArguments() != null ? getArguments() : getActivity().getIntent().getExtras();
    }
}
