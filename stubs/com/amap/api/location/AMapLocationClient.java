// Stand-in for the AMap location client: reports the device's last known position from Android's LocationManager.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {

    /** 缺少定位权限 */
    static final int ERROR_NO_PERMISSION = 12;
    /** 没有可用的位置 */
    static final int ERROR_NO_POSITION = 4;

    private final Context context;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** 正在取位置时再调 startLocation 不另起一次，结果只回调一次 */
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * 取一次位置（GPS 优先，其次网络），需要地址时交给 Geocoder，结果在主线程回调
     */
    public void startLocation() {
        // Each call gives one result and never reads the once-location option, whereas the AMap
        // client keeps reporting at intervals unless once-location is set.
        if (started) {
            return;
        }
        started = true;
        final boolean needAddress = option.isNeedAddress();
        new Thread() {
            @Override
            public void run() {
                final AMapLocation result = locate(needAddress);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        started = false;
                        if (listener != null) {
                            listener.onLocationChanged(result);
                        }
                    }
                });
            }
        }.start();
    }

    private AMapLocation locate(boolean needAddress) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return new AMapLocation(ERROR_NO_PERMISSION);
        }
        // The position is the device's last known one from LocationManager, not a fresh fix from
        // AMap's positioning service, so having no stored fix gives error 4 at once.
        Location location = lastKnownLocation(context);
        if (location == null) {
            return new AMapLocation(ERROR_NO_POSITION);
        }
        String address = "";
        if (needAddress) {
            try {
                List<Address> list = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (list != null && !list.isEmpty() && list.get(0).getMaxAddressLineIndex() >= 0) {
                    address = list.get(0).getAddressLine(0);
                }
            } catch (IOException e) {
                // 地址取不到时只返回坐标
            }
        }
        return new AMapLocation(location, address);
    }

    /**
     * GPS 的最后位置，没有则取网络的；没有定位权限时会抛 SecurityException，调用前需检查
     */
    static Location lastKnownLocation(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return null;
        }
        List<String> providers = lm.getAllProviders();
        Location location = null;
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        if (location == null && providers.contains(LocationManager.NETWORK_PROVIDER)) {
            location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        return location;
    }
}
