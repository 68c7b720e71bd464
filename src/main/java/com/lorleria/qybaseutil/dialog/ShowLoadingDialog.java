package com.lorleria.qybaseutil.dialog;

import android.content.Context;
import android.view.Gravity;

import com.lorleria.qybaseutil.R;
import com.lorleria.qybaseutil.app.BaseDialog;

/**
 * Plain modal spinner; back key and outside taps do not close it, the owner dismisses it.
 */
public class ShowLoadingDialog extends BaseDialog {

    public ShowLoadingDialog(Context context) {
        super(context, R.style.show_image_dialog, R.layout.show_loading_dialog_layout);
        setCancelable(false);
        setGravity(Gravity.CENTER);
        setFullScreen(false);
    }

    @Override
    public void OnBindViewHolder(ViewHolder holder) {
    }
}
