/*
 * Shows a list of strings one at a time in a TextSwitcher, sliding each one in and out on a timer,
 * and reports taps on the current string with its position and item. The constructor reads the
 * style values, and makeView uses them when setAnimTime calls setFactory. So
 * setText(float,int,int) only affects views created after it runs. setTextStillTime builds the
 * Handler that drives the loop; startAutoScroll, stopAutoScroll and clearData only post messages
 * to it, so setTextStillTime must be called first. The timer and the click listener share
 * currentId and pick the item as currentId modulo the list size.
 */
package com.zennedor.convenience.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.zennedor.convenience.R;

import java.util.ArrayList;
import java.util.List;

public class VerticalTextview<T> extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private Context mContext;
    private int mPadding;
    private float mTextSize;
    private int textColor;
    private Handler handler;
    private static final int FLAG_START_AUTO_SCROLL = 0;
    private static final int FLAG_STOP_AUTO_SCROLL = 1;
    private static final int FLAG_STOP_AUTO_CLEAER = 2;
    private ArrayList<VerticalBean<T>> textList;           //所有的内容都放在这个集合里
    // 当前的索引值 当你每次调用设置文本时都会自动 +1
    private int currentId = -1;

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        textList = new ArrayList<>();
        // Attributes are read by index within the styleable; with null attrs (the one-argument
        // constructor) the defaults 16, 5 and black apply.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.VerticalTextview);
        // getInt means the size is a plain number, later applied in sp units by makeView.
        mTextSize = array.getInt(1, 16);
        mPadding = array.getInt(0, 5);
        textColor = array.getColor(2, Color.BLACK);
        array.recycle();
    }

    /**
     * Only stores the values; they reach the TextViews when makeView runs during setAnimTime's
     * setFactory call, so call this before setAnimTime for it to take effect.
     */
    public void setText(float textSize, int textPadding, int textColor) {
        this.mTextSize = textSize;
        this.mPadding = textPadding;
        this.textColor = textColor;
    }

    public VerticalTextview(Context context) {
        this(context, null);
        this.mContext = context;
    }

    /**
     * 设置动画时间
     *
     * @param time
     */
    public void setAnimTime(long time) {
        // setFactory makes the switcher create its two child TextViews through makeView; without
        // it the switcher has no views for setText to fill.
        setFactory(this);
        Animation in = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_in);
        in.setDuration(time);
        setInAnimation(in);
        Animation out = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_out);
        out.setDuration(time);
        setOutAnimation(out);
        // Keeps the first text from animating in.
        setAnimateFirstView(false);
    }

    /**
     * 字幕滚动的时间
     *
     * @param time
     */
    public void setTextStillTime(final long time) {
        // The no-argument Handler binds to the calling thread's Looper, so call this on the UI
        // thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case FLAG_START_AUTO_SCROLL:
                        if (textList.size() > 0) {
                            // Example with three items: currentId goes 0, 1, 2, 3 and the modulo
                            // shows items 0, 1, 2, 0, wrapping for as long as the loop runs.
                            currentId++;
                            setText(textList.get(currentId % textList.size()).getContent());
                        }
                        // Rescheduled even when the list is empty, so the loop keeps ticking and
                        // picks up items added later through setTextList.
                        handler.sendEmptyMessageDelayed(FLAG_START_AUTO_SCROLL, time);
                        break;
                    case FLAG_STOP_AUTO_SCROLL:
                        // Removes only the pending next tick; the chain ends because nothing
                        // reschedules it.
                        handler.removeMessages(FLAG_START_AUTO_SCROLL);
                        break;
                    case FLAG_STOP_AUTO_CLEAER:
                        setText("");
                        break;
                }
            }
        };
    }

    /**
     * 设置轮播的内容
     *
     * @param textList
     */
    public void setTextList(List<VerticalBean<T>> textList) {
        this.textList.clear();
        this.textList.addAll(textList);
        // Reset so the next tick shows item 0; until then taps are ignored because currentId is
        // -1.
        currentId = -1;
    }

    public void clearData() {
        textList.clear();
        currentId = -1;
        // The text is cleared through the handler, after any messages already queued; a running
        // loop keeps ticking without showing anything until a new list is set.
        handler.sendEmptyMessage(FLAG_STOP_AUTO_CLEAER);
    }

    /**
     * 开始滚动
     */
    public void startAutoScroll() {
        handler.sendEmptyMessage(FLAG_START_AUTO_SCROLL);
    }

    /**
     * 停止滚动
     */
    public void stopAutoScroll() {
        handler.sendEmptyMessage(FLAG_STOP_AUTO_SCROLL);
    }

    @Override
    public View makeView() {
        TextView t = new TextView(mContext);
        t.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        t.setMaxLines(1);
        // Padding is passed as pixels on all four sides, while the size below is in sp.
        t.setPadding(mPadding, mPadding, mPadding, mPadding);
        t.setTextColor(textColor);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        t.setClickable(true);
        t.setSingleLine(true);
        t.setEllipsize(TextUtils.TruncateAt.END);
        t.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // currentId modulo the size gives the index of the item last shown, the same value
                // the timer used.
                if (itemClickListener != null && textList.size() > 0 && currentId != -1) {
                    itemClickListener.onItemClick(currentId % textList.size(), textList.get(currentId % textList.size()));
                }
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        t.setLayoutParams(params);
        return t;
    }

    /**
     * Pairs the displayed string with an optional payload that is handed back to the click
     * listener.
     */
    public static class VerticalBean<T> {
        private String content;
        private T t;

        public VerticalBean(String content) {
            this.content = content;
        }

        public VerticalBean(String content, T t) {
            this.content = content;
            this.t = t;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public T getT() {
            return t;
        }

        public void setT(T t) {
            this.t = t;
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, VerticalBean<T> t);
    }

    /**
     * Null until set, in which case taps do nothing.
     */
    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
