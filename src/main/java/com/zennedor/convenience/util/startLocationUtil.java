/*
 * Launches one of two map screens after making sure location permission is held: getLocation opens
 * LoctionActivity for a result, and navigation opens NavigationActivity. Each method first checks
 * the location permission and runs its launch logic at once when the permission is held. Otherwise
 * it asks PermissionUtil to request the permission and repeats the same logic in the granted
 * callback, or shows a toast in the denied callback. Both methods cast the context to Activity, so
 * callers must pass an Activity.
 */
package com.zennedor.convenience.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import com.zennedor.convenience.activity.map.LoctionActivity;
import com.zennedor.convenience.activity.map.NavigationActivity;
import com.lorleria.qybaseutil.permission.PermissionListener;
import com.lorleria.qybaseutil.permission.PermissionUtil;
import com.lorleria.qybaseutil.util.ToastUtils;

public class startLocationUtil {

    /**
     * 选择地址
     */
    public static void getLocation(final Context context, final double lat, final double lon) {
        // The launch code appears twice, here and in the granted callback, so any change to the
        // extras or the request code must be made in both places.
        if (PermissionUtil.hasPermissions(context, PermissionUtil.location_permissions)) {
            Intent intent = new Intent(context, LoctionActivity.class);
            // Coordinates are only passed when both are strictly positive, so a lat or lon of 0 or
            // below opens the screen with no extras. They are stored as strings, for example 30.5
            // becomes "30.5".
            if (lat > 0 && lon > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("lat", lat + "");
                bundle.putString("lon", lon + "");
                intent.putExtras(bundle);
            }
            ((Activity) context).startActivityForResult(intent, 180);
        } else {
            // The anonymous listener captures context, lat and lon, so the launch uses the values
            // from the original call even though it runs later.
            PermissionUtil.requestPermission(((Activity) context), new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    Intent intent = new Intent(context, LoctionActivity.class);
                    if (lat > 0 && lon > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("lat", lat + "");
                        bundle.putString("lon", lon + "");
                        intent.putExtras(bundle);
                    }
                    ((Activity) context).startActivityForResult(intent, 180);
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {
                    ToastUtils.showToast("请打开定位权限再试", Toast.LENGTH_LONG);
                }
            }, PermissionUtil.location_permissions);

        }
    }

    /**
     * 导航
     */
    public static void navigation(final Context context, final String lat, final String lon, final String address) {
        if (PermissionUtil.hasPermissions(context, PermissionUtil.location_permissions)) {
            try {
                // An empty or null coordinate returns early with a toast, before anything is
                // parsed.
                if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)) {
                    ToastUtils.showToast("经纬度异常", Toast.LENGTH_LONG);
                    return;
                }
                // 校验经纬度格式，非数字时抛出异常
                Double.parseDouble(lat);
                // The parsed values are discarded; the original strings go into the bundle. A
                // value such as "abc" throws NumberFormatException, which the catch turns into the
                // same toast.
                Double.parseDouble(lon);
                Intent intent = new Intent(context, NavigationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("lat", lat);
                bundle.putString("lon", lon);
                // The address is passed as given and is not checked, so it may be null or empty.
                bundle.putString("address", address);
                intent.putExtras(bundle);
                ((Activity) context).startActivity(intent);
            } catch (Exception e) {
                ToastUtils.showToast("经纬度异常", Toast.LENGTH_LONG);
            }
        } else {
            // The granted callback repeats the same validation, so a malformed coordinate only
            // shows up after the user grants the permission.
            PermissionUtil.requestPermission(((Activity) context), new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    try {
                        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)) {
                            ToastUtils.showToast("经纬度异常", Toast.LENGTH_LONG);
                            return;
                        }
                        // 校验经纬度格式，非数字时抛出异常
                        Double.parseDouble(lat);
                        Double.parseDouble(lon);
                        Intent intent = new Intent(context, NavigationActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("lat", lat);
                        bundle.putString("lon", lon);
                        bundle.putString("address", address);
                        intent.putExtras(bundle);
                        ((Activity) context).startActivity(intent);
                    } catch (Exception e) {
                        ToastUtils.showToast("经纬度异常", Toast.LENGTH_LONG);
                    }

                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {
                    // The denial toast is short here but long in getLocation.
                    ToastUtils.showToast("请打开定位权限再试", Toast.LENGTH_SHORT);
                }
            }, PermissionUtil.location_permissions);
        }
    }

}
