// Stand-in for the AMap search SDK's geocoder: reverse geocoding is handed to android.location.Geocoder.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class GeocodeSearch {

    /** 坐标类型：火星坐标 */
    public static final String AMAP = "autonavi";

    /** Geocoder 出错（无网络、无服务） */
    private static final int CODE_FAILURE = 1800;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * 在子线程中逆地理编码，结果在主线程回调；没有结果时地址各项为空字符串
     */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        new Thread() {
            @Override
            public void run() {
                RegeocodeAddress address = new RegeocodeAddress("", "", "", "");
                int code = AMapException.CODE_AMAP_SUCCESS;
                try {
                    List<Address> list = new Geocoder(context, Locale.getDefault())
                            .getFromLocation(query.getPoint().getLatitude(), query.getPoint().getLongitude(), 1);
                    if (list != null && !list.isEmpty()) {
                        address = toRegeocodeAddress(list.get(0));
                    }
                } catch (IOException e) {
                    code = CODE_FAILURE;
                }
                final RegeocodeResult result = new RegeocodeResult(query, address);
                final int rCode = code;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onRegeocodeSearched(result, rCode);
                        }
                    }
                });
            }
        }.start();
    }

    private static RegeocodeAddress toRegeocodeAddress(Address a) {
        StringBuilder format = new StringBuilder();
        for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
            if (i > 0) {
                format.append(' ');
            }
            format.append(a.getAddressLine(i));
        }
        String city = a.getLocality() != null ? a.getLocality() : a.getSubAdminArea();
        return new RegeocodeAddress(format.toString(), nonNull(a.getAdminArea()), nonNull(city), nonNull(a.getSubLocality()));
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
