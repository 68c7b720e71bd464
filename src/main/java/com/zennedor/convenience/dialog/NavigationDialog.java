/*
 * Shows a bottom dialog with three choices. Each choice closes the dialog and passes a fixed code
 * to the listener: 1 for tv_gaode, 2 for tv_baidu and 3 for tv_tenxun. Cancel closes without
 * calling the listener. The listener is called without a null check, so Show must be given a
 * non-null one or a choice tap throws after the dialog closes.
 */
package com.zennedor.convenience.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.app.BaseDialog;

public class NavigationDialog extends BaseDialog {
    private OnEventLisener onEventLisener;
    public NavigationDialog(Context context, int layout, int layoutId, OnEventLisener onEventLisener) {
        super(context, layout, layoutId);
        this.onEventLisener=onEventLisener;

    }

    public static void Show(Context context,OnEventLisener onEventLisener){
        NavigationDialog navigationDialog = new NavigationDialog(context, R.style.bottom_dialog, R.layout.navigation_dialog, onEventLisener);
        navigationDialog.setGravity(Gravity.BOTTOM);
        navigationDialog.show();
    }
    @Override
    public void OnBindViewHolder(ViewHolder holder) {
        holder.setOnClickListener(R.id.tv_gaode, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                onEventLisener.OnEvent(1);
            }
        });
        holder.setOnClickListener(R.id.tv_baidu, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                onEventLisener.OnEvent(2);
            }
        });
        holder.setOnClickListener(R.id.tv_tenxun, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                onEventLisener.OnEvent(3);
            }
        });
        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Callers decide what to do from the code alone: 1, 2 or 3.
     */
    public interface OnEventLisener{
        void OnEvent(int type);
    }
}
