/*
 * Shows a bottom-anchored dialog that lets the user pick a quantity for a goods item without spec
 * options and hands that quantity back through a callback. The static Show builds and displays it.
 * The constructor only stores the name, image path, price, stock cap and listener, and
 * OnBindViewHolder later reads them to fill the views and attach click handlers. The chosen
 * quantity lives in the DialogShopCarView, capped by maxCount, and is read from it only when the
 * add button is pressed.
 */
package com.zennedor.convenience.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.view.DialogShopCarView;
import com.lorleria.qybaseutil.app.BaseDialog;
import com.lorleria.qybaseutil.dialog.ShowImageDialog;
import com.lorleria.qybaseutil.util.ImageLoadUtil;
import com.lorleria.qybaseutil.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单商品加入购物车 弹窗
 */

public class NoSpecificationsDialog extends BaseDialog {

    private TextView tv_title;
    private DialogShopCarView shop_view;
    private ImageView goods_cove;
    private TextView tv_price, tv_select_info;
    private String goodsName, goodsImage;
    private OnItemClickLisener onItemClickLisener;
    private Context context;
    private float price;
    /**
     * Upper bound handed to the quantity view, which later passes it on to the number editing
     * dialog through getMaxCount.
     */
    private int maxCount;

    public NoSpecificationsDialog(Context context, String goodsName, String goodsImage, float price, int maxCount, OnItemClickLisener onItemClickLisener) {
        super(context, R.style.bottom_dialog, R.layout.nospecifications_dialog_layout);
        this.onItemClickLisener = onItemClickLisener;
        this.goodsName = goodsName;
        setGravity(Gravity.BOTTOM);
        this.context = context;
        this.goodsImage = goodsImage;
        this.price = price;
        this.maxCount = maxCount;
    }

    public static void Show(Context context, String goodsName, String goodsImage, float price, int maxCount, OnItemClickLisener onItemClickLisener) {
        NoSpecificationsDialog dialog = new NoSpecificationsDialog(context, goodsName, goodsImage, price, maxCount, onItemClickLisener);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    @Override
    public void OnBindViewHolder(ViewHolder holder) {
        tv_title = holder.getView(R.id.tv_title);
        // A null or empty name becomes an empty string, so the title never shows stray text.
        tv_title.setText(TextUtils.isEmpty(goodsName) ? "" : goodsName);
        shop_view = holder.getView(R.id.shop_view);
        goods_cove = holder.getView(R.id.goods_cove);
        tv_price = holder.getView(R.id.tv_price);
        // The stored image path is prefixed with the service address, and the same full URL is
        // built again for the preview below.
        ImageLoadUtil.showImage(context, Api.SERVICE_IP + goodsImage, goods_cove);
        // The price is shown with two decimals in the default locale, e.g. 12.5 becomes "12.50".
        tv_price.setText(String.format("%.2f", price));
        shop_view.setMaxCount(maxCount);
        holder.setOnClickListener(R.id.im_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        holder.setOnClickListener(R.id.goods_cove, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> strings = new ArrayList<>();
                strings.add(Api.SERVICE_IP + goodsImage);
                // Opens the image viewer at index 0 of a one-item list.
                ShowImageDialog.Show(context, 0, strings);
            }
        });
        holder.setOnClickListener(R.id.add_shop_car, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A zero or negative quantity is rejected with a toast, and the dialog stays open.
                if (shop_view.getInputValue() <= 0) {
                    ToastUtils.showToast("商品数量必须大于0", 1);
                    return;
                }
                dismiss();
                // The listener runs after dismiss and receives the count read back from the
                // quantity view at that moment.
                onItemClickLisener.ItemOnClick(shop_view.getInputValue());
            }
        });

        shop_view.setOnEditNumberLisener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the number opens a separate editor seeded with the current count and the
                // cap. The number it returns is written back into the quantity view, which is
                // where the add button reads it.
                UpdateGoodsNumberDialog.Show(context, shop_view.getInputValue(), shop_view.getMaxCount(), new UpdateGoodsNumberDialog.OnNumberListener() {
                    @Override
                    public void OnNumber(int number) {
                        shop_view.setNumber(number);
                    }
                });
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnItemClickLisener {
        void ItemOnClick(int number);
    }
}
