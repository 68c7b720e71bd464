// Stand-in for the AMap location SDK's listener: receives the fix that AMapLocationClient reports.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
