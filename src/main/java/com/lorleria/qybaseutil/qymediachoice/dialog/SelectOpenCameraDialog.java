/*
 * Shows a choice sheet anchored to the bottom of the screen with photo, video, audio and cancel
 * items, and reports the chosen item to a listener the caller supplies. Show builds the dialog
 * from a fixed style and layout resource. OnBindViewHolder wires each item so that the dialog is
 * dismissed before the listener hears of the choice.
 */
package com.lorleria.qybaseutil.qymediachoice.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.lorleria.qybaseutil.R;
import com.lorleria.qybaseutil.app.BaseDialog;

public class SelectOpenCameraDialog extends BaseDialog {

    /**
     * May be null; every click handler checks it, so a null listener makes each item simply close
     * the dialog.
     */
    private OnItemClickLisener onItemClickLisener;

    public SelectOpenCameraDialog(Context context, int themeResId, int layoutRes, OnItemClickLisener onItemClickLisener) {
        super(context, themeResId, layoutRes);
        this.onItemClickLisener=onItemClickLisener;
    }

    /**
     * Callers choose only the listener, because the style, layout and bottom gravity are fixed
     * here.
     */
    public static void Show(Context activity,OnItemClickLisener onItemClickLisener) {
        SelectOpenCameraDialog dialog = new SelectOpenCameraDialog(activity, R.style.bottom_dialog, R.layout.dialog_select_camera_layout,onItemClickLisener);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    @Override
    public void OnBindViewHolder(ViewHolder holder) {
        // Each media item dismisses the dialog first and then passes its own distinct string to
        // the listener, which is how a caller tells the three choices apart.
        holder.setOnClickListener(R.id.tv_photo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onItemClickLisener != null) {
                    onItemClickLisener.OnClick("拍照");
                }
            }
        });
        holder.setOnClickListener(R.id.tv_video, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onItemClickLisener != null) {
                    onItemClickLisener.OnClick("录制视频");
                }
            }
        });
        holder.setOnClickListener(R.id.tv_music, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onItemClickLisener != null) {
                    onItemClickLisener.OnClick("录音");
                }
            }
        });
        // Cancel closes the dialog without calling the listener.
        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnItemClickLisener {
        void OnClick(String result);
    }

}
