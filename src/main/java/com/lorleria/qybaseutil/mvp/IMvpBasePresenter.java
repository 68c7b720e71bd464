package com.lorleria.qybaseutil.mvp;

/**
 * Holds the view attached by BaseActivity/BaseFragment. getmMvpView() is null before attach and
 * after detach, so callers null-check it.
 */
public class IMvpBasePresenter<V extends IMvpBaseView> {

    private V mMvpView;

    //绑定view
    public void attachMvpView(V mvpView) {
        this.mMvpView = mvpView;
    }

    //解除绑定
    public void detachMvpView() {
        this.mMvpView = null;
    }

    public V getmMvpView() {
        return mMvpView;
    }
}
