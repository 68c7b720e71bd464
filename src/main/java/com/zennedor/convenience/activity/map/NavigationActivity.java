/*
 * Shows one point on an AMap map. initData reads the "lat", "lon" and "address" string extras,
 * prints the address, places a fixed-icon marker at the point and moves the camera there. The
 * MapView has its own lifecycle, which the activity's onCreate, onResume, onPause,
 * onSaveInstanceState and onDestroy drive, so each of those must keep its mMapView call. mMapView
 * is only assigned in initView, so every lifecycle call on it needs initView to have run first.
 */
package com.zennedor.convenience.activity.map;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.lorleria.qybaseutil.view.AppTitleBar;

/**
 * 导航：在地图上标出"lat"、"lon"的位置并显示"address"。
 * startLocationUtil.navigation已校验经纬度能转成double。
 */
public class NavigationActivity extends CBaseActivity {

    AppTitleBar titleBar;
    MapView mMapView;
    TextView tv_address;

    /**
     * Taken once from the MapView in initView and used by initData, so initView must run before
     * initData.
     */
    private AMap aMap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_navigation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because mMapView is still null until initView has found it;
        // the saved Bundle lets the map restore its own state.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar = findViewById(R.id.titleBar);
        mMapView = findViewById(R.id.map_view);
        tv_address = findViewById(R.id.tv_address);
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        aMap = mMapView.getMap();
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing extra makes parseDouble throw NullPointerException, and non-numeric text makes
        // it throw NumberFormatException, so callers must pass both coordinates as numeric
        // strings.
        double lat = Double.parseDouble(getIntent().getStringExtra("lat"));
        double lon = Double.parseDouble(getIntent().getStringExtra("lon"));
        String address = getIntent().getStringExtra("address");
        // A missing address shows as empty text rather than the word "null".
        tv_address.setText(address == null ? "" : address);

        LatLng latLng = new LatLng(lat, lon);
        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        // The marker cannot be dragged, so the shown point always stays at the passed coordinates.
        options.draggable(false);
        // The marker icon is decoded from a drawable each time initData runs, instead of using the
        // map's default pin.
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(getResources(), R.drawable.dingwei_icon)));
        aMap.addMarker(options);
        // CameraPosition takes target, zoom, tilt and bearing, so the view is centred on the point
        // at zoom 17, looking straight down with north up.
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 17, 0, 0)));
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        titleBar.setLeftOnClickLisener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}
