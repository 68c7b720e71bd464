/*
 * Sends one image to a system crop activity with a square aspect. The result is written to
 * outputUri rather than returned in the intent. The activity is started for result with
 * CROP_REQUEST_CODE, or a toast is shown when no app handles the intent.
 */
package com.lorleria.qybaseutil.qymediachoice.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.lorleria.qybaseutil.util.AppUtil;
import com.lorleria.qybaseutil.util.ToastUtils;

import java.io.File;

/**
 * 调用系统裁剪，结果写入 outputUri，requestCode 为 700
 */
public class CropUtil {
    /**
     * Callers match this code in onActivityResult to recognise the crop result.
     */
    public static final int CROP_REQUEST_CODE = 700;

    public static void cropImage(Activity activity, String imagePath, Uri outputUri) {
        File file = new File(imagePath);
        Uri inputUri;
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 7.0 以上源图片需通过 FileProvider 共享给裁剪应用
            inputUri = QyFileProvider.getUriForFile(activity, AppUtil.getAppPackageName() + ".provider", file);
            // These flags let the crop app open the content URI that the provider hands out.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            inputUri = Uri.fromFile(file);
        }
        intent.setDataAndType(inputUri, "image/*");
        intent.putExtra("crop", "true");
        // 正方形裁剪
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("scale", true);
        // With no data returned, the caller reads the cropped image from outputUri.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // Checking first avoids ActivityNotFoundException on devices without a crop activity.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, CROP_REQUEST_CODE);
        } else {
            ToastUtils.showToast("未找到可用的裁剪应用", 1);
        }
    }
}
