/*
 * Shows one service order's details and lets the user cancel it, mark the service as finished, or
 * pay for it by balance, Alipay or WeChat. initView takes the order id from the launching intent
 * and wires the adapter and presenter, and initData requests the order details. Every server reply
 * comes back through onViewResponse, which uses the request-code fields to tell the replies apart.
 * setViewData stores the loaded order in info and shows or hides views by order state; OnClick and
 * gotoPay then read that stored order. A successful action posts an EventBus message, sets an
 * activity result and closes the screen.
 */
package com.zennedor.convenience.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.home.ServiceInfoActivity;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.dialog.PayDialog;
import com.zennedor.convenience.dialog.PayPasswordDialog;
import com.zennedor.convenience.dialog.PaySuccessDialog;
import com.zennedor.convenience.entity.AlipayEntity;
import com.zennedor.convenience.entity.ConfrimOrderEntity;
import com.zennedor.convenience.entity.GoodsIndentInfoEntity;
import com.zennedor.convenience.entity.GoodsIndentListEntity;
import com.zennedor.convenience.entity.SaveFamilyEntity;
import com.zennedor.convenience.entity.SeacheMessageEntity;
import com.zennedor.convenience.entity.WeChatPayEntity;
import com.zennedor.convenience.payment.alipay.Alipay;
import com.zennedor.convenience.payment.weixin.WXPay;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.dialog.ConfirmDialog;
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
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 服务订单详情
 */
@CreatePresenter(IMvpPresenter.class)
public class ServiceIndentInfoActivity extends CBaseActivity implements IMvpView {

    QyRecyclerView recycler;
    ContentLayout content_layout;
    TextView tv_name, tv_phone, tv_address, tv_status, tv_pay_type, tv_pay_time, tv_pay, tv_end_time, tv_total_price, tv_indent_price, tv_number, tv_btn,tv_remark;
    /**
     * Lists the goods lines of the order; rows are bound in addLisener and the data is replaced by
     * setViewData.
     */
    private BaseRecyclerViewAdapter<GoodsIndentListEntity.DataBeanX.DataBean.OrderGoodsBean> adapter;
    RelativeLayout re_bottom, re_remark;
    /**
     * BALANCE_PAY, WECHAT_PAY, ALIPAY_PAY, CANCEL_INDENT, CONFRIM_GET_GOODS and INDENT_INFO are
     * request codes passed to presenter.request and matched again in onViewResponse, onViewFailure
     * and onViewNetWorkError, so each must keep a distinct value.
     */
    private final int BALANCE_PAY = 10;
    private final int WECHAT_PAY = 11;
    private final int ALIPAY_PAY = 12;
    private IMvpPresenter presenter;
    /**
     * Order id from the "id" intent extra, sent with the detail request and with its retry.
     */
    private String id;
    /**
     * Stays null until a detail response is passed to setViewData; OnClick reads its id for
     * cancel, complete and pay.
     */
    private GoodsIndentListEntity.DataBeanX.DataBean info;
    /**
     * Refund reason line, shown only for refunded orders that carry a reason.
     */
    TextView tvrefundReason;
    private final int CANCEL_INDENT = 3;
    private final int CONFRIM_GET_GOODS = 4;
    private final int INDENT_INFO = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_indent_info;
    }

    @Override
    protected void initView() {
        super.initView();
        // If the extra is missing, the id stays null and is put into the request map as is.
        id = getIntent().getStringExtra("id");
        setStatusBarStyle("#F2F2F2",true);
        adapter = new BaseRecyclerViewAdapter<>(this, R.layout.indent_child_item_layout);
        recycler.setAdapter(adapter);
        // The presenter is assigned here because initData and the retry listener call
        // presenter.request, and setModel makes this activity the receiver of the responses.
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setModel(this);
    }

    @Override
    protected void initData() {
        super.initData();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        // The detail request passes true as the second argument and does not call showLoading,
        // while the action requests pass false and show the loading state themselves.
        presenter.request(RequestType.GET, true, INDENT_INFO, Api.INDENT_INFO, map, null);
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<GoodsIndentListEntity.DataBeanX.DataBean.OrderGoodsBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, GoodsIndentListEntity.DataBeanX.DataBean.OrderGoodsBean bean, int position) {
                // Draws a divider under every row but the last; with 3 goods, positions 0 and 1
                // show the line and position 2 hides it.
                if (position < adapter.getData().size() - 1)
                    holder.setVisibility(R.id.item_line, View.VISIBLE);
                else
                    holder.setVisibility(R.id.item_line, View.GONE);
                // The item image path from the server is appended to Api.SERVICE_IP to form the
                // full image address.
                holder.setImageView(R.id.item_image, Api.SERVICE_IP + bean.getImg());
                holder.setText(R.id.tv_item_name, bean.getGoodsName());
                // A null or empty spec becomes "", and commas become spaces, so "红色,XL" is shown
                // as "红色 XL"; both branches end up setting the same text view.
                String guiGe = TextUtils.isEmpty(bean.getNorm()) ? "" : bean.getNorm();
                if (guiGe.contains(",")) {
                    guiGe = guiGe.replaceAll(",", " ");
                    holder.setText(R.id.tv_guige, guiGe);
                } else
                    holder.setText(R.id.tv_guige, guiGe);
                // Prices show two decimals, for example 12.5 becomes "12.50".
                holder.setText(R.id.tv_price, String.format("%.2f", bean.getPrice()));
                holder.setText(R.id.tv_count, "X" + bean.getNum());
                // Tapping a goods row opens ServiceInfoActivity with that row's goods id.
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", bean.getGoodsId());
                        mystartActivity(ServiceInfoActivity.class, bundle);
                    }
                });
            }
        });
        // The error view's click sends the same detail request again, with the same id and request
        // code as initData.
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int type) {
                super.OnErrorClick(type);
                HashMap<String, String> map = new HashMap<>();
                map.put("id", id);
                presenter.request(RequestType.GET, true, INDENT_INFO, Api.INDENT_INFO, map, null);
            }
        });
    }

    /**
     * Handles clicks for the back button, the action button and the pay button, choosing the
     * branch by view id.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_btn://返回
                onBackPressed();
                break;
            case R.id.tv_btn://取消订单 / 完成服务
                // The action is chosen by the button's current label, which setViewData sets:
                // "取消订单" for states 1 and 2 and "完成服务" for state 3. Renaming either label there
                // means changing these cases too.
                String s = tv_btn.getText().toString().trim();
                switch (s) {
                    case "取消订单":
                        // Cancelling asks for confirmation first, and the request is sent only
                        // when the dialog returns CONFIRM_KEY.
                        ConfirmDialog.showIos(this, "系统提示", "是否取消订单?", new ConfirmDialog.OnEvenetLisener() {
                            @Override
                            public void OnEvent(int flag) {
                                if (flag == ConfirmDialog.CONFIRM_KEY) {//确定
                                    content_layout.showLoading();
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("id", info.getId());
                                    presenter.request(RequestType.POST, false, CANCEL_INDENT, Api.CANCEL_INDENT, map, null);
                                }
                            }
                        });
                        break;
                    // Finishing the service sends its request at once, with no confirmation
                    // dialog.
                    case "完成服务":
                        content_layout.showLoading();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("id", info.getId());
                        presenter.request(RequestType.POST, false, CONFRIM_GET_GOODS, Api.CONFRIM_GET_GOODS, map, null);
                        break;
                }

                break;
            case R.id.tv_pay://立即付款
                // Pays for the loaded order's id, taken from info and not from the intent extra.
                gotoPay(info.getId());
                break;
        }
    }

    @Override
    public void onViewResponse(int requestCode, String response, HashMap<String, Object> mapData, File file) {
        // The entity type used to parse each reply depends on the request code. The detail and
        // third-party pay replies compare resultState with the string "1", and the cancel,
        // complete and balance replies compare it with the int 1.
        switch (requestCode) {
            case INDENT_INFO://订单详情
                GoodsIndentInfoEntity entity = GsonUtil.BeanFormToJson(response, GoodsIndentInfoEntity.class);
                if (entity.getResultState().equals("1")) {//code=1为成功
                    //请求成功
                    setViewData(entity.getData());
                } else {//其他状态码为失败
                    ToastUtils.showToast(entity.getMsg(), 1);
                }
                break;
            case CANCEL_INDENT://取消订单
                // Each action branch calls showContent first, which undoes the showLoading called
                // before its request.
                content_layout.showContent();
                SaveFamilyEntity entity1 = GsonUtil.BeanFormToJson(response, SaveFamilyEntity.class);
                if (entity1.getResultState() == 1) {
                    //请求成功
                    EventBus.getDefault().post(new SeacheMessageEntity(1, "已完成"));
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("action", "success");
                    intent.putExtras(bundle);
                    setResult(101, intent);
                    onBackPressed();
                } else {
                    ToastUtils.showToast(entity1.getMsg(), 1);
                }
                break;
            case CONFRIM_GET_GOODS://确认收货
                content_layout.showContent();
                ConfrimOrderEntity entity2 = GsonUtil.BeanFormToJson(response, ConfrimOrderEntity.class);
                // A successful completion posts the same message but returns result code 102, so
                // the caller can tell it apart from the 101 used by cancel and the payments.
                if (entity2.getResultState() == 1) {
                    //请求成功
                    EventBus.getDefault().post(new SeacheMessageEntity(1, "已完成"));
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("action", "success");
                    intent.putExtras(bundle);
                    setResult(102, intent);
                    onBackPressed();
                } else {
                    ToastUtils.showToast(entity2.getMsg(), 1);
                }
                break;
            case BALANCE_PAY:
                content_layout.showContent();
                SaveFamilyEntity entity4 = GsonUtil.BeanFormToJson(response, SaveFamilyEntity.class);
                // A successful balance payment posts a "待服务" message and returns result code 101.
                if (entity4.getResultState() == 1) {
                    //请求成功
                    EventBus.getDefault().post(new SeacheMessageEntity(1, "待服务"));
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("action", "success");
                    intent.putExtras(bundle);
                    setResult(101, intent);
                    onBackPressed();
                } else {
                    ToastUtils.showToast(entity4.getMsg(), 1);
                }
                break;
            case WECHAT_PAY:
                content_layout.showContent();
                WeChatPayEntity weChatPayEntity = GsonUtil.BeanFormToJson(response, WeChatPayEntity.class);
                if (weChatPayEntity.getResultState().equals("1")) {
                    // The WeChat payer is built with the appid from the server's reply, and the
                    // reply data is passed through GsonUtil.JsonFormToBean before it reaches
                    // doPay.
                    WXPay wxPay = WXPay.getInstance(this, weChatPayEntity.getData().getAppid());//参数是微信返回参数中的appid
                    wxPay.doPay(GsonUtil.JsonFormToBean(weChatPayEntity.getData()), new WXPay.WXPayResultCallBack() {
                        @Override
                        public void onSuccess() {//支付成功
                            //设置支付结果弹框
                            EventBus.getDefault().post(new SeacheMessageEntity(1, "待服务"));
                            // When the payment earned a positive balance, a reward dialog is shown
                            // and the result is set only after it is tapped; otherwise the result
                            // is set and the screen closes at once.
                            if (weChatPayEntity.getOtherData().getBalance() > 0) {
                                // The reward is shown with two decimals, so a balance of 5 gives
                                // "恭喜获得5.00福币".
                                String str = "恭喜获得" + String.format("%.2f", weChatPayEntity.getOtherData().getBalance()) + "福币";
                                PaySuccessDialog.Show(ServiceIndentInfoActivity.this, str, new PaySuccessDialog.OnItemClickLisenr() {
                                    @Override
                                    public void OnClick() {
                                        Intent intent = new Intent();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("action", "success");
                                        intent.putExtras(bundle);
                                        setResult(101, intent);
                                        onBackPressed();
                                    }
                                });
                            } else {
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putString("action", "success");
                                intent.putExtras(bundle);
                                setResult(101, intent);
                                onBackPressed();
                            }
                        }

                        @Override
                        public void onError(int errCode) {
                            ToastUtils.showToast("支付错误", 1);
                        }

                        @Override
                        public void onCancel() {
                            ToastUtils.showToast("取消支付", 1);
                        }
                    });
                } else {
                    ToastUtils.showToast(weChatPayEntity.getMsg(), 1);
                }
                break;
            case ALIPAY_PAY:
                content_layout.showContent();
                AlipayEntity alipayEntity = GsonUtil.BeanFormToJson(response, AlipayEntity.class);
                if (alipayEntity.getResultState().equals("1")) {
                    // An empty Alipay order string stops with a toast and no payment attempt; the
                    // loading view was already cleared above.
                    if (TextUtils.isEmpty(alipayEntity.getData())) {
                        ToastUtils.showToast("支付参数异常", 1);
                        return;
                    }
                    // The Alipay success path matches the WeChat one: a "待服务" message, an optional
                    // reward dialog, then result 101 and close.
                    Alipay.getInstance(this).doPay(alipayEntity.getData(), new Alipay.AlipayResultCallBack() {
                        @Override
                        public void onSuccess() {//支付成功
                            //设置支付结果弹框
                            EventBus.getDefault().post(new SeacheMessageEntity(1, "待服务"));
                            if (alipayEntity.getOtherData().getBalance() > 0) {
                                String str = "恭喜获得" + String.format("%.2f", alipayEntity.getOtherData().getBalance()) + "福币";
                                PaySuccessDialog.Show(ServiceIndentInfoActivity.this, str, new PaySuccessDialog.OnItemClickLisenr() {
                                    @Override
                                    public void OnClick() {
                                        Intent intent = new Intent();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("action", "success");
                                        intent.putExtras(bundle);
                                        setResult(101, intent);
                                        onBackPressed();
                                    }
                                });
                            } else {
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putString("action", "success");
                                intent.putExtras(bundle);
                                setResult(101, intent);
                                onBackPressed();
                            }
                        }

                        // A payment still being processed gets no handling, so the screen stays as
                        // it is.
                        @Override
                        public void onDealing() {

                        }

                        @Override
                        public void onError(int errCode) {
                            ToastUtils.showToast("支付错误", 1);
                        }

                        @Override
                        public void onCancel() {
                            ToastUtils.showToast("取消支付", 1);
                        }
                    });
                } else {
                    ToastUtils.showToast(alipayEntity.getMsg(), 1);
                }
                break;
        }
    }

    @Override
    public void onViewFailure(int requestCode, int errorCode, IOException e) {
        // Every failed request shows a toast. Only the action and pay requests are listed to leave
        // the loading state; a failed detail request is not switched back here.
        ToastUtils.showToast("服务器繁忙", 1);
        switch (requestCode) {
            case CANCEL_INDENT:
            case CONFRIM_GET_GOODS:
            case BALANCE_PAY:
            case ALIPAY_PAY:
            case WECHAT_PAY:
                content_layout.showContent();
                break;
        }
    }

    @Override
    public void startRequest(int requestCode) {
    }

    @Override
    public void onViewNetWorkError(int requestCode) {
        // Network errors follow the same rule as onViewFailure: a toast for all, and showContent
        // only for the action and pay request codes.
        ToastUtils.showToast("网络异常", 1);
        switch (requestCode) {
            case BALANCE_PAY:
            case ALIPAY_PAY:
            case WECHAT_PAY:
            case CANCEL_INDENT:
            case CONFRIM_GET_GOODS:
                content_layout.showContent();
                break;
        }
    }


    /**
     * One parameter map per call holds the order id, and each payment choice adds its own payWay
     * before the request is sent to Api.INDENT_ON_PAY.
     */
    private void gotoPay(String indentId) {
        HashMap parment = new HashMap<>();
        parment.put("id", indentId);
        PayDialog.Show(this, true, new PayDialog.PayTypeLisener() {
            @Override
            public void payType(String payName) {
                switch (payName) {
                    case "福币":
                        // Balance payment first asks for the payment password. "确定" adds the
                        // password and sends the request, and "忘记密码" opens
                        // ModifyPaymentPwdActivity instead.
                        PayPasswordDialog.Show(ServiceIndentInfoActivity.this, new PayPasswordDialog.OnPwdOnChangeLisener() {
                            @Override
                            public void onChange(String str, String pwd) {
                                switch (str) {
                                    case "确定":
                                        parment.put("payPas", pwd);
                                        parment.put("payWay", "balance");
                                        content_layout.showLoading();
                                        presenter.request(RequestType.POST, false, BALANCE_PAY, Api.INDENT_ON_PAY, parment, null);
                                        break;
                                    case "忘记密码":
                                        mystartActivity(ModifyPaymentPwdActivity.class);
                                        break;
                                }
                            }
                        });
                        break;
                    case "支付宝":
                        // The Alipay and WeChat requests only fetch payment parameters; the
                        // third-party payment itself starts in onViewResponse under ALIPAY_PAY or
                        // WECHAT_PAY.
                        parment.put("payWay", "alipay");
                        content_layout.showLoading();
                        presenter.request(RequestType.POST, false, ALIPAY_PAY, Api.INDENT_ON_PAY, parment, null);
                        break;
                    case "微信":
                        parment.put("payWay", "wechat");
                        content_layout.showLoading();
                        presenter.request(RequestType.POST, false, WECHAT_PAY, Api.INDENT_ON_PAY, parment, null);
                        break;
                }
            }
        });
    }

    /**
     * Fills every view from one order. A null order returns early, leaving info and the views as
     * they were.
     */
    private void setViewData(GoodsIndentListEntity.DataBeanX.DataBean info) {
        if (info == null)
            return;
        // Stored so that OnClick and gotoPay can read the order id later.
        this.info = info;
        // The refund reason is hidden on each render, so a reason from an earlier refunded render
        // does not stay visible for another state.
        tvrefundReason.setVisibility(View.GONE);
        // States: 0 cancelled, 1 awaiting payment, 2 awaiting service, 3 in service, 4 completed,
        // 5 refunded. Any other value skips this switch, and only the shared fields below are set.
        switch (info.getState()) {
            case 0://取消订单
                tv_pay.setVisibility(View.GONE);
                re_bottom.setVisibility(View.GONE);
                tv_pay_type.setVisibility(View.GONE);
                tv_pay_time.setVisibility(View.GONE);
                tv_end_time.setVisibility(View.GONE);
                tv_status.setText("已取消");
                break;
            case 1://待付款
                re_bottom.setVisibility(View.VISIBLE);
                tv_pay.setVisibility(View.VISIBLE);
                tv_btn.setText("取消订单");
                tv_pay_type.setVisibility(View.GONE);
                tv_pay_time.setVisibility(View.GONE);
                tv_end_time.setVisibility(View.GONE);
                tv_status.setText("待付款");
                break;
            case 2://待服务
                tv_pay.setVisibility(View.GONE);
                re_bottom.setVisibility(View.VISIBLE);
                tv_btn.setText("取消订单");
                tv_btn.setVisibility(View.GONE);
                tv_pay_type.setVisibility(View.VISIBLE);
                tv_pay_time.setVisibility(View.VISIBLE);
                tv_end_time.setVisibility(View.GONE);
                tv_status.setText("待服务");
                // Only "wechat", "alipay" and "balance" are mapped to a label; any other pay way
                // leaves the text view's previous text.
                if (info.getPayWay().equals("wechat"))
                    tv_pay_type.setText("支付方式：微信");
                else if (info.getPayWay().equals("alipay"))
                    tv_pay_type.setText("支付方式：支付宝");
                else if (info.getPayWay().equals("balance"))
                    tv_pay_type.setText("支付方式：福币");
                tv_pay_time.setText("支付时间：" + info.getPayTime());
                break;
            case 3://服务中
                tv_pay.setVisibility(View.GONE);
                re_bottom.setVisibility(View.VISIBLE);
                tv_btn.setText("完成服务");
                tv_pay_type.setVisibility(View.VISIBLE);
                tv_pay_time.setVisibility(View.VISIBLE);
                tv_end_time.setVisibility(View.GONE);
                tv_status.setText("服务中");
                if (info.getPayWay().equals("wechat"))
                    tv_pay_type.setText("支付方式：微信");
                else if (info.getPayWay().equals("alipay"))
                    tv_pay_type.setText("支付方式：支付宝");
                else if (info.getPayWay().equals("balance"))
                    tv_pay_type.setText("支付方式：福币");
                tv_pay_time.setText("支付时间：" + info.getPayTime());
                break;
            case 4://交易完成
                tv_pay.setVisibility(View.GONE);
                re_bottom.setVisibility(View.GONE);
                tv_pay_type.setVisibility(View.VISIBLE);
                tv_pay_time.setVisibility(View.VISIBLE);
                tv_end_time.setVisibility(View.VISIBLE);
                tv_status.setText("已完成");
                if (info.getPayWay().equals("wechat"))
                    tv_pay_type.setText("支付方式：微信");
                else if (info.getPayWay().equals("alipay"))
                    tv_pay_type.setText("支付方式：支付宝");
                else if (info.getPayWay().equals("balance"))
                    tv_pay_type.setText("支付方式：福币");
                // An empty pay time or finish time leaves only the label, for example "支付时间：".
                tv_pay_time.setText("支付时间：" + (TextUtils.isEmpty(info.getPayTime()) ? "" : info.getPayTime()));
                tv_end_time.setText("完成时间：" + (TextUtils.isEmpty(info.getReceiveTime()) ? "" : info.getReceiveTime()));
                break;
            case 5://已退款
                tv_pay.setVisibility(View.GONE);
                re_bottom.setVisibility(View.GONE);
                tv_pay_type.setVisibility(View.VISIBLE);
                tv_pay_time.setVisibility(View.VISIBLE);
                tv_end_time.setVisibility(View.VISIBLE);
                tv_status.setText("已退款");
                if (info.getPayWay().equals("wechat"))
                    tv_pay_type.setText("支付方式：微信");
                else if (info.getPayWay().equals("alipay"))
                    tv_pay_type.setText("支付方式：支付宝");
                else if (info.getPayWay().equals("balance"))
                    tv_pay_type.setText("支付方式：福币");
                tv_pay_time.setText("支付时间：" + (TextUtils.isEmpty(info.getPayTime()) ? "" : info.getPayTime()));
                tv_end_time.setText("完成时间：" + (TextUtils.isEmpty(info.getReceiveTime()) ? "" : info.getReceiveTime()));
                if(!TextUtils.isEmpty(info.getRefundReason())){
                    tvrefundReason.setText("退款理由："+info.getRefundReason());
                    tvrefundReason.setVisibility(View.VISIBLE);
                }
                break;
        }
        tv_name.setText(TextUtils.isEmpty(info.getLinkMan()) ? "" : info.getLinkMan());
        tv_phone.setText(TextUtils.isEmpty(info.getLinkPhone()) ? "" : info.getLinkPhone());
        tv_address.setText(TextUtils.isEmpty(info.getAddress()) ? "" : info.getAddress());
        // Both totals show a yuan sign and two decimals, so 30 becomes "￥30.00".
        tv_total_price.setText("￥" + String.format("%.2f", info.getTotalMoney()));
        tv_indent_price.setText("￥" + String.format("%.2f", info.getPayMoney()));
        tv_number.setText("订单编号：" + info.getOrderNo());
        // The order's goods replace the list data, and the adapter binds each row with the binder
        // set in addLisener.
        adapter.setData(info.getOrderGoods());
        // The remark row appears only when the order has non-empty remarks.
        if(TextUtils.isEmpty(info.getRemarks())){
            re_remark.setVisibility(View.GONE);
        }else{
            re_remark.setVisibility(View.VISIBLE);
            tv_remark.setText(info.getRemarks());
        }
    }
}
