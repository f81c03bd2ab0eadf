/*
 * Edits an existing consignee address or adds a new one, then saves or deletes it through the
 * shared presenter. The extras' type picks the mode: for 0 the names, region names, region codes
 * and default flag come from the intent, and otherwise the form starts empty. Region picks go out
 * to AddressSelectActivity in one shared Bundle and come back as EventBean messages on EventBus,
 * which fill the province, city and district state. The inherited diffe field records which
 * request is running, and getHint, type and onSuccess all read it. Url and hashMap are filled just
 * before MineApi is called, because getUrl and getHashMap hand them out.
 */
package com.dorderia.secondmouse.order.address;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorderia.current.network.bean.EventBean;
import com.dorderia.current.network.bean.MineBean;
import com.dorderia.current.network.custom.DrawableLeftTextView;
import com.dorderia.current.network.presenter.MainPresenter;
import com.dorderia.current.network.util.Helper;
import com.dorderia.current.network.view.MineView;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.AppActivity;
import com.dorderia.secondmouse.other.AddressSelectActivity;
import com.suke.widget.SwitchButton;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressEditActivity extends AppActivity implements MineView {
    @BindView(R.id.tv_address_consignee)
    TextView tvAddressConsignee;
    @BindView(R.id.tv_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.tv_address_province)
    TextView tvAddressProvince;
    @BindView(R.id.tv_address_city)
    TextView tvAddressCity;
    @BindView(R.id.tv_address_area)
    TextView tvAddressArea;
    @BindView(R.id.tv_address_detailed)
    TextView tvAddressDetailed;
    @BindView(R.id.tv_address_detailed_default)
    TextView tvAddressDetailedDefault;
    @BindView(R.id.btn_address_switch)
    SwitchButton btnAddressSwitch;
    @BindView(R.id.tv_address_keep)
    DrawableLeftTextView tvAddressKeep;
    @BindView(R.id.tv_address_delete)
    DrawableLeftTextView tvAddressDelete;
    @BindView(R.id.et_address_people)
    EditText etAddressPeople;
    @BindView(R.id.et_address_phone)
    EditText etAddressPhone;
    @BindView(R.id.et_address_detailed)
    EditText etAddressDetailed;
    /**
     * One Bundle is reused for every jump to the picker, and each branch overwrites "type", so
     * keys from an earlier jump, such as p_code, stay in it.
     */
    Bundle bundle;
    /**
     * type 0=编辑
     * type 1=添加
     * diffe 2=删除
     */
    int type;
    /**
     * is_default holds "101" while the switch is on and "100" while it is off, and is sent as it
     * is. Each region name is set together with its code, from the extras or from picker events,
     * and both are cleared to empty strings when a higher level changes.
     */
    String is_default = "100", province, city, district, province_code, city_code, district_code;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void initView() {
        init("地址编辑");
        // Read first, because this mode decides both what is prefilled here and, in the keep
        // branch, whether update or store is called.
        type = getIntent().getExtras().getInt("type");
        bundle = new Bundle();
        if (type == 0) {
            province = getIntent().getExtras().getString("province");
            tvAddressProvince.setText(province);
            province_code = getIntent().getExtras().getString("province_code");
            city = getIntent().getExtras().getString("city");
            tvAddressCity.setText(city);
            city_code = getIntent().getExtras().getString("city_code");
            district = getIntent().getExtras().getString("district");
            tvAddressArea.setText(district);
            district_code = getIntent().getExtras().getString("district_code");

            etAddressPeople.setText(getIntent().getExtras().getString("name"));
            etAddressPhone.setText(getIntent().getExtras().getString("phone"));
            etAddressDetailed.setText(getIntent().getExtras().getString("detailed_address"));
            // The list screen passes is_default as a boolean, which is turned into the "101"/"100"
            // string and shown on the switch. The listener is attached only below, so these
            // setChecked calls do not reach it.
            if (getIntent().getExtras().getBoolean("is_default")) {
                is_default = "101";
                btnAddressSwitch.setChecked(true);
            } else {
                is_default = "100";
                btnAddressSwitch.setChecked(false);
            }
        }
        // From here on the switch alone drives is_default.
        btnAddressSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    is_default = "101";
                } else {
                    is_default = "100";
                }
            }
        });
        // Created last; every request path below goes through this presenter.
        mainPresenter = new MainPresenter(this);
    }

    @OnClick({R.id.tv_address_province, R.id.tv_address_city, R.id.tv_address_area, R.id.tv_address_keep, R.id.tv_address_delete
            , R.id.ry_address_province, R.id.ry_address_city, R.id.ry_address_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A district needs a chosen city. The picker gets the city code as p_code with type 3,
            // and onMoonEvent stores a type 3 answer as the district.
            case R.id.ry_address_area:
                // isSpace is true for null as well as for blank text, so on a fresh add form,
                // where province is still null, the province toast shows first.
                if (StringUtils.isSpace(province)) {
                    ToastUtils.showShort("请先选择省级地区!");
                } else if (StringUtils.isSpace(city)) {
                    ToastUtils.showShort("请先选择城市地区!");
                } else {
                    bundle.putString("p_code", city_code);
                    bundle.putInt("type", 3);
                    Helper.getHelp().Jump(this, AddressSelectActivity.class, bundle);
                }
                break;
            case R.id.ry_address_city:
                if (StringUtils.isSpace(province)) {
                    ToastUtils.showShort("请先选择省级地区!");
                } else {
                    // The province code is the parent for the city list, sent with type 2.
                    bundle.putString("p_code", province_code);
                    bundle.putInt("type", 2);
                    Helper.getHelp().Jump(this, AddressSelectActivity.class, bundle);
                }
                break;
            // A province has no parent, so only type 1 is set.
            case R.id.ry_address_province:
                bundle.putInt("type", 1);
                Helper.getHelp().Jump(this, AddressSelectActivity.class, bundle);
                break;
            case R.id.tv_address_delete:
                // diffe is set before the request so that getHint, type and onSuccess all see the
                // delete case.
                diffe = 2;
                addressDelete();
                break;
            case R.id.tv_address_keep:
                // Checks run in order and stop at the first failure, so only one toast shows. Text
                // fields use isEmpty, which lets text made only of spaces through, while the
                // regions use isSpace, which also rejects null and blanks.
                if (StringUtils.isEmpty(etAddressPeople.getText())) {
                    ToastUtils.showShort("请输入收货人姓名!");
                } else if (StringUtils.isEmpty(etAddressPhone.getText())) {
                    ToastUtils.showShort("请输入收货人电话号码!");
                } else if (!RegexUtils.isMobileExact(etAddressPhone.getText())) {
                    ToastUtils.showShort("请输入正确的电话号码!");
                } else if (StringUtils.isSpace(province)) {
                    ToastUtils.showShort("请先选择省级地区!");
                } else if (StringUtils.isSpace(city)) {
                    ToastUtils.showShort("请先选择城市地区!");
                } else if (StringUtils.isSpace(district)) {
                    ToastUtils.showShort("请先选择地区!");
                } else if (StringUtils.isEmpty(etAddressDetailed.getText())) {
                    ToastUtils.showShort("请输入详细地址!");
                } else {
                    // Type 0 sends to the update endpoint with diffe 0, and any other type sends
                    // to store with diffe 1. type() then answers typePost for both.
                    if (type == 0) {
                        diffe = 0;
                        addressUpdate("https://api.shop.example/api/addresses/update");
                    } else {
                        diffe = 1;
                        addressUpdate("https://api.shop.example/api/addresses/store");
                    }
                }
                break;
        }
    }

    @Override
    public String getUrl() {
        return Url;
    }

    @Override
    public HashMap<String, String> getHashMap() {
        return hashMap;
    }

    @Override
    public String getHint() {
        // The hint follows diffe, as the message in onSuccess does.
        if (diffe == 0) {
            return "正在修改";
        } else if (diffe == 1) {
            return "正在添加";
        } else {
            return "正在删除";
        }
    }

    @Override
    public String type() {
        // Saves, which are diffe 0 or 1, use the typePost string. Delete, which is diffe 2, and
        // any other value use typeGet, with the id carried in the path.
        if (diffe == 0 || diffe == 1) {
            return getString(R.string.typePost);
        } else {
            return getString(R.string.typeGet);
        }
    }

    /**
     * Puts the URL and the form into the inherited Url and hashMap, then starts the request.
     */
    public void addressUpdate(String url) {
        Url = url;
        // Only an edit sends the id, read from the extras the list screen set.
        if (type == 0) {
            hashMap.put("id", getIntent().getExtras().getInt("id") + "");
        }
        hashMap.put("consignee", etAddressPeople.getText().toString());
        hashMap.put("phone", etAddressPhone.getText().toString());
        // For the three regions the codes are sent, not the names.
        hashMap.put("province", province_code);
        hashMap.put("city", city_code);
        hashMap.put("district", district_code);
        hashMap.put("detailed_address", etAddressDetailed.getText().toString());
        hashMap.put("is_default", is_default);
        mainPresenter.MineApi(this);
    }

    public void addressDelete() {
        // The id is appended to the path, and hashMap is left as it is.
        Url = "https://api.shop.example/api/addresses/destroy/" + getIntent().getExtras().getInt("id");
        mainPresenter.MineApi(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventBean eventBean) {
        // Each picker level resets the levels below it. For example, with province P, city C and
        // district D chosen, a type 1 event for province Q clears C and D, so keep stops at the
        // city check until new ones are picked. A type 2 event clears only the district.
        switch (eventBean.getType()) {
            case 1:
                province_code = eventBean.getProvince_code();
                province = eventBean.getProvince();
                tvAddressProvince.setText(province);
                tvAddressCity.setText(null);
                tvAddressArea.setText(null);
                city_code = "";
                district_code = "";
                city = "";
                district = "";
                break;
            case 2:
                city_code = eventBean.getCity_code();
                city = eventBean.getCity();
                tvAddressCity.setText(city);
                tvAddressArea.setText(null);
                district_code = "";
                district = "";
                break;
            case 3:
                district_code = eventBean.getDistrict_code();
                district = eventBean.getDistrict();
                tvAddressArea.setText(district);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered once until onDestroy, so the picker's result arrives while it is stopped.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onStart.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccessList(List<MineBean> result) {

    }

    @Override
    public void onSuccess(MineBean result) {
        if (diffe == 0) {
            ToastUtils.showShort("修改成功!");
        } else if (diffe == 1) {
            ToastUtils.showShort("增加成功!");
        } else {
            ToastUtils.showShort("删除成功!");
        }
        EventBean eventBean = new EventBean();
        eventBean.setRefresh(true);
        EventBus.getDefault().post(eventBean);
        finish();
    }
}
