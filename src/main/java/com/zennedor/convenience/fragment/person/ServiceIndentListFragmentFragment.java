/*
 * Shows one tab of the user's service orders, filtered by the tab label passed to getInstance, and
 * lets the user cancel, pay for or finish an order. ListDateUtil fetches the list pages and hands
 * the JSON back through refresh and loadmore, which fill the adapter. Row actions send requests
 * through the presenter, each tagged with a request code; onViewResponse switches on that code,
 * drops the handled row at currentPosition and posts a SeacheMessageEntity so the tab named in it
 * reloads. currentPosition is shared state: every action path sets it before its request or
 * activity launch, and every success path reads it to pick the row to remove.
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
import com.zennedor.convenience.activity.person.ModifyPaymentPwdActivity;
import com.zennedor.convenience.activity.person.ServiceIndentInfoActivity;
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

@CreatePresenter(IMvpPresenter.class)
public class ServiceIndentListFragmentFragment extends CBaseFragment implements ListDateUtil.DataLisener, IMvpView {

    QyRecyclerView recycler;
    ContentLayout content_layout;
    SmartRefreshLayout refresh;

    private IMvpPresenter presenter;
    private ListDateUtil dateUtil;
    private BaseRecyclerViewAdapter<GoodsIndentListEntity.DataBeanX.DataBean> adapter;

    /**
     * Tab label from the arguments; it picks the server state filter, is the default status text
     * on each row, is matched against incoming events and picks the detail-screen request code.
     */
    private String type;
    /**
     * True until the first load, so the list is fetched only once, on the first time the page
     * becomes visible rather than when the view is built.
     */
    private boolean isInit;

    /**
     * Request codes passed to presenter.request and switched on in the response and failure
     * callbacks; they must stay distinct from each other so each reply is routed to its own case.
     */
    private final int BALANCE_PAY = 10;
    private final int WECHAT_PAY = 11;
    private final int ALIPAY_PAY = 12;
    private final int CANCEL_INDENT = 3;
    private final int CONFRIM_GET_GOODS = 4;

    /**
     * Adapter index of the row whose action is in flight; set on click and read later, in an async
     * callback or onActivityResult, to remove that row.
     */
    private int currentPosition;

    /**
     * The label is kept in the arguments Bundle, so initView can read it back even when the
     * fragment is rebuilt by the system.
     */
    public static ServiceIndentListFragmentFragment getInstance(String type) {
        ServiceIndentListFragmentFragment fragment = new ServiceIndentListFragmentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goodsindent_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        isUnBinder = false;
        EventBus.getDefault().register(this);
        // The presenter gets the activity as its model before any request in this class can be
        // sent.
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setModel(getActivity());
        isInit = true;
        // getArguments() is read here, so the fragment must be created through getInstance for the
        // label to exist.
        type = getArguments().getString("type");

        adapter = new BaseRecyclerViewAdapter<>(getActivity(), R.layout.indent_item_layout);
        recycler.setAdapter(adapter);

        // Every list request carries type "service"; state is added from the tab label, and a
        // label that matches no case sends no state at all.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "service");
        switch (type) {
            case "待付款":
                map.put("state", "1");
                break;
            case "待服务":
                map.put("state", "2");
                break;
            case "服务中":
                map.put("state", "3");
                break;
            case "已退款":
                map.put("state", "5");
                break;
            case "已完成":
                // This tab asks for two states, 0 and 4 from the state legend below, which is why
                // cancelled orders land here and cancel success refreshes this tab.
                map.put("state", "0,4");
                break;
        }
        // ListDateUtil owns paging and the content_layout and refresh views, and calls back into
        // refresh and loadmore with this fragment as the listener.
        dateUtil = new ListDateUtil(getActivity(), content_layout, refresh, Api.GODDS_INDENT_LIST, map, this);
    }

    @Override
    public void pageFragmentVisibleStatus(boolean isVisible) {
        super.pageFragmentVisibleStatus(isVisible);
        //页面可见且尚未加载过数据时加载
        if (isVisible && isInit) {
            dateUtil.initData();
            isInit = false;
        }
    }

    /**
     * Every instance receives every SeacheMessageEntity, including ones it posts itself; only the
     * instance whose tab label equals the content reloads, with initData(false).
     */
    @Subscribe
    public void OnEvent(SeacheMessageEntity entity) {
        if (entity.getContent().equals(type)) {
            dateUtil.initData(false);
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        // Binds one order row; the click listeners capture holder and bean, so each rebind
        // replaces them with the row's current order.
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<GoodsIndentListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, GoodsIndentListEntity.DataBeanX.DataBean bean, int position) {
                holder.setText(R.id.tv_indent_number, "NO." + bean.getOrderNo());
                // The tab label is the default status text, overwritten by the switch below for
                // states 0 to 5; any other state keeps the tab label.
                holder.setText(R.id.tv_status, type);
                holder.setText(R.id.tv_goods_count, "共" + bean.getOrderGoods().size() + "件商品");
                // Pay money is shown with two decimals, so 12.5 shows as 12.50.
                holder.setText(R.id.tv_total_price, String.format("%.2f", bean.getPayMoney()));
                //状态:1待付款 ,2待服务 ,3服务中4已完成,5已退款,0已取消
                switch (bean.getState()) {
                    case 1:
                        holder.setVisibility(R.id.tv_pay, View.VISIBLE);
                        holder.setVisibility(R.id.re_btn_parent, View.VISIBLE);
                        holder.setText(R.id.tv_btn, "取消订单");
                        holder.setText(R.id.tv_status, "待付款");
                        break;
                    case 2:
                        holder.setVisibility(R.id.tv_pay, View.GONE);
                        holder.setVisibility(R.id.re_btn_parent, View.VISIBLE);
                        holder.setVisibility(R.id.tv_btn, View.GONE);
                        holder.setText(R.id.tv_status, "待服务");
                        break;
                    case 3:
                        holder.setVisibility(R.id.re_btn_parent, View.VISIBLE);
                        holder.setVisibility(R.id.tv_pay, View.GONE);
                        holder.setText(R.id.tv_btn, "完成服务");
                        holder.setText(R.id.tv_status, "服务中");
                        break;
                    case 4:
                        holder.setVisibility(R.id.tv_pay, View.GONE);
                        holder.setVisibility(R.id.re_btn_parent, View.GONE);
                        holder.setText(R.id.tv_status, "已完成");
                        break;
                    case 0:
                        holder.setVisibility(R.id.tv_pay, View.GONE);
                        holder.setVisibility(R.id.re_btn_parent, View.GONE);
                        holder.setText(R.id.tv_status, "已取消");
                        break;
                    case 5:
                        holder.setVisibility(R.id.tv_pay, View.GONE);
                        holder.setVisibility(R.id.re_btn_parent, View.GONE);
                        holder.setText(R.id.tv_status, "已退款");
                        break;
                }
                holder.setOnClickLisener(R.id.tv_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The action is chosen by reading the button's current label, which the
                        // state switch above set, so the same listener serves both cancel and
                        // finish.
                        switch (((TextView) holder.getView(R.id.tv_btn)).getText().toString().trim()) {
                            case "取消订单":
                                ConfirmDialog.showIos(getActivity(), "系统提示", "是否取消订单?", new ConfirmDialog.OnEvenetLisener() {
                                    @Override
                                    public void OnEvent(int event) {
                                        if (event == ConfirmDialog.CONFIRM_KEY) {
                                            content_layout.showLoading();
                                            // The position is taken only after the user confirms,
                                            // right before the cancel request, so a dismissed
                                            // dialog leaves currentPosition as it was.
                                            currentPosition = holder.getLayoutPosition();
                                            HashMap<String, String> map = new HashMap<>();
                                            map.put("id", bean.getId());
                                            presenter.request(RequestType.POST, false, CANCEL_INDENT, Api.CANCEL_INDENT, map, null);
                                        }
                                    }
                                });
                                break;
                            case "完成服务":
                                content_layout.showLoading();
                                currentPosition = holder.getLayoutPosition();
                                HashMap<String, String> map1 = new HashMap<>();
                                map1.put("id", bean.getId());
                                // Uses the CONFRIM_GET_GOODS code, so the reply is handled by that
                                // case in onViewResponse, which removes the row and reloads the
                                // "已完成" tab.
                                presenter.request(RequestType.POST, false, CONFRIM_GET_GOODS, Api.CONFRIM_GET_GOODS, map1, null);
                                break;
                        }
                    }
                });
                holder.setOnClickLisener(R.id.tv_pay, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The row is recorded before the pay dialog opens, because the pay reply
                        // and the payment SDK callbacks only know currentPosition.
                        currentPosition = holder.getLayoutPosition();
                        gotoPay(bean.getId());
                    }
                });
                QyRecyclerView recyclerView = (QyRecyclerView) holder.getView(R.id.child_recycler);
                // A new child adapter is built on every bind, carrying the row's position at bind
                // time and its order, which the goods click handler needs.
                ServiceAdapter childAdater = new ServiceAdapter(getActivity(), R.layout.indent_child_item_layout, holder.getLayoutPosition(), bean);
                recyclerView.setAdapter(childAdater);
                childAdater.setData(bean.getOrderGoods());
            }
        });
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int requestCode) {
                super.OnErrorClick(requestCode);
                // Tapping the error view of the content layout reloads the list from its first
                // page.
                dateUtil.initData();
            }
        });
    }

    @Override
    public void startRequest(int requestCode) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called with the first page; it replaces the adapter data and returns true only when the
     * server reports more than one page, e.g. pages 3 gives true and pages 1 gives false.
     */
    @Override
    public boolean refresh(String response) {
        GoodsIndentListEntity entity = GsonUtil.BeanFormToJson(response, GoodsIndentListEntity.class);
        if (entity.getResultState().equals("1")) {
            adapter.setData(entity.getData().getData());
            // A failed result state leaves the old rows in place and returns false.
            if (entity.getData().getOtherData().getPages() > 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Appends a later page and returns true while the total page count is at least the requested
     * page, e.g. pages 3 with page 3 gives true and page 4 gives false.
     */
    @Override
    public boolean loadmore(int page, String response) {
        GoodsIndentListEntity entity = GsonUtil.BeanFormToJson(response, GoodsIndentListEntity.class);
        if (entity.getResultState().equals("1")) {
            if (entity.getData().getData().size() > 0) {
                adapter.addData(entity.getData().getData());
            }
            if (entity.getData().getOtherData().getPages() >= page) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes presenter replies by request code; each case first hides the loading view that the
     * caller showed before sending.
     */
    @Override
    public void onViewResponse(int requestCode, String response, HashMap<String, Object> prame, File file) {
        switch (requestCode) {
            case BALANCE_PAY:
                content_layout.showContent();
                SaveFamilyEntity saveFamilyEntity = GsonUtil.BeanFormToJson(response, SaveFamilyEntity.class);
                // SaveFamilyEntity reports its result state as a number, while the list, WeChat
                // and Alipay entities compare it as the string "1".
                if (saveFamilyEntity.getResultState() == 1) {
                    //刷新适配器
                    adapter.getData().remove(currentPosition);
                    adapter.notifyItemRemoved(currentPosition);
                    // Rows after the removed one are rebound so their captured positions shift
                    // down, e.g. with 5 rows and position 2 removed, positions 2 and 3 of the 4
                    // left are rebound.
                    adapter.notifyItemRangeChanged(currentPosition, adapter.getItemCount() - currentPosition);
                    // A paid order moves to the "待服务" tab, so that tab reloads.
                    EventBus.getDefault().post(new SeacheMessageEntity(1, "待服务"));
                } else {
                    ToastUtils.showToast(saveFamilyEntity.getMsg(), 1);
                }
                break;
            case WECHAT_PAY:
                content_layout.showContent();
                WeChatPayEntity weChatPayEntity = GsonUtil.BeanFormToJson(response, WeChatPayEntity.class);
                if (weChatPayEntity.getResultState().equals("1")) {
                    // The order data returned by the server is turned back into JSON and passed to
                    // WXPay, with the appid taken from the same reply.
                    WXPay.getInstance(getActivity(), weChatPayEntity.getData().getAppid()).doPay(GsonUtil.JsonFormToBean(weChatPayEntity.getData()), new WXPay.WXPayResultCallBack() {
                        @Override
                        public void onSuccess() {
                            // The reward dialog appears only when the reply's extra data reports a
                            // positive balance, shown with two decimals.
                            if (weChatPayEntity.getOtherData().getBalance() > 0) {
                                String bl = "恭喜获得" + String.format("%.2f", weChatPayEntity.getOtherData().getBalance()) + "福币";
                                PaySuccessDialog.Show(getActivity(), bl);
                            }
                            //刷新适配器
                            adapter.getData().remove(currentPosition);
                            adapter.notifyItemRemoved(currentPosition);
                            adapter.notifyItemRangeChanged(currentPosition, adapter.getItemCount() - currentPosition);
                            EventBus.getDefault().post(new SeacheMessageEntity(1, "待服务"));
                        }

                        @Override
                        public void onError(int error_code) {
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
                    // An empty payment string stops here; the return leaves onViewResponse at
                    // once, with the loading view already hidden above.
                    if (TextUtils.isEmpty(alipayEntity.getData())) {
                        ToastUtils.showToast("支付参数异常",1);
                        return;
                    }else{
                        // The Alipay SDK receives the data string from the reply as is; onDealing
                        // takes no action, so only success changes the list.
                        Alipay.getInstance(getActivity()).doPay(alipayEntity.getData(), new Alipay.AlipayResultCallBack() {
                            @Override
                            public void onSuccess() {
                                if (alipayEntity.getOtherData().getBalance() > 0) {
                                    String bl = "恭喜获得" + String.format("%.2f", alipayEntity.getOtherData().getBalance()) + "福币";
                                    PaySuccessDialog.Show(getActivity(), bl);
                                }
                                //刷新适配器
                                adapter.getData().remove(currentPosition);
                                adapter.notifyItemRemoved(currentPosition);
                                adapter.notifyItemRangeChanged(currentPosition, adapter.getItemCount() - currentPosition);
                                EventBus.getDefault().post(new SeacheMessageEntity(1, "待服务"));
                            }

                            @Override
                            public void onDealing() {

                            }

                            @Override
                            public void onError(int error_code) {
                                ToastUtils.showToast("支付错误", 1);
                            }

                            @Override
                            public void onCancel() {
                                ToastUtils.showToast("取消支付", 1);
                            }
                        });
                    }
                } else {
                    ToastUtils.showToast(alipayEntity.getMsg(), 1);
                }
                break;
            case CANCEL_INDENT:
                content_layout.showContent();
                SaveFamilyEntity saveFamilyEntity1 = GsonUtil.BeanFormToJson(response, SaveFamilyEntity.class);
                if (saveFamilyEntity1.getResultState() == 1) {
                    //刷新适配器
                    adapter.getData().remove(currentPosition);
                    adapter.notifyItemRemoved(currentPosition);
                    adapter.notifyItemRangeChanged(currentPosition, adapter.getItemCount() - currentPosition);
                    // A cancelled order has state 0, which the "已完成" tab requests, so that tab
                    // reloads.
                    EventBus.getDefault().post(new SeacheMessageEntity(1, "已完成"));
                } else {
                    ToastUtils.showToast(saveFamilyEntity1.getMsg(), 1);
                }
                break;
            case CONFRIM_GET_GOODS:
                content_layout.showContent();
                ConfrimOrderEntity confrimOrderEntity = GsonUtil.BeanFormToJson(response, ConfrimOrderEntity.class);
                if (confrimOrderEntity.getResultState() == 1) {
                    //刷新适配器
                    adapter.getData().remove(currentPosition);
                    adapter.notifyItemRemoved(currentPosition);
                    adapter.notifyItemRangeChanged(currentPosition, adapter.getItemCount() - currentPosition);
                    // A finished service order also moves to the "已完成" tab.
                    EventBus.getDefault().post(new SeacheMessageEntity(1, "已完成"));
                } else {
                    ToastUtils.showToast(confrimOrderEntity.getMsg(), 1);
                }
                break;
        }
    }

    @Override
    public void onViewFailure(int requestCode, int stateCode, IOException e) {
        // Both failure callbacks toast first; only the action codes restore the content view,
        // other codes leave the layout as it is.
        ToastUtils.showToast("服务器繁忙", 1);
        switch (requestCode) {
            case BALANCE_PAY:
            case WECHAT_PAY:
            case ALIPAY_PAY:
            case CONFRIM_GET_GOODS:
            case CANCEL_INDENT:
                content_layout.showContent();
                break;
        }
    }

    @Override
    public void onViewNetWorkError(int requestCode) {
        // Same routing as onViewFailure, with a network error message.
        ToastUtils.showToast("网络异常", 1);
        switch (requestCode) {
            case BALANCE_PAY:
            case WECHAT_PAY:
            case ALIPAY_PAY:
            case CONFRIM_GET_GOODS:
            case CANCEL_INDENT:
                content_layout.showContent();
                break;
        }
    }

    /**
     * 支付
     */
    private void gotoPay(String id) {
        // The parameter map is shared by the dialog callbacks below, which add payWay and, for
        // balance payment, the password before sending.
        HashMap<String, String> parment = new HashMap<>();
        parment.put("id", id);
        // The chosen pay method picks the request code, so all three send to Api.INDENT_ON_PAY but
        // are handled by different cases in onViewResponse.
        PayDialog.Show(getActivity(), true, new PayDialog.PayTypeLisener() {
            @Override
            public void payType(String action) {
                switch (action) {
                    case "福币":
                        PayPasswordDialog.Show(getActivity(), new PayPasswordDialog.OnPwdOnChangeLisener() {
                            @Override
                            public void onChange(String action, String password) {
                                switch (action) {
                                    case "确定":
                                        // Balance payment needs the password typed in
                                        // PayPasswordDialog; "忘记密码" opens ModifyPaymentPwdActivity
                                        // and sends no request.
                                        parment.put("payPas", password);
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
                    case "微信":
                        parment.put("payWay", "wechat");
                        content_layout.showLoading();
                        presenter.request(RequestType.POST, false, WECHAT_PAY, Api.INDENT_ON_PAY, parment, null);
                        break;
                    case "支付宝":
                        parment.put("payWay", "alipay");
                        content_layout.showLoading();
                        presenter.request(RequestType.POST, false, ALIPAY_PAY, Api.INDENT_ON_PAY, parment, null);
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 101 and 102 match the detail-screen launches in ServiceAdapter; the row is removed
        // only when the detail screen returns the same code with non-null data.
        if (requestCode == 101 && resultCode == 101) {
            if (data != null) {
                //刷新适配器
                adapter.getData().remove(currentPosition);
                adapter.notifyItemRemoved(currentPosition);
                adapter.notifyItemRangeChanged(currentPosition, adapter.getItemCount() - currentPosition);
            }
        } else if (requestCode == 102 && resultCode == 102) {
            if (data != null) {
                //刷新适配器
                adapter.getData().remove(currentPosition);
                adapter.notifyItemRemoved(currentPosition);
                adapter.notifyItemRangeChanged(currentPosition, adapter.getItemCount() - currentPosition);
            }
        }
    }

    /**
     * Adapter for the goods inside one order; it binds its own rows and opens the order detail
     * screen when a goods row is tapped.
     */
    private class ServiceAdapter extends BaseRecyclerViewAdapter<GoodsIndentListEntity.DataBeanX.DataBean.OrderGoodsBean> implements BaseRecyclerViewAdapter.OnItemBindView<GoodsIndentListEntity.DataBeanX.DataBean.OrderGoodsBean> {
        private int parnentPosition;
        private GoodsIndentListEntity.DataBeanX.DataBean dataBean;

        public ServiceAdapter(Context context, int itemLayoutId, int parnentPosition, GoodsIndentListEntity.DataBeanX.DataBean dataBean) {
            super(context, itemLayoutId);
            // The adapter registers itself as its own bind callback, so binding is done by the
            // override below.
            setItemBindViewHolder(this);
            this.dataBean = dataBean;
            this.parnentPosition = parnentPosition;
        }

        @Override
        public void setItemBindViewHolder(BaseViewHolder holder, GoodsIndentListEntity.DataBeanX.DataBean.OrderGoodsBean bean, int position) {
            // The divider shows on every goods row but the last, e.g. with 3 goods rows 0 and 1
            // show it and row 2 hides it.
            if (position < getData().size() - 1) {
                holder.setVisibility(R.id.item_line, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.item_line, View.GONE);
            }
            // The image path from the server is joined to Api.SERVICE_IP to make the full URL.
            holder.setImageView(R.id.item_image, Api.SERVICE_IP + bean.getImg());
            holder.setText(R.id.tv_item_name, bean.getGoodsName());
            // A missing norm shows as empty text, and commas become spaces, so "a,b" shows as "a
            // b".
            String guige = TextUtils.isEmpty(bean.getNorm()) ? "" : bean.getNorm();
            if (guige.contains(",")) {
                holder.setText(R.id.tv_guige, guige.replaceAll(",", " "));
            } else {
                holder.setText(R.id.tv_guige, guige);
            }
            holder.setText(R.id.tv_price, String.format("%.2f", bean.getPrice()));
            // Quantity is shown with an X prefix, so 2 shows as X2.
            holder.setText(R.id.tv_count, "X" + bean.getNum());
            holder.setItemOnCliclLisener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", dataBean.getId());
                    // The parent row index captured at bind time becomes currentPosition, so
                    // onActivityResult removes the order row, not the goods row.
                    currentPosition = parnentPosition;
                    // Tabs whose orders can change on the detail screen start it for a result, 101
                    // for "待付款" and 102 for "待服务" or "服务中"; "已完成" and "已退款" start it without one.
                    if (type.equals("待付款")) {
                        mystartActivityForResult(ServiceIndentInfoActivity.class, bundle, 101);
                    } else if (type.equals("待服务")) {
                        mystartActivityForResult(ServiceIndentInfoActivity.class, bundle, 102);
                    } else if (type.equals("服务中")) {
                        mystartActivityForResult(ServiceIndentInfoActivity.class, bundle, 102);
                    } else if (type.equals("已完成")) {
                        mystartActivity(ServiceIndentInfoActivity.class, bundle);
                    } else if (type.equals("已退款")) {
                        mystartActivity(ServiceIndentInfoActivity.class, bundle);
                    }
                }
            });
        }
    }
}
