/*
 * Loads one goods order by the "id" intent extra, shows its state, prices, items, contact and
 * courier details, and lets the user pay, cancel or confirm receipt. initView reads the id, sets
 * up the item list and registers this activity as the presenter's view. initData then sends the
 * INDENT_INFO request. Every response comes back through onViewResponse, which chooses a branch by
 * request code. A successful detail load goes to setViewData, which stores the order in info for
 * the click handlers and sets which buttons are visible. A successful action posts a
 * SeacheMessageEntity on EventBus, sets a "success" result and closes the screen.
 */
package com.zennedor.convenience.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.home.GoodsInfoActivity;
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

import butterknife.BindView;

/**
 * The annotation picks IMvpPresenter as this screen's presenter, and initView fetches it through
 * getMvpPresenter. The activity serves as the presenter's view, so every request it sends reports
 * back through startRequest, onViewResponse, onViewFailure or onViewNetWorkError.
 */
@CreatePresenter(value = IMvpPresenter.class)
public class GoodsIndentInfoActivity extends CBaseActivity implements IMvpView {


    @BindView(R.id.recycler)
    QyRecyclerView recycler;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.tv_peisong)
    TextView tv_peisong;
    @BindView(R.id.tv_indent_price)
    TextView tv_indent_price;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.content_layout)
    ContentLayout content_layout;
    @BindView(R.id.tv_btn)
    TextView tv_btn;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.re_bottom)
    RelativeLayout re_bottom;
    /**
     * Row adapter for the order's goods. setViewData fills it, and the binder set in addLisener
     * draws each row.
     */
    private BaseRecyclerViewAdapter<GoodsIndentListEntity.DataBeanX.DataBean.OrderGoodsBean> adapter;
    /**
     * Assigned in initView. initData, the retry handler, the action buttons and gotoPay all send
     * requests through it, so it must be set before any of them runs.
     */
    private IMvpPresenter presenter;
    /**
     * Order id from the launching intent. It is sent as "id" by the first detail request and again
     * by each retry from the error view.
     */
    private String id;
    /**
     * Order from the last successful detail response, stored by setViewData. The pay, cancel and
     * confirm handlers read its id, so they depend on the detail having loaded first.
     */
    private GoodsIndentListEntity.DataBeanX.DataBean info;
    @BindView(R.id.re_remark)
    RelativeLayout re_remark;
    @BindView(R.id.tv_peison_name)
    TextView tv_peison_name;
    @BindView(R.id.tv_peisong_phone)
    TextView tv_peisong_phone;
    @BindView(R.id.ll_peisong)
    LinearLayout ll_peisong;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    /**
     * Refund reason row. Each setViewData call hides it first, and only state 5 with a non-empty
     * reason shows it again.
     */
    @BindView(R.id.tvrefundReason)
    TextView tvrefundReason;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_indent_info;
    }

    @Override
    protected void initView() {
        super.initView();
        // getStringExtra returns null when the launcher passed no "id" extra. The value is stored
        // as is and later sent unchanged in the request map.
        id = getIntent().getStringExtra("id");
        setStatusBarStyle("#F2F2F2", true);
        // Each goods row inflates indent_child_item_layout. Binding is not set here; addLisener
        // attaches it.
        adapter = new BaseRecyclerViewAdapter<>(this, R.layout.indent_child_item_layout);
        recycler.setAdapter(adapter);
        presenter = (IMvpPresenter) getMvpPresenter();
        // Registers this activity as the presenter's view, so responses reach the callbacks below.
        presenter.setModel(this);

    }

    @Override
    protected void initData() {
        super.initData();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        // First detail load. The request code INDENT_INFO routes the reply to the branch that
        // calls setViewData.
        presenter.request(RequestType.GET, true, INDENT_INFO, Api.INDENT_INFO, map, null);
    }

    /**
     * Left empty. The action requests call content_layout.showLoading themselves before sending,
     * so no loading state is set here.
     */
    @Override
    public void startRequest(int requestCode) {

    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<GoodsIndentListEntity.DataBeanX.DataBean.OrderGoodsBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, GoodsIndentListEntity.DataBeanX.DataBean.OrderGoodsBean bean, int position) {
                // The divider shows on every row except the last. With 3 goods, positions 0 and 1
                // show item_line and position 2 hides it.
                if (position < adapter.getData().size() - 1) {
                    holder.setVisibility(R.id.item_line, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.item_line, View.GONE);
                }
                // The image path from the bean is appended to Api.SERVICE_IP to form the full
                // address.
                holder.setImageView(R.id.item_image, Api.SERVICE_IP + bean.getImg());
                holder.setText(R.id.tv_item_name, bean.getGoodsName());
                String spec;
                // A null or empty spec becomes "", so the contains and replaceAll calls below
                // never see null.
                if (TextUtils.isEmpty(bean.getNorm())) {
                    spec = "";
                } else {
                    spec = bean.getNorm();
                }
                // Commas in the spec become spaces for display, so "a,b" shows as "a b".
                // replaceAll takes a regex, but "," has no special meaning there.
                if (spec.contains(",")) {
                    holder.setText(R.id.tv_guige, spec.replaceAll(",", " "));
                } else {
                    holder.setText(R.id.tv_guige, spec);
                }
                // The price is shown with two decimals, so 12.5 shows as "12.50".
                holder.setText(R.id.tv_price, String.format("%.2f", bean.getPrice()));
                holder.setText(R.id.tv_count, "X" + bean.getNum());
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Tapping a row opens GoodsInfoActivity for that goods id, not the order.
                        bundle.putString("id", bean.getGoodsId());
                        mystartActivity(GoodsInfoActivity.class, bundle);
                    }
                });
            }
        });
        // When the content layout shows its error view, a tap resends the same detail request with
        // the same id as initData.
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int ERROR_TYPE) {
                super.OnErrorClick(ERROR_TYPE);
                HashMap<String, String> map = new HashMap<>();
                map.put("id", id);
                presenter.request(RequestType.GET, true, INDENT_INFO, Api.INDENT_INFO, map, null);
            }
        });
    }

    /**
     * Routes taps by view id. tv_pay and tv_btn both use info, which setViewData fills.
     */
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.tv_pay:
                // Opens the payment-type chooser for this order. The chosen method decides which
                // request code gets sent.
                gotoPay(info.getId());
                break;
            case R.id.tv_btn:
                // The action depends on the button's current label, which setViewData sets from
                // the order state. States 1 and 2 set "取消订单", state 3 sets "确认收货", and any other
                // label does nothing. Changing those labels in setViewData changes which case runs
                // here.
                String text = tv_btn.getText().toString().trim();
                switch (text) {
                    case "取消订单":
                        ConfirmDialog.showIos(this, "系统提示", "是否取消订单?", new ConfirmDialog.OnEvenetLisener() {
                            @Override
                            public void OnEvent(int key) {
                                // Only dialog key 1 sends the cancel request. Any other
                                // key just closes the dialog.
                                if (key == ConfirmDialog.CONFIRM_KEY) {
                                    content_layout.showLoading();
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("id", info.getId());
                                    // The cancel is posted with request code CANCEL_INDENT.
                                    // showLoading runs first, and every reply or failure for that
                                    // code switches back to content.
                                    presenter.request(RequestType.POST, false, CANCEL_INDENT, Api.CANCEL_INDENT, map, null);
                                }
                            }
                        });
                        break;
                    case "确认收货":
                        // Confirm receipt runs at once, with no confirmation dialog, unlike
                        // cancel.
                        content_layout.showLoading();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("id", info.getId());
                        presenter.request(RequestType.POST, false, CONFRIM_GET_GOODS, Api.CONFRIM_GET_GOODS, map, null);
                        break;
                }
                break;
        }
    }


    /**
     * Request codes tag each call to presenter.request and pick the branch in the three response
     * callbacks. Since they are switch labels, each must stay distinct: 1, 3, 4, 10, 11 and 12.
     */
    private final int BALANCE_PAY = 10;
    private final int WECHAT_PAY = 11;
    private final int ALIPAY_PAY = 12;
    private final int CANCEL_INDENT = 3;
    private final int CONFRIM_GET_GOODS = 4;
    private final int INDENT_INFO = 1;

    @Override
    public void onViewResponse(int requestCode, String content, HashMap<String, Object> headerMap, File file) {
        switch (requestCode) {
            case BALANCE_PAY:
                content_layout.showContent();
                SaveFamilyEntity balanceEntity = GsonUtil.BeanFormToJson(content, SaveFamilyEntity.class);
                if (balanceEntity.getResultState() == 1) {
                    // A successful payment posts the "配货中" event. Cancel and confirm-receipt post
                    // "已完成" instead.
                    EventBus.getDefault().post(new SeacheMessageEntity(1, "配货中"));
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("action", "success");
                    intent.putExtras(bundle);
                    // Result code 101 with action "success" goes back to the caller. The cancel
                    // and both third-party pay paths return the same pair.
                    setResult(101, intent);
                    onBackPressed();
                } else {
                    ToastUtils.showToast(balanceEntity.getMsg(), 1);
                }
                break;
            case WECHAT_PAY:
                content_layout.showContent();
                // The server reply carries WeChat pay parameters in data. They are turned back
                // into JSON for WXPay, and the WXPay instance is built with the appid they
                // contain.
                WeChatPayEntity entity = GsonUtil.BeanFormToJson(content, WeChatPayEntity.class);
                if (entity.getResultState().equals("1")) {
                    WXPay.getInstance(this, entity.getData().getAppid())
                            .doPay(GsonUtil.JsonFormToBean(entity.getData()), new WXPay.WXPayResultCallBack() {
                                @Override
                                public void onSuccess() {
                                    // If the payment earned a positive balance bonus, a dialog
                                    // shows the amount with two decimals, for example 3.5 becomes
                                    // "3.50". In that case the result is set and the screen closes
                                    // only when the user taps the dialog. Otherwise both happen at
                                    // once.
                                    if (entity.getOtherData().getBalance() > 0) {
                                        final String balanceText = "恭喜获得" + String.format("%.2f", entity.getOtherData().getBalance()) + "福币";
                                        PaySuccessDialog.Show(GoodsIndentInfoActivity.this, balanceText, new PaySuccessDialog.OnItemClickLisenr() {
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
                                    // Posted after either branch above, so listeners hear about
                                    // the payment even while the bonus dialog is still open.
                                    EventBus.getDefault().post(new SeacheMessageEntity(1, "配货中"));
                                }

                                @Override
                                public void onError(int error_code) {
                                    // A failed or cancelled WeChat payment only shows a toast. The
                                    // order screen stays open and can be paid again with tv_pay.
                                    ToastUtils.showToast("支付错误", 1);
                                }

                                @Override
                                public void onCancel() {
                                    ToastUtils.showToast("取消支付", 1);
                                }
                            });
                } else {
                    ToastUtils.showToast(entity.getMsg(), 1);
                }
                break;
            case ALIPAY_PAY:
                content_layout.showContent();
                final AlipayEntity alipayEntity = GsonUtil.BeanFormToJson(content, AlipayEntity.class);
                if (alipayEntity.getResultState().equals("1")) {
                    // An empty payment string stops the handler with a toast before the Alipay SDK
                    // is called.
                    if (TextUtils.isEmpty(alipayEntity.getData())) {
                        ToastUtils.showToast("支付参数异常", 1);
                        return;
                    }
                    Alipay.getInstance(this).doPay(alipayEntity.getData()
                            , new Alipay.AlipayResultCallBack() {
                                @Override
                                public void onSuccess() {
                                    // Same bonus rule as the WeChat path: a positive balance shows
                                    // the dialog and waits for its tap before closing, and zero or
                                    // less closes at once.
                                    if (alipayEntity.getOtherData().getBalance() > 0) {
                                        final String balanceText = "恭喜获得" + String.format("%.2f", alipayEntity.getOtherData().getBalance()) + "福币";
                                        PaySuccessDialog.Show(GoodsIndentInfoActivity.this, balanceText, new PaySuccessDialog.OnItemClickLisenr() {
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
                                    EventBus.getDefault().post(new SeacheMessageEntity(1, "配货中"));
                                }

                                @Override
                                public void onError(int error_code) {
                                    ToastUtils.showToast("支付错误", 1);
                                }

                                @Override
                                public void onCancel() {
                                    ToastUtils.showToast("取消支付", 1);
                                }

                                @Override
                                public void onDealing() {

                                }
                            });
                } else {
                    ToastUtils.showToast(alipayEntity.getMsg(), 1);
                }
                break;
            case CANCEL_INDENT:
                content_layout.showContent();
                SaveFamilyEntity cancelEntity = GsonUtil.BeanFormToJson(content, SaveFamilyEntity.class);
                if (cancelEntity.getResultState() == 1) {
                    // Cancelling posts the same "已完成" state event as confirm receipt, not a
                    // cancelled state.
                    EventBus.getDefault().post(new SeacheMessageEntity(1, "已完成"));
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("action", "success");
                    intent.putExtras(bundle);
                    setResult(101, intent);
                    onBackPressed();
                } else {
                    ToastUtils.showToast(cancelEntity.getMsg(), 1);
                }
                break;
            case CONFRIM_GET_GOODS:
                content_layout.showContent();
                ConfrimOrderEntity confrimOrderEntity = GsonUtil.BeanFormToJson(content, ConfrimOrderEntity.class);
                if (confrimOrderEntity.getResultState() == 1) {
                    EventBus.getDefault().post(new SeacheMessageEntity(1, "已完成"));
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("action", "success");
                    intent.putExtras(bundle);
                    // Confirm receipt returns 102 where the other actions return 101, so the
                    // caller can tell this outcome apart.
                    setResult(102, intent);
                    onBackPressed();
                } else {
                    ToastUtils.showToast(confrimOrderEntity.getMsg(), 1);
                }
                break;
            case INDENT_INFO:
                // The detail reply does not call showContent in this branch, unlike the action
                // branches. On success the data goes to setViewData, which does nothing if it is
                // null.
                GoodsIndentInfoEntity goodsIndentInfoEntity = GsonUtil.BeanFormToJson(content, GoodsIndentInfoEntity.class);
                if (goodsIndentInfoEntity.getResultState().equals("1")) {
                    setViewData(goodsIndentInfoEntity.getData());
                } else {
                    ToastUtils.showToast(goodsIndentInfoEntity.getMsg(), 1);
                }
                break;
        }
    }

    @Override
    public void onViewFailure(int requestCode, int errorCode, IOException exception) {
        ToastUtils.showToast("服务器繁忙", 1);
        switch (requestCode) {
            case CANCEL_INDENT:
            case CONFRIM_GET_GOODS:
            case BALANCE_PAY:
            case WECHAT_PAY:
            case ALIPAY_PAY:
                content_layout.showContent();
                break;
        }
    }

    @Override
    public void onViewNetWorkError(int requestCode) {
        ToastUtils.showToast("网络异常", 1);
        switch (requestCode) {
            case CANCEL_INDENT:
            case CONFRIM_GET_GOODS:
            case BALANCE_PAY:
            case WECHAT_PAY:
            case ALIPAY_PAY:
                content_layout.showContent();
                break;
        }
    }

    /**
     * The parameter map is created once per chooser and shared by the callbacks below, so each
     * choice adds its own fields to the same "id" map. Every method posts to Api.INDENT_ON_PAY,
     * with a different payWay value and request code. That lets onViewResponse parse the balance,
     * Alipay and WeChat replies differently.
     */
    private void gotoPay(String id) {
        final HashMap<String, String> parment = new HashMap<>();
        parment.put("id", id);
        PayDialog.Show(this, true, new PayDialog.PayTypeLisener() {
            @Override
            public void payType(String text) {
                switch (text) {
                    case "福币":
                        // The balance method first asks for the payment password. Only the "确定"
                        // button sends the request, with payPas and payWay "balance". "忘记密码" opens
                        // ModifyPaymentPwdActivity and sends nothing. Any other button value is
                        // ignored.
                        PayPasswordDialog.Show(GoodsIndentInfoActivity.this, new PayPasswordDialog.OnPwdOnChangeLisener() {
                            @Override
                            public void onChange(String btn, String pwd) {
                                switch (btn) {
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
     * Stores the order, then sets visibility and text for each state: 0 cancelled, 1 unpaid, 2 and
     * 3 in progress, 4 completed, 5 refunded. Any other state leaves those views unchanged. After
     * the switch, the shared fields are filled in for every state. The button labels set here
     * decide what tv_btn does in OnClick.
     */
    private void setViewData(GoodsIndentListEntity.DataBeanX.DataBean info) {
        if (info == null)
            return;
        this.info = info;
        // Hidden at the start of every call, so the refund reason only shows for state 5.
        tvrefundReason.setVisibility(View.GONE);
        switch (info.getState()) {
            case 1://待付款
                re_bottom.setVisibility(View.VISIBLE);
                // Only the unpaid state shows the pay button, next to a cancel button.
                tv_pay.setVisibility(View.VISIBLE);
                tv_btn.setText("取消订单");
                tv_pay_type.setVisibility(View.GONE);
                tv_pay_time.setVisibility(View.GONE);
                tv_end_time.setVisibility(View.GONE);
                tv_status.setText("待付款");
                break;
            case 2://配货中
                tv_pay.setVisibility(View.GONE);
                re_bottom.setVisibility(View.VISIBLE);
                tv_btn.setText("取消订单");
                // In this state the label is set to "取消订单" but the button itself is hidden, so
                // only the pay details show.
                tv_btn.setVisibility(View.GONE);
                tv_pay_type.setVisibility(View.VISIBLE);
                tv_pay_time.setVisibility(View.VISIBLE);
                tv_end_time.setVisibility(View.GONE);
                tv_status.setText("配货中");
                // Maps the payWay code to its label. Both "balance" and "sortCode" show as 福币. An
                // unknown code leaves tv_pay_type with its earlier text. This same chain appears
                // again in states 3, 4 and 5.
                if (info.getPayWay().equals("wechat")) {
                    tv_pay_type.setText("支付方式：微信");
                } else if (info.getPayWay().equals("alipay")) {
                    tv_pay_type.setText("支付方式：支付宝");
                } else if (info.getPayWay().equals("balance")) {
                    tv_pay_type.setText("支付方式：福币");
                } else if (info.getPayWay().equals("cash")) {
                    tv_pay_type.setText("支付方式：现金");
                } else if (info.getPayWay().equals("sortCode")) {
                    tv_pay_type.setText("支付方式：福币");
                }
                tv_pay_time.setText("支付时间：" + info.getPayTime());
                break;
            case 3://配送中
                tv_pay.setVisibility(View.GONE);
                re_bottom.setVisibility(View.VISIBLE);
                // The in-delivery state relabels the single button, so a tap in OnClick sends the
                // confirm-receipt request.
                tv_btn.setText("确认收货");
                tv_pay_type.setVisibility(View.VISIBLE);
                tv_pay_time.setVisibility(View.VISIBLE);
                tv_end_time.setVisibility(View.GONE);
                tv_status.setText("配送中");
                if (info.getPayWay().equals("wechat")) {
                    tv_pay_type.setText("支付方式：微信");
                } else if (info.getPayWay().equals("alipay")) {
                    tv_pay_type.setText("支付方式：支付宝");
                } else if (info.getPayWay().equals("balance")) {
                    tv_pay_type.setText("支付方式：福币");
                } else if (info.getPayWay().equals("cash")) {
                    tv_pay_type.setText("支付方式：现金");
                } else if (info.getPayWay().equals("sortCode")) {
                    tv_pay_type.setText("支付方式：福币");
                }
                tv_pay_time.setText("支付时间：" + info.getPayTime());
                break;
            case 4://已完成
                tv_pay.setVisibility(View.GONE);
                // The bottom bar is hidden, so a completed order offers no actions.
                re_bottom.setVisibility(View.GONE);
                tv_pay_type.setVisibility(View.VISIBLE);
                tv_pay_time.setVisibility(View.VISIBLE);
                // Made visible here, then hidden again below when there is no receive time. Only a
                // non-empty receiveTime shows the completion line.
                tv_end_time.setVisibility(View.VISIBLE);
                tv_status.setText("已完成");
                if (info.getPayWay().equals("wechat")) {
                    tv_pay_type.setText("支付方式：微信");
                } else if (info.getPayWay().equals("alipay")) {
                    tv_pay_type.setText("支付方式：支付宝");
                } else if (info.getPayWay().equals("balance")) {
                    tv_pay_type.setText("支付方式：福币");
                } else if (info.getPayWay().equals("cash")) {
                    tv_pay_type.setText("支付方式：现金");
                } else if (info.getPayWay().equals("sortCode")) {
                    tv_pay_type.setText("支付方式：福币");
                }
                // An empty pay time shows only the "支付时间：" prefix, with no value.
                tv_pay_time.setText("支付时间：" + (TextUtils.isEmpty(info.getPayTime()) ? "" : info.getPayTime()));
                if (TextUtils.isEmpty(info.getReceiveTime())) {
                    tv_end_time.setVisibility(View.GONE);
                } else {
                    tv_end_time.setVisibility(View.VISIBLE);
                    tv_end_time.setText("完成时间：" + (TextUtils.isEmpty(info.getReceiveTime()) ? "" : info.getReceiveTime()));
                }
                break;
            case 0://已取消
                tv_pay.setVisibility(View.GONE);
                // A cancelled order hides the bottom bar and every payment line.
                re_bottom.setVisibility(View.GONE);
                tv_pay_type.setVisibility(View.GONE);
                tv_pay_time.setVisibility(View.GONE);
                tv_end_time.setVisibility(View.GONE);
                tv_status.setText("已取消");
                break;
            case 5://已退款
                tv_pay.setVisibility(View.GONE);
                re_bottom.setVisibility(View.GONE);
                tv_pay_type.setVisibility(View.VISIBLE);
                tv_pay_time.setVisibility(View.VISIBLE);
                tv_end_time.setVisibility(View.VISIBLE);
                tv_status.setText("已退款");
                if (info.getPayWay().equals("wechat")) {
                    tv_pay_type.setText("支付方式：微信");
                } else if (info.getPayWay().equals("alipay")) {
                    tv_pay_type.setText("支付方式：支付宝");
                } else if (info.getPayWay().equals("balance")) {
                    tv_pay_type.setText("支付方式：福币");
                } else if (info.getPayWay().equals("cash")) {
                    tv_pay_type.setText("支付方式：现金");
                } else if (info.getPayWay().equals("sortCode")) {
                    tv_pay_type.setText("支付方式：福币");
                }
                tv_pay_time.setText("支付时间：" + (TextUtils.isEmpty(info.getPayTime()) ? "" : info.getPayTime()));
                // Same completion-time rule as state 4. Besides that, this state can show a refund
                // reason.
                if (TextUtils.isEmpty(info.getReceiveTime())) {
                    tv_end_time.setVisibility(View.GONE);
                } else {
                    tv_end_time.setVisibility(View.VISIBLE);
                    tv_end_time.setText("完成时间：" + (TextUtils.isEmpty(info.getReceiveTime()) ? "" : info.getReceiveTime()));
                }
                if (!TextUtils.isEmpty(info.getRefundReason())){
                    tvrefundReason.setText("退款理由：" + info.getRefundReason());
                    tvrefundReason.setVisibility(View.VISIBLE);
                }
                break;
        }
        // Contact name, phone and address fall back to "" when empty, so a null never reaches
        // setText.
        tv_name.setText(TextUtils.isEmpty(info.getLinkMan()) ? "" : info.getLinkMan());
        tv_phone.setText(TextUtils.isEmpty(info.getLinkPhone()) ? "" : info.getLinkPhone());
        tv_address.setText(TextUtils.isEmpty(info.getAddress()) ? "" : info.getAddress());
        // The three amounts are shown with "￥" and two decimals: total money, delivery fee and
        // amount paid, so 20 becomes "￥20.00".
        tv_total_price.setText("￥" + String.format("%.2f", info.getTotalMoney()));
        tv_peisong.setText("￥" + String.format("%.2f", info.getDisFee()));
        tv_indent_price.setText("￥" + String.format("%.2f", info.getPayMoney()));
        tv_number.setText("订单编号：" + info.getOrderNo());
        // Replaces the list rows with this order's goods. The divider rule in the binder reads the
        // adapter's data size.
        adapter.setData(info.getOrderGoods());
        // The remark row shows only when remarks are non-empty.
        if (TextUtils.isEmpty(info.getRemarks())) {
            re_remark.setVisibility(View.GONE);
        } else {
            re_remark.setVisibility(View.VISIBLE);
            tv_remark.setText(info.getRemarks());
        }
        // The courier block depends only on a staff name being present. The phone is shown next to
        // it without its own empty check.
        if (TextUtils.isEmpty(info.getStaffName())) {
            ll_peisong.setVisibility(View.GONE);
        } else {
            ll_peisong.setVisibility(View.VISIBLE);
            tv_peison_name.setText("配送员：" + info.getStaffName());
            tv_peisong_phone.setText("电话：" + info.getStaffPhone());
        }
    }
}
