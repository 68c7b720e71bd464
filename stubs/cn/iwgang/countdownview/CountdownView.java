// Stand-in for iwgang CountdownView: a plain text view that counts down to zero once a second.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows the time left as HH:mm:ss, with "N天" before it while a day or more is left, and stops at
 * 00:00:00. A time of zero or less shows 00:00:00 at once.
 */
public class CountdownView extends TextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Elapsed-realtime at which the count reaches zero; 0 when not counting. */
    private long endAt;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endAt - SystemClock.elapsedRealtime();
            if (left <= 0) {
                stop();
                show(0);
                return;
            }
            show(left);
            long delay = left % 1000;
            handler.postDelayed(this, delay == 0 ? 1000 : delay);
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        show(0);
    }

    /** Counts down from millis, replacing any count already running. */
    public void start(long millis) {
        stop();
        if (millis <= 0) {
            show(0);
            return;
        }
        endAt = SystemClock.elapsedRealtime() + millis;
        tick.run();
    }

    public void stop() {
        endAt = 0;
        handler.removeCallbacks(tick);
    }

    private void show(long millis) {
        // Rounded up, so a count that has just started shows its full length.
        long seconds = (millis + 999) / 1000;
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        String time = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds % 60);
        setText(days > 0 ? days + "天" + time : time);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (endAt != 0) {
            handler.removeCallbacks(tick);
            tick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
