/*
 * Splits comma-separated strings into arrays. It also sorts a pair of media links into a cover and
 * a video by file extension.
 */
package com.zennedor.convenience.util;

import android.text.TextUtils;

public class StringToArrayUtil {

    /**
     * Returns null for null or empty input. Otherwise "a,b" gives ["a","b"] and "a" gives ["a"].
     * Since split drops trailing empty pieces, "a,b," also gives two elements.
     */
    public static String[] string2array(String str){
        String[] array = null;
        if(TextUtils.isEmpty(str)){
            return array;
        }
        if(str.contains(",")){
            array = str.split(",");
        }else{
            array = new String[]{str};
        }
        return array;
    }

    /**
     * Needs at least two entries; with fewer it returns null. Each entry goes to slot 1 if it ends
     * in a listed video extension, and to slot 0 otherwise, so "c.jpg,v.mp4" gives
     * ["c.jpg","v.mp4"]. A later entry of the same kind overwrites an earlier one, and a slot with
     * no match stays null.
     */
    public static String[] getVideoOrCove(String str){
        String[] array = null;
        array = string2array(str);
        if(array!=null&&array.length>1){
            // [0] 封面, [1] 视频
            String[] result = new String[2];
            for(String temp : array){
                // The checks are case-sensitive, so only the listed casings count; "x.MP4" is
                // taken as the cover.
                if(temp.endsWith(".mp4") || temp.endsWith(".3gp") || temp.endsWith(".3GP") || temp.endsWith(".AVI")
                        || temp.endsWith(".avi") || temp.endsWith(".mov") || temp.endsWith(".rmvb")
                        || temp.endsWith(".rm") || temp.endsWith(".FLV") || temp.endsWith(".flv")|| temp.endsWith(".ASF")
                        || temp.endsWith(".asf")){
                    result[1] = temp;
                }else{
                    result[0] = temp;
                }

        }
            array = result;
        }else{
            array=null;
        }
        return array;
    }

    /**
     * Uses the same case-sensitive extension list as getVideoOrCove. A null path throws
     * NullPointerException.
     */
    public static boolean isVideo(String filePath){
        return filePath.endsWith(".mp4") || filePath.endsWith(".3gp") || filePath.endsWith(".3GP") || filePath.endsWith(".AVI")
                || filePath.endsWith(".avi") || filePath.endsWith(".mov") || filePath.endsWith(".rmvb")
                || filePath.endsWith(".rm") || filePath.endsWith(".FLV") || filePath.endsWith(".flv")|| filePath.endsWith(".ASF")
                || filePath.endsWith(".asf");
    }

}
