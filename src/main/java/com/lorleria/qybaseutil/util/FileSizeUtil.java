/*
 * Reads a file's length, throwing if the file is missing, and formats byte counts with binary
 * units of 1024.
 */
package com.lorleria.qybaseutil.util;

import java.io.File;
import java.text.DecimalFormat;

public class FileSizeUtil {

    /**
     * 文件大小（字节），文件不存在时抛出异常
     */
    public static long getFileSize(File file) throws Exception {
        if (!file.exists()) {
            throw new Exception("文件不存在:" + file.getPath());
        }
        return file.length();
    }

    /**
     * 字节数转为 B/KB/MB/GB 显示
     */
    public static String FormetFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        // Zero and negative sizes both display as "0B".
        if (size <= 0) {
            return "0B";
        } else if (size < 1024) {
            return size + "B";
        } else if (size < 1048576) {
            // For example, 1536 bytes is 1536 / 1024 = 1.5, shown as "1.50KB".
            return df.format((double) size / 1024) + "KB";
        } else if (size < 1073741824) {
            return df.format((double) size / 1048576) + "MB";
        } else {
            return df.format((double) size / 1073741824) + "GB";
        }
    }
}
