/*
 * Builds a bottom share sheet in a single static call and pushes the stored title, url, content
 * and image url into one ShareUtil method per target. The payload is fixed when the dialog is
 * built and read only from the click handlers. Each ShowShared call creates and shows a new
 * instance.
 */
package com.zennedor.convenience.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zennedor.convenience.R;
import com.zennedor.convenience.util.ShareUtil;
import com.lorleria.qybaseutil.app.BaseDialog;

/**
 * Bottom sheet with four share targets and cancel. Each target closes the sheet before sharing
 * through ShareUtil, then notifies the listener.
 */
public class SharedDialg extends BaseDialog {
    private OnShareEventLisener onShareEventLisener;
    private String title;
    private String url;
    private String content;
    private String imageUrl;
    private Context context;

    /**
     * ShowShared passes the bottom_dialog style and the shared_dialog layout. The four payload
     * strings are kept unchanged and forwarded as is to ShareUtil, in the same order.
     */
    public SharedDialg(Context context, int styleId, int layoutRes, String title, String url, String content, String imageUrl, OnShareEventLisener onShareEventLisener) {
        super(context, styleId, layoutRes);
        this.title = title;
        this.url = url;
        this.content = content;
        this.imageUrl = imageUrl;
        this.onShareEventLisener = onShareEventLisener;
        this.context = context;
    }

    /**
     * Same as the overload below, but with no listener, so nothing is notified after sharing.
     */
    public static void ShowShared(Context context, String title, String url, String content, String imageUrl) {
        SharedDialg dialg = new SharedDialg(context, R.style.bottom_dialog, R.layout.shared_dialog, title, url, content, imageUrl, null);
        dialg.setGravity(Gravity.BOTTOM);
        dialg.show();
    }

    /**
     * The listener may be null, in which case this behaves exactly like the shorter overload.
     */
    public static void ShowShared(Context context, String title, String url, String content, String imageUrl, OnShareEventLisener onShareEventLisener) {
        SharedDialg dialg = new SharedDialg(context, R.style.bottom_dialog, R.layout.shared_dialog, title, url, content, imageUrl, onShareEventLisener);
        dialg.setGravity(Gravity.BOTTOM);
        dialg.show();
    }

    @Override
    public void OnBindViewHolder(BaseDialog.ViewHolder holder) {
        // Every target follows the same order of dismiss, then the ShareUtil call with the stored
        // payload, then the optional listener. Only the ShareUtil method differs between targets.
        holder.setOnClickListener(R.id.ll_qq, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // ShareQQ receives the payload in the order title, url, content, imageUrl, the
                // same order used by the other three targets.
                ShareUtil.ShareQQ(context, title, url, content, imageUrl);
                if (onShareEventLisener != null) {
                    onShareEventLisener.OnShare();
                }
            }
        });
        // Same flow as above, but routed through ShareQZone.
        holder.setOnClickListener(R.id.ll_kongjian, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ShareUtil.ShareQZone(context, title, url, content, imageUrl);
                if (onShareEventLisener != null) {
                    onShareEventLisener.OnShare();
                }
            }
        });
        // Same flow, routed through ShareWechat.
        holder.setOnClickListener(R.id.ll_weixin, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ShareUtil.ShareWechat(context, title, url, content, imageUrl);
                if (onShareEventLisener != null) {
                    onShareEventLisener.OnShare();
                }
            }
        });
        // Same flow, routed through ShareWechatMoments.
        holder.setOnClickListener(R.id.ll_pengyou, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ShareUtil.ShareWechatMoments(context, title, url, content, imageUrl);
                if (onShareEventLisener != null) {
                    onShareEventLisener.OnShare();
                }
            }
        });

        // Cancel only closes the sheet.
        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Called after a share target in the sheet, once the sheet has been dismissed.
     */
    public interface OnShareEventLisener {
        void OnShare();
    }
}
