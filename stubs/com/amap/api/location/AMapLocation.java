// Stand-in for the AMap location SDK's fix: an android.location.Location with an error code and an address.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    /** 0 = 定位成功；其它值为失败 */
    private int errorCode;
    private String address = "";

    AMapLocation(Location location, String address) {
        super(location);
        this.address = address;
    }

    AMapLocation(int errorCode) {
        super("");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getAddress() {
        return address;
    }
}
