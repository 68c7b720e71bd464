/*
 * Shows a countdown as a fixed prefix followed by the formatted remaining time, ticking once a
 * second toward an absolute end time in milliseconds. startCountDown cancels any running timer,
 * then starts a MyCountDownTimer for the gap between the end time and the current wall clock, or
 * shows zeros at once if that time has passed. When the timer runs out it shows zeros and calls
 * the finish listener, and detaching from a destroyed Activity forces the same finish path.
 * Background and text color can come from layout attributes.
 */
package com.zennedor.convenience.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.util.TimeFormatUtil;

/**
 * 剩余时间组件
 */
public class SurplusTimeView extends FrameLayout {
    private View contentView;

    private RelativeLayout re_parent;
    private TextView tv_content;

    private Context context;

    /**
     * Only one timer runs at a time; each start cancels the previous one held here.
     */
    private MyCountDownTimer downTimer;

    //倒计时结束，监听器
    private OnCountDownTimeFinishLisener onCountDownTimeFinishLisener;

    public void setOnCountDownTimeFinishLisener(OnCountDownTimeFinishLisener onCountDownTimeFinishLisener) {
        this.onCountDownTimeFinishLisener = onCountDownTimeFinishLisener;
    }

    public SurplusTimeView(Context context) {
        super(context);
        initView(context, null);
    }

    public SurplusTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SurplusTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private int surplus_bg_resId;//背景图
    private int surplus_text_color;//文字颜色

    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.surplus_time_layout, this, false);
        addView(contentView);
        re_parent = (RelativeLayout) contentView.findViewById(R.id.re_parent);
        tv_content = (TextView) contentView.findViewById(R.id.tv_content);

        // Attributes are read only when the view is inflated from XML; the code-only constructor
        // keeps the layout's own background and color. Indexes 0 and 1 are read in styleable
        // order, with a default drawable and color as fallbacks.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SurplusTimeView);
            surplus_bg_resId = typedArray.getResourceId(0, R.drawable.seckill_more_bg);
            surplus_text_color = typedArray.getColor(1, Color.parseColor("#ffff524c"));

            re_parent.setBackground(context.getDrawable(surplus_bg_resId));
            tv_content.setTextColor(surplus_text_color);

            typedArray.recycle();
        }

    }

    /**
     * 启动倒计时
     */
    public void startCountDown(long finishGroupTime) {
        if (downTimer != null) {
            downTimer.cancel();
        }
        // Example: an end time 90,000 ms after now gives a 90,000 ms timer ticking about once per
        // second until onFinish.
        long currentTime = System.currentTimeMillis();
        if (finishGroupTime > currentTime) {
            downTimer = new MyCountDownTimer(finishGroupTime - currentTime, 1000);
            downTimer.start();
        } else {
            // An end time at or before now shows zeros without calling the finish listener.
            tv_content.setText("剩00:00:00");
        }
    }

    /**
     * 启动倒计时
     *
     * @param finishGroupTime                          结束时间
     * @param mCountDownTimeFinishLisener 倒计时结束监听器
     */
    public void startCountDown(long finishGroupTime, OnCountDownTimeFinishLisener mCountDownTimeFinishLisener) {
        // The listener is replaced even when the argument is null, which clears one set earlier;
        // the rest matches the one-argument overload.
        this.onCountDownTimeFinishLisener =mCountDownTimeFinishLisener;

        if (downTimer != null) {
            downTimer.cancel();
        }
        long currentTime = System.currentTimeMillis();
        if (finishGroupTime > currentTime) {
            downTimer = new MyCountDownTimer(finishGroupTime - currentTime, 1000);
            downTimer.start();
        } else {
            tv_content.setText("剩00:00:00");
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The timer is stopped here only when the host Activity is already destroyed, and onFinish
        // is then called directly so the finish listener still fires; in any other case the timer
        // keeps running after detach.
        if (downTimer != null) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isDestroyed()) {
                    downTimer.cancel();
                    downTimer.onFinish();
                }
            }
        }
    }

    /**
     * 倒计时结束，回调
     */
    public interface OnCountDownTimeFinishLisener {
        public void onFinish();
    }

    /**
     * 内部倒计时类
     */
    private class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_content.setText("剩" + TimeFormatUtil.getTimeDifference(millisUntilFinished, false));
        }

        @Override
        public void onFinish() {
            tv_content.setText("剩00:00:00");
            // downTimer is the field, so this cancels the timer most recently started.
            downTimer.cancel();
            if (onCountDownTimeFinishLisener != null) {
                onCountDownTimeFinishLisener.onFinish();
            }
        }
    }


}
