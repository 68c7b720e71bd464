/*
 * Subclasses FileProvider unchanged to give the library its own provider class.
 */
package com.lorleria.qybaseutil.qymediachoice.util;

import android.support.v4.content.FileProvider;

public class QyFileProvider extends FileProvider {

}
