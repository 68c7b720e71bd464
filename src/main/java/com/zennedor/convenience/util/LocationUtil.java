/*
 * Gets one high-accuracy location fix with an address from the AMap location client. It checks the
 * two location permissions before starting and requests them from the Activity if they are
 * missing. A successful fix stores latitude and longitude as strings under "current_lat" and
 * "current_long" in SharedPreferences and calls the listener. A denied permission or a failed fix
 * empties both keys, shows a toast and calls onLocationPermissionDenied.
 */
package com.zennedor.convenience.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lorleria.qybaseutil.permission.PermissionListener;
import com.lorleria.qybaseutil.permission.PermissionUtil;
import com.lorleria.qybaseutil.util.SharedPreferencesUtils;
import com.lorleria.qybaseutil.util.ToastUtils;

public class LocationUtil implements AMapLocationListener {

    /**
     * Created and configured in the constructor, before startLocation can be called.
     */
    public AMapLocationClient mlocationClient;
    public String[] permission = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    private OnLocationChangListener onLoactionChangeLisener;
    private Context context;

    /**
     * When permissions are missing, startLocation casts this context to Activity, so it must be
     * one in that case.
     */
    public LocationUtil(Context context) {
        initMap(context);
        this.context = context;
    }

    /**
     * 设置定位回调
     */
    public void setOnLoactionChangeLisener(OnLocationChangListener onLoactionChangeLisener) {
        this.onLoactionChangeLisener = onLoactionChangeLisener;
    }

    /**
     * 判断是否有权限
     */
    public boolean hashPermissions() {
        return PermissionUtil.hasPermissions(context, permission);
    }

    /**
     * 开始定位
     */
    public void startLocation() {
        // Permissions are checked on every call, so revoking them later sends the next start
        // through the request flow.
        if (PermissionUtil.hasPermissions(context, permission)) {
            mlocationClient.startLocation();
        } else {
            PermissionUtil.requestPermission((Activity) context, new PermissionListener() {//需重新获取权限
                @Override
                public void permissionGranted(String[] permission) {
                    //权限获取成功回调
                    mlocationClient.startLocation();//开始定位
                }

                @Override
                public void permissionDenied(String[] permission) {
                    //权限获取失败回调
                    ToastUtils.showToast("定位权限获取失败", 1);
                    // Emptying the stored coordinates keeps readers from using a position from an
                    // earlier run.
                    SharedPreferencesUtils.setParam("current_lat", "");
                    SharedPreferencesUtils.setParam("current_long", "");
                    if (onLoactionChangeLisener != null) {
                        onLoactionChangeLisener.onLocationPermissionDenied();
                    }
                }
            }, permission);
        }

    }

    /**
     * 地图初始化
     */
    private void initMap(Context context) {
        mlocationClient = new AMapLocationClient(context);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();

        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置只定位一次
        mLocationOption.setOnceLocation(true);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置超时时间
        mLocationOption.setHttpTimeOut(20000);

        // Because the option asks for one fix only, each startLocation call produces at most one
        // fix. The timeout set above is 20000 ms, which is 20 seconds.
        mlocationClient.setLocationOption(mLocationOption);
        //设置定位监听
        mlocationClient.setLocationListener(this);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {

        // An error code of 0 means a valid fix. The doubles are stored as strings such as
        // "31.2304".
        if (amapLocation.getErrorCode() == 0) {
            SharedPreferencesUtils.setParam("current_lat", amapLocation.getLatitude() + "");
            SharedPreferencesUtils.setParam("current_long", amapLocation.getLongitude() + "");
            if (onLoactionChangeLisener != null) {
                onLoactionChangeLisener.onLocationChanged(amapLocation.getLatitude(), amapLocation.getLongitude(), amapLocation.getAddress());
            }
        } else {
            //定位失败回调
            ToastUtils.showToast("定位失败", 1);
            SharedPreferencesUtils.setParam("current_lat", "");
            SharedPreferencesUtils.setParam("current_long", "");
            if (onLoactionChangeLisener != null) {
                // A failed fix uses the same callback as a denied permission, so listeners cannot
                // tell the two apart.
                onLoactionChangeLisener.onLocationPermissionDenied();
            }
        }

    }

    /**
     * The listener gets coordinates in degrees and AMap's address string.
     */
    public interface OnLocationChangListener {

        void onLocationChanged(double current_lat, double current_long, String addr);

        void onLocationPermissionDenied();
    }

}
