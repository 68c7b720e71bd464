/*
 * Shows a bottom dialog where the user picks a product's specifications and a quantity, then
 * passes the matching SKU and count to a listener. Show copies the caller's specification and
 * product lists into the dialog's own lists, stores the base image, price and stock, and refreshes
 * through initData. OnBindViewHolder binds the views and wires up the specification clicks, the
 * quantity editor and the confirm button. A selection is resolved to a SKU by comparing the
 * specification string from SpecificationView with each product's norms. A matched SKU's image,
 * price and stock replace the base values. A loading dialog opened on a cart confirm stays up
 * until showContent or dismiss closes it.
 */
package com.zennedor.convenience.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import com.lorleria.qybaseutil.view.QyImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShopInfoDialog extends BaseDialog {
    /**
     * Receives the action, the matched SKU and the quantity on confirm. If it is null, confirm
     * still validates the input but reports nothing.
     */
    private ShopInfoUploadLisener shopInfoUploadLisener;
    private Context context;
    private TextView tv_select_info,tv_shop_count,tvXiangou,tv_price;
    /**
     * Base stock, shown and used as the counter's maximum whenever no SKU is matched.
     */
    private int number;
    private SpecificationView specification_view;

    /**
     * 隐藏加减
     */
    private boolean isShowUpdateCount;
    private DialogShopCarView shop_view;
    /**
     * Overwritten with the matched SKU's image, so the head-image preview always opens the most
     * recently matched picture.
     */
    private String goodsImage;
    private float goodsPrice;
    private QyImageView qm_shop_image;
    private ShowLoadingDialog loadingDialog;
    /**
     * Owned by the dialog: Show clears it and refills it from the caller's list, so structural
     * changes the caller later makes to its own list do not reach this one.
     */
    private List<SpecificationView.SpecificationBean> list;
    private List<GoodsClassfiyEntity.ProductDataBean> productList;
    public static final String ACTION_SHOP_CAR="购物车";
    public static final String ACTION_BAY="购买";
    /**
     * Either one of the two constants above or whatever string Show received; when it is empty at
     * confirm time, it is set to ACTION_SHOP_CAR.
     */
    private String action;
    /**
     * A value of "service" passes false to SpecificationView.setCount, and only "goods" makes the
     * stock label visible.
     */
    private String type;

    /**
     * One loading dialog is created per ShopInfoDialog and reused for every cart confirm; the
     * quantity counter is shown by default.
     */
    public ShopInfoDialog(Context context, String type, ShopInfoUploadLisener shopInfoUploadLisener) {
        super(context, R.style.bottom_dialog, R.layout.shop_info_dialog_layout);
        this.shopInfoUploadLisener = shopInfoUploadLisener;
        this.context=context;
        list=new ArrayList<>();
        productList=new ArrayList<>();
        setGravity(Gravity.BOTTOM);
        loadingDialog=new ShowLoadingDialog(context);
        this.type=type;
        isShowUpdateCount=true;
    }

    /**
     * Calling this on a dialog that is already open refreshes the content in place, because show()
     * is skipped while isShowing() is true.
     */
    public void Show(String action,String goodsImage, float goodsPrice, int number, List<SpecificationView.SpecificationBean> list, List<GoodsClassfiyEntity.ProductDataBean> productList) {
        this.list.clear();this.list.addAll(list);
        this.productList.clear();this.productList.addAll(productList);
        this.action=action;
        this.goodsImage=goodsImage;
        this.goodsPrice=goodsPrice;
        this.number=number;
        initData(true);
        if (!isShowing()) {
            show();
        }
    }

    /**
     * Takes effect at the next initData or bind, where the counter and tvXiangou are toggled.
     */
    public void setShowUpdateCount(boolean isShowUpdateCount) {
        this.isShowUpdateCount = isShowUpdateCount;
    }

    /**
     * Does nothing until OnBindViewHolder has assigned specification_view. With true it loads the
     * data and resolves the current selection to a SKU. With false it resets every option to
     * NORMAL and restores the base image, price, stock and a quantity of 1.
     */
    private void initData(boolean isDialogShop) {
        if(specification_view!=null){
            if(!TextUtils.isEmpty(type) && type.equals("service")){
                specification_view.setCount(false);
            }else{
                specification_view.setCount(true);
            }
            if(isDialogShop){//第一次初始化Data
                //默认图片，默认价格库存
                specification_view.setData(list,productList);//初始化数据
                // Read straight after setData, so it reflects whatever selection SpecificationView
                // derives from the new data.
                String spec = specification_view.getSelectSpecification();// 此处不进行响应处理
                tv_price.setText(String.format("%.2f",this.goodsPrice));
                tv_shop_count.setText("库存"+this.number);
                shop_view.setMaxCount(this.number);
                // A SKU lookup is only done when every specification group has a choice. For
                // example, with two groups such as colour and size, both chosen, the select map
                // holds 2 entries and the data holds 2 groups.
                if(list.size()>0 && specification_view.getSelectMap().size()==specification_view.getData().size()){
                    GoodsClassfiyEntity.ProductDataBean dataBean=null;
                    Iterator<GoodsClassfiyEntity.ProductDataBean> iterator = productList.iterator();
                    while (iterator.hasNext()) {
                        GoodsClassfiyEntity.ProductDataBean bean = iterator.next();
                        // Matching is exact string equality on norms, and a product with empty
                        // norms never matches.
                        if(!TextUtils.isEmpty(bean.getNorms()) && bean.getNorms().equals(spec)){
                            dataBean=bean;
                            break;
                        }
                    }
                    // With no matching SKU, the base image, price and stock are shown.
                    if(dataBean!=null){
                        ImageLoadUtil.showImage(context, Api.SERVICE_IP+dataBean.getImg(),R.drawable.default_ic_stub,R.drawable.default_ic_error,qm_shop_image);
                        tv_shop_count.setText("库存"+dataBean.getNum());
                        // The price string is parsed with Float.valueOf, which throws
                        // NumberFormatException on non-numeric text, and it is shown with two
                        // decimals.
                        tv_price.setText(String.format("%.2f",Float.valueOf(dataBean.getPrice())));
                        goodsImage=dataBean.getImg();
                        shop_view.setMaxCount(dataBean.getNum());
                    }else{// 初始化sku（没更新规格数据时）
                        ImageLoadUtil.showImage(context, Api.SERVICE_IP+this.goodsImage,R.drawable.default_ic_stub,R.drawable.default_ic_error,qm_shop_image);
                    }
                }
                // 默认显示商品规格
                if (TextUtils.isEmpty(spec)) {
                    tv_select_info.setText("已选");
                } else {
                    // A spec such as "red,L" is split on commas, and each part is wrapped in curly
                    // quotes followed by two spaces after the prefix.
                    if (spec.contains(",")) {
                        StringBuffer name = new StringBuffer();
                        String[] split = spec.split(",");
                        for (int i = 0, len = split.length; i < len; i++) {
                            name.append("“"+split[i]+"”  ");
                        }
                        tv_select_info.setText("已选" + name.toString());
                    } else {
                        tv_select_info.setText("已选“" + spec+"”");
                    }
                }

            }else{//再次进来
                // Every child option is cast and reset to NORMAL before setData, so the previous
                // selection does not carry over into the new one.
                for (int i = 0; i <list.size(); i++) {
                    for (int j = 0; j < list.get(i).getData().size(); j++) {
                        ((SpecificationView.SpecificationBean.ChildSpecification) list.get(i).getData().get(j)).setStatus(SpecificationView.Status.NORMAL);
                    }
                }
                specification_view.setData(list,productList);
                ImageLoadUtil.showImage(context, Api.SERVICE_IP+this.goodsImage,R.drawable.default_ic_stub,R.drawable.default_ic_error,qm_shop_image);
                tv_price.setText(String.format("%.2f",this.goodsPrice));
                tv_shop_count.setText("库存"+this.number);
                tv_select_info.setText("已选");
                shop_view.setMaxCount(this.number);
                shop_view.setNumber(1);
            }


            // 默认选中多少了
            if(list.size()>0 && specification_view.getSelectMap().size()>=specification_view.getData().size()){
                shop_view.setEnable("请选择规格", true);
            }else{
                shop_view.setEnable("请选择规格",false);
            }
            // The quantity counter and tvXiangou are mutually exclusive: exactly one of them is
            // visible.
            if(isShowUpdateCount){
                shop_view.setVisibility(View.VISIBLE);
                tvXiangou.setVisibility(View.GONE);
            }else{
                shop_view.setVisibility(View.GONE);
                tvXiangou.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void OnBindViewHolder(ViewHolder holder) {

        LinearLayout ll_parent = (LinearLayout) holder.getView(R.id.ll_parent);
        // The root is sized to 80% of the window height, taken from element [1] of
        // ScreenUtil.getWindowSize.
        int height = (int) (ScreenUtil.getWindowSize(context)[1] * 0.8);
        ll_parent.getLayoutParams().height = height;

        qm_shop_image = (QyImageView) holder.getView(R.id.qm_shop_image);
        tv_select_info = (TextView) holder.getView(R.id.tv_select_info);
        shop_view = (DialogShopCarView) holder.getView(R.id.shop_view);
        tvXiangou = (TextView) holder.getView(R.id.tvXiangou);
        if(isShowUpdateCount){
            shop_view.setVisibility(View.VISIBLE);
            tvXiangou.setVisibility(View.GONE);
        }else{
            shop_view.setVisibility(View.GONE);
            tvXiangou.setVisibility(View.VISIBLE);
        }


        tv_price = (TextView) holder.getView(R.id.tv_price);
        tv_shop_count = (TextView) holder.getView(R.id.tv_shop_count);
        specification_view = (SpecificationView) holder.getView(R.id.specification_view);
        if(!TextUtils.isEmpty(type) && type.equals("service")){
            specification_view.setCount(false);
        }else{
            specification_view.setCount(true);
        }
        specification_view.setData(list,productList);
        // Only type "goods" shows the stock label; any other type, including null, hides it.
        if("goods".equals(type)){
            tv_shop_count.setVisibility(View.VISIBLE);
        }else{
            tv_shop_count.setVisibility(View.GONE);
        }
        // The quantity starts at 1, and setMaxCount below caps it at the base stock.
        shop_view.setNumber(1);
        ImageLoadUtil.showImage(context, Api.SERVICE_IP+this.goodsImage,R.drawable.default_ic_stub,R.drawable.default_ic_error,qm_shop_image);
        tv_price.setText(String.format("%.2f",goodsPrice));
        tv_shop_count.setText("库存"+number);
        shop_view.setMaxCount(number);
        // Runs the full first-load path now that the views are assigned; when Show runs before
        // binding, its own initData call did nothing.
        initData(true);
        // The label is rebuilt here with the same comma-splitting rule that initData uses.
        String spec = specification_view.getSelectSpecification();// 此处不进行响应处理
        // 默认显示商品规格
        if (TextUtils.isEmpty(spec)) {
            tv_select_info.setText("已选");
        } else {
            if (spec.contains(",")) {
                StringBuffer name = new StringBuffer();
                String[] split = spec.split(",");
                for (int i = 0, len = split.length; i < len; i++) {
                    name.append("“"+split[i]+"”  ");
                }
                tv_select_info.setText("已选" + name.toString());
            } else {
                tv_select_info.setText("已选“" + spec+"”");
            }
        }
        // 默认选中多少了
        if(list.size()>0  && specification_view.getSelectMap().size()>=specification_view.getData().size()){
            shop_view.setEnable("请先选择规格", true);
        }else{
            shop_view.setEnable("请先选择规格",false);
        }


        // Only SELECTION events refresh the dialog; other statuses leave the labels, price and
        // counter unchanged.
        specification_view.setOnItemClickLisener(new SpecificationView.OnItemClickLisener() {
            @Override
            public void OnClick(SpecificationView.SpecificationBean.ChildSpecification data, SpecificationView.Status status) {
                if (status == SpecificationView.Status.SELECTION) {// 选中后刷新界面
                    String spec = specification_view.getSelectSpecification();
                    if (spec.contains(",")) {
                        StringBuffer name = new StringBuffer();
                        String[] split = spec.split(",");
                        for (int i = 0, len = split.length; i < len; i++) {
                            name.append("“"+split[i]+"”  ");
                        }
                        tv_select_info.setText("已选" + name.toString());
                    } else {
                        tv_select_info.setText("已选“" + spec+"”");
                    }
                    // Once every group is chosen, the counter is enabled and the SKU lookup runs.
                    // If no SKU matches, the image, price and stock from the last match or the
                    // base values stay on screen.
                    if(list.size()>0 && specification_view.getSelectMap().size()>=specification_view.getData().size()){
                        shop_view.setEnable("请先选择规格", true);
                        GoodsClassfiyEntity.ProductDataBean dataBean=null;
                        Iterator<GoodsClassfiyEntity.ProductDataBean> iterator = productList.iterator();
                        while (iterator.hasNext()) {
                            GoodsClassfiyEntity.ProductDataBean bean = iterator.next();
                            if(!TextUtils.isEmpty(bean.getNorms()) && bean.getNorms().equals(spec)){
                                dataBean=bean;
                                break;
                            }
                        }
                        if(dataBean!=null){
                            ImageLoadUtil.showImage(context, Api.SERVICE_IP+dataBean.getImg(),R.drawable.default_ic_stub,R.drawable.default_ic_error,qm_shop_image);
                            tv_shop_count.setText("库存"+dataBean.getNum());
                            tv_price.setText(String.format("%.2f",Float.valueOf(dataBean.getPrice())));
                            goodsImage=dataBean.getImg();
                            shop_view.setMaxCount(dataBean.getNum());
                        }
                    }else{
                        shop_view.setEnable("请先选择规格",false);
                    }
                }
            }
        });



        // Previews a single image, the current goodsImage prefixed with the server address,
        // starting at index 0.
        holder.setOnClickListener(R.id.re_image_head, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> imageLists=new ArrayList<>();
                imageLists.add(Api.SERVICE_IP+goodsImage);
                ShowImageDialog.Show(context,0,imageLists);
            }
        });

        // Opens the number dialog with the counter's current value and maximum, and writes the
        // chosen number back to the counter.
        shop_view.setOnEditNumberLisener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Editing the quantity is blocked until every specification group has a selection.
                if(specification_view.getSelectMap().size()<specification_view.getData().size()){
                    ToastUtils.showToast("请选择规格",1);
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
        // Checks run in order: a full selection, then a quantity above zero, then a SKU whose
        // norms match; the first one that fails shows a toast and stops.
        holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(specification_view.getSelectMap().size()<specification_view.getData().size()){
                    ToastUtils.showToast("请选择规格",1);
                    return;
                }
                if(shop_view.getInputValue()<=0){
                    ToastUtils.showToast("请添加商品",1);
                    return;
                }
                // 获取当前选择规格商品
                GoodsClassfiyEntity.ProductDataBean dataBean=null;
                Iterator<GoodsClassfiyEntity.ProductDataBean> iterator = productList.iterator();
                while (iterator.hasNext()) {
                    GoodsClassfiyEntity.ProductDataBean bean = iterator.next();
                    // The selection string is read again at click time, so the SKU always matches
                    // what is on screen when confirm is pressed.
                    if(!TextUtils.isEmpty(bean.getNorms()) && bean.getNorms().equals(specification_view.getSelectSpecification())){
                        dataBean=bean;
                        break;
                    }
                }
                if(dataBean==null){
                    ToastUtils.showToast("该商品已下架",1);
                    return;
                }

                if (shopInfoUploadLisener != null) {
                    // The default is stored in the field, so later confirms reuse ACTION_SHOP_CAR
                    // as well.
                    if(TextUtils.isEmpty(action)){
                        action=ACTION_SHOP_CAR;
                    }
                    // Only the cart action shows the loading dialog, which the caller closes with
                    // showContent or dismiss once its work is done; the buy action shows none.
                    if(action.equals(ACTION_SHOP_CAR) && loadingDialog!=null && !loadingDialog.isShowing()){
                        loadingDialog.show();
                    }
                    shopInfoUploadLisener.callBack(action,dataBean, shop_view.getInputValue());
                }
            }
        });
        // A tap on the root layout closes the dialog.
        holder.setOnClickListener(R.id.ll_parent, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Each of these handlers has an empty body, so a click on one of these regions runs no
        // action.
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

    /**
     * The loading dialog is closed first, so it does not stay on screen after this dialog goes
     * away.
     */
    @Override
    public void dismiss() {
        if(loadingDialog!=null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        super.dismiss();
    }

    /**
     * Hides only the loading dialog and leaves the specification dialog open.
     */
    public void showContent(){
        if(loadingDialog!=null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    /**
     * The action is a constant unless Show was given another non-empty string; the number is the
     * counter's value and is always above zero.
     */
    public interface ShopInfoUploadLisener {
        void callBack(String action, GoodsClassfiyEntity.ProductDataBean dataBean, int number);
    }
}
