/*
 * Shows one level of regions from api_region_lists, asking for the children of parent_code. The
 * list holds the reply, and tapping a row posts an EventBean with the chosen code and name in the
 * fields for that level, then closes the screen. The adapter, the request and the click handler
 * all share the arrayList field.
 */
package com.dorderia.secondmouse.other;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.dorderia.current.network.bean.EventBean;
import com.dorderia.current.network.bean.MainBean;
import com.dorderia.current.network.dapter.RyItem;
import com.dorderia.current.network.dapter.ViewHolder;
import com.dorderia.current.network.presenter.MainPresenter;
import com.dorderia.current.network.util.ApiData;
import com.dorderia.current.network.view.MainView;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.AppActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Region picker. Extras: int "type" (1 province, 2 city, 3 district) and String "p_code" (the parent
 * region, ignored for type 1). The tapped row is posted as an EventBean with the same type.
 */
public class AddressSelectActivity extends AppActivity<MainBean.DataBean> implements MainView {
    int type;
    String parentCode;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_address_select;
    }

    @Override
    protected void initView() {
        // Defaults to the province level when the extra is missing.
        type = getIntent().getIntExtra("type", 1);
        // Provinces are asked for with parent "0"; the other levels take the parent's code from
        // the caller.
        parentCode = type == 1 ? "0" : getIntent().getStringExtra("p_code");
        // Any type other than 1 or 2 gets the district title.
        init(type == 1 ? "选择省份" : type == 2 ? "选择城市" : "选择区县");
        RecyclerView recycler = findViewById(R.id.recycler_address_select);
        ryItem = new RyItem<>();
        arrayList = new ArrayList<>();
        ryItem.setBinding(this);
        // The adapter is handed the same arrayList that onSuccess fills and the click handler
        // indexes.
        commonAdapter = ryItem.boundControl(null, commonAdapter, 1, arrayList, recycler, this, true,
                R.layout.ry_address_select, 1, 1);
        mainPresenter = new MainPresenter(this);
        mainPresenter.MainApi(this);
    }

    @Override
    public void bind(MainBean.DataBean dataBean, ViewHolder holder, int position, int subscript) {
        super.bind(dataBean, holder, position, subscript);
        holder.setText(R.id.tv_item_address_select, dataBean.getLocation_name());
    }

    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int layoutPosition) {
        super.onBindItemClick(view, holder, position, layoutPosition);
        // position indexes arrayList directly, so it has to match the adapter's row order.
        String code = arrayList.get(position).getLocation_code(), name = arrayList.get(position).getLocation_name();
        EventBean eventBean = new EventBean();
        eventBean.setType(type);
        // Every type other than 1 or 2 fills the district fields; a type of 3 sets district_code
        // and district.
        if (type == 1) {
            eventBean.setProvince_code(code);
            eventBean.setProvince(name);
        } else if (type == 2) {
            eventBean.setCity_code(code);
            eventBean.setCity(name);
        } else {
            eventBean.setDistrict_code(code);
            eventBean.setDistrict(name);
        }
        EventBus.getDefault().post(eventBean);
        // One pick per screen: the event goes out first, then the picker closes.
        finish();
    }

    @Override
    public String getUrl() {
        return ApiData.api_region_lists;
    }

    @Override
    public HashMap<String, String> getHashMap() {
        // Cleared first so that only parent_code is sent.
        hashMap.clear();
        // A null or blank parent code, as for type 2 with no "p_code" extra, falls back to "0",
        // the province query.
        hashMap.put("parent_code", StringUtils.isSpace(parentCode) ? "0" : parentCode);
        return hashMap;
    }

    @Override
    public String type() {
        return getString(R.string.typeGet);
    }

    @Override
    public void onSuccess(MainBean mainBean) {
        // Cleared before adding, so a reply replaces the rows instead of adding to them.
        arrayList.clear();
        if (mainBean.getData() != null) {
            arrayList.addAll(mainBean.getData());
        }
        commonAdapter.setData(arrayList);
        commonAdapter.notifyDataSetChanged();
    }
}
