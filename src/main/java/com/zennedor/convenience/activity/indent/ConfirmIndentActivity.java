/*
 * Shows an order confirmation screen: it loads the priced item list, delivery fee and default
 * address from the server, lets the user pick another address, and then pays through balance,
 * wechat or alipay. Intent extras decide which endpoint the first load uses and which fields each
 * request carries. Every request goes through the shared IMvpPresenter, and replies come back to
 * onViewResponse keyed by the request-type constants. The isFirstPay flag splits submission
 * between creating a new order and paying again for the order id, indentId, that an earlier wechat
 * or alipay reply returned. Success and back press both hand result code 133 to the caller, and an
 * EventBus message with action 133 reloads the data.
 */
package com.zennedor.convenience.activity.indent;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.person.ModifyPaymentPwdActivity;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.dialog.PayDialog;
import com.zennedor.convenience.dialog.PayPasswordDialog;
import com.zennedor.convenience.dialog.PaySuccessDialog;
import com.zennedor.convenience.entity.AlipayEntity;
import com.zennedor.convenience.entity.ConfirmIndentEntity;
import com.zennedor.convenience.entity.EventBusMsg;
import com.zennedor.convenience.entity.LocationEntity;
import com.zennedor.convenience.entity.SaveFamilyEntity;
import com.zennedor.convenience.entity.WeChatPayEntity;
import com.zennedor.convenience.payment.alipay.Alipay;
import com.zennedor.convenience.payment.weixin.WXPay;
import com.zennedor.convenience.util.UserUtil;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * IMvpPresenter is named as the presenter class here, and initView gets the instance from
 * getMvpPresenter and casts it to that same type, so the two must match.
 */
@CreatePresenter(IMvpPresenter.class)
public class ConfirmIndentActivity extends CBaseActivity implements IMvpView {

    /**
     * Intent extra keys read in initView. TYPE carries an int that is handed to PayDialog.
     * TYPE_KEY carries a string that is sent as the "type" field and also shows the delivery row
     * when it equals "goods".
     */
    public static final String TYPE = "commodity_type";
    public static final String CARIDS_KEY = "ids";
    public static final String TYPE_KEY = "type";
    /**
     * PAY_PRODUCT_TYPE picks the load endpoint in initData. PRODUCT_LIST is a string that the
     * "商品或者服务" load sends as productList without changing it.
     */
    public static final String PAY_PRODUCT_TYPE = "product_type";
    public static final String PRODUCT_LIST = "productList";

    private int commodityType = 0;

    ContentLayout content_layout;
    LinearLayout ll_location;
    QyRecyclerView recycler;
    EditText et_intro;
    TextView tv_youfei, tv_tip, tv_total_price, tv_zhekou_price;
    RelativeLayout re_add_location, re_location_parent;
    TextView tv_name, tv_phone, tv_address;
    LinearLayout ll_peisong;

    private BaseRecyclerViewAdapter<ConfirmIndentEntity.DataBean.ProductBean> adapter;

    /**
     * ids is the cart id string, sent as carIds both when loading and when creating the order.
     * productListParment is only used by the non-cart load.
     */
    private String ids, type,product_type,productListParment;

    private IMvpPresenter presenter;
    private LocationEntity.DataBean locationEntity;
    /**
     * Id of the address the order ships to. submit stops while it is empty, and initAddressView is
     * the only place that sets or clears it.
     */
    private String locationId;
    /**
     * Request codes passed to presenter.request and switched on in onViewResponse, onViewFailure
     * and onViewNetWorkError. They must stay distinct from each other.
     */
    private final int GET_GOODS_INFO = 1;
    private final int BALANCE_PAY = 2;
    private final int WECHAT_PAY = 3;
    private final int ALIPAY_PAY = 4;

    /**
     * Rebuilt by setViewData from the loaded products as productId/num string pairs. submit
     * serializes it as the productList field and refuses to go on when it is empty.
     */
    private List<HashMap<String, String>> productList = new ArrayList<>();
    /**
     * Stays true until a wechat or alipay payment errors or is cancelled. After that, submit pays
     * the existing order indentId instead of posting a new one.
     */
    private boolean isFirstPay = true;
    /**
     * Taken from the msg field of a successful wechat or alipay order reply. submit needs it once
     * isFirstPay is false.
     */
    private String indentId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_indent;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle("#F2F2F2", true);
        adapter = new BaseRecyclerViewAdapter<>(this, R.layout.confim_indent_item_layout);
        recycler.setAdapter(adapter);

        // initData and submit build their requests from these extras.
        ids = getIntent().getStringExtra(CARIDS_KEY);
        type = getIntent().getStringExtra(TYPE_KEY);
        // getIntExtra returns the default 0 when the extra is absent.
        try {
            commodityType= getIntent().getIntExtra(TYPE, 0);
        } catch (Exception e) {
        }
        product_type=getIntent().getStringExtra(PAY_PRODUCT_TYPE);
        productListParment=getIntent().getStringExtra(PRODUCT_LIST);

        // The presenter gets this activity as its view and the content layout for its states, so
        // replies and load states come back here.
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setModel(this);
        presenter.setContentLayout(content_layout);
        isFirstPay = true;
        // type must be non-null at this point. The delivery row shows only for "goods".
        if (type.equals("goods"))
            ll_peisong.setVisibility(View.VISIBLE);
        else
            ll_peisong.setVisibility(View.GONE);

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void initData() {
        super.initData();
        HashMap<String, String> map = new HashMap<>();
        // "购物车" posts the cart ids, and "商品或者服务" posts the product list string. Any other value
        // sends no request. Both replies arrive as GET_GOODS_INFO.
        switch (product_type) {
            case "购物车":
                map.put("carIds", ids);
                map.put("type", type);
                presenter.request(RequestType.POST, true, GET_GOODS_INFO, Api.PAY_INFO_SHOP_CAR, map, null);
                break;
            case "商品或者服务":
                map.put("productList", productListParment);
                map.put("type", type);
                presenter.request(RequestType.POST, true, GET_GOODS_INFO, Api.GOODS_INFO_PAY, map, null);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEvent(EventBusMsg msg) {
        if (msg.getAction() == 133) {
            content_layout.showContent();
            HashMap<String, String> map = new HashMap<>();
            switch (product_type) {
                case "购物车":
                    map.put("carIds", ids);
                    map.put("type", type);
                    presenter.request(RequestType.POST, true, GET_GOODS_INFO, Api.PAY_INFO_SHOP_CAR, map, null);
                    break;
                case "商品或者服务":
                    map.put("productList", productListParment);
                    map.put("type", type);
                    presenter.request(RequestType.POST, true, GET_GOODS_INFO, Api.GOODS_INFO_PAY, map, null);
                    break;
            }
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        // Binds one product row: the image URL is Api.SERVICE_IP joined with the relative img
        // path.
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<ConfirmIndentEntity.DataBean.ProductBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, ConfirmIndentEntity.DataBean.ProductBean bean, int position) {
                holder.setImageView(R.id.item_image, Api.SERVICE_IP + bean.getImg());
                holder.setText(R.id.tv_item_name, bean.getGoodsName());
                String specifications = bean.getNorms();
                if (!TextUtils.isEmpty(specifications)) {
                    // Commas in the norms string become spaces, so "red,XL" shows as "red XL".
                    // Empty norms set an empty text, so a reused row doesn't keep an old spec.
                    if (specifications.contains(","))
                        specifications = specifications.replaceAll(",", " ");
                    holder.setText(R.id.tv_guige, specifications);
                } else
                    holder.setText(R.id.tv_guige, "");
                // The price is shown with two decimals, so 12.5 displays as 12.50. The count is
                // prefixed with X, as in X3.
                holder.setText(R.id.tv_price, "" + String.format("%.2f", bean.getPrice()));
                holder.setText(R.id.tv_count, "X" + bean.getNum());
            }
        });

        // Tapping the error state reruns initData, which repeats the first load.
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int errorCode) {
                super.OnErrorClick(errorCode);
                initData();
            }
        });

    }


    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            // Both the add-address prompt and the filled address row open the address manager with
            // request code 121 and a "from" marker. The chosen address comes back through
            // onActivityResult.
            case R.id.re_add_location:
            case R.id.ll_location:
                Bundle bundle_location = new Bundle();
                bundle_location.putString("from", "确认订单");
                mystartActivityForResult(LocationManagerActivity.class, bundle_location, 121);
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {
        String intro = et_intro.getText().toString().trim();
        // The address is checked first and then the products. Each failure shows a toast and
        // returns before any dialog opens.
        if (TextUtils.isEmpty(locationId)) {
            ToastUtils.showToast("请添加收货地址", Toast.LENGTH_LONG);
            return;
        }
        if (productList.size() <= 0) {
            ToastUtils.showToast("商品信息错误", Toast.LENGTH_LONG);
            return;
        }
        // Declared final so the dialog callbacks below can add the pay fields to it. Each submit
        // call builds a new map.
        final HashMap parment = new HashMap();
        parment.put("addressId", locationId);

        // A first payment creates the order from the address, the cart ids if any, the serialized
        // products, the station and the type, with the note under remark. A retry sends only the
        // order id, with the note under remarks.
        if (isFirstPay) {
            if (!TextUtils.isEmpty(ids))
                parment.put("carIds", ids);
            parment.put("productList", GsonUtil.JsonFormToBean(productList));
            parment.put("stationId", UserUtil.loadStationId());
            parment.put("type", type);
            if (!TextUtils.isEmpty(intro))
                parment.put("remark", intro);
        } else {
            if (TextUtils.isEmpty(indentId)) {
                ToastUtils.showToast("订单信息获取失败", Toast.LENGTH_LONG);
                return;
            }
            parment.put("id", indentId);
            if (!TextUtils.isEmpty(intro))
                parment.put("remarks", intro);
        }
        // The user picks a method in PayDialog. The chosen name sets the request code, and
        // isFirstPay picks between PAY_ORDERS with payType and INDENT_ON_PAY with payWay.
        PayDialog.Show(this, commodityType, true, new PayDialog.PayTypeLisener() {
            @Override
            public void payType(String name) {
                switch (name) {
                    // Balance payment asks for the pay password first. Only the "确定" action sends
                    // a request, and "忘记密码" opens the password change screen instead.
                    case "福币":
                        PayPasswordDialog.Show(ConfirmIndentActivity.this, new PayPasswordDialog.OnPwdOnChangeLisener() {
                            @Override
                            public void onChange(String type, String pwd) {
                                switch (type) {
                                    case "确定":
                                        parment.put("payPas", pwd);
                                        // This loading view stays up until the payment branches of
                                        // onViewResponse, onViewFailure or onViewNetWorkError show
                                        // the content again.
                                        content_layout.showLoading();
                                        if (isFirstPay) {
                                            parment.put("payType", "balance");
                                            presenter.request(RequestType.POST, false, BALANCE_PAY, Api.PAY_ORDERS, parment, null);
                                        } else {
                                            parment.put("payWay", "balance");
                                            presenter.request(RequestType.POST, false, BALANCE_PAY, Api.INDENT_ON_PAY, parment, null);
                                        }
                                        break;
                                    case "忘记密码":
                                        mystartActivity(ModifyPaymentPwdActivity.class);
                                        break;
                                }

                            }
                        });
                        break;
                    case "微信":
                        // Wechat and alipay send no password and go straight to the request.
                        content_layout.showLoading();
                        if (isFirstPay) {
                            parment.put("payType", "wechat");
                            presenter.request(RequestType.POST, false, WECHAT_PAY, Api.PAY_ORDERS, parment, null);
                        } else {
                            parment.put("payWay", "wechat");
                            presenter.request(RequestType.POST, false, WECHAT_PAY, Api.INDENT_ON_PAY, parment, null);
                        }
                        break;
                    case "支付宝":
                        content_layout.showLoading();
                        if (isFirstPay) {
                            parment.put("payType", "alipay");
                            presenter.request(RequestType.POST, false, ALIPAY_PAY, Api.PAY_ORDERS, parment, null);
                        } else {
                            parment.put("payWay", "alipay");
                            presenter.request(RequestType.POST, false, ALIPAY_PAY, Api.INDENT_ON_PAY, parment, null);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void startRequest(int requestType) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 121 for request 121 is handled. When isExistence is true, the address comes
        // from the "location" extra. Otherwise the address is cleared and the add prompt is shown.
        if (requestCode == 121 && resultCode == 121) {
            if (data != null) {
                if (data.getBooleanExtra("isExistence", false)) {
                    locationEntity = (LocationEntity.DataBean) data.getSerializableExtra("location");
                    initAddressView(true);
                } else
                    initAddressView(false);
                // Asks for a new layout pass, since the address block changed which child is
                // visible and what text it shows.
                re_location_parent.requestLayout();
            }
        }
    }

    @Override
    public void onViewResponse(int requestType, String json, HashMap<String, Object> fieldMap, File file) {
        switch (requestType) {
            case GET_GOODS_INFO:
                // A resultState of "1" fills the views, and anything else shows the server message
                // in a toast. SaveFamilyEntity's resultState is compared as a number below, while
                // the other entities compare strings.
                ConfirmIndentEntity bean = GsonUtil.BeanFormToJson(json, ConfirmIndentEntity.class);
                if (bean.getResultState().equals("1")) {
                    setViewData(bean.getData());
                } else
                    ToastUtils.showToast(bean.getMsg(), Toast.LENGTH_LONG);
                break;
            case BALANCE_PAY:
                content_layout.showContent();
                SaveFamilyEntity entity = GsonUtil.BeanFormToJson(json, SaveFamilyEntity.class);
                // A successful balance payment finishes at once with result 133 and a success
                // extra. A failure shows the message and keeps the screen open for another try.
                if (entity.getResultState() == 1) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("success", "支付成功");
                    intent.putExtras(bundle);
                    setResult(133, intent);
                    finish();
                } else {
                    ToastUtils.showToast(entity.getMsg(), Toast.LENGTH_LONG);
                }
                break;
            case WECHAT_PAY:
                content_layout.showContent();
                final WeChatPayEntity wechat_bean = GsonUtil.BeanFormToJson(json, WeChatPayEntity.class);
                if (wechat_bean.getResultState().equals("1")) {
                    // The msg field holds the order id. It is saved before doPay so that a later
                    // retry pays the same order.
                    indentId = wechat_bean.getMsg();
                    WXPay.getInstance(this, wechat_bean.getData().getAppid()).doPay(GsonUtil.JsonFormToBean(wechat_bean.getData()), new WXPay.WXPayResultCallBack() {
                        @Override
                        public void onSuccess() {
                            // When the reply reports a reward balance above zero, the success
                            // dialog shows it with two decimals, so 1.5 reads 1.50, and the screen
                            // closes only after the dialog is clicked. Otherwise it closes at once
                            // with result 133.
                            if (wechat_bean.getOtherData().getBalance() > 0) {
                                String showText = "恭喜获得" + String.format("%.2f", wechat_bean.getOtherData().getBalance()) + "福币";
                                PaySuccessDialog.Show(ConfirmIndentActivity.this, showText, new PaySuccessDialog.OnItemClickLisenr() {
                                    @Override
                                    public void OnClick() {
                                        Bundle bundle1 = new Bundle();
                                        Intent intent = new Intent();
                                        bundle1.putString("success", "支付成功");
                                        intent.putExtras(bundle1);
                                        setResult(133, intent);
                                        finish();
                                    }
                                });
                            } else {
                                Bundle bundle1 = new Bundle();
                                Intent intent = new Intent();
                                bundle1.putString("success", "支付成功");
                                intent.putExtras(bundle1);
                                setResult(133, intent);
                                finish();
                            }
                        }

                        @Override
                        public void onError(int error_code) {
                            // Error and cancel both switch to retry mode, so the next submit sends
                            // indentId to INDENT_ON_PAY instead of posting a new order.
                            ToastUtils.showToast("支付错误", 1);
                            isFirstPay = false;
                        }

                        @Override
                        public void onCancel() {
                            ToastUtils.showToast("取消支付", 1);
                            isFirstPay = false;
                        }
                    });

                } else {
                    ToastUtils.showToast(wechat_bean.getMsg(), Toast.LENGTH_LONG);
                }
                break;
            case ALIPAY_PAY:
                content_layout.showContent();
                final AlipayEntity alipayEntity = GsonUtil.BeanFormToJson(json, AlipayEntity.class);
                if (alipayEntity.getResultState().equals("1")) {
                    indentId = alipayEntity.getMsg();
                    // An empty pay string stops here with a toast. indentId has already been
                    // stored by this point.
                    if (TextUtils.isEmpty(alipayEntity.getData())) {
                        ToastUtils.showToast("支付参数异常", Toast.LENGTH_LONG);
                        return;
                    }
                    Alipay.getInstance(this).doPay(alipayEntity.getData(), new Alipay.AlipayResultCallBack() {
                        @Override
                        public void onSuccess() {
                            // Same reward rule as the wechat branch: a balance above zero shows
                            // the dialog first, and otherwise the screen finishes at once.
                            if (alipayEntity.getOtherData().getBalance() > 0) {
                                String showText = "恭喜获得" + String.format("%.2f", alipayEntity.getOtherData().getBalance()) + "福币";
                                PaySuccessDialog.Show(ConfirmIndentActivity.this, showText, new PaySuccessDialog.OnItemClickLisenr() {
                                    @Override
                                    public void OnClick() {
                                        Bundle bundle1 = new Bundle();
                                        Intent intent = new Intent();
                                        bundle1.putString("success", "支付成功");
                                        intent.putExtras(bundle1);
                                        setResult(133, intent);
                                        finish();
                                    }
                                });
                            } else {
                                Bundle bundle1 = new Bundle();
                                Intent intent = new Intent();
                                bundle1.putString("success", "支付成功");
                                intent.putExtras(bundle1);
                                setResult(133, intent);
                                finish();
                            }
                        }

                        @Override
                        public void onError(int error_code) {
                            ToastUtils.showToast("支付错误", Toast.LENGTH_LONG);
                            // As in the wechat branch, the next submit retries the existing order.
                            isFirstPay = false;
                        }

                        @Override
                        public void onCancel() {
                            ToastUtils.showToast("取消支付", Toast.LENGTH_LONG);
                            isFirstPay = false;
                        }

                        @Override
                        public void onDealing() {
                        }
                    });

                } else {
                    ToastUtils.showToast(alipayEntity.getMsg(), Toast.LENGTH_LONG);
                }
                break;
        }
    }

    @Override
    public void onViewFailure(int requestType, int errorCode,IOException e) {
        // Every failure shows a toast. Only the three payment requests clear the loading view that
        // submit showed.
        ToastUtils.showToast("服务器繁忙", Toast.LENGTH_LONG);
        switch (requestType) {
            case BALANCE_PAY:
            case WECHAT_PAY:
            case ALIPAY_PAY:
                content_layout.showContent();
                break;
        }
    }

    @Override
    public void onViewNetWorkError(int requestType) {
        ToastUtils.showToast("网络异常", Toast.LENGTH_LONG);
        switch (requestType) {
            case BALANCE_PAY:
            case WECHAT_PAY:
            case ALIPAY_PAY:
                content_layout.showContent();
                break;
        }
    }

    private void setViewData(ConfirmIndentEntity.DataBean bean) {
        // Null data is ignored and leaves the screen as it was.
        if (bean == null)
            return;
        // An address from the server fills the address view. No address clears it, and that also
        // clears locationId.
        if (bean.getAddress() != null) {
            locationEntity = bean.getAddress();
            initAddressView(true);
        } else {
            initAddressView(false);
        }
        adapter.setData(bean.getProduct());
        // When isDisFee is 1, the fee is waived and the tip shows the threshold. Otherwise the
        // remaining amount is threshold minus total plus fee: for example, 99 - 80 + 10 = 29.00.
        if (bean.getIsDisFee() == 1) {
            tv_youfei.setText("满额减免");
            tv_tip.setText("此订单已享" + String.format("%.2f", bean.getFullDisFee()) + "元包邮");
        } else {
            tv_youfei.setText("￥" + String.format("%.2f", bean.getDisFee()));
            float last = bean.getFullDisFee() - bean.getTotalMoney() + bean.getDisFee();
            tv_tip.setText("商品满" + String.format("%.2f", bean.getFullDisFee()) + "包邮，再买" + String.format("%.2f", last) + "元包邮");
        }

        tv_total_price.setText("¥ " + String.format("%.2f", bean.getTotalMoney()));
        // An empty balanceSaveMoney counts as 0, which hides the savings line. A value of "3.5"
        // shows as 3.50.
        float zhekou = Float.parseFloat(TextUtils.isEmpty(bean.getBalanceSaveMoney()) ? "0" : bean.getBalanceSaveMoney());
        if (zhekou > 0) {
            tv_zhekou_price.setVisibility(View.VISIBLE);
            tv_zhekou_price.setText("福币支付省：" + String.format("%.2f", zhekou) + "元");
        } else
            tv_zhekou_price.setVisibility(View.GONE);

        // The list is cleared first, so a reload replaces the pairs instead of adding to them. num
        // is stored as a string.
        productList.clear();
        for (int i = 0; i < bean.getProduct().size(); i++) {
            HashMap map = new HashMap();
            map.put("productId", bean.getProduct().get(i).getProductId());
            map.put("num", "" + bean.getProduct().get(i).getNum());
            productList.add(map);
        }
    }

    private void initAddressView(boolean show) {
        // With show true and an address present, this fills name, phone and address and records
        // locationId. Any other call clears both fields and shows the add prompt.
        if (show && locationEntity != null) {
            locationId = locationEntity.getId();

            // The visibility checks only change views that are in the other state.
            if (ll_location.getVisibility() != View.VISIBLE)
                ll_location.setVisibility(View.VISIBLE);
            if (re_add_location.getVisibility() == View.VISIBLE)
                re_add_location.setVisibility(View.GONE);
            tv_name.setText(TextUtils.isEmpty(locationEntity.getLinkMan()) ? "" : locationEntity.getLinkMan());
            tv_phone.setText(TextUtils.isEmpty(locationEntity.getLinkPhone()) ? "" : locationEntity.getLinkPhone());
            // The full address joins area, street, community, smallArea and address with no
            // separators. It stays blank when address itself is empty.
            tv_address.setText(!TextUtils.isEmpty(locationEntity.getAddress()) ? locationEntity.getArea() + locationEntity.getStreet() + locationEntity.getCommunity() + locationEntity.getSmallArea() + locationEntity.getAddress() : "");
        } else {
            locationId = null;
            locationEntity = null;
            if (ll_location.getVisibility() == View.VISIBLE)
                ll_location.setVisibility(View.GONE);
            if (re_add_location.getVisibility() != View.VISIBLE)
                re_add_location.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Going back also reports result 133, the same code used after a successful payment, but
        // without the success extra.
        setResult(133);
        super.onBackPressed();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
