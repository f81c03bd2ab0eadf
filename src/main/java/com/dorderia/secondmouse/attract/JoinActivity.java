/*
 * Collects a franchise application: region, map coordinate, detailed address, referrer phone and
 * contact, plus two groups of images. The images are uploaded one at a time, and then the record
 * is posted with their ids. Region and coordinate come in as EventBus events, which onMoonEvent
 * stores while also rebuilding the shop label. Each image group has its own list,
 * CommentsUpAdapter, group type (0 or 1) and picker request code, and type_join remembers which
 * group the last add tap came from. Submitting starts a chain: onImgSuccess records each returned
 * id and sends the next file, first from selectList and then from selectList_add, and sendJoin
 * posts the record once both lists are done; Url, hashMap and file are what getUrl, getHashMap and
 * getFile hand out for each request.
 */
package com.dorderia.secondmouse.attract;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorderia.current.network.bean.EventBean;
import com.dorderia.current.network.bean.ImgBean;
import com.dorderia.current.network.bean.MineBean;
import com.dorderia.current.network.dapter.CommentsUpAdapter;
import com.dorderia.current.network.presenter.MainPresenter;
import com.dorderia.current.network.util.Helper;
import com.dorderia.current.network.util.PermissionOkLister;
import com.dorderia.current.network.util.UtilsWithPermission;
import com.dorderia.current.network.view.MineView;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.AppActivity;
import com.dorderia.secondmouse.other.AddressSelectActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JoinActivity extends AppActivity<MineBean> implements PermissionOkLister, CommentsUpAdapter.OnItemClickListener, MineView {

    @BindView(R.id.recycler_join)
    RecyclerView recyclerJoin;
    @BindView(R.id.recycler_join_add)
    RecyclerView recyclerJoinAdd;
    @BindView(R.id.ry_address_province)
    RelativeLayout ry_address_province;
    @BindView(R.id.tv_address_province)
    TextView tvAddressProvince;
    @BindView(R.id.ry_address_city)
    RelativeLayout ry_address_city;
    @BindView(R.id.tv_address_city)
    TextView tvAddressCity;
    @BindView(R.id.ry_address_area)
    RelativeLayout ry_address_area;
    @BindView(R.id.tv_address_area)
    TextView tvAddressArea;
    @BindView(R.id.tv_address_seat)
    TextView tvAddressSeat;
    @BindView(R.id.tv_join_shop_store)
    TextView tvJoinShopStore;
    @BindView(R.id.et_join_detailed)
    EditText etJoinDetailed;
    @BindView(R.id.et_join_phone)
    EditText etJoinPhone;
    @BindView(R.id.et_join_lx)
    EditText etJoinLx;
    @BindView(R.id.et_join_zj)
    EditText etJoinZj;
    /**
     * selectList is the essential-material group (request CHOOSE_REQUEST, group type 0, sent as
     * essential_material_ids); selectList_add is the other group (request 909, type 1, sent as
     * other_material_ids).
     */
    ArrayList<LocalMedia> selectList, selectList_add;
    CommentsUpAdapter upAdapter, upAdapter_add;
    /**
     * One Bundle is reused for every AddressSelectActivity jump, so each branch writes its own
     * type value before jumping.
     */
    Bundle bundle;
    /**
     * The names drive the isSpace checks and the shop label, and the codes are what sendJoin
     * sends; empty strings count as "not chosen".
     */
    String province, city, district;
    String province_code, city_code, district_code;
    /**
     * Comma-separated ids of the uploaded images in each group, for example "5,6" after two
     * uploads.
     */
    String join_id, join_add_id;
    String coordinate;
    /**
     * Number of images already sent from each list, which is also the index of the next one to
     * send.
     */
    int select = 0, select_add = 0;
    /**
     * 0 or 1, taken from the last add-image tap, so permissionOk knows which picker to open.
     */
    int type_join;
    /**
     * Compressed path of the image for the next upload; it must be set before each ImageApi call.
     */
    String file;

    @OnClick({R.id.tv_address_seat, R.id.ry_address_province, R.id.ry_address_city, R.id.ry_address_area, R.id.tv_join_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address_seat:
                Helper.getHelp().Jump(this, MapActivity.class, null);
                break;
            case R.id.ry_address_province:
                // Type 1 asks the picker for provinces.
                bundle.putInt("type", 1);
                Helper.getHelp().Jump(this, AddressSelectActivity.class, bundle);
                break;
            case R.id.ry_address_city:
                if (StringUtils.isSpace(province)) {
                    ToastUtils.showShort("请先选择省级地区!");
                } else {
                    // The city picker needs the chosen province code as its parent, and the area
                    // picker below uses the city code.
                    bundle.putString("p_code", province_code);
                    bundle.putInt("type", 2);
                    Helper.getHelp().Jump(this, AddressSelectActivity.class, bundle);
                }
                break;
            case R.id.ry_address_area:
                if (StringUtils.isSpace(province)) {
                    ToastUtils.showShort("请先选择省级地区!");
                    return;
                }
                if (StringUtils.isSpace(city)) {
                    ToastUtils.showShort("请先选择城市地区!");
                } else {
                    bundle.putString("p_code", city_code);
                    bundle.putInt("type", 3);
                    Helper.getHelp().Jump(this, AddressSelectActivity.class, bundle);
                }
                break;
            // The checks run in form order: region levels, coordinate, detailed address, then the
            // two phone fields, each of which must pass isMobileExact. The first failing check
            // shows its toast and stops the submit.
            case R.id.tv_join_apply:
                if (StringUtils.isSpace(province)) {
                    ToastUtils.showShort("请先选择省级地区!");
                    return;
                }
                if (StringUtils.isSpace(city)) {
                    ToastUtils.showShort("请先选择城市地区!");
                    return;
                }
                if (StringUtils.isSpace(district)) {
                    ToastUtils.showShort("请先选择地区!");
                    return;
                }
                if (StringUtils.isSpace(coordinate)) {
                    ToastUtils.showShort("请获取店铺位置!");
                    return;
                }
                if (StringUtils.isEmpty(etJoinDetailed.getText())) {
                    ToastUtils.showShort("请输入详情地址!");
                    return;
                }
                if (StringUtils.isEmpty(etJoinPhone.getText())) {
                    ToastUtils.showShort("请输入推荐人号码!");
                    return;
                }
                if (!RegexUtils.isMobileExact(etJoinPhone.getText())) {
                    ToastUtils.showShort("请输入正确的推荐人号码!");
                    return;
                }
                if (StringUtils.isEmpty(etJoinLx.getText())) {
                    ToastUtils.showShort("请输入联系人!");
                    return;
                }
                if (StringUtils.isEmpty(etJoinZj.getText())) {
                    ToastUtils.showShort("请输入联系电话!");
                    return;
                }

                if (!RegexUtils.isMobileExact(etJoinZj.getText())) {
                    ToastUtils.showShort("请输入正确的联系电话!");
                    return;
                }
                //提交申请
                loadShow("正在提交申请!");
                // Every submit starts again from the first image of each group with no ids, so an
                // attempt that failed part way leaves neither its indexes nor its ids behind.
                select = 0;
                select_add = 0;
                join_id = null;
                join_add_id = null;
                // With no images in either group the record is posted at once, without any
                // uploads.
                if (selectList.size() == 0 && selectList_add.size() == 0) {
                    sendJoin();
                } else {
                    // diffe 0 means the essential group is uploading. If that group is empty, the
                    // chain starts on the other group with diffe 1, so onImgSuccess files the
                    // returned id under join_add_id.
                    if (selectList.size() != 0) {
                        diffe = 0;
                        Url = "http://backend.example/api/images";
                        hashMap.put("type", "join");
                        file = selectList.get(select).getCompressPath();
                        select++;
                        mainPresenter.ImageApi(this);
                    } else if (selectList_add.size() != 0) {
                        diffe = 1;
                        Url = "http://backend.example/api/images";
                        hashMap.put("type", "join");
                        file = selectList_add.get(select_add).getCompressPath();
                        select_add++;
                        mainPresenter.ImageApi(this);
                    }
                }
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_join;
    }

    @Override
    protected void initView() {
        // The intent must carry extras with typeName; every typeName comparison here and in
        // onMoonEvent reads it again.
        init(getIntent().getExtras().getString("typeName") + "加盟");

        if (getIntent().getExtras().getString("typeName").equals("社区店")) {
            tvJoinShopStore.setText(getIntent().getExtras().getString("typeName") + "(平台服务费2000元)");
        } else if (getIntent().getExtras().getString("typeName").equals("专卖店")) {
            // For the 专卖店 type, region codes passed in the extras prefill and disable the matching
            // rows, so onViewClicked cannot change them. Each deeper level rewrites the label with
            // a longer region prefix and the fee from the extras.
            if (!StringUtils.isSpace(getIntent().getExtras().getString("code_one"))) {
                province_code = getIntent().getExtras().getString("code_one");
                province = getIntent().getExtras().getString("code_one_name");
                tvAddressProvince.setText(province);
                ry_address_province.setEnabled(false);
                tvJoinShopStore.setText(province + getIntent().getExtras().getString("typeName") +
                        "(" + "平台服务费" + getIntent().getExtras().getString("fee") + "元)");
            }
            if (!StringUtils.isSpace(getIntent().getExtras().getString("code_two"))) {
                city_code = getIntent().getExtras().getString("code_two");
                city = getIntent().getExtras().getString("code_two_name");
                tvAddressCity.setText(city);
                ry_address_city.setEnabled(false);
                tvJoinShopStore.setText(province + city + getIntent().getExtras().getString("typeName") +
                        "(" + "平台服务费" + getIntent().getExtras().getString("fee") + "元)");
            }
            if (!StringUtils.isSpace(getIntent().getExtras().getString("code_there"))) {
                district_code = getIntent().getExtras().getString("code_there");
                district = getIntent().getExtras().getString("code_there_name");
                tvAddressArea.setText(district);
                ry_address_area.setEnabled(false);
                tvJoinShopStore.setText(province + city + district + getIntent().getExtras().getString("typeName") +
                        "(" + "平台服务费" + getIntent().getExtras().getString("fee") + "元)");
            }
        } else {
            tvJoinShopStore.setText(getIntent().getExtras().getString("typeName"));
        }
        selectList = new ArrayList<>();
        selectList_add = new ArrayList<>();

        // initialize gets 0 or 1 as the group type, and the add and delete callbacks branch on
        // that same value.
        upAdapter = initialize(upAdapter, recyclerJoin, selectList, 0);
        upAdapter_add = initialize(upAdapter_add, recyclerJoinAdd, selectList_add, 1);
        mainPresenter = new MainPresenter(this);
        bundle = new Bundle();
    }

    public CommentsUpAdapter initialize(CommentsUpAdapter adapter, RecyclerView recyclerView, ArrayList<LocalMedia> selectList, int type) {
        adapter = new CommentsUpAdapter(this, selectList, this, type);
        recyclerView.setAdapter(adapter);
        // Each image group is laid out as a two-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        return adapter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are applied, so a cancelled picker leaves both lists as they
        // were.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                // The picker was opened with the current list preselected, so its result is the
                // whole new selection, not an addition; it replaces the list and is handed to the
                // adapter.
                case PictureConfig.CHOOSE_REQUEST:
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    selectList.clear();
                    selectList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    upAdapter.setData(selectList);
                    upAdapter.notifyDataSetChanged();
                    break;
                case 909:
                    selectList_add.clear();
                    selectList_add = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    upAdapter_add.setData(selectList_add);
                    upAdapter_add.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void permissionOk() {
        if (type_join == 0) {
            selectImg(PictureConfig.CHOOSE_REQUEST, selectList);
        } else {
            selectImg(909, selectList_add);
        }
    }

    //打开相册选择图片
    public void selectImg(int code, ArrayList<LocalMedia> selectList) {
        // The picker allows up to 9 images and compresses them, which is why the uploads read
        // getCompressPath.
        PictureSelector.create(JoinActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(9)
                .minSelectNum(0)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .compress(true)
                .glideOverride(320, 390)
                .selectionMedia(selectList)
                .forResult(code);
    }

    public void clickImg(int position, ArrayList<LocalMedia> selectList) {
        // Only a tap on the slot just past the last image opens the picker, and only while fewer
        // than 9 are chosen. Example: with 3 images, position 3 opens it and position 1 does
        // nothing.
        if (selectList.size() < 9 && position == selectList.size()) {
            // From Android M on, the request goes through UtilsWithPermission; below that,
            // permissionOk is called directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                UtilsWithPermission.requestPermissions(this);
            } else {
                permissionOk();
            }
        }
    }

    @Override
    public void addImageClickListener(View v, LocalMedia localMedia, int position, int type_join) {
        // type_join is stored before clickImg because permissionOk may run later, after the
        // permission request, and reads it then.
        this.type_join = type_join;
        if (type_join == 0) {
            clickImg(position, selectList);
        } else {
            clickImg(position, selectList_add);
        }
    }

    @Override
    public void deleteImageClickListener(View v, LocalMedia localMedia, int position, int type) {
        if (type == 0) {
            // position must be inside the group's list, or remove throws.
            selectList.remove(position);
            upAdapter.setData(selectList);
            upAdapter.notifyDataSetChanged();
        } else {
            selectList_add.remove(position);
            upAdapter_add.setData(selectList_add);
            upAdapter_add.notifyDataSetChanged();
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
    public boolean Loading() {
        return false;
    }

    @Override
    public String getFile() {
        return file;
    }

    /**
     * Reached once the record is posted: the loader is dismissed and the screen closes.
     */
    @Override
    public void onSuccess(MineBean data) {
        loaDismiss();
        finish();
        ToastUtils.showShort("申请已提交，请等待!");
    }

    @Override
    public void onError(String error) {
        // Neither error path starts another upload, so a failure ends the chain. The next submit
        // resets the indexes and ids.
        loaDismiss();
        ToastUtils.showShort(error);
    }

    @Override
    public void onFail(String failInfo) {
        super.onFail(failInfo);
        loaDismiss();
        ToastUtils.showShort(failInfo);
    }

    @Override
    public void onImgSuccess(ImgBean data) {
        super.onImgSuccess(data);
        // Example with two essential images and one other: the submit sends essential[0]
        // (select=1). Its reply makes join_id "5" and, since 1 is not 2, sends essential[1]
        // (select=2). That reply makes join_id "5,6" and, since 2 equals 2, switches to diffe 1
        // and sends other[0] (select_add=1). Its reply makes join_add_id "7", and since 1 equals
        // 1, sendJoin runs.
        if (diffe == 0) {
            if (StringUtils.isSpace(join_id)) {
                join_id = data.getId() + "";
            } else {
                join_id = join_id + "," + data.getId();
            }
            if (select == selectList.size()) {
                if (selectList_add.size() == 0) {
                    sendJoin();
                    select = 0;
                } else {
                    // When the essential group is done but the other group is not empty, the chain
                    // moves to selectList_add and later replies are filed under join_add_id.
                    select = 0;
                    diffe = 1;
                    file = selectList_add.get(select_add).getCompressPath();
                    select_add++;
                    mainPresenter.ImageApi(this);
                }
            } else {
                file = selectList.get(select).getCompressPath();
                select++;
                mainPresenter.ImageApi(this);
            }
        } else if (diffe == 1) {
            if (StringUtils.isSpace(join_add_id)) {
                join_add_id = data.getId() + "";
            } else {
                join_add_id = join_add_id + "," + data.getId();
            }
            // The other group is the last stage, so finishing it always ends in sendJoin.
            if (select_add == selectList_add.size()) {
                sendJoin();
                select_add = 0;
            } else {
                file = selectList_add.get(select_add).getCompressPath();
                select_add++;
                mainPresenter.ImageApi(this);
            }
        }
    }

    public void sendJoin() {
        Url = "http://backend.example/api/merchants_join_record";
        // Clearing drops the "type"="join" entry used for image uploads; the intent's type then
        // takes that key for the record.
        hashMap.clear();
        hashMap.put("type", getIntent().getExtras().getString("type"));
        // level is sent only when the intent supplies a non-blank value.
        if (getIntent().getExtras() != null && !StringUtils.isSpace(getIntent().getExtras().getString("level"))) {
            hashMap.put("level", getIntent().getExtras().getString("level"));
        }
        hashMap.put("province", province_code);
        hashMap.put("city", city_code);
        hashMap.put("district", district_code);
        hashMap.put("detailed_address", etJoinDetailed.getText().toString());
        hashMap.put("coordinate", coordinate);
        hashMap.put("recommend_contact_phone", etJoinPhone.getText().toString());
        hashMap.put("contact", etJoinLx.getText().toString());
        hashMap.put("phone", etJoinZj.getText().toString());
        // An id list is sent only if that group uploaded at least one image.
        if (!StringUtils.isSpace(join_id)) {
            hashMap.put("essential_material_ids", join_id);
        }
        if (!StringUtils.isSpace(join_add_id)) {
            hashMap.put("other_material_ids", join_add_id);
        }
        mainPresenter.MineApi(this);
    }

    @Override
    public void onSuccessList(List<MineBean> data) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventBean event) {
        // Event types 1 to 3 set province, city and district; type 4 sets the coordinate.
        switch (event.getType()) {
            case 1:
                province_code = event.getProvince_code();
                province = event.getProvince();
                tvAddressProvince.setText(province);
                if (getIntent().getExtras().getString("typeName").equals("社区店")) {
                    tvJoinShopStore.setText(province + getIntent().getExtras().getString("typeName") +
                            "(平台服务费2000元)");
                } else if (getIntent().getExtras().getString("typeName").equals("专卖店")) {
                    tvJoinShopStore.setText(province + getIntent().getExtras().getString("typeName") +
                            "(" + "平台服务费" + getIntent().getExtras().getString("fee") + "元)");
                } else {
                    tvJoinShopStore.setText(province + getIntent().getExtras().getString("typeName"));
                }
                // A new province invalidates the city and district chosen under the old one. Both
                // are blanked, so submit asks for them again.
                tvAddressCity.setText("");
                city_code = "";
                tvAddressArea.setText("");
                district_code = "";
                city = "";
                district = "";
                break;
            case 2:
                city_code = event.getCity_code();
                city = event.getCity();
                tvAddressCity.setText(city);
                // A new city invalidates the chosen district, in the same way.
                tvAddressArea.setText("");
                district_code = "";
                district = "";
                if (getIntent().getExtras().getString("typeName").equals("社区店")) {
                    tvJoinShopStore.setText(province + city + getIntent().getExtras().getString("typeName") +
                            "(平台服务费2000元)");
                } else if (getIntent().getExtras().getString("typeName").equals("专卖店")) {
                    tvJoinShopStore.setText(province + city + getIntent().getExtras().getString("typeName") +
                            "(" + "平台服务费" + getIntent().getExtras().getString("fee") + "元)");
                } else {
                    tvJoinShopStore.setText(province + city + getIntent().getExtras().getString("typeName"));
                }
                break;
            case 3:
                district_code = event.getDistrict_code();
                district = event.getDistrict();
                tvAddressArea.setText(district);
                if (getIntent().getExtras().getString("typeName").equals("社区店")) {
                    tvJoinShopStore.setText(province + city + district + getIntent().getExtras().getString("typeName") +
                            "(平台服务费2000元)");
                } else if (getIntent().getExtras().getString("typeName").equals("专卖店")) {
                    tvJoinShopStore.setText(province + city + district + getIntent().getExtras().getString("typeName") +
                            "(" + "平台服务费" + getIntent().getExtras().getString("fee") + "元)");
                } else {
                    tvJoinShopStore.setText(province + city + district + getIntent().getExtras().getString("typeName"));
                }
                break;
            case 4:
                coordinate = event.getCoordinate();
                Log.e("second_app", "onMoonEvent: >>>>>>>>" + coordinate);
                // The seat text only confirms that a coordinate was received; the value itself is
                // kept in coordinate for sendJoin.
                tvAddressSeat.setText("获取成功");
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the isRegistered-guarded register in onStart, so events
        // stop once the screen is destroyed.
        EventBus.getDefault().unregister(this);//反注册EventBus
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered once until onDestroy, so the pickers' results arrive while they cover this screen.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);//注册EventBus
    }
}
