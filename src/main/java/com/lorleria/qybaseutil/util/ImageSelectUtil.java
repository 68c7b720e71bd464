/*
 * Fills the shared media-choice configuration and then starts the chooser screen, either as a
 * selectable list or straight into the camera. Every public entry point writes the settings
 * through initConfig before launching. The configuration comes from getInstance, so each call
 * replaces the previous call's values. List mode passes a storage-permission check first, while
 * camera mode launches at once. The caller's CallbackLisener travels in the configuration; the
 * Intent carries only the mode flag.
 */
package com.lorleria.qybaseutil.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lorleria.qybaseutil.permission.PermissionListener;
import com.lorleria.qybaseutil.permission.PermissionUtil;
import com.lorleria.qybaseutil.qymediachoice.activity.MediaChoiceActivity;
import com.lorleria.qybaseutil.qymediachoice.config.MediaType;
import com.lorleria.qybaseutil.qymediachoice.config.QyMediaChoiceConfig;
import com.lorleria.qybaseutil.qymediachoice.qyinterface.CallbackLisener;

import java.io.File;

/**
 * 打开媒体选择：先设置 QyMediaChoiceConfig，再打开 MediaChoiceActivity。
 * openFlag 为 "打开相册" 显示选择列表，"打开相机" 直接拍摄
 */
public class ImageSelectUtil {
    /**
     * Sent as the openFlag extra to pick the chooser's mode.
     */
    private static final String OPEN_PHOTO = "打开相册";
    private static final String OPEN_CAMERA = "打开相机";

    /**
     * 多选图片
     *
     * @param isShowCamera 列表第一个位置是否显示拍照按钮
     */
    public static void openMultiplePhoto(Activity activity, int maxCount, boolean isShowCamera, CallbackLisener callbackLisener) {
        openMultiplePhoto(activity, MediaType.IMAGE, maxCount, isShowCamera, callbackLisener);
    }

    /**
     * 多选指定类型的媒体
     */
    public static void openMultiplePhoto(Activity activity, MediaType mediaType, int maxCount, boolean isShowCamera, CallbackLisener callbackLisener) {
        // Configuration has to be written before the screen starts, because start passes nothing
        // but the mode flag.
        initConfig(activity, mediaType, maxCount, isShowCamera, false, callbackLisener);
        openPhoto(activity);
    }

    /**
     * 单选图片
     *
     * @param isShowCamera 列表第一个位置是否显示拍照按钮
     * @param isCrop       选中后是否裁剪
     */
    public static void openSinglePhoto(Activity activity, boolean isShowCamera, boolean isCrop, CallbackLisener callbackLisener) {
        initConfig(activity, MediaType.IMAGE, 1, isShowCamera, isCrop, callbackLisener);
        openPhoto(activity);
    }

    /**
     * 直接拍照
     *
     * @param isCrop 拍照后是否裁剪
     */
    public static void openCamera(Context context, boolean isCrop, CallbackLisener callbackLisener) {
        // Camera mode fixes the count at one, hides the camera tile and launches directly through
        // start.
        initConfig(context, MediaType.IMAGE, 1, false, isCrop, callbackLisener);
        start(context, OPEN_CAMERA);
    }

    private static void initConfig(Context context, MediaType mediaType, int maxCount, boolean isShowCamera, boolean isCrop, CallbackLisener callbackLisener) {
        QyMediaChoiceConfig config = QyMediaChoiceConfig.getInstance();
        config.setMediaType(mediaType);
        config.setMaxSelect(maxCount);
        // The minimum is always one item, whatever maxCount the caller passes.
        config.setMinSelect(1);
        config.setShowCamera(isShowCamera);
        config.setCrop(isCrop);
        config.setPreview(false);
        config.setCallbackLisener(callbackLisener);
        // 目录需在外部存储下，FileProvider 的 camera_photos 映射到外部存储根目录
        config.setPhotographPath(getDir(context, "photograph"));
        config.setCropPath(getDir(context, "crop"));
        config.setSaveVideoPath(getDir(context, "video"));
    }

    /**
     * 读取相册需要存储权限，没有时先申请
     */
    private static void openPhoto(final Activity activity) {
        // If the permission is already held, the list opens at once. Otherwise it opens only from
        // the granted callback, and a denial shows a short toast instead.
        if (PermissionUtil.hasPermissions(activity, PermissionUtil.file_permissions)) {
            start(activity, OPEN_PHOTO);
        } else {
            PermissionUtil.requestPermission(activity, new PermissionListener() {
                @Override
                public void permissionGranted(String[] permissions) {
                    start(activity, OPEN_PHOTO);
                }

                @Override
                public void permissionDenied(String[] permissions) {
                    ToastUtils.showToast("请在设置中打开必要权限", 0);
                }
            }, PermissionUtil.file_permissions);
        }
    }

    private static void start(Context context, String openFlag) {
        Intent intent = new Intent(context, MediaChoiceActivity.class);
        intent.putExtra("openFlag", openFlag);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, which
        // is why openCamera can launch from a plain Context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static String getDir(Context context, String name) {
        // Folders sit in the app-specific external files directory, for example under
        // files/photograph, and are created on demand; the configuration stores their absolute
        // paths.
        File dir = new File(context.getExternalFilesDir(null), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
