// Stand-in for the vivo push SDK's result listener.
package com.vivo.push;

public interface IPushActionListener {

    /** state 为 0 表示成功 */
    void onStateChanged(int state);
}
