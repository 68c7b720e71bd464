/*
 * Writes a bitmap to a file as JPEG at full quality, creating the directory if needed, and then
 * broadcasts a media-scan request for the new file so gallery apps can pick it up; any failure
 * returns false and sends no broadcast.
 */
package com.lorleria.qybaseutil.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    /**
     * 把图片以 jpg 保存到 dirPath/fileName，并通知媒体库扫描，成功返回 true
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String dirPath, String fileName) {
        if (bitmap == null) return false;
        File dir = new File(dirPath);
        // mkdirs is tried only when the directory is missing, and a false from it aborts before
        // any file is opened.
        if (!dir.exists() && !dir.mkdirs()) return false;
        File file = new File(dir, fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) return false;
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }
}
