/*
 * Shows a bottom sheet listing the selected cart items with their count and total price, where
 * each row can be stepped up, stepped down or removed, and the pay button hands the list onward.
 * Show stores the totals and items and opens the sheet. OnBindViewHolder later builds the views
 * from those stored values. Each row action shows a loading dialog and passes the requested
 * quantity to the listener. The caller then answers with updateShopCarInfo to apply fresh data, or
 * with showContent to only hide the loading dialog.
 */
package com.zennedor.convenience.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zennedor.convenience.R;
import com.zennedor.convenience.entity.ShopCarListEntity;
import com.lorleria.qybaseutil.app.BaseDialog;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.dialog.ConfirmDialog;
import com.lorleria.qybaseutil.dialog.ShowLoadingDialog;
import com.lorleria.qybaseutil.view.QyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SelectShopDialog extends BaseDialog {

    private OnItemEventLisener onItemEventLisener;
    private Context context;
    private TextView totalShopCountText;
    private TextView totalPriceText;
    /**
     * Cached together with totalShopCount so OnBindViewHolder can render values that Show set
     * before the views existed.
     */
    private float totalPrice;
    private int totalShopCount;
    private QyRecyclerView recycler;

    private BaseRecyclerViewAdapter<ShopCarListEntity.DataBeanX.DataBean> adapter;
    /**
     * The dialog's own list; it is refilled in place, so the adapter always holds this same
     * instance.
     */
    private List<ShopCarListEntity.DataBeanX.DataBean> list = new ArrayList<>();
    private ShowLoadingDialog loadingDialog;

    public SelectShopDialog(Context context, OnItemEventLisener onItemEventLisener) {
        super(context, R.style.bottom_dialog, R.layout.select_shop_dialog);
        this.context = context;
        this.onItemEventLisener = onItemEventLisener;
        loadingDialog = new ShowLoadingDialog(context);
        setGravity(Gravity.BOTTOM);
        setOnItemEventLisener(onItemEventLisener);
    }

    /**
     * Null-safe against unbound views: the text views, recycler and adapter are assigned only in
     * OnBindViewHolder, so before that the stored fields are all that change. A null list throws
     * at addAll.
     */
    public void Show(float totalPrice, int totalShopCount, List<ShopCarListEntity.DataBeanX.DataBean> list) {
        this.totalPrice = totalPrice;
        this.totalShopCount = totalShopCount;
        // Clearing then adding replaces the contents without swapping the instance given to the
        // adapter.
        this.list.clear();
        this.list.addAll(list);
        if (!isShowing()) show();
        if(adapter!=null){
            adapter.setData(this.list);
        }
        if (totalShopCountText != null && totalPriceText != null && recycler != null) {
            totalShopCountText.setText("选中" + this.totalShopCount + "个商品");
            // Two decimals, e.g. 12.5f becomes "￥12.50".
            totalPriceText.setText("￥" + String.format("%.2f", this.totalPrice));
            recycler.requestLayout();

        }
    }

    public void setOnItemEventLisener(OnItemEventLisener onItemEventLisener) {
        this.onItemEventLisener = onItemEventLisener;
    }

    @Override
    public void dismiss() {
        // Closes any loading dialog from a pending row action so it does not stay up after the
        // sheet is gone.
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        super.dismiss();
    }

    @Override
    public void OnBindViewHolder(BaseDialog.ViewHolder holder) {
        TextView payView = (TextView) holder.getView(R.id.ct_pay);
        totalPriceText = (TextView) holder.getView(R.id.tv_price);
        totalShopCountText = (TextView) holder.getView(R.id.tv_shop_count);
        // Renders whatever Show last stored, so a Show call made before binding is still
        // reflected.
        totalShopCountText.setText("选中" + totalShopCount + "个商品");
        totalPriceText.setText("￥" + String.format("%.2f", totalPrice));
        payView.setEnabled(true);

        recycler = (QyRecyclerView) holder.getView(R.id.recycler);
        adapter = new BaseRecyclerViewAdapter<>(context, R.layout.select_dialog_item_layout);
        recycler.setAdapter(adapter);

        adapter.setData(list);
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<ShopCarListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder itemHolder, ShopCarListEntity.DataBeanX.DataBean bean, int position) {
                // Rows with isDel 1 show only the tv_del label. ll_right is made INVISIBLE rather
                // than GONE, so it keeps its space and row layouts stay aligned.
                if (bean.getIsDel() == 1) {
                    itemHolder.setVisibility(R.id.tv_del, View.VISIBLE);
                    itemHolder.setVisibility(R.id.ll_right, View.INVISIBLE);
                } else {
                    itemHolder.setVisibility(R.id.tv_del, View.INVISIBLE);
                    itemHolder.setVisibility(R.id.ll_right, View.VISIBLE);
                }
                String goodsName = TextUtils.isEmpty(bean.getGoodsName()) ? "" : bean.getGoodsName();
                itemHolder.setText(R.id.tv_goods_name, goodsName);
                itemHolder.setText(R.id.tv_price, "￥" + String.format("%.2f", bean.getPrice()));
                itemHolder.setText(R.id.tv_count, bean.getNum() + "");
                String norms = TextUtils.isEmpty(bean.getNorms())?"":bean.getNorms();
                itemHolder.setText(R.id.tv_ditals, norms);
                itemHolder.setOnClickLisener(R.id.im_jian, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bean itself is not changed here, and the new count arrives through
                        // updateShopCarInfo. For example, num 3 sends shopCarChange(bean, 2,
                        // false), while num 1 or less asks for confirmation and then sends number
                        // 0 with isDel true.
                        int number = bean.getNum();
                        if (number > 1) {
                            number--;
                            if (onItemEventLisener != null) {
                                if (loadingDialog != null && !loadingDialog.isShowing()) {
                                    loadingDialog.show();
                                }
                                onItemEventLisener.shopCarChange(bean, number, false);
                            }
                        } else {
                            ConfirmDialog.showIos(context, "系统提示", "是否将该商品移除",
                                    new ConfirmDialog.OnEvenetLisener() {
                                @Override
                                public void OnEvent(int flag) {
                                    // Only the confirm choice removes the item; any other flag
                                    // leaves the cart as it is.
                                    if (flag == ConfirmDialog.CONFIRM_KEY) {
                                        if (onItemEventLisener != null) {
                                            if (loadingDialog != null && !loadingDialog.isShowing()) {
                                                loadingDialog.show();
                                            }
                                            onItemEventLisener.shopCarChange(bean, 0, true);
                                        }
                                    }
                                }
                            });
                        }
                    }
                });

                itemHolder.setOnClickLisener(R.id.tv_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removal always sends number 0 with isDel true, matching the confirmed
                        // removal from the minus button.
                        if (onItemEventLisener != null) {
                            if (loadingDialog != null && !loadingDialog.isShowing()) {
                                loadingDialog.show();
                            }
                            onItemEventLisener.shopCarChange(bean, 0, true);
                        }
                    }
                });

                itemHolder.setOnClickLisener(R.id.im_jia, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // There is no upper bound here; num 4 requests 5, and any limit is left to
                        // the listener's side.
                        int number = bean.getNum();
                        number++;
                        if (onItemEventLisener != null) {
                            if (loadingDialog != null && !loadingDialog.isShowing()) {
                                loadingDialog.show();
                            }
                            onItemEventLisener.shopCarChange(bean, number, false);
                        }
                    }
                });
            }
        });

        holder.setOnClickListener(R.id.ct_pay, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the listener receives the adapter's current items for
                // settlement.
                dismiss();
                if (onItemEventLisener != null)
                    onItemEventLisener.setTlementShop(adapter.getData());
            }
        });

        holder.setOnClickListener(R.id.root_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * shopCarChange carries the requested new quantity, and isDel true with number 0 means remove
     * the item. setTlementShop receives the items to pay for.
     */
    public interface OnItemEventLisener {
        void shopCarChange(ShopCarListEntity.DataBeanX.DataBean bean, int number, boolean isDel);

        void setTlementShop(List<ShopCarListEntity.DataBeanX.DataBean> list);
    }

    /**
     * Applies the data only while the loading dialog is showing, which is the state a row action
     * leaves. Otherwise the arguments are ignored. Inside, it uses the views without null checks,
     * relying on binding having run for a row to be clicked. If the refreshed list is empty, the
     * sheet closes.
     */
    public void updateShopCarInfo(float totalPrice, int totalShopCount, List<ShopCarListEntity.DataBeanX.DataBean> list) {
        if(loadingDialog!=null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
            this.totalPrice = totalPrice;
            this.totalShopCount = totalShopCount ;
            this.list.clear();
            this.list.addAll(list);
            adapter.setData(this.list);
            totalShopCountText.setText("选中" + totalShopCount + "个商品");
            totalPriceText.setText("￥" + String.format("%.2f", totalPrice));
            recycler.requestLayout();
            if(adapter.getData().size()<=0){
               dismiss();
            }
        }

    }


    /**
     * Ends the waiting state without touching the list or totals, for when no new data is to be
     * applied.
     */
    public void showContent(){
        if(loadingDialog!=null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }

    }

}
