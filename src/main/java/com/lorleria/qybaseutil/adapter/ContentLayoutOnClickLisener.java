/*
 * Holds an empty, overridable hook that receives an error code on click.
 */
package com.lorleria.qybaseutil.adapter;

public class ContentLayoutOnClickLisener {

    public void OnErrorClick(int errorCode){}//errorCode错误码
}
