/*
 * Shows a centred, non-cancelable result dialog with a title and one confirm button that closes it
 * and optionally notifies a listener. The two Show overloads behave the same, except that the
 * shorter one passes a null listener.
 */
package com.zennedor.convenience.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.app.BaseDialog;

public class PaySuccessDialog extends BaseDialog {
    private OnItemClickLisenr onItemClickLisenr;
    private String title;

    public PaySuccessDialog(Context context, int themeResId, int layoutResID, String title, OnItemClickLisenr onItemClickLisenr) {
        super(context, themeResId, layoutResID);
        this.onItemClickLisenr = onItemClickLisenr;
        this.title = title;
    }

    public static void Show(Context context, String title, OnItemClickLisenr onItemClickLisenr) {
        PaySuccessDialog dialog = new PaySuccessDialog(context, R.style.normal_dialog, R.layout.pay_success_dialog_layout, title, onItemClickLisenr);
        dialog.setGravity(Gravity.CENTER);
        // Not cancelable, so the back key does not close it; only the confirm button dismisses it.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void Show(Context context, String title) {
        PaySuccessDialog dialog = new PaySuccessDialog(context, R.style.normal_dialog, R.layout.pay_success_dialog_layout, title, null);
        dialog.setGravity(Gravity.CENTER);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void OnBindViewHolder(ViewHolder holder) {
        // The title comes straight from the caller and is set without an empty check.
        holder.setText(R.id.tv_title, title);
        holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // This guard covers the null listener passed by the two-argument Show.
                if (onItemClickLisenr != null) {
                    onItemClickLisenr.OnClick();
                }
            }
        });
    }

    public interface OnItemClickLisenr {
        void OnClick();
    }
}
