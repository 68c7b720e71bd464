/*
 * Shows a centred dialog that collects a payment password with the soft keyboard raised. It
 * reports either the entered password or a reset request through one listener. The listener's
 * first argument is a fixed action label, and the second is the password, or null on the reset
 * path. The dialog registers itself as its own dismiss listener, so closing it from any of its
 * buttons hides the keyboard from et_pwd.
 */
package com.zennedor.convenience.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.app.BaseDialog;
import com.lorleria.qybaseutil.util.ToastUtils;

public class PayPasswordDialog extends BaseDialog implements DialogInterface.OnDismissListener {

    private EditText et_pwd;
    private OnPwdOnChangeLisener onPwdOnChangeLisener;

    public PayPasswordDialog(Context context, int themeResId, int layoutResID, OnPwdOnChangeLisener onPwdOnChangeLisener) {
        super(context, themeResId, layoutResID);
        this.onPwdOnChangeLisener = onPwdOnChangeLisener;
        // This makes onDismiss below run whenever the dialog is dismissed.
        setOnDismissListener(this);
    }

    public static void Show(Context context, OnPwdOnChangeLisener onItemClickLisener) {
        PayPasswordDialog payPasswordDialog = new PayPasswordDialog(context, R.style.normal_dialog, R.layout.pay_password_dialog_layout, onItemClickLisener);
        payPasswordDialog.setGravity(Gravity.CENTER);
        payPasswordDialog.show();
    }

    @Override
    public void OnBindViewHolder(ViewHolder holder) {
        et_pwd = holder.getView(R.id.et_pwd);
        // The keyboard is not raised at once; showKeyboard defers it by 100 ms through the view's
        // message queue.
        showKeyboard(et_pwd);
        holder.setOnClickListener(R.id.tv_reset_pwd, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onPwdOnChangeLisener != null) {
                    // The reset path sends a null password, so listeners must branch on the label
                    // before using the second argument.
                    onPwdOnChangeLisener.onChange("忘记密码",null);
                }
            }
        });

        holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed first, so "  123456 " passes as "123456". An empty result gets
                // the first toast, and a result under 6 characters, e.g. "12345", gets the second;
                // longer input is not rejected here.
                String pwd = et_pwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showToast("密码不能为空", 1);
                    return;
                }
                if (pwd.length() < 6) {
                    ToastUtils.showToast("密码必须6位", 1);
                    return;
                }
                // On success the dialog closes before the listener receives the password.
                dismiss();
                if (onPwdOnChangeLisener != null) {
                    onPwdOnChangeLisener.onChange("确定", pwd);
                }
            }
        });

        holder.setOnClickListener(R.id.im_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        hideKeyboard(et_pwd);
    }

    /**
     * 延时自动弹出软键盘
     */
    public static void showKeyboard(View editText) {
        // postDelayed runs the block on the view's UI thread 100 ms later. requestFocus comes
        // before showSoftInput because the input method shows for the focused view.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    editText.requestFocus();
                    imm.showSoftInput(editText, 0);
                }
            }
        }, 100);
    }

    /**
     * 关闭软键盘
     */
    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hiding uses the view's window token; flag 0 requests no extra hide options.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public interface OnPwdOnChangeLisener {
        void onChange(String msg, String pwd);
    }
}
