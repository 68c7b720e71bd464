/*
 * Shows a bottom dialog with a comment field. The keyboard is raised 100 ms after the views are
 * bound and hidden again when the dialog closes. The send button rejects empty text with a toast.
 * Otherwise it closes the dialog and hands the text to the listener. The context must be an
 * Activity, because both keyboard helpers cast it to one.
 */
package com.zennedor.convenience.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.app.BaseDialog;
import com.lorleria.qybaseutil.util.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

public class InputDialog extends BaseDialog implements DialogInterface.OnDismissListener{
    private Context context;
    private OnContentLisener onContentLisener;
    private EditText et_comment_content;
    /**
     * The dialog registers itself as its own dismiss listener. Calling setOnDismissListener with
     * another listener would stop the keyboard from being hidden on close.
     */
    public InputDialog(Context context, int layout, int layoutId,OnContentLisener onContentLisener) {
        super(context, layout, layoutId);
        this.context=context;
        this.onContentLisener=onContentLisener;
        setOnDismissListener(this);
    }

    public static void Show(Context context,OnContentLisener onContentLisener) {
        InputDialog inputDialog = new InputDialog(context, R.style.bottom_dialog, R.layout.input_dialog_layout,onContentLisener);
        inputDialog.setGravity(Gravity.BOTTOM);
        inputDialog.show();
    }

    /**
     * Can swap the listener after construction. It takes effect on the next send tap, because the
     * click handler reads the field each time.
     */
    public void setOnContentLisener(OnContentLisener onContentLisener) {
        this.onContentLisener = onContentLisener;
    }
    @Override
    public void OnBindViewHolder(ViewHolder holder) {
        et_comment_content=(EditText) holder.getView(R.id.et_comment_content);
        // Focus and the keyboard are requested later, on the UI thread, not during binding.
        showSoftInput(context,et_comment_content);
        holder.setOnClickListener(R.id.re_send_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content=et_comment_content.getText().toString();
                // Only a zero-length string is rejected. Text made only of spaces is accepted and
                // passed on as is.
                if(TextUtils.isEmpty(content)){
                    ToastUtils.showToast("内容不能为空",Toast.LENGTH_LONG);
                    return;
                }
                // Dismissing first triggers onDismiss, which hides the keyboard before the
                // listener receives the text.
                dismiss();
                if(onContentLisener!=null){
                    onContentLisener.onContent(content);
                }
            }
        });
    }
    /**
     * 关闭软键盘
     */
    private void closeKeybord(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm.isActive()&&getCurrentFocus()!=null){
            if (getCurrentFocus().getWindowToken()!=null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
    /**
     * 打开软键盘
     */
    public static void showSoftInput(final Context context, final EditText et){
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        et.setFocusable(true);
                        et.setFocusableInTouchMode(true);
                        et.requestFocus();
                        InputMethodManager inputManager = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Flag 0 requests an explicit show, with neither implicit nor forced
                        // options.
                        inputManager.showSoftInput(et, 0);
                    }
                });
            }
        }, 100);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // This runs on every dismissal, including a tap outside or the back key, not only after
        // send.
        closeKeybord((Activity) context);
    }

    /**
     * Receives the typed text exactly as entered, never empty.
     */
    public interface OnContentLisener{
        void onContent(String content);
    }
}
