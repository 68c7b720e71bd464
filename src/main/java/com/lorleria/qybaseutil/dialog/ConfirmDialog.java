/*
 * Builds a two-button confirmation dialog and reports which button was pressed through a single
 * callback. The static show methods pick one of two layouts, iOS-styled or Android-styled, then
 * create the dialog centered and not full screen and show it. The overloads differ only in whether
 * custom button captions and an outside-touch flag are passed. When the base dialog binds its
 * views, OnBindViewHolder fills in any non-empty texts and wires both buttons; each button
 * dismisses the dialog first and then calls the listener with CONFIRM_KEY or CANCEL_KEY.
 */
package com.lorleria.qybaseutil.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.lorleria.qybaseutil.R;
import com.lorleria.qybaseutil.app.BaseDialog;

public class ConfirmDialog extends BaseDialog {
    /**
     * Key values handed to OnEvent: 2 means the cancel button was pressed and 1 the confirm
     * button, so listeners should compare against these constants.
     */
    public static final int CANCEL_KEY=2;
    public static final int CONFIRM_KEY=1;
    /**
     * Optional; when it is null, button presses still dismiss the dialog but report nothing.
     */
    private OnEvenetLisener onEvenetLisener;
    /**
     * These texts are applied only in OnBindViewHolder; a null or empty value leaves whatever text
     * the layout already defines for that view.
     */
    private String title;
    private String message;
    private String confirmText;
    private String cancelText;
    /**
     * Only stores the arguments; the views are filled in later by OnBindViewHolder.
     */
    public ConfirmDialog(Context context, int themeResId, int layoutRes, String title, String message, String confirmText, String cancelText, OnEvenetLisener onEvenetLisener) {
        super(context, themeResId, layoutRes);
        this.onEvenetLisener=onEvenetLisener;
        this.title=title;
        this.message=message;
        this.confirmText=confirmText;
        this.cancelText=cancelText;
    }

    /**
     * 显示IOS样式的
     * @param context
     * @param title
     * @param message
     * @param onEvenetLisener
     */
    public static void showIos(Context context,String title,String message,OnEvenetLisener onEvenetLisener){
        // Passing null for both captions keeps the layout's own button labels.
        ConfirmDialog dialog=new ConfirmDialog(context,R.style.normal_dialog,R.layout.ios_confirm_dialog_layout,
                title,message,null,null,onEvenetLisener);
        dialog.setGravity(Gravity.CENTER);
        dialog.setFullScreen(false);
        dialog.show();
    }
    /**
     * 显示Android样式的
     * @param context
     * @param title
     * @param message
     * @param onEvenetLisener
     */
    public static void showAndroid(Context context,String title,String message,OnEvenetLisener onEvenetLisener){
        ConfirmDialog dialog=new ConfirmDialog(context,R.style.normal_dialog,R.layout.android_confirm_dialog_layout,
                title,message,null,null,onEvenetLisener);
        dialog.setGravity(Gravity.CENTER);
        dialog.setFullScreen(false);
        dialog.show();
    }
    /**
     * Same as the three-argument iOS variant, but cancelable decides whether a tap outside the
     * dialog closes it; overloads without the flag leave that to the base dialog's default.
     */
    public static void showIos(Context context,String title,String message,boolean cancelable,OnEvenetLisener onEvenetLisener){
        ConfirmDialog dialog=new ConfirmDialog(context,R.style.normal_dialog,R.layout.ios_confirm_dialog_layout,
                title,message,null,null,onEvenetLisener);
        dialog.setGravity(Gravity.CENTER);
        dialog.setFullScreen(false);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();

    }
    /**
     * Android-layout counterpart of the previous method, with the same outside-touch flag.
     */
    public static void showAndroid(Context context,String title,String message,boolean cancelable,OnEvenetLisener onEvenetLisener){
        ConfirmDialog dialog=new ConfirmDialog(context,R.style.normal_dialog,R.layout.android_confirm_dialog_layout,
                title,message,null,null,onEvenetLisener);
        dialog.setGravity(Gravity.CENTER);
        dialog.setFullScreen(false);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
    }
    /**
     * Full form for the iOS layout: custom captions plus the outside-touch flag.
     */
    public static void showIos(Context context,String title,String message,String confirmText,String cancelText,boolean cancelable,OnEvenetLisener onEvenetLisener){
        ConfirmDialog dialog=new ConfirmDialog(context,R.style.normal_dialog,R.layout.ios_confirm_dialog_layout,
                title,message,confirmText,cancelText,onEvenetLisener);
        dialog.setGravity(Gravity.CENTER);
        dialog.setFullScreen(false);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();

    }
    public static void showAndroid(Context context,String title,String message,String confirmText,String cancelText,boolean cancelable,OnEvenetLisener onEvenetLisener){
        ConfirmDialog dialog=new ConfirmDialog(context,R.style.normal_dialog,R.layout.android_confirm_dialog_layout,
                title,message,confirmText,cancelText,onEvenetLisener);
        dialog.setGravity(Gravity.CENTER);
        dialog.setFullScreen(false);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
    }
    /**
     * Custom captions without changing the outside-touch setting.
     */
    public static void showIos(Context context,String title,String message,String confirmText,String cancelText,OnEvenetLisener onEvenetLisener){
        ConfirmDialog dialog=new ConfirmDialog(context,R.style.normal_dialog,R.layout.ios_confirm_dialog_layout,
                title,message,confirmText,cancelText,onEvenetLisener);
        dialog.setGravity(Gravity.CENTER);
        dialog.setFullScreen(false);
        dialog.show();

    }
    public static void showAndroid(Context context,String title,String message,String confirmText,String cancelText,OnEvenetLisener onEvenetLisener){
        ConfirmDialog dialog=new ConfirmDialog(context,R.style.normal_dialog,R.layout.android_confirm_dialog_layout,
                title,message,confirmText,cancelText,onEvenetLisener);
        dialog.setGravity(Gravity.CENTER);
        dialog.setFullScreen(false);
        dialog.show();
    }
    /**
     * Each text is set only when non-empty. For example, a null confirmText keeps the layout's
     * default confirm label, while a title of "Delete" replaces the title view's text.
     */
    @Override
    public void OnBindViewHolder(ViewHolder holder) {
        if (!TextUtils.isEmpty(title)){
            holder.setText(R.id.tv_dialog_title,title);
        }
        if (!TextUtils.isEmpty(message)){
            holder.setText(R.id.tv_content,message);
        }
        if (!TextUtils.isEmpty(cancelText)){
            holder.setText(R.id.tv_cancel,cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)){
            holder.setText(R.id.tv_confirm,confirmText);
        }
        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener is told, so it closes whether or not
                // a listener is set, and the callback cannot keep it open.
                dismiss();
                if (onEvenetLisener!=null)
                    onEvenetLisener.OnEvent(ConfirmDialog.CANCEL_KEY);
            }
        });
        holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as cancel: close first, then report CONFIRM_KEY.
                dismiss();
                if (onEvenetLisener!=null)
                    onEvenetLisener.OnEvent(ConfirmDialog.CONFIRM_KEY);
            }
        });
    }

    /**
     * Single callback for both buttons; key is CONFIRM_KEY or CANCEL_KEY.
     */
    public interface OnEvenetLisener{
        void OnEvent(int key);
    }
}
