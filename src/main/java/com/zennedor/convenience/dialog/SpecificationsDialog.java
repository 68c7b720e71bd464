/*
 * Bottom-sheet dialog that lets the user pick a goods item's specification combination and a
 * quantity, then hands the matching product variant to a listener supplied by the caller. Show
 * stores the goods name, image, price, specification groups and product variants, opens the dialog
 * and refreshes whatever views are already bound. OnBindViewHolder looks the views up, fills them,
 * and wires the close, image preview, selection, quantity-edit and add-to-cart handlers. A variant
 * is found by comparing each product's norms string with the selected-specification string from
 * SpecificationView. After the listener is called, a loading dialog stays up until the caller
 * invokes showContent or this dialog is dismissed.
 */
package com.zennedor.convenience.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.entity.GoodsClassfiyEntity;
import com.zennedor.convenience.view.DialogShopCarView;
import com.zennedor.convenience.view.SpecificationView;
import com.lorleria.qybaseutil.app.BaseDialog;
import com.lorleria.qybaseutil.dialog.ShowImageDialog;
import com.lorleria.qybaseutil.dialog.ShowLoadingDialog;
import com.lorleria.qybaseutil.util.ImageLoadUtil;
import com.lorleria.qybaseutil.util.ScreenUtil;
import com.lorleria.qybaseutil.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SpecificationsDialog extends BaseDialog {

    private Context context;
    /**
     * Specification groups shown by specification_view. Show clears and refills this list rather
     * than replacing it, so the view always receives the same list instance.
     */
    private List<SpecificationView.SpecificationBean> list;
    /**
     * Product variants, searched by norms string for the currently selected combination.
     */
    private List<GoodsClassfiyEntity.ProductDataBean> productList;
    private DialogShopCarView shop_view;
    private SpecificationView specification_view;
    private ImageView goods_cove;
    private TextView tv_price;
    private TextView tv_select_info;
    private OnItemClickLisener onItemClickLisener;
    private ShowLoadingDialog loadingDialog;
    private TextView tv_title;

    private String goodsName;
    /**
     * Stock of the last matched variant. It stays at zero until a selection matches, and Show
     * reapplies it as the quantity cap when all groups are already selected.
     */
    private int maxCount;
    private String goodsImage;
    private float price;

    /**
     * The listener is fixed for the dialog's lifetime, and the loading dialog is created once and
     * reused across add-to-cart clicks.
     */
    public SpecificationsDialog(Context context, OnItemClickLisener itemClickLisener) {
        super(context, R.style.bottom_dialog, R.layout.specifications_dialog_layout);
        this.context = context;
        list = new ArrayList<>();
        productList = new ArrayList<>();
        onItemClickLisener = itemClickLisener;
        setGravity(Gravity.BOTTOM);

        loadingDialog = new ShowLoadingDialog(context);
    }

    /**
     * Replaces the dialog's data and opens it if needed. The view fields are null until
     * OnBindViewHolder assigns them, so each refresh below is guarded. The quantity is reset to 1
     * and the summary text is reset to the selection prompt.
     */
    public void Show(String goodsName, String goodsImage, float price, List<SpecificationView.SpecificationBean> data, List<GoodsClassfiyEntity.ProductDataBean> list1) {
        list.clear();
        list.addAll(data);

        productList.clear();

        this.goodsImage = goodsImage;
        this.price = price;
        this.goodsName = goodsName;

        productList.addAll(list1);

        if (!isShowing()) show();
        if (shop_view != null) shop_view.setNumber(1);
        if (goods_cove != null)
            ImageLoadUtil.showImage(context, Api.SERVICE_IP + goodsImage, goods_cove);

        if (tv_price != null) tv_price.setText(String.format("%.2f", price));
        if (tv_select_info != null) tv_select_info.setText("请选择规格");

        if (specification_view != null) {
            // list1 is passed straight through here, while OnBindViewHolder passes productList;
            // both hold the same elements after the addAll above. The following check enables the
            // quantity control only when at least one group exists and every group has a
            // selection.
            specification_view.setData(list, list1);

            //判断是否全部规格都选择了
            if (list.size() > 0 && specification_view.getSelectMap().size() >= specification_view.getData().size()) {
                shop_view.setEnable("请选择规格", true);
                shop_view.setMaxCount(maxCount);
            } else
                shop_view.setEnable("请选择规格", false);
        }

        if (tv_title != null)
            tv_title.setText(TextUtils.isEmpty(goodsName) ? "" : goodsName);
    }

    @Override
    public void OnBindViewHolder(ViewHolder holder) {
        //设置高度
        LinearLayout ll_parent = (LinearLayout) holder.getView(R.id.ll_parent);
        // The height becomes 70% of the second value from ScreenUtil.getWindowSize, so 1920 gives
        // 1344 after the int cast.
        ViewGroup.LayoutParams para = ll_parent.getLayoutParams();
        para.height = (int) (ScreenUtil.getWindowSize(context)[1] * 0.7);

        // Kept as a field so that Show can update the title on later calls.
        tv_title = holder.getView(R.id.tv_title);
        tv_title.setText(TextUtils.isEmpty(goodsName) ? "" : goodsName);

        shop_view = holder.getView(R.id.shop_view);
        specification_view = holder.getView(R.id.specification_view);
        specification_view.setData(list, productList);
        goods_cove = holder.getView(R.id.goods_cove);
        tv_price = holder.getView(R.id.tv_price);
        tv_select_info = holder.getView(R.id.tv_select_info);
        ImageLoadUtil.showImage(context, Api.SERVICE_IP + goodsImage, goods_cove);

        //判断是否全部规格都选择了
        if (list.size() > 0 && specification_view.getSelectMap().size() >= specification_view.getData().size()) {
            shop_view.setEnable("请选择规格", true);
            shop_view.setMaxCount(maxCount);
        } else
            shop_view.setEnable("请选择规格", false);

        holder.setOnClickListener(R.id.im_close, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The preview shows only the current image, which the selection handler swaps to the
        // matched variant's picture.
        holder.setOnClickListener(R.id.goods_cove, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> strings = new ArrayList<>();
                strings.add(Api.SERVICE_IP + goodsImage);
                ShowImageDialog.Show(context, 0, strings);
            }
        });

        //选择规格
        specification_view.setOnItemClickLisener(new SpecificationView.OnItemClickLisener() {
            @Override
            public void OnClick(SpecificationView.SpecificationBean.ChildSpecification childSpecification, SpecificationView.Status status) {
                // Only SELECTION events are handled. The quantity control is enabled once the
                // number of selected groups reaches the number of groups.
                if (status == SpecificationView.Status.SELECTION) {

                    if (specification_view.getSelectMap().size() < specification_view.getData().size())
                        shop_view.setEnable("请先选择规格", false);
                    else
                        shop_view.setEnable("请选先择规格", true);

                    // The first product whose non-empty norms string equals the selected
                    // combination wins. With no match, the image, price, summary and cap are left
                    // unchanged.
                    GoodsClassfiyEntity.ProductDataBean dataBean = null;
                    for (GoodsClassfiyEntity.ProductDataBean productDataBean : productList) {
                        if (!TextUtils.isEmpty(productDataBean.getNorms()) && productDataBean.getNorms().equals(specification_view.getSelectSpecification())) {
                            //所选的规格对用的产品信息
                            dataBean = productDataBean;
                            break;
                        }
                    }

                    if (dataBean != null) {
                        //更新图片
                        goodsImage = dataBean.getImg();
                        ImageLoadUtil.showImage(context, Api.SERVICE_IP + dataBean.getImg(), goods_cove);
                        //更新价格
                        tv_price.setText(String.format("%.2f", dataBean.getPrice()));
                        //更新已选
                        tv_select_info.setText("已选：" + specification_view.getSelectSpecification());
                        //更新数量
                        maxCount = dataBean.getNum();
                        // maxCount is stored as well, so that Show can reapply this cap when it
                        // reopens the dialog.
                        shop_view.setMaxCount(maxCount);
                    }
                }
            }
        });

        //修改购买数量
        shop_view.setOnEditNumberLisener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses != rather than <, so the edit dialog opens only when the selected-group
                // count exactly equals the group count. The edit dialog receives the current input
                // and the cap, and the confirmed number is written back into shop_view.
                if (specification_view.getSelectMap().size() != specification_view.getData().size()) {
                    shop_view.setEnable("请选择规格", false);
                    ToastUtils.showToast("请选择规格", 1);
                    return;
                }

                UpdateGoodsNumberDialog.Show(context, shop_view.getInputValue(), shop_view.getMaxCount(), new UpdateGoodsNumberDialog.OnNumberListener() {
                    @Override
                    public void OnNumber(int number) {
                        shop_view.setNumber(number);
                    }
                });
            }
        });


        holder.setOnClickListener(R.id.add_shop_car, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: no specification groups, incomplete selection,
                // non-positive quantity, then no variant matching the selection. Each one stops
                // with a toast before the listener is reached.
                if (list.size() <= 0) {
                    ToastUtils.showToast("暂无规格", 1);
                    return;
                }

                if (specification_view.getSelectMap().size() < specification_view.getData().size()) {
                    ToastUtils.showToast("请先选择规格", 1);
                    return;
                }

                if (shop_view.getInputValue() <= 0) {
                    ToastUtils.showToast("请先选择规格", 1);
                    return;
                }

                //查找对应的属性对应的商品
                GoodsClassfiyEntity.ProductDataBean dataBean = null;
                for (GoodsClassfiyEntity.ProductDataBean productDataBean : productList) {
                    if (!TextUtils.isEmpty(productDataBean.getNorms()) && productDataBean.getNorms().equals(specification_view.getSelectSpecification())) {
                        //所选的规格对用的产品信息
                        dataBean = productDataBean;
                        break;
                    }
                }

                if (dataBean == null) {
                    ToastUtils.showToast("该商品已下架", 1);
                    return;
                }

                // Without a listener nothing happens. With one, the loading dialog is shown first
                // and stays up until showContent or dismiss hides it.
                if (onItemClickLisener != null) {

                    if (loadingDialog != null && !loadingDialog.isShowing())
                        loadingDialog.show();

                    onItemClickLisener.ItemOnClick(dataBean, shop_view.getInputValue());
                }
            }
        });

    }

    /**
     * Lets the code behind ItemOnClick hide the loading dialog without closing this dialog.
     */
    public void showContent() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    /**
     * Hides the loading dialog first, so it does not stay on screen after this dialog closes.
     */
    @Override
    public void dismiss() {

        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();

        super.dismiss();
    }

    /**
     * Receives the matched variant and shop_view's quantity, which the add-to-cart checks keep
     * above zero.
     */
    public interface OnItemClickLisener {
        void ItemOnClick(GoodsClassfiyEntity.ProductDataBean productData, int num);
    }

}
