/*
 * Shows a centred dialog with a title and an image loaded from Api.SERVICE_IP joined to a path.
 * Its two buttons both close the dialog and then pass the listener a fixed label: "取消" for cancel
 * and "确定" for confirm. Show builds the dialog as non-cancelable, so only these buttons close it.
 */
package com.zennedor.convenience.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.app.BaseDialog;

public class HomeDialog extends BaseDialog {
    private String title;
    private String imagPath;
    private OnEventLisener onEventLisener;
    private Context context;

    public HomeDialog(Context context, String title,String imagPath, OnEventLisener onEventLisener) {
        super(context, R.style.normal_dialog, R.layout.home_dialog_layout);
        this.title = title;
        this.imagPath = imagPath;
        this.onEventLisener = onEventLisener;
        this.context = context;
    }

    public static void Show(Context context,String title,String imagPath, OnEventLisener onEventLisener){
        HomeDialog homeDialog = new HomeDialog(context,title,imagPath, onEventLisener);
        // Back presses cannot close the dialog, so the listener always gets one of the two labels
        // unless dismiss is called elsewhere.
        homeDialog.setCancelable(false);
        homeDialog.setGravity(Gravity.CENTER);
        homeDialog.show();
    }

    @Override
    public void OnBindViewHolder(ViewHolder holder) {
        holder.setText(R.id.tv_title,title);
        // imagPath is appended to the server address with no separator, so it must be a path
        // relative to Api.SERVICE_IP.
        holder.setImageView(context,R.id.im_iamge, Api.SERVICE_IP+imagPath);

        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the listener runs, so a listener that opens another
                // dialog does not stack it over this one.
                dismiss();
                if(onEventLisener!=null){
                    onEventLisener.OnEvent("取消");
                }
            }
        });
        holder.setOnClickListener(R.id.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if(onEventLisener!=null){
                    onEventLisener.OnEvent("确定");
                }
            }
        });
    }

    /**
     * Callers tell the buttons apart only by comparing the result string with the two labels
     * above.
     */
    public interface OnEventLisener{
        void OnEvent(String result);
    }
}
