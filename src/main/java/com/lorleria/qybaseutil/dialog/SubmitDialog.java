/*
 * Shows a non-cancelable progress dialog with a tip text and an animated status view, then reports
 * the result of one submission. Callers get the shared instance from getInstance, show it with
 * show or Show, and later pass the outcome to setCallBack. setCallBack swaps the tip to the
 * success or failure text and hands the state to the status view. When that view's animation ends
 * it calls OnFinish, which dismisses the dialog and, if a listener is set, passes showId and the
 * status to it. Every dismiss clears the view's animator. show and setCallBack use the views
 * captured in OnBindViewHolder, so binding must already have happened.
 */
package com.lorleria.qybaseutil.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import com.lorleria.qybaseutil.R;
import com.lorleria.qybaseutil.app.BaseDialog;
import com.lorleria.qybaseutil.interfaces.AnimatonFinishLisener;
import com.lorleria.qybaseutil.view.SubmitStatusView;

/**显示提交状态的dialog
 */
public class SubmitDialog extends BaseDialog implements AnimatonFinishLisener, DialogInterface.OnDismissListener{
    /**
     * One shared instance; getInstance rebuilds it whenever the activity it was made for is
     * destroyed or a different context asks for it.
     */
    private static SubmitDialog instance = null;

    private String tipText;
    private TextView tipTextView;
    private SubmitStatusView submit_view;

    private OnEventLisener onEventLisener;
    private int showId;

    private Context context;

    /**
     * Registers itself as its own dismiss listener, so onDismiss cleans up the animator however
     * the dialog closes.
     */
    private SubmitDialog(Context context, int style, int layout, int id) {
        super(context, style, layout);
        this.showId = id;
        this.tipText = "处理中请稍后...";
        setCancelable(false);
        this.context = context;
        setOnDismissListener(this);
    }

    /**
     * A live existing instance made for the same context is returned as is, so the id passed
     * here is then ignored.
     */
    public static SubmitDialog getInstance(Context context,  int id){
        if (instance == null){
            synchronized (SubmitDialog.class) {
                    if (instance == null) {
                        instance = new SubmitDialog(context, R.style.show_image_dialog, R.layout.submit_dialog_layout,id);
                        // If the activity behind the new instance is already destroyed, one more
                        // instance is built with the same context.
                        if (instance.getActivity().isDestroyed()) {
                            instance = new SubmitDialog(context, R.style.show_image_dialog, R.layout.submit_dialog_layout,id);
                        }
                    } else if (instance.getActivity().isDestroyed()){
                        //当前dialog已经被销毁，但又去调用了，那么清空一下，然后重新实例化
                        instance = null;
                        // The return value is ignored because the recursive call stores the
                        // rebuilt dialog in the static field, which the method returns at the end.
                        getInstance(context,id);
                    }
                }
        }
        else if (instance.getActivity().isDestroyed() || instance.context != context){
            //当前dialog已经被销毁，但又去调用了，那么清空一下，然后重新实例化
            instance = null;
            // Example: the instance was made for activity A and B now asks, so instance.context !=
            // B. The field is cleared, and the recursion builds a dialog for B.
            getInstance(context,id);
        }
        return instance;
    }

    public SubmitDialog setOnEventLisener(OnEventLisener onEventLisener){
        this.onEventLisener = onEventLisener;
        return this;
    }

    /**
     * Null or empty input restores the default text. The stored text reaches the screen on the
     * next bind or show.
     */
    public SubmitDialog setTipText(String tipText){
        if (TextUtils.isEmpty(tipText)){
            this.tipText = "处理中请稍后...";
        }
        else {
            this.tipText = tipText;
        }
        return this;
    }

    @Override
    public void OnBindViewHolder(ViewHolder holder) {
        holder.setText(R.id.tv_tip, tipText);
        tipTextView = holder.getView(R.id.tv_tip);
        submit_view = holder.getView(R.id.submit_view);
        submit_view.setAnimatonFinishLisener(this);
    }

    /**设置dialog显示**/
    @Override
    public void show() {
        super.show();
        // Reapplies tipText on every show, because the shared instance may still show the success
        // or failure text from an earlier setCallBack.
        tipTextView.setText(tipText);
        submit_view.startAnimator();
    }
    /**显示dialog**/
    public SubmitDialog Show(int id){
        show();
        // The id is read only in OnFinish after the animation, so setting it after show() still
        // reaches the listener.
        this.showId = id;
        return this;
    }
    /**显示dialog**/
    public SubmitDialog Show(int id, OnEventLisener lisener){
        show();
        this.showId = id;
        this.onEventLisener = lisener;
        return this;
    }

    /**设置执行结果, true为成功 false为失败 */
    public SubmitDialog setCallBack(boolean state){
        // Only the text changes here. Dismissal waits for the status view to report the end of its
        // animation through OnFinish.
        if (state) tipTextView.setText("成功");
        else tipTextView.setText("失败");
        submit_view.callBack(state);
        return this;
    }
    /** 动画执行完毕回调 */
    @Override
    public void OnFinish(final boolean status) {
        if (onEventLisener != null){
            // Posts to the context's main looper with a 500 ms delay before closing. dismiss runs
            // before OnEvent, so the listener sees the dialog already closing.
            new Handler(context.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                    onEventLisener.OnEvent(showId,status);
                }
            },500);
        }
        else {
            // With no listener, the dialog closes at once with no delay.
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        submit_view.cleanAnimator();
    }

    /**
     * id is the showId set by getInstance or Show, and status is the value given to setCallBack.
     */
    public interface OnEventLisener{
        void OnEvent(int id, boolean status);
    }
}
