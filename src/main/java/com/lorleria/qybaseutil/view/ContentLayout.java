/*
 * Wraps the caller's content in a FrameLayout and stacks loading, error and optional
 * submit-progress overlays above it. The overlays come either from XML attributes or from built-in
 * layouts in initView. They are then added after the XML children in onFinishInflate, or straight
 * away by the one-argument constructor. Most show methods first close the other overlays.
 * showContent and most showError overloads set isShowContent, which getLoadingEnd reports. The
 * submit flow runs showSubmit, then submitCallBack, then OnFinish from the SubmitStatusView
 * listener. OnFinish returns to content after 500 ms and notifies the ContentSubmitLisener.
 */
package com.lorleria.qybaseutil.view;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.lorleria.qybaseutil.R;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.interfaces.AnimatonFinishLisener;
import com.lorleria.qybaseutil.interfaces.ContentSubmitLisener;
import com.lorleria.qybaseutil.util.ImageLoadUtil;
import com.lorleria.qybaseutil.util.SharedPreferencesUtils;

public class ContentLayout extends FrameLayout implements AnimatonFinishLisener,View.OnClickListener {

    /**
     * Status overlays. Each is null until initView inflates it, and submitView also stays null
     * unless the submit overlay is enabled.
     */
    private View loadingView, errorView, submitView;

    /**
     * Whether the submit overlay is in use; every submit method checks this flag before touching
     * submitView.
     */
    private boolean isNeedSubmitView;

    /**
     * Custom layout resources read from XML, where 0 means the built-in layout is used instead.
     */
    private int errorLayoutId, loadingLayoutId;

    private int loadingBgColor;

    /**
     * These initializers matter on the one-argument constructor, which reads no attributes; the
     * XML path overwrites them.
     */
    private int errorBgColor = Color.parseColor("#fcfcfc");

    private String loadingHint, errorHint = "服务器繁忙", notNetWorkHint = "没有网络，请检查网络设置", submitHint;

    private int errorImageId = R.drawable.defult_service_error;

    private int notNetWorkImageId = R.drawable.default_not_network_icon;

    private int submitbgColor;

    private LayoutInflater inflater;

    /**
     * Bound only when the built-in error layout is used; with a custom layout they stay null.
     */
    private ImageView im_error_icon;

    /**
     * Bound only for the built-in loading layout, so it stays null with a custom one.
     */
    private LottieAnimationView loading_avi;

    private LinearLayout ll_error_data;

    private TextView tv_error_tip, tv_submit_hint;

    private SubmitStatusView submit_status;

    /**
     * Main-thread handler that OnFinish uses to delay the return to content; it is created only
     * together with the submit overlay.
     */
    private Handler handler;

    /**
     * Skeleton screens kept from the latest skeleton call, so that showContent can hide whichever
     * one was set.
     */
    private RecyclerViewSkeletonScreen skeletonListScreen;

    private ViewSkeletonScreen skeletonViewScreen;

    private ContentLayoutOnClickLisener contentLayoutOnClickLisener;

    private ContentSubmitLisener contentSubmitLisener;

    private Context context;

    /**
     * Id passed to the latest showError overload that takes one; it is handed back when the error
     * block is tapped.
     */
    private int errorId;

    /**
     * True after showContent or most showError overloads, and false after loading, skeleton or
     * submit displays.
     */
    private boolean isShowContent;

    public ContentLayout(Context context) {
        // A view built in code gets no onFinishInflate call, so the error and loading overlays are
        // added here instead. No submit overlay is made on this path unless setNeedSubmitView is
        // called later.
        super(context);
        initView(context, null);
        addView(errorView);
        // A click listener makes the overlay clickable, so touches stop there instead of reaching
        // the content underneath.
        errorView.setOnClickListener(this);
        // Added after the error view, so it draws on top if both are visible.
        addView(loadingView);
        loadingView.setOnClickListener(this);
    }

    public ContentLayout(Context context, AttributeSet attrs) {
        // When inflated from XML, the overlays are added later in onFinishInflate, once the XML
        // children exist.
        super(context, attrs);
        initView(context, attrs);
    }

    public ContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * 初始化布局
     */
    private void initView(Context context, AttributeSet attrs) {

        // Reads ContentLayout attributes when they are present and otherwise falls back to
        // defaultSetings. Either way it ends with showContent, so every overlay starts hidden.
        inflater = LayoutInflater.from(context);

        this.context = context;

        if (attrs != null) {

            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ContentLayout);

            isNeedSubmitView = array.getBoolean(R.styleable.ContentLayout_qy_content_is_need_submit_view, false);

            errorLayoutId = array.getResourceId(R.styleable.ContentLayout_qy_content_error_view_id, 0);

            loadingLayoutId = array.getResourceId(R.styleable.ContentLayout_qy_content_loading_view_id, 0);

            // Both the loading and submit colors default to #00ffffff, whose alpha is 0, so
            // content shows through unless a color is set.
            loadingBgColor = array.getColor(R.styleable.ContentLayout_qy_content_loading_bg_color, Color.parseColor("#00ffffff"));

            errorBgColor = array.getColor(R.styleable.ContentLayout_qy_content_error_bg_color, Color.parseColor("#fcfcfc"));

            // getString returns null for an unset attribute. Empty hints are replaced by defaults
            // below, while an empty loadingHint is simply never shown.
            loadingHint = array.getString(R.styleable.ContentLayout_qy_content_loading_hint);

            errorImageId = array.getResourceId(R.styleable.ContentLayout_qy_content_error_image, R.drawable.defult_service_error);

            errorHint = array.getString(R.styleable.ContentLayout_qy_content_error_hint);

            notNetWorkImageId = array.getResourceId(R.styleable.ContentLayout_qy_content_notwork_image, R.drawable.default_not_network_icon);

            notNetWorkHint = array.getString(R.styleable.ContentLayout_qy_content_notwork_hint);

            submitHint = array.getString(R.styleable.ContentLayout_qy_content_sumbit_text_hint);

            submitbgColor = array.getColor(R.styleable.ContentLayout_qy_content_submit_bg_color, Color.parseColor("#00ffffff"));

            if (isNeedSubmitView) {

                // Inflated with attachToRoot false, so that onFinishInflate can add it after the
                // XML children.
                submitView = inflater.inflate(R.layout.content_submit_layout, this, false);

                submitView.setBackgroundColor(submitbgColor);

                tv_submit_hint = submitView.findViewById(R.id.tv_submit_hint);

                submit_status = submitView.findViewById(R.id.submit_status);

                submit_status.setAnimatonFinishLisener(this);

                // Delayed OnFinish work runs on the main looper, where changing views is allowed.
                handler = new Handler(context.getMainLooper());

                // An empty or unset hint gets the default text, and showSubmit falls back to the
                // same text.
                if (!TextUtils.isEmpty(submitHint)) {

                    tv_submit_hint.setText(submitHint);

                } else {

                    submitHint = "处理中请稍后...";

                    tv_submit_hint.setText(submitHint);

                }
            }

            if (TextUtils.isEmpty(notNetWorkHint)) {

                notNetWorkHint = "没有网络，请检查网络设置";

            }

            if (TextUtils.isEmpty(errorHint)) {

                errorHint = "服务器繁忙";

            }


            // tv_error_tip, im_error_icon and ll_error_data are bound only for the built-in error
            // layout. A custom layout leaves them unset, and showError then only shows it.
            if (errorLayoutId != 0) {

                errorView = inflater.inflate(errorLayoutId, this, false);

            } else {

                errorView = inflater.inflate(R.layout.content_error_layout, this, false);

                errorView.setBackgroundColor(errorBgColor);

                ll_error_data = errorView.findViewById(R.id.ll_error_data);

                tv_error_tip = errorView.findViewById(R.id.tv_error_tip);

                im_error_icon = errorView.findViewById(R.id.im_error_icon);

                tv_error_tip.setText(errorHint);

                im_error_icon.setImageResource(errorImageId);

                ll_error_data.setOnClickListener(this);

            }


            // A custom loading layout keeps its own background and leaves loading_avi unset.
            if (loadingLayoutId != 0) {

                loadingView = inflater.inflate(loadingLayoutId, this, false);

            } else {

                loadingView = inflater.inflate(R.layout.content_loading_layout, this, false);

                loadingView.setBackgroundColor(loadingBgColor);

                if (!TextUtils.isEmpty(loadingHint)) {

                    TextView tv_loading_tip = loadingView.findViewById(R.id.tv_loading_tip);

                    tv_loading_tip.setText(loadingHint);

                }

                loading_avi = loadingView.findViewById(R.id.loading_avi);

            }

            // Recycled only after every attribute has been read from the array.
            array.recycle();

        } else {

            defaultSetings();

        }

        // Hides whichever overlays are visible by default, so the content is shown first.
        showContent();

    }

    /**
     * 设置提交结果回调监听
     */
    public void setContentSubmitLisener(ContentSubmitLisener contentSubmitLisener) {
        this.contentSubmitLisener = contentSubmitLisener;
    }

    /**
     * 设置错误页面点击事件监听
     */
    public void setContentLayoutOnClickLisener(ContentLayoutOnClickLisener contentLayoutOnClickLisener) {
        this.contentLayoutOnClickLisener = contentLayoutOnClickLisener;
    }

    /*
     * 调用骨架屏加载
     */
    public void showListSkeletonLoading(RecyclerView mrecyclerView, RecyclerView.Adapter adapter, int load, int color, int duration) {

        // Only clears the content flag. The status overlays are left as they are, and the skeleton
        // stays until showContent hides it.
        isShowContent = false;

        // load is the item layout and color the shimmer color resource. frozen(true) keeps the
        // list from scrolling while the skeleton shows.
        skeletonListScreen =
                Skeleton.bind(mrecyclerView)
                        .adapter(adapter)
                        .shimmer(true)
                        .angle(20)
                        .frozen(true)
                        .duration(duration)
                        .color(color)
                        .load(load)
                        .show();

    }

    /*
     * 调用骨架屏加载
     */
    public void showListSkeletonLoading(RecyclerView mrecyclerView, RecyclerView.Adapter adapter, int load, int duration) {

        isShowContent = false;

        // Same as the five-argument form, but it uses the shared shimmer_color resource.
        skeletonListScreen =
                Skeleton.bind(mrecyclerView)
                        .adapter(adapter)
                        .shimmer(true)
                        .angle(20)
                        .frozen(true)
                        .duration(duration)
                        .color(R.color.shimmer_color)
                        .load(load)
                        .show();

    }

    public void showViewSkeletonLoading(int load, int color, int duration) {

        isShowContent = false;

        // Binds the skeleton to this whole layout, with load as the placeholder layout. The list
        // is not frozen, since there is no RecyclerView here.
        skeletonViewScreen =
                Skeleton.bind(this)
                        .load(load)
                        .shimmer(true)
                        .angle(20)
                        .duration(duration)
                        .color(color)
                        .show();

    }

    public void showViewSkeletonLoading(int rectRadius, int load) {

        isShowContent = false;

        // rectRadius is passed as the placeholder layout and load as the shimmer duration.
        skeletonViewScreen =
                Skeleton.bind(this)
                        .load(rectRadius)
                        .shimmer(true)
                        .angle(20)
                        .duration(load)
                        .color(R.color.shimmer_color)
                        .show();

    }

    /**
     * 设置是否需要处理的状态页面
     */
    public void setNeedSubmitView(boolean isNeedSubmitView) {

        // Only a switch from false to true builds the submit overlay, and only once children
        // exist. Switching back to false keeps the view, but makes every submit method skip it.
        if (!(this.isNeedSubmitView) && isNeedSubmitView) {

            if (submitView == null && getChildCount() > 0) {

                // Unlike the XML path, this overlay gets no background color and no hint text at
                // this point.
                submitView = inflater.inflate(R.layout.content_submit_layout, this, false);

                tv_submit_hint = submitView.findViewById(R.id.tv_submit_hint);

                submit_status = submitView.findViewById(R.id.submit_status);

                submit_status.setAnimatonFinishLisener(this);

                handler = new Handler(context.getMainLooper());

                // Starts hidden, so enabling the overlay does not cover the content until
                // showSubmit is called.
                submitView.setVisibility(GONE);

                addView(submitView);

                submitView.setOnClickListener(this);

            }

        }

        this.isNeedSubmitView = isNeedSubmitView;

    }

    /**
     * 设置默认的状态页面
     */
    private void defaultSetings() {

        // Builds the built-in loading and error views. loadingBgColor is still 0 here, so the
        // loading overlay is transparent, and the field initializers supply the error hint and
        // image.
        loadingView = inflater.inflate(R.layout.content_loading_layout, this, false);

        errorView = inflater.inflate(R.layout.content_error_layout, this, false);

        loadingView.setBackgroundColor(loadingBgColor);

        errorView.setBackgroundColor(errorBgColor);

        ll_error_data = errorView.findViewById(R.id.ll_error_data);

        tv_error_tip = errorView.findViewById(R.id.tv_error_tip);

        im_error_icon = errorView.findViewById(R.id.im_error_icon);

        tv_error_tip.setText(errorHint);

        im_error_icon.setImageResource(errorImageId);

        if (!TextUtils.isEmpty(loadingHint)) {

            TextView tv_loading_tip = loadingView.findViewById(R.id.tv_loading_tip);

            tv_loading_tip.setText(loadingHint);

        }

        loading_avi = loadingView.findViewById(R.id.loading_avi);

        ll_error_data.setOnClickListener(this);

    }

    /**
     * 重写onFinishInflate方法，在此方法中把submit View、error View和loading View添加到根布局中
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Adding them in this order stacks them, top first, as loading, error, submit and then the
        // XML content, because FrameLayout draws later children above earlier ones.
        if (isNeedSubmitView) {

            if (submitView != null) {

                addView(submitView);

                submitView.setOnClickListener(this);

            }
        }

        if (errorView != null) {

            addView(errorView);

            errorView.setOnClickListener(this);

        }

        if (loadingView != null) {

            addView(loadingView);

            loadingView.setOnClickListener(this);

        }

    }

    /**
     * 提供方法，便于调用者使用设置的ErrorView
     *
     * @return 返回已经设置好的ErrorView
     */
    public View getErrorView() {

        // Returns whichever error view initView built, custom or built-in, so callers can reach
        // its children.
        return errorView;

    }

    /**
     * 此方法主要用于切换submit布局时候调用，关闭和销毁提交状态动画，隐藏提交界面。
     */
    private void closeSubmitStatus() {

        if (isNeedSubmitView) {

            // submitView and submit_status are always bound together, so a non-null submitView
            // means submit_status exists too.
            if (submitView != null) {

                submit_status.cleanAnimator();

                submitView.setVisibility(GONE);

            }

        }

    }

    /**
     * 此方法主要用于切换Loading布局时候调用，切换到loading布局时，先关闭已经打开的loading界面。
     */
    private void closeLoading() {

        if (loadingView != null) {

            if (loadingView.getVisibility() == VISIBLE) {

                // loading_avi is null when a custom loading layout is used.
                if (loading_avi != null) {

                    loading_avi.cancelAnimation();

                }

                loadingView.setVisibility(GONE);

            }

        }

    }

    /**
     * 此方法主要用于切换“加载失败”布局的时候调用，切换到失败布局的时候，先关闭已经打开的失败界面。
     */
    private void closeError() {

        if (errorView != null) {

            if (errorView.getVisibility() == VISIBLE) {

                errorView.setVisibility(GONE);

            }

        }

    }

    /**
     * 显示loading界面
     */
    public void showLoading() {

        isShowContent = false;

        if (loadingView != null) {

            // Only a hidden loading view is restarted, so repeated calls do not reload the
            // animation. The error view is not closed; if both are visible, loading draws above
            // it.
            if (loadingView.getVisibility() != VISIBLE) {

                loadingView.setVisibility(VISIBLE);

                // The animation name is read through SharedPreferencesUtils under the key jsonKey,
                // with default_loading.json as the fallback.
                String jsonName = (String) SharedPreferencesUtils.getParam("jsonKey", "default_loading.json");

                loading_avi.setAnimation(jsonName);

                loading_avi.setScaleX(1);

                loading_avi.setScaleY(1);

                loading_avi.playAnimation();

            }

        }
    }

    /**
     * 显示等待处理界面
     */
    public void showSubmit() {

        isShowContent = false;

        if (isNeedSubmitView) {

            if (submitView != null) {

                // The animation starts only when the overlay goes from hidden to visible. Loading
                // and error are not closed, so they may still draw above it.
                if (submitView.getVisibility() != VISIBLE) {

                    submitView.setVisibility(VISIBLE);

                    if (submit_status.getVisibility() != VISIBLE) {

                        submit_status.setVisibility(VISIBLE);
                    }

                    // Re-applies the hint because submitCallBack overwrites the text with the
                    // result.
                    tv_submit_hint.setText(TextUtils.isEmpty(submitHint) ? "处理中请稍后..." : submitHint);

                    submit_status.startAnimator();

                }
            }

        }

    }

    /**
     * 处理结果反馈
     *
     * @param isSuccess 是否处理成功
     */
    public void submitCallBack(boolean isSuccess) {

        if (isNeedSubmitView) {

            // Acts only while the overlay from showSubmit is visible; otherwise the result is
            // dropped.
            if (submitView != null && submitView.getVisibility() == VISIBLE && submit_status.getVisibility() == VISIBLE) {

                if (isSuccess) {

                    tv_submit_hint.setText("成功");

                } else {

                    tv_submit_hint.setText("失败");


                }

                // The finish listener on submit_status is this class, and its OnFinish returns to
                // content.
                submit_status.callBack(isSuccess);

            }

        }

    }

    /**
     * 显示正常内容界面，关闭loading，error界面
     */
    public void showContent() {

        isShowContent = true;

        // The skeleton fields are not cleared, so later calls hide the same screens again.
        if (skeletonListScreen != null) {

            skeletonListScreen.hide();

        }

        if (skeletonViewScreen != null) {

            skeletonViewScreen.hide();

        }

        closeError();

        closeLoading();

        closeSubmitStatus();

    }

    /**
     * 提供方法，便于调用者判断是不是正在loading状态
     */
    public boolean getLoadingEnd() {
        // True once content or an error is showing, and false while loading, a skeleton or the
        // submit overlay is up.
        return isShowContent;
    }

    /**
     * 关闭所有界面，展示正常内容界面，并且用左上角到右下角的动画打开正常内容界面。
     */
    public void showLeftTopAnimatorContentView() {

        showContent();

        // The reveal grows from the top-left corner to the diagonal, which reaches the far corner.
        // For example, a 300 by 400 view gives an end radius of 500 px.
        Animator animator = ViewAnimationUtils.createCircularReveal(this, 0, 0, 0, (float) Math.hypot(this.getWidth(), this.getHeight()));

        animator.setDuration(800);

        animator.start();

    }

    /**
     * 用从中心开始居中放大的动画展示当前界面。
     */
    public void showCenterAnimatorContentView() {

        // Does not call showContent. The end radius is the height, which covers every corner from
        // the centre when width is at most √3 times the height. For 300 by 400 the corners are 250
        // px away.
        final Animator animator = ViewAnimationUtils.createCircularReveal(this,
                this.getWidth() / 2,
                this.getHeight() / 2,
                0,
                this.getHeight());

        animator.setDuration(800);

        animator.start();

    }

    /**
     * 显示错误界面，在此方法中和在closeError()相反。设置完数据后，再把errorView设置为可见。
     */
    public void showError(boolean isNotNetwork, int id) {

        isShowContent = true;

        // Stored so that a later tap on ll_error_data hands this id to the click listener.
        errorId = id;

        closeSubmitStatus();

        closeLoading();

        if (errorView != null) {

            // Text and icon are set only when the view was hidden, so calling again while it is
            // visible keeps the earlier message.
            if (errorView.getVisibility() != VISIBLE) {

                errorView.setVisibility(VISIBLE);

                // A custom error layout has no tip or icon to set.
                if (tv_error_tip == null) return;

                // isNotNetwork picks the no-network hint and image; otherwise the server-error
                // pair is used.
                if (isNotNetwork) {

                    tv_error_tip.setText(notNetWorkHint);

                    im_error_icon.setImageResource(notNetWorkImageId);

                } else {

                    tv_error_tip.setText(errorHint);

                    im_error_icon.setImageResource(errorImageId);

                }
            }

        }

    }

    /**
     * 设置错误提示语，为空时使用默认提示语
     *
     * @param tip       无网络时的提示语
     * @param enSureTip 服务器错误时的提示语
     */
    public void setErrorTip(String tip, String enSureTip) {

        // The hints are only stored here. They take effect on the next showError(boolean, int)
        // call that reveals a hidden error view.
        if (TextUtils.isEmpty(tip)) {

            notNetWorkHint = "没有网络，请检查网络设置";

        } else {

            notNetWorkHint = tip;

        }

        if (TextUtils.isEmpty(enSureTip)) {

            errorHint = "服务器繁忙";

        } else {

            errorHint = enSureTip;

        }

    }

    /**
     * 显示错误界面，在此方法中和在closeError()相反。
     * 设置完数据后，再把errorView设置为可见。
     * 设置展示的提示语
     * 设置展示的image
     */
    public void showError(String tip, int drawableId, int id) {

        isShowContent = true;

        errorId = id;

        closeSubmitStatus();

        closeLoading();

        if (errorView != null) {

            if (errorView.getVisibility() != VISIBLE) {

                errorView.setVisibility(VISIBLE);

                // A custom error layout has no tip or icon to set.
                if (tv_error_tip == null) return;

                tv_error_tip.setText(tip);

                im_error_icon.setImageResource(drawableId);

            }

        }

    }

    /**
     * 显示错误界面，在此方法中和在closeError()相反。
     * 设置完数据后，再把errorView设置为可见。
     * 设置展示的提示语
     * 默认设置错误的表情
     */
    public void showError(String tip, int id) {

        isShowContent = true;

        errorId = id;

        closeSubmitStatus();

        closeLoading();

        if (errorView != null) {

            if (errorView.getVisibility() != VISIBLE) {

                errorView.setVisibility(VISIBLE);

                // A custom error layout has no tip or icon to set.
                if (tv_error_tip == null) return;

                tv_error_tip.setText(tip);

                // Shows the caller's text together with the configured server-error image.
                im_error_icon.setImageResource(errorImageId);

            }

        }

    }

    /**
     * 显示错误界面，在此方法中和在closeError()相反。
     * 设置完数据后，再把errorView设置为可见。
     * 设置展示的提示语
     * 设置网络图标
     */
    public void showError(String tip, String imageUrl, int id) {

        isShowContent = true;

        errorId = id;

        closeSubmitStatus();

        closeLoading();

        if (errorView != null) {

            if (errorView.getVisibility() != VISIBLE) {

                errorView.setVisibility(VISIBLE);

                // A custom error layout has no tip or icon to set.
                if (tv_error_tip == null) return;

                tv_error_tip.setText(tip);

                // Loading the icon from imageUrl is left to ImageLoadUtil, using the stored
                // context.
                ImageLoadUtil.showImage(context, imageUrl, im_error_icon);

            }

        }

    }

    /**
     * 如果自定义加载错误页面，请出现在加载错误页面展示动画的时候使用这个方法
     *
     * @param drawableId 错误页面中LottieAnimationView的id
     */
    public void showError(int drawableId) {

        closeSubmitStatus();

        closeLoading();

        // Unlike the other overloads, this one does no null or visibility check and sets neither
        // isShowContent nor errorId. It replays the animation on every call.
        errorView.setVisibility(VISIBLE);

        // drawableId is the view id of a LottieAnimationView inside the custom error layout.
        LottieAnimationView lottieAnimationView = errorView.findViewById(drawableId);

        // Uses the same preference key and fallback as showLoading.
        String jsonName = (String) SharedPreferencesUtils.getParam("jsonKey", "default_loading.json");

        lottieAnimationView.setAnimation(jsonName);

        lottieAnimationView.setScaleX(1);

        lottieAnimationView.setScaleY(1);

        lottieAnimationView.playAnimation();

    }

    /**
     * 提交结果页面完成动画的回调
     *
     * @param isSuccess 处理成功还是失败，回调给提交结果监听
     */
    @Override
    public void OnFinish(final boolean isSuccess) {

        // Waits 500 ms on the main handler, then returns to content and passes the same result to
        // the ContentSubmitLisener.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                showContent();

                if (contentSubmitLisener != null) {

                    contentSubmitLisener.contentCallBack(isSuccess);

                }
            }
        }, 500);

    }

    @Override
    public void onClick(View view) {

        // Only the built-in error block reacts. Taps on the overlay roots are absorbed and do
        // nothing.
        if (view.getId() == R.id.ll_error_data) {

            if (contentLayoutOnClickLisener != null) {

                contentLayoutOnClickLisener.OnErrorClick(errorId);

            }

        }

    }

    /**
     * 当此View被移除时，关闭所有状态界面
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Hides every overlay when the view leaves the window. Skeleton screens and isShowContent
        // are left unchanged.
        closeError();
        closeLoading();
        closeSubmitStatus();
    }
}
