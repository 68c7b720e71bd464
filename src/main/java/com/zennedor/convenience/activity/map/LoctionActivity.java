/*
 * Lets the user pick a location by panning an AMap map under a marker, then returns the chosen
 * address and coordinates to the caller. The first location fix places the marker: at coordinates
 * passed in the intent if present, otherwise at the device position. Every camera move drags the
 * marker along. When a move ends, the map center is reverse-geocoded asynchronously, and the
 * result fills address, lat, lng and the region fields and shows the address in tv_submit. The
 * right button hands those values back with result code 180.
 */
package com.zennedor.convenience.activity.map;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.lorleria.qybaseutil.view.ContentLayout;

public class LoctionActivity extends CBaseActivity implements AMap.OnMyLocationChangeListener, GeocodeSearch.OnGeocodeSearchListener {
    MapView mMapView;

    TextView tv_submit;
    private AMap aMap;


    private UiSettings mUiSettings;
    private GeocodeSearch geocoderSearch = null;
    private Marker marker = null;
    /**
     * Coordinates as text; they stay empty until the first camera move ends and are sent back
     * exactly as stored.
     */
    private String lat = "";
    private String lng = "";
    private String address = "";


    ContentLayout content_layout;
    /**
     * Filled only by a successful reverse geocode, so they stay null until one succeeds and are
     * returned null if the user confirms before that.
     */
    private String province,city,area;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_loction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mMapView is used right after super.onCreate, so it must already be bound by then.
        mMapView.onCreate(savedInstanceState);
    }

    /**
     * Turns off the compass, zoom buttons, locate button and rotation, and shows the location dot
     * with a transparent accuracy circle. It then registers this activity for geocode results and
     * location changes.
     */
    private void initMap() {
        aMap = mMapView.getMap();
        mUiSettings = aMap.getUiSettings();//实例化UiSettings类
        mUiSettings.setCompassEnabled(false);
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setMyLocationButtonEnabled(false);//隐藏默认的定位按钮
        mUiSettings.setLogoLeftMargin(-200);
        mUiSettings.setLogoBottomMargin(-200);
        mUiSettings.setRotateGesturesEnabled(false);//旋转手势

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.myLocationType(0);

        myLocationStyle.strokeColor(Color.TRANSPARENT);//设置定位蓝点精度圆圈的边框颜色
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);//设置定位蓝点精度圆圈的填充颜色
        myLocationStyle.strokeWidth(0);//设置定位蓝点的精度圈圆形边框宽度

        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setMyLocationEnabled(true);//启动定位
        //缩放级别
        aMap.animateCamera(CameraUpdateFactory.zoomTo(15), 1000, null);
        //初始化 的GeocodeSearch
        geocoderSearch = new GeocodeSearch(this);
        //逆地址编码的监听
        geocoderSearch.setOnGeocodeSearchListener(this);
        //注册地图的位置改变的监听
        aMap.setOnMyLocationChangeListener(this);

    }


    @Override
    protected void initView() {
        setStatusBarStyle("#F2F2F2",true);
        initMap();
        // The extras "lat" and "lon" are optional; when either is missing or empty, the first
        // device fix is used instead.
        currentLat = getIntent().getStringExtra("lat");
        currentLng = getIntent().getStringExtra("lon");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addLisener() {
        super.addLisener();
        // aMap is assigned in initMap, so this must run after initView or it throws
        // NullPointerException. Returning false keeps the map's default marker click handling.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
//                返回 true，则表示接下来不再处理
                return false;
            }
        });
        // 给地图添加监听
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // marker stays null until the first location fix, so camera moves before that only
                // move the camera.
                if (marker != null) {
                    marker.setPosition(cameraPosition.target);//每当拖动地图marker会拖动
                }
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Appending "" turns the double into text; for example, 30.5 becomes "30.5". These
                // values are kept even if the geocode below fails.
                lat = cameraPosition.target.latitude + "";
                lng = cameraPosition.target.longitude + "";

                LatLonPoint point = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                // 200 is the search radius around the center point, and the answer arrives in
                // onRegeocodeSearched.
                RegeocodeQuery query = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
                 geocoderSearch.getFromLocationAsyn(query);
                 //异步逆地理编码，结果在onRegeocodeSearched中返回
            }
        });
    }

    private LatLng currentLoaction;

    private String currentLat,currentLng;
    /**
     * 地图更新的回调
     * @param location 当前位置
     */
    @Override
    public void onMyLocationChange(Location location) {
        // Refreshed on every fix so that the locate button can jump back to the latest position.
        currentLoaction = new LatLng(location.getLatitude(), location.getLongitude());
        // Only the first fix creates the marker and moves the camera; later fixes just refresh
        // currentLoaction, so the map does not jump away from where the user panned.
        if (marker == null) {
            if (!TextUtils.isEmpty(currentLat) && !TextUtils.isEmpty(currentLng)) {
                // Non-numeric extras make parseDouble throw NumberFormatException. For example,
                // lat "30.5" and lon "114.3" put the marker there and center the camera on it at
                // zoom 17, with no tilt or bearing.
                LatLng latLng = new LatLng(Double.parseDouble(currentLat), Double.parseDouble(currentLng));
                marker = aMap.addMarker(CreateMarker(Double.parseDouble(currentLat), Double.parseDouble(currentLng)));
                CameraUpdate mUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 17, 0, 0));
                //移动地图
                aMap.moveCamera(mUpdate);
            } else {
                marker = aMap.addMarker(CreateMarker(location.getLatitude(), location.getLongitude()));
                CameraUpdate mUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(currentLoaction, 17, 0, 0));
                aMap.moveCamera(mUpdate);
            }
        }
    }

    /**
     * Builds a flat, non-draggable marker with the dingwei_icon image; it follows the map center
     * because onCameraChange moves it with the camera.
     */
    private MarkerOptions CreateMarker(double lat, double lng) {
        MarkerOptions options = new MarkerOptions();
        options.position(new LatLng(lat, lng));
        options.draggable(false);//是否可以拖拽
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(getResources(), R.drawable.dingwei_icon)));
        options.setFlat(true);
        return options;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // A failure code, a null result or a null address returns early and leaves the earlier
        // address, coordinates and region fields unchanged.
        if (i != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null
                || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
        // The coordinates come from the query carried by this result, so lat and lng always
        // describe the point this address belongs to.
        lat = regeocodeResult.getRegeocodeQuery().getPoint().getLatitude() + "";
        lng = regeocodeResult.getRegeocodeQuery().getPoint().getLongitude() + "";
        province = regeocodeResult.getRegeocodeAddress().getProvince();
        city = regeocodeResult.getRegeocodeAddress().getCity();
        area = regeocodeResult.getRegeocodeAddress().getDistrict();
        //接受的解析结果
        tv_submit.setText(address);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    //在activity执行onDestroy时必须调用mMapView.onDestroy()，实现地图生命周期管理
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }


    //在activity执行onResume时必须调用mMapView. onResume ()，实现地图生命周期管理
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    //在activity执行onPause时必须调用mMapView. onPause ()，实现地图生命周期管理
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    //在activity执行onSaveInstanceState时必须调用mMapView. onSaveInstanceState (outState)，实现地图生命周期管理
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }







    /**
     * Handles the back, confirm and locate clicks by view id.
     */
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.ll_right_btn:
                // Packs the current values: address, lat and lng default to "" and the region
                // fields may be null.
                Intent mIntent = new Intent();
                Bundle mBundle = new Bundle();
                mBundle.putString("address", address);
                mBundle.putString("lat", lat);
                mBundle.putString("lng", lng);
                mBundle.putString("province",province);
                mBundle.putString("city",city);
                mBundle.putString("area",area);
                mIntent.putExtras(mBundle);
                // The caller must check for result code 180 to read these extras.
                setResult(180, mIntent);
                finish();
                break;
            case R.id.im_current_loaction:
                // Does nothing until a first location fix has arrived.
                if (currentLoaction != null) {
                    CameraUpdate mUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(currentLoaction, 17, 0, 0));
                    aMap.moveCamera(mUpdate);
                }
                break;

        }
    }


}
