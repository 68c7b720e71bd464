package com.lorleria.qybaseutil.permission;

import android.support.annotation.NonNull;

/**
 * PermissionUtil.requestPermission的结果回调
 */
public interface PermissionListener {
    /**
     * 全部权限已授予
     */
    void permissionGranted(@NonNull String[] permissions);

    /**
     * 有权限被拒绝，permissions为被拒绝的权限
     */
    void permissionDenied(@NonNull String[] permissions);
}
