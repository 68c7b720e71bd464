// Stand-in for the AMap search SDK's error type: only the result code of a successful search.
package com.amap.api.services.core;

public class AMapException extends Exception {

    /** 查询成功 */
    public static final int CODE_AMAP_SUCCESS = 1000;
}
