/*
 * Stores and reads single values in one private preferences file. The typed editor or getter is
 * chosen from the runtime type of the value being written, or of the default being read.
 */
package com.lorleria.qybaseutil.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorleria.qybaseutil.app.BaseAppliction;

/**
 * 本地配置存储，按默认值/存入值的类型读写
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "qy_share_data";

    private static SharedPreferences getSp() {
        return BaseAppliction.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setParam(String key, Object object) {
        SharedPreferences.Editor editor = getSp().edit();
        // Checks run in order. A null value removes the key, and any unlisted type, such as a
        // Double 1.5, is stored as the string "1.5".
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object == null) {
            editor.remove(key);
        } else {
            editor.putString(key, object.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    public static Object getParam(String key, Object defaultObject) {
        SharedPreferences sp = getSp();
        // Pass a default of the stored type: a key saved as a string and read with an Integer
        // default throws ClassCastException. A null or unlisted default type returns null.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return null;
    }
}
