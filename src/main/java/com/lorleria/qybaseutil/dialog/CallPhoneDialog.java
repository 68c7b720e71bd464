/*
 * Confirmation dialog for a phone number, built and shown in one step by showIos. OnBindViewHolder
 * fills the views from the fields stored by the constructor and gives both buttons handlers that
 * dismiss first and then act. Confirm builds a tel: URI from phone and starts the dialer through
 * the stored context, then reports to the optional listener.
 */
package com.lorleria.qybaseutil.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.lorleria.qybaseutil.R;
import com.lorleria.qybaseutil.app.BaseDialog;

/**
 * iOS style dialog that asks before calling phone. Confirm opens the dialer with the number
 * (ACTION_DIAL, no call permission needed) and reports CONFIRM_KEY (1); cancel reports
 * CANCEL_KEY (2).
 */
public class CallPhoneDialog extends BaseDialog {
    public static final int CANCEL_KEY = 2;
    public static final int CONFIRM_KEY = 1;
    /**
     * Kept to start the dialer activity when confirm is tapped.
     */
    private Context context;
    private String title;
    private String message;
    private String phone;
    private OnEventLisener onEventLisener;

    public CallPhoneDialog(Context context, int themeResId, int layoutRes, String title, String message, String phone, OnEventLisener onEventLisener) {
        super(context, themeResId, layoutRes);
        this.context = context;
        this.title = title;
        this.message = message;
        this.phone = phone;
        this.onEventLisener = onEventLisener;
    }

    /**
     * 显示IOS样式的拨打电话dialog
     */
    public static void showIos(Context context, String title, String message, String phone) {
        // With no listener the buttons still dismiss and dial, but nothing is reported.
        showIos(context, title, message, phone, null);
    }

    public static void showIos(Context context, String title, String message, String phone, OnEventLisener onEventLisener) {
        CallPhoneDialog dialog = new CallPhoneDialog(context, R.style.normal_dialog, R.layout.call_phone_dialog_layout,
                title, message, phone, onEventLisener);
        dialog.setGravity(Gravity.CENTER);
        dialog.setFullScreen(false);
        dialog.show();
    }

    @Override
    public void OnBindViewHolder(ViewHolder holder) {
        // An empty or null title or message leaves whatever text the layout already has.
        if (!TextUtils.isEmpty(title)) {
            holder.setText(R.id.tv_dialog_title, title);
        }
        if (!TextUtils.isEmpty(message)) {
            holder.setText(R.id.tv_content, message);
        }
        // The number is shown as given, even when empty.
        holder.setText(R.id.tv_phone, phone);
        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Reported after dismiss, so the dialog is already closing when the listener runs.
                if (onEventLisener != null)
                    onEventLisener.OnEvent(CANCEL_KEY);
            }
        });
        holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // For phone "12345" the URI is tel:12345. ACTION_DIAL only opens the dialer with
                // the number filled in.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                context.startActivity(intent);
                if (onEventLisener != null)
                    onEventLisener.OnEvent(CONFIRM_KEY);
            }
        });
    }

    /**
     * type为CONFIRM_KEY(拨打)或CANCEL_KEY(取消)
     */
    public interface OnEventLisener {
        void OnEvent(int type);
    }
}
