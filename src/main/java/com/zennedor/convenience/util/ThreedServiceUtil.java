/*
 * Holds one static initialisation method whose body is empty, so calling it has no effect.
 */
package com.zennedor.convenience.util;

import android.content.Context;

public class ThreedServiceUtil {


    public static void initDiDi(Context context){
    }
}
