/*
 * Hosts the four-tab main screen: initView builds the home, type, cart and mine fragments, hands
 * them to a CommonTabLayout, and reads the layout's FragmentChangeManager by reflection so tab
 * switches can be gated on login. Tabs 1 to 3 need an access_token in SharedUtil, otherwise the
 * screen falls back to tab 0 and opens LoginActivity. Once permissions are granted, or at once on
 * pre-6.0 devices, a one-shot AMap fix is taken, saved and posted on EventBus. When logged in
 * without a cached addressId, the address list is fetched and the default entry cached, and
 * EventBus login events move the selected tab.
 */
package com.dorderia.secondmouse;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.utils.FragmentChangeManager;
import com.dorderia.current.network.bean.EventBean;
import com.dorderia.current.network.bean.MineBean;
import com.dorderia.current.network.custom.TabEntity;
import com.dorderia.current.network.presenter.MainPresenter;
import com.dorderia.current.network.util.Helper;
import com.dorderia.current.network.util.PermissionOkLister;
import com.dorderia.current.network.util.SharedUtil;
import com.dorderia.current.network.util.UtilsWithPermission;
import com.dorderia.current.network.view.MineView;
import com.dorderia.secondmouse.base.AppActivity;
import com.dorderia.secondmouse.home.HomeFragment;
import com.dorderia.secondmouse.login.LoginActivity;
import com.dorderia.secondmouse.mine.MineFragment;
import com.dorderia.secondmouse.shop.ShopCarFragment;
import com.dorderia.secondmouse.type.TypeFragment;
import com.dorderia.secondmouse.util.Constants;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppActivity implements PermissionOkLister,MineView, AMapLocationListener {
    /**
     * Created only in startLocaion, so it stays null until permissionOk runs; onDestroy checks for
     * that.
     */
    AMapLocationClient mlocationClient;
    AMapLocationClientOption mLocationOption;

    /**
     * Sets up a high-accuracy fix that includes address fields and refuses mock locations; the
     * result arrives in onLocationChanged on this activity.
     */
    public void startLocaion(){
        //初始化定位
        mlocationClient = new AMapLocationClient(getApplicationContext());
//设置定位回调监听
        mlocationClient.setLocationListener(this);

        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
//设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        // One fix per call, so onLocationChanged fires for a single result rather than a stream of
        // updates.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setMockEnable(false);

//给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);

        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    @BindView(R.id.view_tab)
    CommonTabLayout viewTab;
    /**
     * Order must match Constants.homeTitles and the positions used in onTabSelect: 0 home, 1 type,
     * 2 cart, 3 mine.
     */
    ArrayList<Fragment> mList;
    HomeFragment fra_home;
    TypeFragment fra_type;
    ShopCarFragment fra_buy;
    MineFragment fra_mine;

    @Override
    protected void initView() {
        SharedUtil.Land(this);
        // Registered here and unregistered in onDestroy; onMoonEvent receives the posts.
        EventBus.getDefault().register(this);
        mList = new ArrayList<>();
        fra_home = new HomeFragment();
        fra_type = new TypeFragment();
        fra_buy = new ShopCarFragment();
        fra_mine = new MineFragment();
        mList.add(fra_home);
        mList.add(fra_type);
        mList.add(fra_buy);
        mList.add(fra_mine);
        ArrayList<CustomTabEntity> list = new ArrayList<>();
        // The same i indexes mIconSelect and mIcon, so all three Constants arrays need at least
        // homeTitles.length entries.
        for (int i = 0; i < Constants.homeTitles.length; i++) {
            CustomTabEntity customTabEntity = new TabEntity(Constants.homeTitles[i], Constants.mIconSelect[i], Constants.mIcon[i]);
            list.add(customTabEntity);
        }
        viewTab.setTabData(list, this, R.id.fl_change, mList);
        // 通过反射取出标签栏内部的 FragmentChangeManager
        try {
            // The private mFragmentChangeManager field is read so upLogin and onMoonEvent can
            // switch fragments directly; if the lookup fails the exception is swallowed and the
            // field stays null.
            Field declaredField = CommonTabLayout.class.getDeclaredField("mFragmentChangeManager");
            if (!declaredField.isAccessible()) {
                declaredField.setAccessible(true);
            }
            fragmentChangeManager =(FragmentChangeManager) declaredField.get(viewTab);
        } catch (Exception e) {
        }
        viewTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Without the manager, every tab selection is ignored here, including the login
                // check.
                if (fragmentChangeManager==null)
                  return;
                // Tab 0 has no case and needs no login; tabs 1 to 3 go through upLogin.
                switch (position) {

                    case 1:
                        upLogin(position);
                        break;
                    case 3:
                        upLogin(3);
                        break;
                    case 2:
                        upLogin(2);
                        // The cart list reloads only when a token exists, since without one
                        // upLogin has already moved the user to tab 0.
                        if (!StringUtils.isSpace(SharedUtil.getString("access_token","")))
                        fra_buy.carList();
                        break;
                }


            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Runtime permission prompts exist from API 23; on older versions permissions are granted
        // at install, so location starts right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //>=23 说明系统为6.0以上
            UtilsWithPermission.requestPermissions(MainActivity.this);
        } else {
            permissionOk();
        }
        // Also called from onResume, so the address check repeats each time the screen returns to
        // the foreground.
        getAddressApi();

    }
    FragmentChangeManager fragmentChangeManager;
    /**
     * Time of the last back press that showed the exit toast; 0 until the first press.
     */
    long exitTime = 0;
    @Override
    protected void onResume() {
        super.onResume();
        getAddressApi();
    }

    /**
     * Fetches addresses only when a token exists and no addressId is cached; once onSuccess saves
     * a default address, later calls return early.
     */
    public void getAddressApi() {
        if (StringUtils.isSpace(SharedUtil.getString("access_token",null))){
            return;
        }
        if (!StringUtils.isSpace(SharedUtil.getString("addressId",null))){
            return;
        }
        // Fills the request fields read by MainPresenter, asking for page 1 only, with this
        // activity as the MineView that receives onSuccess.
        hashMap.put("page","1");
        Url="https://shop.example/api/addresses";
        mainPresenter = new MainPresenter(MainActivity.this);
        mainPresenter.MineApi(MainActivity.this);
    }



    /**
     * Without a token the selection reverts to tab 0 and LoginActivity opens with type 1; with
     * one, the chosen position is shown. The manager must be non-null, which onTabSelect checks
     * before calling.
     */
    public void upLogin(int position) {
        if (StringUtils.isSpace(SharedUtil.getString("access_token", ""))) {
            fragmentChangeManager.setFragments(0);
            viewTab.setCurrentTab(0);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            Helper.getHelp().Jump(this, LoginActivity.class, bundle);
        } else {
            fragmentChangeManager.setFragments(position);
            viewTab.setCurrentTab(position);
        }
    }

    /**
     * Delivered on the main thread. Both flags are checked independently, so an event with both
     * set ends on tab 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(final EventBean baseBean) {
        if (baseBean.isOutLogin()) {

                fragmentChangeManager.setFragments(0);
                if (fra_mine != null)
                    fra_mine.getUer();
                viewTab.setCurrentTab(0);

        }
        // A mineLogin value of 1 switches to the mine tab and refreshes the user only when a token
        // is present.
        if (baseBean.getMineLogin()==1) {
            fragmentChangeManager.setFragments(3);
            if (!StringUtils.isSpace(SharedUtil.getString("access_token", ""))) {
                fra_mine.getUer();
            }
            viewTab.setCurrentTab(3);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Null when permissions were never granted, since startLocaion is the only place it is
        // created.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at t shows the toast and stores t; a second at t+600 ms gives 600,
            // not over 1000, so the activity finishes and the process exits; at t+1500 the toast
            // shows again and exitTime resets.
            if ((System.currentTimeMillis() - exitTime) > 1000) {
                ToastUtils.showShort("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            // Consumes the back key so the default handling does not finish the activity on the
            // first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void permissionOk() {
        startLocaion();
    }


    @Override
    public void onSuccess(MineBean bean) {
        // Each entry flagged default overwrites the four saved keys, so with several defaults the
        // last one wins; with none, nothing is saved and getAddressApi fetches again on its next
        // call.
        for (int i = 0; i < bean.getData().size(); i++) {
            if (bean.getData().get(i).isIs_default()){
                Log.e("second_app", "onSuccess: >>>>保存默认地址"+bean.getData().get(i).getId() );
                SharedUtil.saveString("addressId",""+bean.getData().get(i).getId());
                SharedUtil.saveString("consignee",bean.getData().get(i).getConsignee());
                SharedUtil.saveString("phone",bean.getData().get(i).getPhone());
                SharedUtil.saveString("addressData",bean.getData().get(i).getDetailed_address());
            }
        }
    }

    @Override
    public void onSuccessList(List<MineBean> bean) {

    }






    @Override
    public String type() {
        return getString(R.string.typeGet);
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        Log.e("second_app", "permissionOk: >>>>>getLatitude" + location.getDistrict());
        if (null != location) {
            // An error code of 0 marks a successful fix; other results are dropped without a post
            // or save.
            if (location.getErrorCode() == 0) {
                EventBean eventBean = new EventBean();
                eventBean.setAddressMap(location.getDistrict());
                eventBean.setAdCode(location.getAdCode());
                // Subscribers get the district and adCode; latitude and longitude are stored as
                // strings for later reads.
                EventBus.getDefault().post(eventBean);
                Log.e("TAG", "onLocationChanged: >>>>>>>"+ location.getAdCode());
                SharedUtil.saveString("Latitude", location.getLatitude() + "");
                SharedUtil.saveString("Longitude", location.getLongitude() + "");
            }
        }
    }

    @Override
    public boolean Loading() {
        return false;
    }
}
