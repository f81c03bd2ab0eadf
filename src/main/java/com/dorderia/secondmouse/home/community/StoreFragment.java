/*
 * Shows a store's details: a row of environment photos, the address, phone numbers, shipping
 * methods and, unless the type is factory, business hours. On the first visible lazyLoad it
 * requests the store by the id in the activity's extras. onSuccess then fills the views and keeps
 * the phone list, address and coordinate, which the click handler reads later. Tapping a photo
 * opens PhotoActivity at that photo. Tapping the phone row asks for confirmation before calling,
 * and tapping the address opens the first installed of three map apps.
 */
package com.dorderia.secondmouse.home.community;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dorderia.current.network.bean.CommunityBean;
import com.dorderia.current.network.dapter.RyItem;
import com.dorderia.current.network.dapter.ViewHolder;
import com.dorderia.current.network.util.Helper;
import com.dorderia.current.network.view.CommunityView;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.BaseLazyFragment;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.List;

public class StoreFragment extends BaseLazyFragment<String> implements CommunityView {

    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.tv_store_phone)
    TextView tvStorePhone;
    @BindView(R.id.tv_store_car)
    TextView tvStoreCar;
    @BindView(R.id.tv_store_time)
    TextView tvStoreTime;
    @BindView(R.id.recycler_photo)
    RecyclerView recyclerPhoto;
    @BindView(R.id.view_ry)
    View viewRy;
    @BindView(R.id.ry_store_time)
    RelativeLayout ry_store_time;
    @BindView(R.id.ry_store_address)
    RelativeLayout ry_store_address;
    /**
     * onSuccess replaces this with the server's phone list. The call dialog reads it at click
     * time, so it sees numbers loaded after the dialog was built.
     */
    List<String> phoneList;
    /**
     * coordinate and full_address are set in onSuccess and handed to the map app on an address
     * tap; before that they are null.
     */
    String storePhone, storeCar, coordinate, full_address;
    QMUIDialog qmuiDialog;
    String[] arrMap;
    ArrayList<String> mapList;
    int checkedIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store;
    }


    @Override
    protected void initView(View v, Bundle savedInstanceState, ViewGroup mContainer) {//主线程，不能做大量数据的初始化
        // Lets the first visible lazyLoad run once.
        isPrepared = true;
        ryItem = new RyItem<>();
        phoneList = new ArrayList<>();
        ryItem.setBinding(this);
        // arrayList holds the image paths and is the adapter's data; onSuccess swaps in the
        // server's list.
        arrayList = new ArrayList();

        // Photo rows call back into bind and onBindItemClick below.
        commonAdapter = ryItem.boundControl(null, commonAdapter, 1, arrayList,
                recyclerPhoto, getActivity(), true,
                R.layout.ry_store_img, 1, 0);
        // Factory stores hide the hours row, and onSuccess uses the same test to skip filling it.
        if (getActivity().getIntent().getExtras().getString("type").equals("factory")) {
            ry_store_time.setVisibility(View.GONE);
        } else {
            ry_store_time.setVisibility(View.VISIBLE);
        }
        mapList = new ArrayList<>();
    }

    @Override
    public void bind(String imgPath, ViewHolder viewHolder, int position, int subscript) {
        super.bind(imgPath, viewHolder, position, subscript);
        // Server paths are relative, so the storage URL is put in front of them.
        viewHolder.setImageResource(R.id.iv_item_img, "http://api.shop.example/storage/" + imgPath);
    }

    @Override
    public void onBindItemClick(View view, ViewHolder viewHolder, int position, int layoutPosition) {
        super.onBindItemClick(view, viewHolder, position, layoutPosition);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        // Passes the whole photo list along with the tapped index, so PhotoActivity can start at
        // that photo, e.g. position 2 of 5.
        bundle.putStringArrayList("imgList", arrayList);
        Helper.getHelp().Jump(getActivity(), PhotoActivity.class, bundle);
    }

    @Override
    protected void lazyLoad() {//只有Fragment显示的时候本函数执行
        if (!isPrepared || !isVisible) {
            return;
        }
        // Cleared so the store is requested only once.
        isPrepared = false;
        Url = "http://api.shop.example/api/store/show";
        hashMap.put("id", getActivity().getIntent().getExtras().getString("id"));
        mainPresenter.CommunityApi(this);
    }

    @Override
    public void onSuccess(CommunityBean communityBean) {
        // Photos go to the adapter; with a null or empty list, viewRy is hidden instead.
        if (communityBean.getShop_env_images() != null && communityBean.getShop_env_images().size() > 0) {
            arrayList = (ArrayList<String>) communityBean.getShop_env_images();
            // Without the notify, the rows would keep showing the old list.
            commonAdapter.setData(arrayList);
            commonAdapter.notifyDataSetChanged();
        } else
            viewRy.setVisibility(View.GONE);
        tvStoreAddress.setText(communityBean.getFull_address());
        phoneList = communityBean.getPhone();
        // Joins all numbers with two spaces, e.g. ["a","b"] gives "a  b".
        for (int i = 0; i < communityBean.getPhone().size(); i++) {
            if (i == 0)
                storePhone = communityBean.getPhone().get(i);
            else
                storePhone = storePhone + "  " + communityBean.getPhone().get(i);
        }
        tvStorePhone.setText(storePhone);
        // Joins the shipping methods with commas. For example, ["x","y"] becomes "x,y", and [] an empty text.
        storeCar = "";
        for (int i = 0; i < communityBean.getShipping_methods_text().size(); i++) {
            if (i == 0)
                storeCar = communityBean.getShipping_methods_text().get(i);
            else
                storeCar = storeCar + "," + communityBean.getShipping_methods_text().get(i);
        }
        // The label is shown even when storeCar is empty.
        tvStoreCar.setText("配送服务：" + storeCar);
        coordinate = communityBean.getCoordinate();
        full_address = communityBean.getFull_address();
        // Hours show as first~second from business_hours, so that list needs at least two entries
        // whenever the type is not factory.
        if (!getActivity().getIntent().getExtras().getString("type").equals("factory"))
            tvStoreTime.setText("营业时间: " + communityBean.getBusiness_hours().get(0) + "~" + communityBean.getBusiness_hours().get(1));

    }


    @OnClick({R.id.ry_phone, R.id.ry_store_address})
    public void onViewClicked(View view) {
        // Both rows share this handler, and the view id picks the action.
        switch (view.getId()) {
            case R.id.ry_phone:
                // The dialog is built on the first tap and reused on later taps.
                if (qmuiDialog == null) {
                    qmuiDialog = new QMUIDialog.MessageDialogBuilder(getActivity())
                            .setMessage("是否拨打电话？")
                            .addAction("取消", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            })
                            .addAction(0, "确定", 2, new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    qmuiDialog.dismiss();
                                    // No number is known until the store has loaded.
                                    if (phoneList.isEmpty())
                                        return;
                                    // ACTION_CALL places the call directly and needs the CALL_PHONE
                                    // permission: without it, it is asked for and no call is made.
                                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
                                        return;
                                    }
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    // Dials the last number in phoneList.
                                    intent.setData(Uri.parse("tel:" + phoneList.get(phoneList.size() - 1)));
                                    startActivity(intent);
                                }
                            })
                            .create(R.style.QMUI_Dialog);
                }
                qmuiDialog.show();
                break;
            case R.id.ry_store_address:
                // Tries the three map packages in a fixed order and opens the first one installed
                // with the address and coordinate; if none is installed, it only shows a toast.
                if (Helper.getHelp().isInstalled(getActivity(), "com.autonavi.minimap")) {
                    Helper.getHelp().invokeAuToNaveMap(getActivity(), full_address, coordinate);
                } else if (Helper.getHelp().isInstalled(getActivity(), "com.baidu.BaiduMap")) {
                    Helper.getHelp().invokeBaiDuMap(getActivity(), full_address, coordinate);
                } else if (Helper.getHelp().isInstalled(getActivity(), "com.tencent.map")) {
                    Helper.getHelp().invokeTenctentMap(getActivity(), full_address, coordinate);
                } else {
                    ToastUtils.showShort("请先下载安装一个本地地图！");
                }
                break;
        }
    }

    private void showSingleChoiceDialog() {
        final QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(getActivity())
                .setCheckedIndex(checkedIndex)
                .addItems(arrMap, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checkedIndex = which;
                        if (!arrMap[which].equals("百度地图")) {
                            arrMap[which].equals("高德地图");
                        }
                        dialog.dismiss();
                    }
                });
        builder.create(R.style.QMUI_Dialog).show();
    }
}
