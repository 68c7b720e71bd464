// Stand-in for the AMap map SDK's marker: a position and an icon kept by the map (nothing is drawn).
package com.amap.api.maps.model;

public class Marker {

    private LatLng position;
    private final BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }
}
