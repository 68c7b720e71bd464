/*
 * Shows a centred dialog with the given content in a WebView sized to 80% of the window height.
 * The static Show method builds, centres and shows a new instance on every call. The cancel and
 * confirm buttons both just dismiss it, and the URL callback from WebViewUtil is received but
 * ignored.
 */
package com.zennedor.convenience.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.app.BaseDialog;
import com.lorleria.qybaseutil.util.ScreenUtil;
import com.lorleria.qybaseutil.util.WebViewUtil;

public class ShowAgreementDialog extends BaseDialog implements WebViewUtil.WebViewCallBackLisener{
    private String content;
    private Context mContext;
    public ShowAgreementDialog(Context context,String content) {
        super(context, R.style.normal_dialog, R.layout.agreement_dialog_layout);
        this.content=content;
        this.mContext=context;
    }


    /**
     * A new dialog is created for each call, so repeated calls stack separate dialogs.
     */
    public static void Show(Context context,String content){
        ShowAgreementDialog dialog = new ShowAgreementDialog(context,content);
        dialog.setGravity(Gravity.CENTER);
        dialog.show();
    }
    @Override
    public void OnBindViewHolder(ViewHolder holder) {

        RelativeLayout re_root = (RelativeLayout) holder.getView(R.id.re_root);
        int height = (int) (ScreenUtil.getWindowSize(mContext)[1] *0.8);
        re_root.getLayoutParams().height=height;


        WebView webView = (WebView) holder.getView(R.id.webView);
        // The view is set up with this dialog as its callback before the content is loaded into
        // it.
        WebViewUtil.initView(webView,this);
        WebViewUtil.InitData(webView,content);

        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * It has an empty body, so any URL reported by the WebView is ignored.
     */
    @Override
    public void callBack(String WebViewcurl) {

    }
}
