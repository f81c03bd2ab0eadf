/*
 * Asks AMap for one high-accuracy location with address when the screen opens and shows the
 * address and coordinate. The confirm button sends the coordinate back on the default EventBus as
 * an EventBean of type 4, then closes the screen. The location callback fills the coordinate field
 * that the confirm handler checks, so confirming before a successful fix only shows a toast.
 */
package com.dorderia.secondmouse.attract;

import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorderia.current.network.bean.EventBean;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.AppActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Locates the shop once (as MainActivity does) and, on confirm, posts an EventBean with type 4 and
 * coordinate "lng,lat".
 */
public class MapActivity extends AppActivity implements AMapLocationListener {
    AMapLocationClient locationClient;
    TextView tvMapAddress;
    /**
     * "longitude,latitude" of the last successful fix, and null until one arrives.
     */
    String coordinate;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_map;
    }

    @Override
    protected void initView() {
        init("店铺位置");
        tvMapAddress = findViewById(R.id.tv_map_address);
        findViewById(R.id.tv_map_sure).setOnClickListener(v -> {
            // isSpace is true for null as well as for blank text, so this also covers the case
            // where no fix has arrived yet.
            if (StringUtils.isSpace(coordinate)) {
                ToastUtils.showShort("请先获取店铺位置!");
                return;
            }
            EventBean eventBean = new EventBean();
            eventBean.setType(4);
            eventBean.setCoordinate(coordinate);
            EventBus.getDefault().post(eventBean);
            finish();
        });
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        // With once-location the client stops after its first result, so onLocationChanged runs
        // once per opening and a failed fix is not requested again.
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location.getErrorCode() == 0) {
            // Longitude comes first, so longitude 116.4 and latitude 39.9 give "116.4,39.9".
            coordinate = location.getLongitude() + "," + location.getLatitude();
            // Without an address only the coordinate is shown; otherwise the address is on the
            // first line and the coordinate below it.
            tvMapAddress.setText(StringUtils.isSpace(location.getAddress()) ? coordinate
                    : location.getAddress() + "\n" + coordinate);
        } else {
            // On failure coordinate keeps its old value, so confirm still refuses if no fix ever
            // succeeded.
            tvMapAddress.setText("定位失败: " + location.getErrorInfo());
        }
    }

    @Override
    protected void onDestroy() {
        // Destroying the client stops location and releases it before the activity itself is torn
        // down.
        locationClient.onDestroy();
        super.onDestroy();
    }
}
