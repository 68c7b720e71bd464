/*
 * compress copies the path list and then works through it in order on a single new thread, writing
 * into a "qy_compress" folder under the app cache. When it finishes it posts exactly one message
 * to the handler: COMPRESS_SUCCESS with the output files in input order, or COMPRESS_ERROR at the
 * first failure. Files already written before a failure stay in the folder. compressImage reads
 * the image bounds first, picks a power-of-two sample size, decodes, rotates the image according
 * to EXIF, and writes a JPEG.
 */
package com.lorleria.qybaseutil.qymediachoice.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片压缩：在子线程中把图片缩小到长边不超过 MAX_SIDE 并按 jpg 压缩，
 * 成功发送 what = 801（obj 为 List<File>），失败发送 what = 803
 */
public class CompressUtil {
    /**
     * What the handler's message carries when all images compress; obj holds a List of File.
     */
    public static final int COMPRESS_SUCCESS = 801;
    public static final int COMPRESS_ERROR = 803;
    /**
     * After power-of-two sampling the decoded long side is at most this many pixels, give or take
     * decoder rounding.
     */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    public static void compress(final Context context, final Handler handler, List<String> paths) {
        // 复制一份，调用方之后修改集合不影响压缩
        final List<String> list = new ArrayList<>(paths);
        // The cache path is resolved on the calling thread; the folder itself is created on the
        // worker thread.
        final File dir = new File(context.getCacheDir(), "qy_compress");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A folder that cannot be created ends the whole batch with COMPRESS_ERROR.
                    if (!dir.exists() && !dir.mkdirs()) {
                        throw new IOException("无法创建目录:" + dir.getPath());
                    }
                    List<File> files = new ArrayList<>();
                    for (String path : list) {
                        files.add(compressImage(path, dir));
                    }
                    // The message is delivered on the handler's own looper thread, not on the
                    // worker thread.
                    Message message = handler.obtainMessage(COMPRESS_SUCCESS, files);
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(COMPRESS_ERROR);
                }
            }
        }).start();
    }

    private static File compressImage(String path, File dir) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Only the bounds are read here, with no pixels loaded. For an unreadable file the bounds
        // come back as -1, the sample size stays 1, and the full decode below returns null.
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        // For a 4000 px long side, 4000 > 1280 gives 2 and 4000 > 2560 gives 4. Then 4000 ≤ 5120
        // stops the loop, so the image decodes to about 1000 px.
        while (side > MAX_SIDE * sampleSize) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("无法解析图片:" + path);
        }
        // 拍照的图片方向记录在 exif 中，压缩后的图片需要转正
        int degree = readDegree(path);
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            // createBitmap can return the same bitmap, so the source is recycled only when a new
            // one was made.
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) {
                bitmap.recycle();
                bitmap = rotated;
            }
        }
        // The name combines the current time with the hash of the source file name, so repeated
        // runs do not overwrite earlier outputs as long as their milliseconds differ.
        File file = new File(dir, "compress_" + System.currentTimeMillis() + "_" + new File(path).getName().hashCode() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            out.flush();
        } finally {
            out.close();
            bitmap.recycle();
        }
        return file;
    }

    /**
     * Only the three plain rotations map to degrees. Flipped or transposed orientations, a missing
     * tag and read errors all give 0, which means no rotation.
     */
    private static int readDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
