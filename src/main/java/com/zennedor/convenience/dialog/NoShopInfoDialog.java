/*
 * Shows a bottom sheet for one product: its image, price, an optional stock count and a quantity
 * selector. Confirming passes the chosen quantity to the listener. The selector starts at 1 and is
 * capped at the stock number. Tapping the editable value opens UpdateGoodsNumberDialog and writes
 * the typed result back. The isUpdateCount flag swaps the selector for the tvXianliang label, and
 * the type string decides whether stock is shown. A tap on ll_parent closes the sheet without
 * calling the listener.
 */
package com.zennedor.convenience.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.view.DialogShopCarView;
import com.lorleria.qybaseutil.app.BaseDialog;
import com.lorleria.qybaseutil.dialog.ShowImageDialog;
import com.lorleria.qybaseutil.util.ImageLoadUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.view.QyImageView;

import java.util.ArrayList;
import java.util.List;

//没有商品信息下的商品信息弹窗
public class NoShopInfoDialog extends BaseDialog {
    /**
     * The action values are stored and passed back in callBack unchanged. This class never
     * compares them itself.
     */
    public static final String ACTION_BAY = "购买";
    public static final String ACTION_SHOP_CAR = "购物车";
    private Context context;
    private float goodsPrice;
    private String goodsImage;
    /**
     * This is the stock count: it is the selector's maximum and the number shown after "库存".
     */
    private int number;
    private String action;
    private ShopInfoUploadLisener shopInfoUploadLisener;
    private String type;
    /**
     * The constructor sets this to true, and Show then overwrites it with its isUpdate argument
     * before the dialog is shown.
     */
    private boolean isUpdateCount;


    public NoShopInfoDialog(Context context, String type, String action, String goodsImage, float goodsPrice, int number, ShopInfoUploadLisener uploadLisener) {
        super(context, R.style.bottom_dialog, R.layout.noshop_info_dialog_layout);
        this.shopInfoUploadLisener = uploadLisener;
        this.context = context;
        setGravity(Gravity.BOTTOM);
        this.type = type;
        this.goodsImage = goodsImage;
        this.goodsPrice = goodsPrice;
        this.number = number;
        this.action = action;
        isUpdateCount = true;

    }

    /**
     * isUpdate decides whether the quantity can be changed (true) or the fixed tvXianliang label
     * is shown instead (false).
     */
    public static void Show(Context context, String type, String action, String goodsImage, float goodsPrice, int number, boolean isUpdate, ShopInfoUploadLisener shopInfoUploadLisener) {
        NoShopInfoDialog noShopInfoDialog = new NoShopInfoDialog(context, type, action, goodsImage, goodsPrice, number, shopInfoUploadLisener);
        noShopInfoDialog.setGravity(Gravity.BOTTOM);
        noShopInfoDialog.setUpdateCount(isUpdate);
        noShopInfoDialog.show();
    }

    public void setUpdateCount(boolean updateCount) {
        isUpdateCount = updateCount;
    }

    @Override
    public void OnBindViewHolder(ViewHolder holder) {
        final QyImageView shopImage = (QyImageView) holder.getView(R.id.qm_shop_image);
        final DialogShopCarView shop_view = (DialogShopCarView) holder.getView(R.id.shop_view);
        final TextView price = (TextView) holder.getView(R.id.tv_price);
        TextView tv_shop_count = (TextView) holder.getView(R.id.tv_shop_count);
        TextView tv_xianliang = (TextView) holder.getView(R.id.tvXianliang);
        // Exactly one of the selector and the label is visible at a time.
        if (isUpdateCount) {
            shop_view.setVisibility(View.VISIBLE);
            tv_xianliang.setVisibility(View.GONE);
        } else {
            shop_view.setVisibility(View.GONE);
            tv_xianliang.setVisibility(View.VISIBLE);
        }
        // Only the exact value "goods" shows the stock line. A null type throws a
        // NullPointerException here.
        if (type.equals("goods")) {
            tv_shop_count.setVisibility(View.VISIBLE);
        } else {
            tv_shop_count.setVisibility(View.GONE);

        }
        // The quantity resets to 1 on every bind, and the maximum is the stock. For example, with
        // number 5 the selector starts at 1 and is limited to 5.
        shop_view.setNumber(1);
        shop_view.setMaxCount(number);
        ImageLoadUtil.showImage(context, Api.SERVICE_IP + goodsImage, R.drawable.default_ic_stub, R.drawable.default_ic_error, shopImage);
        // Always two decimals in the default locale, so 12.5 is shown as "12.50".
        price.setText(String.format("%.2f", goodsPrice));
        tv_shop_count.setText("库存" + number);

        holder.setOnClickListener(R.id.re_image_head, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> images = new ArrayList<>();
                images.add(Api.SERVICE_IP + goodsImage);
                // Opens the image viewer on a one-item list, starting at index 0.
                ShowImageDialog.Show(context, 0, images);
            }
        });

        holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A quantity of 0 or less keeps the dialog open and shows a toast, so the listener
                // only ever gets a positive count.
                if (shop_view.getInputValue() <= 0) {
                    ToastUtils.showToast("请添加商品", Toast.LENGTH_LONG);
                    return;
                }
                // Closing first does not change the selector, so the value read for the callback
                // is the same one just checked.
                dismiss();
                if (shopInfoUploadLisener != null) {
                    shopInfoUploadLisener.callBack(action, shop_view.getInputValue());
                }
            }
        });

        //输入存货
        shop_view.setOnEditNumberLisener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The editor receives the current value and the selector's maximum, and its result
                // replaces the selector's value directly.
                UpdateGoodsNumberDialog.Show(context, shop_view.getInputValue(), shop_view.getMaxCount(), new UpdateGoodsNumberDialog.OnNumberListener() {
                    @Override
                    public void OnNumber(int number) {
                        shop_view.setNumber(number);
                    }
                });
            }
        });

        holder.setOnClickListener(R.id.ll_parent, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        holder.setOnClickListener(R.id.re_onclick_1, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        holder.setOnClickListener(R.id.re_onclick_1, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        holder.setOnClickListener(R.id.re_onclick_2, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        holder.setOnClickListener(R.id.re_onclick_3, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        holder.setOnClickListener(R.id.re_onclick_4, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * count is the selector's value at confirm time, always greater than 0.
     */
    public interface ShopInfoUploadLisener {
        void callBack(String action, int count);
    }

}
