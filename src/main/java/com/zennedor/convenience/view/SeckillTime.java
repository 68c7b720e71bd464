/*
 * Shows a countdown as separate hour, minute and second text boxes, styled from XML attributes
 * when they are given. startCountDown works out the time left until an absolute epoch-millisecond
 * end time and runs an inner CountDownTimer with one-second ticks. Each tick reformats the
 * remaining time into the three boxes. When the timer ends, is replaced by a restart, or the view
 * leaves the window, the boxes reset to "00" and the optional finish listener is called.
 */
package com.zennedor.convenience.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.util.TimeFormatUtil;

public class SeckillTime extends FrameLayout {

    private View contentView;

    private TextView tv_hour;
    private TextView tv_hour_flag;
    private TextView tv_minute;
    private TextView tv_minute_flag;
    private TextView tv_second;

    private MyCountDownTime downTimer;

    private int flagTimeColor;
    private int timeTextViewBg;
    private int timeTextColor;
    private long endTime;

    private OnFinishLisener onFinishLisener;

    public SeckillTime(Context context) {
        super(context);
        initView(context, null);
    }

    public SeckillTime(Context context, AttributeSet attrs) {
        super(context,attrs);
        initView(context, attrs);
    }

    public SeckillTime(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        initView(context, attrs);
    }

    public void setOnFinishLisener(OnFinishLisener onFinishLisener) {
        this.onFinishLisener = onFinishLisener;
    }

    /**
     * Inflates the layout with attachToRoot false and then adds it by hand, so contentView is the
     * inflated root and not this FrameLayout. When attrs is null (code-only construction), no
     * colours or backgrounds are applied and the layout's own styling stays. Each box gets its own
     * getDrawable call, so the three do not share one drawable instance.
     */
    private void initView(Context context, AttributeSet attrs) {
        contentView = LayoutInflater.from(context).inflate(R.layout.seckill_time_layout, this, false);
        addView(contentView);

        tv_hour = (TextView) contentView.findViewById(R.id.tv_hour);
        tv_hour_flag = (TextView) contentView.findViewById(R.id.tv_hour_flag);
        tv_minute = (TextView) contentView.findViewById(R.id.tv_minute);
        tv_minute_flag = (TextView) contentView.findViewById(R.id.tv_minute_flag);
        tv_second = (TextView) contentView.findViewById(R.id.tv_second);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SeckillTime);
            flagTimeColor = typedArray.getColor(R.styleable.SeckillTime_flagTimeColor,Color.parseColor("#FF3131"));
            timeTextViewBg = typedArray.getResourceId(R.styleable.SeckillTime_timeTextViewBg,R.drawable.seckill_read_bg);
            timeTextColor = typedArray.getColor(R.styleable.SeckillTime_timeTextColor,Color.parseColor("#ffffff"));

            tv_hour_flag.setTextColor(flagTimeColor);
            tv_minute_flag.setTextColor(flagTimeColor);
            tv_hour.setTextColor(timeTextColor);
            tv_minute.setTextColor(timeTextColor);
            tv_second.setTextColor(timeTextColor);
            tv_hour.setBackground(context.getDrawable(timeTextViewBg));
            tv_minute.setBackground(context.getDrawable(timeTextViewBg));
            tv_second.setBackground(context.getDrawable(timeTextViewBg));
            typedArray.recycle();
        }
    }

    /**
     * endTime is compared with System.currentTimeMillis(), so it must be wall-clock epoch
     * milliseconds. An end time already reached only zeroes the boxes and does not call the
     * listener.
     */
    public void startCountDown(long endTime) {
        this.endTime = endTime;
        long now = System.currentTimeMillis();
        if (endTime > now) {
            // A restart ends the running timer through onFinish, which cancels it and notifies the
            // listener. Calling this twice therefore fires countDownFinish once for the replaced
            // timer.
            if (downTimer != null) {
                downTimer.onFinish();
                downTimer = null;
            }
            // Example: with an end time 90,500 ms ahead, the timer runs 90,500 ms and ticks
            // roughly once a second.
            downTimer = new MyCountDownTime(endTime - now, 1000);
            downTimer.start();
        } else {
            tv_hour.setText("00");
            tv_minute.setText("00");
            tv_second.setText("00");
        }
    }

    /**
     * Inner class so its callbacks can write the outer view's text boxes and its downTimer field
     * directly.
     */
    private class MyCountDownTime extends CountDownTimer {

        public MyCountDownTime(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The formatted string must split into at least three colon-separated parts. With
            // fewer, the index reads throw ArrayIndexOutOfBoundsException.
            String time = TimeFormatUtil.getTimeDifference(millisUntilFinished, false);
            String[] times = time.split(":");
            tv_hour.setText(times[0]);
            tv_minute.setText(times[1]);
            tv_second.setText(times[2]);
        }

        @Override
        public void onFinish() {
            tv_hour.setText("00");
            tv_minute.setText("00");
            tv_second.setText("00");
            // Cancels and clears the outer field rather than this instance, so downTimer must
            // still be set when onFinish runs.
            downTimer.cancel();
            downTimer = null;
            if (onFinishLisener != null) {
                onFinishLisener.countDownFinish();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling first stops any tick arriving after detach. Then onFinish zeroes the display
        // and notifies the listener. onFinish also clears the field.
        if (downTimer != null) {
            downTimer.cancel();
            downTimer.onFinish();
        }
    }

    /**
     * Called on the thread that runs the timer callbacks, after the boxes are zeroed.
     */
    public interface OnFinishLisener {
        void countDownFinish();
    }
}
