// Stand-in for the AMap location SDK (com.amap.api.location): each startLocation answers once on the main
// thread (unless stopped or destroyed first) with the device's newest last known location (LocationManager,
// any provider) and, when the option asks for the address, the district and postal code (as adCode) that
// android.location.Geocoder gives, else "". Without a fix the answer has a non-zero error code; never null.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private int generation;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        final int gen = generation;
        final boolean needAddress = option.isNeedAddress();
        new Thread(() -> {
            final AMapLocation location = locate(needAddress);
            mainHandler.post(() -> {
                if (gen == generation && listener != null) {
                    listener.onLocationChanged(location);
                }
            });
        }, "AMapLocationClient").start();
    }

    public void stopLocation() {
        generation++;
    }

    public void onDestroy() {
        generation++;
        listener = null;
    }

    /**
     * Reads only the fixes the device already has cached, which can be old, whereas the AMap SDK
     * works out a fresh position.
     */
    private AMapLocation locate(boolean needAddress) {
        Location best = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : manager.getAllProviders()) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
        } catch (SecurityException e) {
            return failure(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "no location permission");
        }
        if (best == null) {
            return failure(AMapLocation.ERROR_CODE_FAILURE_NOLOCATION, "no last known location");
        }
        // Coordinates stay as the platform reports them (WGS-84), whereas the AMap SDK reports
        // GCJ-02 inside mainland China.
        AMapLocation location = new AMapLocation(best);
        if (needAddress && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    location.setProvince(orEmpty(a.getAdminArea()));
                    location.setCity(orEmpty(a.getLocality()));
                    location.setDistrict(orEmpty(a.getSubLocality() != null ? a.getSubLocality() : a.getSubAdminArea()));
                    location.setAdCode(orEmpty(a.getPostalCode()));
                    location.setAddress(orEmpty(a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null));
                }
            } catch (Exception e) {
                // No address: the fix is still answered, with empty address parts.
            }
        }
        return location;
    }

    private static AMapLocation failure(int code, String info) {
        AMapLocation location = new AMapLocation("lbs");
        location.setErrorCode(code);
        location.setErrorInfo(info);
        return location;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
