/*
 * Shows a centred dialog with a goods entry's name, image, current and original price and stock.
 * Its two actions report the chosen action label and the entry id to a listener. Each Show
 * overload writes the static isGoneCar flag before building the dialog, and OnBindViewHolder reads
 * it to hide or show the add-to-cart button.
 */
package com.zennedor.convenience.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.entity.GoodsListEntity;
import com.lorleria.qybaseutil.app.BaseDialog;

public class QiangGouDialog extends BaseDialog {

    private GoodsListEntity.DataBeanX.DataBean bean;
    private Context context;
    /**
     * Static and shared by every instance; the three-argument Show resets it to false.
     */
    private static boolean isGoneCar;
    private OnEventListener mOnEventListener;


    public QiangGouDialog(Context context, GoodsListEntity.DataBeanX.DataBean bean, OnEventListener onEvent) {
        super(context, R.style.normal_dialog, R.layout.qiangou_dialog_layout);
        this.bean = bean;
        this.context = context;
        this.mOnEventListener = onEvent;

    }

    public static void Show(Context context, GoodsListEntity.DataBeanX.DataBean bean, OnEventListener onEvent) {
        QiangGouDialog.isGoneCar = false;
        QiangGouDialog dialog = new QiangGouDialog(context, bean, onEvent);
        dialog.setGravity(Gravity.CENTER);
        dialog.show();
    }

    public static void Show(Context context, boolean isGoneCar, GoodsListEntity.DataBeanX.DataBean bean, OnEventListener onEvent) {
        QiangGouDialog.isGoneCar = isGoneCar;
        QiangGouDialog dialog = new QiangGouDialog(context, bean, onEvent);
        dialog.setGravity(Gravity.CENTER);
        dialog.show();
    }

    @Override
    public void OnBindViewHolder(ViewHolder holder) {
        holder.setText(R.id.tv_goods_name, bean.getGoodsName());
        // The image URL is the service address followed by the entry's first image path.
        holder.setImageView(context, R.id.goods_image, Api.SERVICE_IP + bean.getFirstImg());
        // Both prices go through Float.valueOf and are shown with two decimals, e.g. 9.9 becomes
        // "9.90". The original price also gets a "￥" prefix.
        holder.setText(R.id.tv_price, String.format("%.2f", Float.valueOf(bean.getPrice())));
        holder.setText(R.id.tvDelPirce, "￥" + String.format("%.2f", Float.valueOf(bean.getOriginalPrice())));
        // Stock is shown as a label, the total number and a unit suffix.
        holder.setText(R.id.tvCount, "商品库存:  " + bean.getTotalNum() + "件");


        holder.setOnClickListener(R.id.imClose, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView viewById = (TextView) holder.getView(R.id.tv_addShopCar);
        // Visibility is set in both branches, so the flag alone decides whether the add-to-cart
        // button shows.
        if (isGoneCar) {
            viewById.setVisibility(View.GONE);
        } else {
            viewById.setVisibility(View.VISIBLE);
        }

        holder.setOnClickListener(R.id.tv_addShopCar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Both action buttons dismiss first, then pass their fixed label together with the
                // entry id.
                mOnEventListener.OnEvent("添加购物车", bean.getId());
            }
        });

        holder.setOnClickListener(R.id.tv_buy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mOnEventListener.OnEvent("立即购买", bean.getId());
            }
        });

    }

    public interface OnEventListener {
        void OnEvent(String type, String id);
    }
}
