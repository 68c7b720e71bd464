/*
 * Checks and requests Android runtime permissions. hasPermissions counts everything as granted
 * below Android 6.0, and otherwise needs each listed permission to be granted. requestPermission
 * answers at once when nothing is missing. Otherwise it adds a PermissionFragment that holds the
 * listener in a field and the permission list in its arguments. The fragment asks in onCreate,
 * gathers the refusals in onRequestPermissionsResult, removes itself and then calls the listener
 * once. A fragment rebuilt from saved state has no listener, so it removes itself without asking.
 */
package com.lorleria.qybaseutil.permission;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions. requestPermission adds a headless fragment to the activity that asks for
 * the permissions and hands the answer to the listener, so callers need no
 * onRequestPermissionsResult of their own.
 */
public class PermissionUtil {

    /**
     * Results that arrive with any other request code are ignored by the fragment.
     */
    private static final int REQUEST_CODE = 0x51;

    private static final String FRAGMENT_TAG = "qy_permission_fragment";

    //拍照：相机，照片写入文件需要存储权限
    public static final String[] camera_permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    //文件读写
    public static final String[] file_permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    //录像：相机、录音、存储
    public static final String[] video_permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    //录音
    public static final String[] viceo_permissions = {
            Manifest.permission.RECORD_AUDIO};

    //定位
    public static final String[] location_permissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * 是否已经拥有全部权限
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // Below Android 6.0 permissions are granted at install time, so there is nothing to check
        // at runtime.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // An empty permissions array falls through to true, so requestPermission with no
        // permissions calls permissionGranted with an empty array.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 申请权限，全部授予时回调permissionGranted，否则回调permissionDenied(被拒绝的权限)
     */
    public static void requestPermission(Activity activity, PermissionListener listener, String... permissions) {
        // Nothing is missing, so the listener is called synchronously on the caller's thread and
        // no fragment is created.
        if (hasPermissions(activity, permissions)) {
            listener.permissionGranted(permissions);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        // The listener is a plain field because it cannot go into a Bundle. For the same reason it
        // does not survive the fragment being recreated.
        fragment.listener = listener;
        Bundle bundle = new Bundle();
        // The fragment reads this key back both to make the request and to report a full denial.
        bundle.putStringArray("permissions", permissions);
        fragment.setArguments(bundle);
        // The fragment has no container, so it has no view. commitAllowingStateLoss lets the add
        // go through even after the activity has saved its state.
        activity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /**
     * 无界面的fragment，负责申请权限并接收结果
     */
    public static class PermissionFragment extends Fragment {

        private PermissionListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment recreated by the system has lost its listener, so it only removes itself.
            if (savedInstanceState == null && listener != null) {
                // The answer comes back to this fragment's onRequestPermissionsResult with
                // REQUEST_CODE.
                requestPermissions(getArguments().getStringArray("permissions"), REQUEST_CODE);
            } else {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // The refused permissions are collected in request order, matched by index to
            // grantResults.
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
            // The fragment removes itself before calling the listener, so each fragment serves
            // exactly one request.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // An empty answer means the request was interrupted; that counts as denied.
            if (permissions.length > 0 && denied.isEmpty()) {
                listener.permissionGranted(permissions);
            } else {
                // For example, if CAMERA and RECORD_AUDIO are asked and only audio is refused, the
                // listener gets [RECORD_AUDIO]. If the answer is empty, it gets the whole original
                // list from the arguments.
                listener.permissionDenied(permissions.length == 0 ? getArguments().getStringArray("permissions")
                        : denied.toArray(new String[denied.size()]));
            }
        }
    }
}
