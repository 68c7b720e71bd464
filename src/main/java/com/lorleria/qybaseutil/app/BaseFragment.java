/*
 * Base fragment that runs its setup hooks from onCreateView and builds and attaches a presenter
 * from @CreatePresenter. It tracks whether its view exists, so visibility callbacks from
 * setUserVisibleHint fire only after setup. Result callbacks are kept per request code and handed
 * back once. onDestroyView can unbind the ButterKnife views, and the presenter is detached only in
 * onDestroy.
 */
package com.lorleria.qybaseutil.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorleria.qybaseutil.interfaces.ActivityCallBackLisener;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpBasePresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * onCreateView inflates getLayoutId(), creates the presenter from @CreatePresenter, then runs
 * initView (which binds the views), initData and addLisener. pageFragmentVisibleStatus reports
 * visibility changes once the view exists, and fires true right after creation when the page is
 * already visible.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * initView sets it to true. While true, onDestroyView unbinds the views; ViewPager pages set it
     * false after super.initView() so their fields stay usable while the page is off screen.
     */
    protected boolean isUnBinder;

    /**
     * The layout root from the latest onCreateView; initView binds ButterKnife against it.
     */
    private View rootView;

    private Unbinder unbinder;

    private IMvpBasePresenter mvpPresenter;

    //view是否已经初始化
    private boolean isInitView;

    //requestCode -> 回调
    private SparseArray<ActivityCallBackLisener> callBackLiseners = new SparseArray<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        createPresenter();
        initView();
        initData();
        addLisener();
        // Set only after the hooks, so a setUserVisibleHint call during setup does not reach
        // pageFragmentVisibleStatus early.
        isInitView = true;
        // An earlier setUserVisibleHint(true), received before the view existed, skipped the
        // callback, so it is sent here instead.
        if (getUserVisibleHint()) {
            pageFragmentVisibleStatus(true);
        }
        return rootView;
    }

    private void createPresenter() {
        CreatePresenter createPresenter = getClass().getAnnotation(CreatePresenter.class);
        if (createPresenter != null && createPresenter.value().length > 0) {
            // The presenter survives view recreation. When onCreateView runs again, for example
            // after a pager rebuilds the page, only the first run creates the presenter; later
            // runs just reattach the view.
            if (mvpPresenter == null) {
                try {
                    // newInstance needs an accessible no-arg constructor. Any failure is rethrown
                    // unchecked.
                    mvpPresenter = createPresenter.value()[0].newInstance();
                } catch (Exception e) {
                    throw new RuntimeException("can not create presenter " + createPresenter.value()[0], e);
                }
            }
            if (this instanceof IMvpView) {
                mvpPresenter.attachMvpView((IMvpView) this);
            }
        }
    }

    protected abstract int getLayoutId();

    /**
     * 绑定控件，子类必须先调用super.initView()
     */
    protected void initView() {
        // A subclass that skips super.initView() gets no bound fields, and isUnBinder stays false.
        unbinder = ButterKnife.bind(this, rootView);
        isUnBinder = true;
    }

    protected void initData() {
    }

    protected void addLisener() {
    }

    /**
     * 页面可见状态改变，ViewPager切换时回调
     */
    public void pageFragmentVisibleStatus(boolean isVisible) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists, and again after onDestroyView, hint changes are only recorded by
        // the base class and no callback fires.
        if (isInitView) {
            pageFragmentVisibleStatus(isVisibleToUser);
        }
    }

    /**
     * IMvpView的开始请求回调，默认不处理。HomeFramgent implements IMvpView without declaring it,
     * so it takes this one.
     */
    public void startRequest(int requestId) {
    }

    /**
     * 获取@CreatePresenter创建的presenter，没有注解时为null
     */
    public <P extends IMvpBasePresenter> P getMvpPresenter() {
        return (P) mvpPresenter;
    }

    protected void setStatusBarStyle(View titleView, boolean isBlack) {
        // Does nothing when the host is not a BaseActivity, and when the fragment is detached,
        // because getActivity() is then null.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setStatusBarStyle(titleView, isBlack);
        }
    }

    protected void mystartActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    protected void mystartActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 结果回到本fragment的onActivityResult
     */
    protected void mystartActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected void mystartActivityForResult(Class<?> cls, int requestCode, ActivityCallBackLisener lisener) {
        mystartActivityForResult(cls, null, requestCode, lisener);
    }

    protected void mystartActivityForResult(Class<?> cls, Bundle bundle, int requestCode, ActivityCallBackLisener lisener) {
        // One listener per request code: a later registration for the same code replaces the
        // earlier one.
        callBackLiseners.put(requestCode, lisener);
        mystartActivityForResult(cls, bundle, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityCallBackLisener lisener = callBackLiseners.get(requestCode);
        if (lisener != null) {
            // The listener is removed before it is called, so each registration is answered at
            // most once.
            callBackLiseners.remove(requestCode);
            lisener.CallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isInitView = false;
        // Unbinds only when the subclass left isUnBinder true. unbinder is nulled so a later
        // onDestroyView does not unbind the same bindings again, which ButterKnife rejects.
        if (isUnBinder && unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching happens here rather than in onDestroyView, so the presenter stays attached
        // while only the view is rebuilt.
        if (mvpPresenter != null) {
            mvpPresenter.detachMvpView();
        }
    }
}
