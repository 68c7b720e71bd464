/*
 * Shows a bottom sheet of payment choices and reports the chosen one to a listener as a fixed
 * label string. Each Show overload writes the static commodityType before creating the dialog.
 * OnBindViewHolder reads it to decide whether the WeChat and Alipay rows and their dividers are
 * hidden, while the per-instance isShowHeBi controls the coin row. Because commodityType is
 * static, its value is whatever the latest Show call set.
 */
package com.zennedor.convenience.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.app.BaseDialog;

public class PayDialog extends BaseDialog {
    private boolean isShowHeBi;
    /**
     * Static, so it is shared by every instance; the three-argument Show resets it to 0.
     */
    private static int commodityType;
    private PayTypeLisener payTypeLisener;

    public PayDialog(Context context, int themeResId, int layoutResID, boolean isShowHeBi, PayTypeLisener payTypeLisener) {
        super(context, themeResId, layoutResID);
        this.isShowHeBi = isShowHeBi;
        this.payTypeLisener = payTypeLisener;
    }

    public static void Show(Context context, boolean isShowHeBi, PayTypeLisener payTypeLisener) {
        // Reset here so a type set by an earlier call does not hide options in this dialog.
        PayDialog.commodityType = 0;
        PayDialog dialog = new PayDialog(context, R.style.bottom_dialog, R.layout.pay_dialog_layout, isShowHeBi, payTypeLisener);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    /**
     * @param commodityType 商品类型，=1时隐藏微信和支付宝支付
     */
    public static void Show(Context context, int commodityType, boolean isShowHeBi, PayTypeLisener payTypeLisener) {
        PayDialog.commodityType=commodityType;
        PayDialog dialog = new PayDialog(context, R.style.bottom_dialog, R.layout.pay_dialog_layout, isShowHeBi, payTypeLisener);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    @Override
    public void OnBindViewHolder(ViewHolder holder) {
        // Only the value 1 hides WeChat, Alipay and the views v1 and v2; any other value leaves
        // them as the layout defines them.
        if (commodityType==1){
            holder.setVisible(R.id.tv_wechat, View.GONE);
            holder.setVisible(R.id.tv_alipay, View.GONE);
            holder.setVisible(R.id.v2, View.GONE);
            holder.setVisible(R.id.v1, View.GONE);
        }
        // Both branches set visibility explicitly, so the layout's default for ll_hebi has no
        // effect.
        if (isShowHeBi) {
            holder.setVisible(R.id.ll_hebi, View.VISIBLE);
        } else {
            holder.setVisible(R.id.ll_hebi, View.GONE);
        }

        holder.setOnClickListener(R.id.tv_hebi, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each payment option dismisses first and then reports its label. With a null
                // listener, the tap only closes the dialog.
                dismiss();
                if (payTypeLisener != null) {
                    payTypeLisener.payType("福币");
                }
            }
        });

        holder.setOnClickListener(R.id.tv_wechat, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (payTypeLisener != null) {
                    payTypeLisener.payType("微信");
                }
            }
        });
        holder.setOnClickListener(R.id.tv_alipay, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (payTypeLisener != null) {
                    payTypeLisener.payType("支付宝");
                }
            }
        });
        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog and reports nothing to the listener.
                dismiss();
            }
        });
    }

    public interface PayTypeLisener {
        void payType(String type);
    }
}
