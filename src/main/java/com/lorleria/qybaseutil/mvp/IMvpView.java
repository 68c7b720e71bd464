package com.lorleria.qybaseutil.mvp;

/**
 * The view side of IMvpPresenter. It is IMvpBaseView under the name the app implements.
 */
public interface IMvpView extends IMvpBaseView {
}
