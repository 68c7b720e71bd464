/*
 * Base activity that runs a fixed setup sequence in onCreate, can build an MVP presenter from the
 * @CreatePresenter annotation, and offers helpers to subclasses. attachBaseContext applies a
 * stored font scale. Result callbacks are kept per request code and handed back once in
 * onActivityResult. Two kinds of status-bar helper exist: a transparent bar that offsets a title
 * view, and a solid-colour bar. dispatchTouchEvent provides a left-edge swipe that calls
 * onBackPressed when SlideBackUtil's flag was left true. onDestroy detaches the presenter from the
 * view.
 */
package com.lorleria.qybaseutil.app;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lorleria.qybaseutil.interfaces.ActivityCallBackLisener;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpBasePresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.slideback.util.SlideBackUtil;
import com.lorleria.qybaseutil.util.SharedPreferencesUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * onCreate order: getLayoutId (may touch the window, may return 0), setContentView, ButterKnife
 * bind, presenter from @CreatePresenter, initView, initData, addLisener. A layout id of 0 skips
 * everything after getLayoutId.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;

    private IMvpBasePresenter mvpPresenter;

    //requestCode -> 回调
    private SparseArray<ActivityCallBackLisener> callBackLiseners = new SparseArray<>();

    //侧滑返回
    private boolean isSlideBack;
    /**
     * True only between an ACTION_DOWN within 20dp of the left edge and the next UP or CANCEL.
     */
    private boolean isSlideTracking;
    /**
     * Pixel X of the last ACTION_DOWN, used on ACTION_UP to measure how far the finger moved
     * right.
     */
    private float slideDownX;

    /**
     * 字体大小：设置页存的 fontScale，页面新建时才用上（所以设置后要重启）
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // The current configuration is copied so that only fontScale changes. A missing preference
        // gives 1f, the normal size.
        Configuration config = new Configuration(newBase.getResources().getConfiguration());
        config.fontScale = (float) SharedPreferencesUtils.getParam("fontScale", 1f);
        // createConfigurationContext returns a new context with the scaled configuration, and the
        // activity's resources then come from it.
        super.attachBaseContext(newBase.createConfigurationContext(config));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        // Returning here skips setContentView, binding, the presenter and the init hooks, and
        // leaves isSlideBack false.
        if (layoutId == 0) {
            return;
        }
        setContentView(layoutId);
        // ButterKnife needs the content view, so binding comes after setContentView and before
        // initView, where subclasses use the bound fields.
        unbinder = ButterKnife.bind(this);
        // The presenter is created before the init hooks so they can already call
        // getMvpPresenter().
        createPresenter();
        // The flag is static, so it is reset for each activity and read back after initView.
        SlideBackUtil.isNeedSlideBack = true;
        initView();
        initData();
        addLisener();
        // The flag is read after all three hooks, so initView, initData or addLisener can set
        // SlideBackUtil.isNeedSlideBack to false and turn off the swipe for this activity.
        isSlideBack = SlideBackUtil.isNeedSlideBack;
    }

    private void createPresenter() {
        CreatePresenter createPresenter = getClass().getAnnotation(CreatePresenter.class);
        // Only the first class in the annotation value is used. An empty array leaves the
        // presenter null.
        if (createPresenter != null && createPresenter.value().length > 0) {
            try {
                // newInstance needs an accessible no-arg constructor. Any failure is rethrown
                // unchecked and aborts onCreate.
                mvpPresenter = createPresenter.value()[0].newInstance();
            } catch (Exception e) {
                throw new RuntimeException("can not create presenter " + createPresenter.value()[0], e);
            }
            // The presenter gets a view only when the activity implements IMvpView; otherwise it
            // exists without one.
            if (this instanceof IMvpView) {
                mvpPresenter.attachMvpView((IMvpView) this);
            }
        }
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    protected void addLisener() {
    }

    /**
     * 获取@CreatePresenter创建的presenter，没有注解时为null
     */
    public <P extends IMvpBasePresenter> P getMvpPresenter() {
        // Unchecked cast to the caller's type, so asking for the wrong presenter type fails with
        // ClassCastException at the call site.
        return (P) mvpPresenter;
    }

    protected void mystartActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    protected void mystartActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void mystartActivity(Class<?> cls, ActivityOptions options) {
        // options must be non-null, because toBundle is called on it.
        startActivity(new Intent(this, cls), options.toBundle());
    }

    protected void mystartActivity(Class<?> cls, ActivityOptions options, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent, options.toBundle());
    }

    protected void mystartActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    protected void mystartActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected void mystartActivityForResult(Class<?> cls, int requestCode, ActivityCallBackLisener lisener) {
        mystartActivityForResult(cls, null, requestCode, lisener);
    }

    /**
     * 结果在onActivityResult中交给lisener
     */
    protected void mystartActivityForResult(Class<?> cls, Bundle bundle, int requestCode, ActivityCallBackLisener lisener) {
        // One listener per request code: registering the same code again replaces the earlier
        // listener. Storing a null lisener means no callback runs.
        callBackLiseners.put(requestCode, lisener);
        mystartActivityForResult(cls, bundle, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each listener is removed before it is called, so it runs at most once. A listener
        // registered for the same code from inside the callback is kept.
        ActivityCallBackLisener lisener = callBackLiseners.get(requestCode);
        if (lisener != null) {
            callBackLiseners.remove(requestCode);
            lisener.CallBack(requestCode, resultCode, data);
        }
    }

    /**
     * 沉浸式状态栏：内容延伸到状态栏下，titleView增加状态栏高度的上边距
     *
     * @param isBlack 状态栏文字是否为黑色
     */
    protected void setStatusBarStyle(View titleView, boolean isBlack) {
        Window window = getWindow();
        // LAYOUT_FULLSCREEN lets content draw under the status bar. LAYOUT_STABLE keeps the insets
        // fixed when the bar's visibility changes.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // From API 21 the window draws the bar itself in a transparent colour. Older versions fall
        // back to the translucent-status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Dark status-bar icons need API 23; on older versions isBlack has no effect.
        if (isBlack && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        if (titleView != null) {
            int statusBarHeight = getStatusBarHeight();
            ViewGroup.LayoutParams params = titleView.getLayoutParams();
            // A fixed height grows by the status bar so the title keeps its own height.
            if (params != null && params.height > 0) {
                params.height += statusBarHeight;
                titleView.setLayoutParams(params);
            }
            // Example: a title with a fixed 48px height and a 24px status bar becomes 72px tall
            // with 24px more top padding, leaving 48px for its content. A wrap_content or
            // match_parent height (a negative value) is left unchanged and only gains the padding.
            titleView.setPadding(titleView.getPaddingLeft(), titleView.getPaddingTop() + statusBarHeight,
                    titleView.getPaddingRight(), titleView.getPaddingBottom());
        }
    }

    /**
     * 全屏透明状态栏，不偏移任何view
     */
    protected void setStatusBarStyle(boolean isBlack) {
        // The cast selects the View overload. A bare null would match both the View and the String
        // overloads and would not compile.
        setStatusBarStyle((View) null, isBlack);
    }

    /**
     * 纯色状态栏
     *
     * @param color 颜色，如"#F2F2F2"
     */
    protected void setStatusBarStyle(String color, boolean isBlack) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        setStatusBarColor(Color.parseColor(color), isBlack);
    }

    /**
     * 纯色状态栏，颜色为资源id
     */
    protected void setSatusBarStyle(@ColorRes int colorRes, boolean isBlack) {
        setStatusBarColor(ContextCompat.getColor(this, colorRes), isBlack);
    }

    private void setStatusBarColor(int color, boolean isBlack) {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Below API 21 the colour is not applied; only the icon flag below takes effect.
            window.setStatusBarColor(color);
        }
        // flags starts at 0, so this clears the fullscreen layout flags set by the transparent
        // style, and content lays out below the bar again.
        int flags = 0;
        if (isBlack && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    private int getStatusBarHeight() {
        // Looks up the platform's status_bar_height dimen by name. It returns 0 when the resource
        // is not found, and then no offset is added.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 侧滑返回：从左边缘按下并向右滑过屏幕宽度三分之一时返回
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isSlideBack) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    slideDownX = ev.getX();
                    // density converts dp to pixels; for example, 20dp is 60px at density 3.
                    isSlideTracking = slideDownX < 20 * getResources().getDisplayMetrics().density;
                    break;
                case MotionEvent.ACTION_UP:
                    // Only horizontal distance counts. Example: on a 1080px-wide screen the finger
                    // must lift more than 360px to the right of where it went down.
                    if (isSlideTracking && ev.getX() - slideDownX > getResources().getDisplayMetrics().widthPixels / 3f) {
                        isSlideTracking = false;
                        onBackPressed();
                        // Returning true keeps this UP from reaching the views, so the swipe does
                        // not also click whatever is under the finger.
                        return true;
                    }
                    isSlideTracking = false;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    isSlideTracking = false;
                    break;
            }
        }
        // Every other event still goes through normal dispatch, so tracking a swipe does not block
        // scrolling or clicks until it triggers.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The unbinder is kept but not unbound here: many subclasses still use bound views after
     * super.onDestroy() (e.g. web_view.destroy()), and unbind would have nulled them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mvpPresenter != null) {
            // Detaching stops the presenter from calling back into a destroyed view.
            mvpPresenter.detachMvpView();
        }
    }

}
