/*
 * Lists one tab of goods orders, chosen by the tab name passed to getInstance, and lets the user
 * pay for, cancel or confirm receipt of an order. initView maps the tab name to a state filter and
 * hands it to ListDateUtil, which calls back refresh and loadmore with each page of JSON.
 * addLisener needs the adapter and dateUtil built in initView, and binds every order row and its
 * nested goods list. Row actions store the row index in currentPosition and POST through the
 * presenter under a request code, and onViewResponse or onActivityResult later removes that row.
 * Successful changes post an EventBus message so the tab whose name matches reloads.
 */
package com.zennedor.convenience.fragment.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.person.GoodsIndentInfoActivity;
import com.zennedor.convenience.activity.person.ModifyPaymentPwdActivity;
import com.zennedor.convenience.base.CBaseFragment;
import com.zennedor.convenience.dialog.PayDialog;
import com.zennedor.convenience.dialog.PayPasswordDialog;
import com.zennedor.convenience.dialog.PaySuccessDialog;
import com.zennedor.convenience.entity.AlipayEntity;
import com.zennedor.convenience.entity.ConfrimOrderEntity;
import com.zennedor.convenience.entity.GoodsIndentListEntity;
import com.zennedor.convenience.entity.SaveFamilyEntity;
import com.zennedor.convenience.entity.SeacheMessageEntity;
import com.zennedor.convenience.entity.WeChatPayEntity;
import com.zennedor.convenience.payment.alipay.Alipay;
import com.zennedor.convenience.payment.weixin.WXPay;
import com.zennedor.convenience.util.ListDateUtil;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The annotation names the presenter class that getMvpPresenter returns in initView; replies come
 * back through the IMvpView methods below, keyed by the request code given to presenter.request.
 */
@CreatePresenter(IMvpPresenter.class)
public class GoodsIndentListFragmentFragment extends CBaseFragment implements
        ListDateUtil.DataLisener, IMvpView {

    QyRecyclerView recycler;
    SmartRefreshLayout refresh;
    ContentLayout content_layout;
    /**
     * Outer adapter; its data list is edited directly on success, so the removed index must match
     * what currentPosition held when the action started.
     */
    private BaseRecyclerViewAdapter<GoodsIndentListEntity.DataBeanX.DataBean> adapter;
    private IMvpPresenter presenter;
    private ListDateUtil dateUtil;
    /**
     * Request codes for presenter.request; onViewResponse, onViewFailure and onViewNetWorkError
     * branch on them, so each must stay distinct from the others.
     */
    private final int BALANCE_PAY = 10;
    private final int WECHAT_PAY = 11;
    private final int ALIPAY_PAY = 12;
    private final int CANCEL_INDENT = 3;
    private final int CONFRIM_GET_GOODS = 4;
    /**
     * Tab name taken from the arguments; it picks the state filter, is the default status label,
     * is matched against EventBus messages and decides how the detail screen is opened.
     */
    private String type;
    /**
     * True until the first load; pageFragmentVisibleStatus uses it so data is fetched only the
     * first time the tab becomes visible.
     */
    private boolean isInit;

    /**
     * Only place the "type" argument is set; initView reads it through getArguments, so a fragment
     * created without this factory has no arguments to read.
     */
    public static GoodsIndentListFragmentFragment getInstance(String type) {
        GoodsIndentListFragmentFragment fragment = new GoodsIndentListFragmentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Index of the row the last action started from; set on pay, cancel, confirm or a goods tap,
     * and read later by the reply callbacks and onActivityResult to remove that row.
     */
    private int currentPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goodsindent_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registration lets OnEvent receive SeacheMessageEntity posts; onDestroy unregisters it,
        // so both calls must stay paired.
        EventBus.getDefault().register(this);
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setModel(getActivity());
        isUnBinder = false;
        isInit = true;
        this.type = getArguments().getString("type");
        adapter = new BaseRecyclerViewAdapter<>(getActivity(), R.layout.indent_item_layout);
        recycler.setAdapter(adapter);
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "goods");
        // Each known tab name becomes a state filter. For example, 已完成 sends "0,4", so orders in
        // states 0 and 4 both show there, and the binder labels state 0 as 已取消. An unknown name
        // adds no state key, and only the type filter goes out.
        switch (type) {
            case "待付款":
                map.put("state", "1");
                break;
            case "配货中":
                map.put("state", "2");
                break;
            case "配送中":
                map.put("state", "3");
                break;
            case "已退款":
                map.put("state", "5");
                break;
            case "已完成":
                map.put("state", "0,4");
                break;
        }
        // ListDateUtil gets the endpoint, the filter map and this listener; it drives the content
        // layout and the refresh view and feeds results back through refresh and loadmore.
        dateUtil = new ListDateUtil(
                getActivity(),
                content_layout,
                refresh,
                Api.GODDS_INDENT_LIST,
                map,
                this);
    }

    @Override
    public void pageFragmentVisibleStatus(boolean isVisibleToUser) {
        super.pageFragmentVisibleStatus(isVisibleToUser);
        // Loading waits for visibility, so a tab that is never opened makes no request. After the
        // first load isInit stays false, and later visits keep the old list until a retry or an
        // event reloads it.
        if (isVisibleToUser && isInit) {
            dateUtil.initData();
            isInit = false;
        }
    }

    @Subscribe
    public void OnEvent(SeacheMessageEntity messageEntity) {
        // Messages reach every registered instance, and only the tab whose name equals the content
        // reloads; a payment posting 配货中 reloads that tab alone. It uses the initData(false)
        // overload, unlike the first load and the error retry.
        if (messageEntity.getContent().equals(type)) {
            dateUtil.initData(false);
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<GoodsIndentListEntity.DataBeanX.DataBean>() {
            @Override
            public void
            setItemBindViewHolder(final BaseRecyclerViewAdapter.BaseViewHolder holder,
                                  final GoodsIndentListEntity.DataBeanX.DataBean bean,
                                  int position) {
                holder.setText(R.id.tv_indent_number, "NO." + bean.getOrderNo());
                // The tab name is the default label; the state switch below overwrites it for
                // states 0 to 5, so only some other state keeps the tab name.
                holder.setText(R.id.tv_status, type);
                holder.setText(R.id.tv_goods_count, "共" + bean.getOrderGoods().size() + "件商品");
                // Money is formatted to two decimals, so 12.5 shows as 12.50.
                holder.setText(R.id.tv_total_price, String.format("%.2f", bean.getPayMoney()));
                // Rows are recycled, so each case sets the visibility of the views it relies on.
                // State 1 shows pay and a cancel button, and state 3 shows only a confirm button.
                // State 2 keeps the button area with both buttons hidden, and states 0, 4 and 5
                // hide the button area.
                switch (bean.getState()) {
                    case 0:
                        holder.setVisibility(R.id.tv_pay, View.GONE);
                        holder.setVisibility(R.id.re_btn_parent, View.GONE);
                        holder.setText(R.id.tv_status, "已取消");
                        break;
                    case 1:
                        holder.setVisibility(R.id.re_btn_parent, View.VISIBLE);
                        holder.setVisibility(R.id.tv_pay, View.VISIBLE);
                        holder.setVisibility(R.id.tv_btn, View.VISIBLE);
                        // This text is also the action key: the tv_btn click reads it back and
                        // switches on it, so changing the label here without changing that switch
                        // leaves the button doing nothing.
                        holder.setText(R.id.tv_btn, "取消订单");
                        holder.setText(R.id.tv_status, "待付款");
                        break;
                    case 2:
                        holder.setVisibility(R.id.re_btn_parent, View.VISIBLE);
                        holder.setVisibility(R.id.tv_pay, View.GONE);
                        holder.setVisibility(R.id.tv_btn, View.GONE);
                        holder.setText(R.id.tv_status, "配货中");
                        break;
                    case 3:
                        holder.setVisibility(R.id.re_btn_parent, View.VISIBLE);
                        holder.setVisibility(R.id.tv_pay, View.GONE);
                        holder.setVisibility(R.id.tv_btn, View.VISIBLE);
                        holder.setText(R.id.tv_btn, "确认收货");
                        holder.setText(R.id.tv_status, "配送中");
                        break;
                    case 4:
                        holder.setVisibility(R.id.tv_pay, View.GONE);
                        holder.setVisibility(R.id.re_btn_parent, View.GONE);
                        holder.setText(R.id.tv_status, "已完成");
                        break;
                    case 5:
                        holder.setVisibility(R.id.tv_pay, View.GONE);
                        holder.setVisibility(R.id.re_btn_parent, View.GONE);
                        holder.setText(R.id.tv_status, "已退款");
                        break;
                }
                holder.setOnClickLisener(R.id.tv_pay, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than taken from the bound
                        // position, so it reflects rows removed since binding.
                        currentPosition = holder.getLayoutPosition();
                        gotoPay(bean.getId());
                    }
                });
                holder.setOnClickLisener(R.id.tv_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A label other than the two cases below does nothing.
                        String btnText = ((TextView) holder.getView(R.id.tv_btn)).getText().toString().trim();
                        switch (btnText) {
                            case "取消订单":
                                ConfirmDialog.showIos(getActivity(), "系统提示",
                                        "是否取消订单?",
                                        new ConfirmDialog.OnEvenetLisener() {
                                            @Override
                                            public void OnEvent(int key) {
                                                // key 1 is the confirming choice in the
                                                // dialog; any other result sends nothing.
                                                if (key == ConfirmDialog.CONFIRM_KEY) {
                                                    // Loading stays on until onViewResponse,
                                                    // onViewFailure or onViewNetWorkError calls
                                                    // showContent for this request code.
                                                    content_layout.showLoading();
                                                    currentPosition = holder.getLayoutPosition();
                                                    HashMap<String, String> parment = new HashMap<>();
                                                    parment.put("id", bean.getId());
                                                    presenter.request(RequestType.POST,
                                                            false, CANCEL_INDENT,
                                                            Api.CANCEL_INDENT, parment, null);
                                                }
                                            }
                                        });
                                break;
                            case "确认收货":
                                // Confirming receipt asks no question, unlike cancelling; the
                                // request goes out as soon as the button is tapped.
                                content_layout.showLoading();
                                currentPosition = holder.getLayoutPosition();
                                HashMap<String, String> parment = new HashMap<>();
                                parment.put("id", bean.getId());
                                presenter.request(RequestType.POST, false,
                                        CONFRIM_GET_GOODS, Api.CONFRIM_GET_GOODS, parment, null);
                                break;
                        }
                    }
                });
                // A new child adapter is built on each bind, so the nested list always shows the
                // goods of the order just bound.
                QyRecyclerView child_recycler = (QyRecyclerView) holder.getView(R.id.child_recycler);
                GoodsAdapter goodsAdapter = new GoodsAdapter(getActivity(),
                        R.layout.indent_child_item_layout,
                        holder.getLayoutPosition(),
                        bean);
                child_recycler.setAdapter(goodsAdapter);
                goodsAdapter.setData(bean.getOrderGoods());
            }
        });
        // Retrying from the error view reloads the first page.
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int contentStatus) {
                super.OnErrorClick(contentStatus);
                dateUtil.initData();
            }
        });
    }

    /**
     * Binds the goods of one order and acts as its own bind listener. It keeps the parent order so
     * a tap can find that order's row in the outer adapter.
     */
    private class GoodsAdapter extends BaseRecyclerViewAdapter<GoodsIndentListEntity.DataBeanX.DataBean.OrderGoodsBean> implements
            BaseRecyclerViewAdapter.OnItemBindView<GoodsIndentListEntity.DataBeanX.DataBean.OrderGoodsBean> {
        private int parnentPosition;
        private GoodsIndentListEntity.DataBeanX.DataBean dataBean;

        public GoodsAdapter(Context context,
                            int layoutId,
                            int parnentPosition,
                            GoodsIndentListEntity.DataBeanX.DataBean dataBean) {
            super(context, layoutId);
            setItemBindViewHolder(this);
            this.dataBean = dataBean;
            this.parnentPosition = parnentPosition;
        }

        @Override
        public void setItemBindViewHolder(BaseViewHolder holder, GoodsIndentListEntity.DataBeanX.DataBean.OrderGoodsBean bean, int position) {
            // The divider appears under every item except the last; with three goods, positions 0
            // and 1 show it and position 2 hides it.
            if (position < getData().size() - 1) {
                holder.setVisibility(R.id.item_line, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.item_line, View.GONE);
            }
            // The image path from the server is joined onto the server address.
            holder.setImageView(R.id.item_image, Api.SERVICE_IP + bean.getImg());
            holder.setText(R.id.tv_item_name, bean.getGoodsName());
            // A null or empty norm becomes "" so the contains call always gets a string. Commas
            // become spaces, so "red,XL" shows as "red XL".
            String guige = TextUtils.isEmpty(bean.getNorm()) ? "" : bean.getNorm();
            if (guige.contains(",")) {
                holder.setText(R.id.tv_guige, guige.replaceAll(",", " "));
            } else {
                holder.setText(R.id.tv_guige, guige);
            }
            holder.setText(R.id.tv_price, String.format("%.2f", bean.getPrice()));
            holder.setText(R.id.tv_count, "X" + bean.getNum());

            holder.setItemOnCliclLisener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", dataBean.getId());
                    // indexOf finds the parent order in the current outer list, so the index stays
                    // right after earlier removals; it is -1 if the order is no longer there.
                    currentPosition = adapter.getData().indexOf(dataBean);
                    // Tabs whose orders can change start the detail screen for a result: code 101
                    // for 待付款, and 102 for 配货中 and 配送中. onActivityResult removes the row only when
                    // the result code matches. 已完成 and 已退款 open the screen without a result, and
                    // any other tab opens nothing.
                    if (type.equals("待付款")) {
                        mystartActivityForResult(GoodsIndentInfoActivity.class, bundle, 101);
                    } else if (type.equals("配货中")) {
                        mystartActivityForResult(GoodsIndentInfoActivity.class, bundle, 102);
                    } else if (type.equals("配送中")) {
                        mystartActivityForResult(GoodsIndentInfoActivity.class, bundle, 102);
                    } else if (type.equals("已完成")) {
                        mystartActivity(GoodsIndentInfoActivity.class, bundle);
                    } else if (type.equals("已退款")) {
                        mystartActivity(GoodsIndentInfoActivity.class, bundle);
                    }
                }
            });
        }
    }

    /**
     * Parses the first page and replaces the list. It returns true when the server reports more
     * than one page: 3 pages gives true and 1 page gives false. A result state other than "1"
     * leaves the list untouched and returns false.
     */
    @Override
    public boolean refresh(String result) {
        GoodsIndentListEntity entity = GsonUtil.BeanFormToJson(result, GoodsIndentListEntity.class);
        if (entity.getResultState().equals("1")) {
            adapter.setData(entity.getData().getData());
            if (entity.getData().getOtherData().getPages() > 1) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Appends a later page, skipping empty ones, and returns whether page is still within the
     * reported page count: page 2 of 3 pages gives true, and page 4 of 3 gives false.
     */
    @Override
    public boolean loadmore(int page, String result) {
        GoodsIndentListEntity entity = GsonUtil.BeanFormToJson(result, GoodsIndentListEntity.class);
        if (entity.getResultState().equals("1")) {
            if (entity.getData().getData().size() > 0)
                adapter.addData(entity.getData().getData());
            if (entity.getData().getOtherData().getPages() >= page) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Nothing happens at request start; the callers show the loading view before each request
     * instead.
     */
    @Override
    public void startRequest(int requestType) {

    }

    /**
     * Handles replies to this fragment's actions. Each case first clears the loading view, then
     * parses its own entity type and removes the row at currentPosition on success.
     */
    @Override
    public void onViewResponse(int requestType, String json, HashMap<String, Object> requestDate, File file) {
        switch (requestType) {
            // On success the paid order leaves this list and the 配货中 tab is notified.
            // On failure the server message is shown and the list is unchanged.
            case BALANCE_PAY:
                content_layout.showContent();
                SaveFamilyEntity balanceEntity = GsonUtil.BeanFormToJson(json, SaveFamilyEntity.class);
                // The result state is compared as a number here, while the WeChat and Alipay
                // entities below compare it as the string "1".
                if (balanceEntity.getResultState() == 1) {//成功
                    adapter.getData().remove(currentPosition);
                    adapter.notifyItemRemoved(currentPosition);
                    adapter.notifyItemChanged(0, adapter.getItemCount());
                    EventBus.getDefault().post(new SeacheMessageEntity(1, "配货中"));
                } else {
                    ToastUtils.showToast(balanceEntity.getMsg(), 1);
                }
                break;
            case CONFRIM_GET_GOODS://确认收货
                content_layout.showContent();
                ConfrimOrderEntity confrimOrderEntity = GsonUtil.BeanFormToJson(json, ConfrimOrderEntity.class);
                // A confirmed order leaves this list, and the 已完成 tab is told to reload.
                if (confrimOrderEntity.getResultState() == 1) {//成功
                    adapter.getData().remove(currentPosition);
                    adapter.notifyItemRemoved(currentPosition);
                    adapter.notifyItemChanged(0, adapter.getItemCount());
                    EventBus.getDefault().post(new SeacheMessageEntity(1, "已完成"));
                } else {
                    ToastUtils.showToast(confrimOrderEntity.getMsg(), 1);
                }
                break;
            case CANCEL_INDENT://取消订单
                content_layout.showContent();
                SaveFamilyEntity cancelEntity = GsonUtil.BeanFormToJson(json, SaveFamilyEntity.class);
                // A cancelled order leaves this list; the message sent names the 已完成 tab, whose
                // filter includes state 0.
                if (cancelEntity.getResultState() == 1) {
                    adapter.getData().remove(currentPosition);
                    adapter.notifyItemRemoved(currentPosition);
                    adapter.notifyItemChanged(0, adapter.getItemCount());
                    EventBus.getDefault().post(new SeacheMessageEntity(1, "已完成"));
                } else {
                    ToastUtils.showToast(cancelEntity.getMsg(), 1);
                }
                break;
            case WECHAT_PAY:
                content_layout.showContent();
                final WeChatPayEntity weChatPayEntity = GsonUtil.BeanFormToJson(json, WeChatPayEntity.class);
                // A "1" only means the server produced payment data; the row is removed later in
                // onSuccess, once the WeChat SDK reports the payment done.
                if (weChatPayEntity.getResultState().equals("1")) {//请求成功
                    WXPay.getInstance(getActivity(), weChatPayEntity.getData().getAppid())
                            .doPay(GsonUtil.JsonFormToBean(weChatPayEntity.getData()), new WXPay.WXPayResultCallBack() {
                                @Override
                                public void onSuccess() {
                                    // A reward is shown only when it is positive, formatted to two
                                    // decimals, so 3 becomes 恭喜获得3.00福币.
                                    if (weChatPayEntity.getOtherData().getBalance() > 0) {
                                        String content = "恭喜获得" + String.format("%.2f", weChatPayEntity.getOtherData().getBalance()) + "福币";
                                        PaySuccessDialog.Show(getActivity(), content);
                                    }
                                    adapter.getData().remove(currentPosition);
                                    adapter.notifyItemRemoved(currentPosition);
                                    adapter.notifyItemChanged(0, adapter.getItemCount());
                                    EventBus.getDefault().post(new SeacheMessageEntity(1, "配货中"));
                                }

                                // Errors and cancellation only show a toast; the order stays in
                                // this list.
                                @Override
                                public void onError(int errorCode) {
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
                final AlipayEntity alipayEntity = GsonUtil.BeanFormToJson(json, AlipayEntity.class);
                if (alipayEntity.getResultState().equals("1")) {//请求成功
                    // An empty order string stops here with a toast, before the Alipay SDK is
                    // called.
                    if (TextUtils.isEmpty(alipayEntity.getData())) {
                        ToastUtils.showToast("支付参数异常", 1);
                        return;
                    }
                    Alipay.getInstance(getActivity()).doPay(alipayEntity.getData(), new Alipay.AlipayResultCallBack() {
                        @Override
                        public void onSuccess() {
                            if (alipayEntity.getOtherData().getBalance() > 0) {
                                String content = "恭喜获得" + String.format("%.2f", alipayEntity.getOtherData().getBalance()) + "福币";
                                PaySuccessDialog.Show(getActivity(), content);
                            }
                            adapter.getData().remove(currentPosition);
                            adapter.notifyItemRemoved(currentPosition);
                            adapter.notifyItemChanged(0, adapter.getItemCount());
                            EventBus.getDefault().post(new SeacheMessageEntity(1, "配货中"));
                        }

                        @Override
                        public void onError(int errorCode) {
                            ToastUtils.showToast("支付错误", 1);
                        }

                        @Override
                        public void onCancel() {
                            ToastUtils.showToast("取消支付", 1);
                        }

                        // The dealing callback leaves the row and the view as they are.
                        @Override
                        public void onDealing() {

                        }
                    });
                } else {
                    ToastUtils.showToast(alipayEntity.getMsg(), 1);
                }
                break;
        }
    }

    /**
     * Server failures show a toast for every request code, but only this fragment's action codes
     * clear the loading view; other codes change no view here.
     */
    @Override
    public void onViewFailure(int requestType, int errorCode, IOException e) {
        ToastUtils.showToast("服务器繁忙", 1);
        switch (requestType) {
            case BALANCE_PAY:
            case WECHAT_PAY:
            case ALIPAY_PAY:
            case CANCEL_INDENT://取消订单
            case CONFRIM_GET_GOODS://确认收货
                content_layout.showContent();
                break;
        }
    }

    /**
     * Same rule as onViewFailure, with a network message instead.
     */
    @Override
    public void onViewNetWorkError(int requestType) {
        ToastUtils.showToast("网络异常", 1);
        switch (requestType) {
            case BALANCE_PAY:
            case WECHAT_PAY:
            case ALIPAY_PAY:
            case CANCEL_INDENT://取消订单
            case CONFRIM_GET_GOODS://确认收货
                content_layout.showContent();
                break;
        }
    }

    /**
     * 选择支付方式并发起订单支付
     */
    private void gotoPay(String indentId) {
        // One map is shared by all payment choices: it always carries the order id, and each
        // choice adds payWay before the POST to INDENT_ON_PAY.
        final HashMap<String, String> parment = new HashMap<>();
        parment.put("id", indentId);
        PayDialog.Show(getActivity(), true, new PayDialog.PayTypeLisener() {
            @Override
            public void payType(String type) {
                switch (type) {
                    // Balance payment needs the pay password first. The request goes out only when
                    // the password dialog reports 确定, and 忘记密码 opens ModifyPaymentPwdActivity
                    // instead.
                    case "福币":
                        PayPasswordDialog.Show(getActivity(), new PayPasswordDialog.OnPwdOnChangeLisener() {
                            @Override
                            public void onChange(String action, String pwd) {
                                switch (action) {
                                    case "确定":
                                        parment.put("payPas", pwd);
                                        parment.put("payWay", "balance");
                                        content_layout.showLoading();
                                        presenter.request(RequestType.POST, false,
                                                BALANCE_PAY, Api.INDENT_ON_PAY, parment, null);
                                        break;
                                    case "忘记密码":
                                        mystartActivity(ModifyPaymentPwdActivity.class);
                                        break;
                                }
                            }
                        });
                        break;
                    case "支付宝":
                        // Alipay and WeChat need no password; the reply carries the data the SDK
                        // pays with in onViewResponse.
                        parment.put("payWay", "alipay");
                        content_layout.showLoading();
                        presenter.request(RequestType.POST, false,
                                ALIPAY_PAY, Api.INDENT_ON_PAY, parment, null);
                        break;
                    case "微信":
                        parment.put("payWay", "wechat");
                        content_layout.showLoading();
                        presenter.request(RequestType.POST, false,
                                WECHAT_PAY, Api.INDENT_ON_PAY, parment, null);
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match and data must be non-null. The row removed is whichever one
        // currentPosition named when the goods item was tapped.
        if (requestCode == 101 && resultCode == 101) {
            if (data != null) {
                adapter.getData().remove(currentPosition);
                adapter.notifyItemRemoved(currentPosition);
                adapter.notifyItemChanged(0, adapter.getItemCount());
            }
        } else if (requestCode == 102 && resultCode == 102) {
            if (data != null) {
                adapter.getData().remove(currentPosition);
                adapter.notifyItemRemoved(currentPosition);
                adapter.notifyItemChanged(0, adapter.getItemCount());
            }
        }
    }
}
