/*
 * Shows a paged list of articles of type "poor" for one id and area, with buttons to apply and to
 * call a service number. initView reads both arguments, wires the adapter and builds a
 * ListDateUtil over Api.ARTICLE_LIST with this fragment as its DataLisener. initData then starts
 * the list load and sends a separate GET for the service numbers through the MVP presenter. List
 * pages come back through refresh and loadmore, while the numbers come back through onViewResponse
 * under GET_PHONE and fill phoneList for the tv_link dialog. initView must run before initData and
 * addLisener, since both use the adapter, dateUtil and presenter it creates.
 */
package com.zennedor.convenience.fragment.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.community.ApplyPovertyActivity;
import com.zennedor.convenience.activity.community.PovertAlleviationInfoActivity;
import com.zennedor.convenience.activity.community.PovertyAlleviationActivity;
import com.zennedor.convenience.adapter.ProvertyAlleviationAdapter;
import com.zennedor.convenience.base.CBaseFragment;
import com.zennedor.convenience.dialog.ListDialog;
import com.zennedor.convenience.entity.ArticleListEntity;
import com.zennedor.convenience.entity.SystemCodeListEntity;
import com.zennedor.convenience.util.ListDateUtil;
import com.zennedor.convenience.util.UserUtil;
import com.lorleria.qybaseutil.dialog.CallPhoneDialog;
import com.lorleria.qybaseutil.interfaces.ActivityCallBackLisener;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Pairs with getMvpPresenter() in initView, whose result is cast to the IMvpPresenter type named
 * here.
 */
@CreatePresenter(IMvpPresenter.class)
public class PovertyAlleviationFragment extends CBaseFragment implements ListDateUtil.DataLisener, IMvpView {
    /**
     * These four are filled by PovertyAlleviationFragment_ViewBinding and are null before binding
     * and after unbind.
     */
    QyRecyclerView recycler;
    ContentLayout content_layout;
    SmartRefreshLayout refresh;
    LinearLayout ll_bottom;
    private ListDateUtil dateUtil;
    private ProvertyAlleviationAdapter adapter;
    private IMvpPresenter presenter;
    /**
     * Request id sent with the service-number request and checked in onViewResponse to pick its
     * reply out from others.
     */
    private final int GET_PHONE = 100;
    /**
     * Both come from the arguments set in getInstence; id is sent as upId for the list and as
     * comId to ApplyPovertyActivity.
     */
    private String id;
    private String area;

    /**
     * Keeps id and area in the arguments Bundle, so they survive the system recreating the
     * fragment and are read back in initView.
     */
    public static PovertyAlleviationFragment getInstence(String id, String area) {
        PovertyAlleviationFragment fragment = new PovertyAlleviationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("area", area);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        isUnBinder = false;
        // getArguments() is non-null only when the fragment was made through getInstence; a plain
        // constructor call would fail here.
        id = getArguments().getString("id");
        area = getArguments().getString("area");
        adapter = new ProvertyAlleviationAdapter(getActivity());
        recycler.setAdapter(adapter);
        // Fixed list filters: the parent id as upId, the article type and the area.
        HashMap<String, String> params1 = new HashMap<>();
        params1.put("upId", id);
        params1.put("type", "poor");
        params1.put("area", area);
        dateUtil = new ListDateUtil(getActivity(), content_layout, refresh,
                Api.ARTICLE_LIST, params1, this);
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setModel(getActivity());//请调用此方法
    }

    @Override
    protected void initData() {
        super.initData();
        dateUtil.initData(false);
        // Asks Api.SYSTEM_CODE for the customer-service numbers, with curTime as the current epoch
        // milliseconds in string form; the reply is read in onViewResponse under GET_PHONE.
        HashMap<String, String> params = new HashMap<>();
        params.put("codeKey", "customerServiceNumber");
        params.put("type", "客服电话");
        params.put("curTime", System.currentTimeMillis() + "");
        presenter.request(RequestType.GET, false, GET_PHONE, Api.SYSTEM_CODE, params, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_poverty_alleviation_layout;
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        // Opening an article uses request code 110, and the callback reloads the list through
        // dateUtil.initData(false) whatever resultCode the detail screen returns.
        adapter.setOnItemOnClickLisener(new ProvertyAlleviationAdapter.OnItemOnClickLisener() {
            @Override
            public void OnItemClick(int postion, ArticleListEntity.DataBeanX.DataBean item) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                mystartActivityForResult(PovertAlleviationInfoActivity.class, bundle, 110, new ActivityCallBackLisener() {
                    @Override
                    public void CallBack(int requestCode, int resultCode, Intent data) {
                        dateUtil.initData(false);
                    }
                });
            }
        });
    }

    /**
     * Service numbers for the tv_link dialog; filled only by a successful GET_PHONE reply, so
     * until one arrives it is empty and a tap on tv_link shows a toast instead of the dialog.
     */
    private List<ListDialog.ListDialogBean<String>> phoneList = new ArrayList<>();

    /**
     * Click handler that the view binding attaches to tv_apply and tv_link.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_apply:
                if (!UserUtil.hashLogin(getActivity()))//先判断是否登录
                    return;
                // ApplyPovertyActivity receives this fragment's id under the key comId.
                Bundle bundle = new Bundle();
                bundle.putString("comId", id);
                mystartActivity(ApplyPovertyActivity.class, bundle);
                break;
            case R.id.tv_link:
                if (phoneList.size() > 0) {
                    ListDialog.Show(getActivity(), phoneList, new ListDialog.OnEventLisener() {
                        @Override
                        public void OnEvent(int postion, ListDialog.ListDialogBean item) {
                            // getT() holds the number string stored by onViewResponse, which is
                            // handed to the call confirmation dialog.
                            CallPhoneDialog.showIos(getActivity(), "系统提示", "是否拨打", (String) item.getT());
                        }
                    });
                } else {
                    ToastUtils.showToast("未获取到平台电话", 1);
                }
                break;
        }
    }

    /**
     * First page: on resultState "1" it replaces the adapter's rows and returns true only when the
     * server reports more than one page, e.g. pages 3 gives true and pages 1 gives false; any
     * other state leaves the rows as they were and returns false.
     */
    @Override
    public boolean refresh(String response) {
        ArticleListEntity indexBean = GsonUtil.BeanFormToJson(response, ArticleListEntity.class);
        if (indexBean.getResultState().equals("1")) {
            // The host must be PovertyAlleviationActivity or this cast throws; its ContentLayout
            // is switched to content unless getLoadingEnd() already reports true.
            if (!((PovertyAlleviationActivity) getActivity()).getContent().getLoadingEnd()) {
                ((PovertyAlleviationActivity) getActivity()).getContent().showContent();
            }
            adapter.setData(indexBean.getData().getData());
            if (indexBean.getData().getOtherData().getPages() > 1)
                return true;
        }
        return false;
    }

    /**
     * Later page: pages is the page number requested. Non-empty data is appended, and true is
     * returned while the reported total is at least that number, e.g. a total of 3 gives true for
     * page 3 and false for page 4.
     */
    @Override
    public boolean loadmore(int pages, String response) {
        ArticleListEntity indexBean = GsonUtil.BeanFormToJson(response, ArticleListEntity.class);
        if (indexBean.getResultState().equals("1")) {
            if (indexBean.getData().getData().size() > 0)
                adapter.addData(indexBean.getData().getData());
            if (indexBean.getData().getOtherData().getPages() >= pages)
                return true;
        }
        return false;
    }


    /**
     * Only GET_PHONE replies are read. The old list is cleared first so a repeated reply does not
     * duplicate numbers, and each entry's codeValue becomes both fields of a dialog item. A
     * non-success state shows the server message and keeps the previous list.
     */
    @Override
    public void onViewResponse(int requestId, String response, HashMap<String, Object> result, File file) {
        if (requestId == GET_PHONE) {
            SystemCodeListEntity indexBean = GsonUtil.BeanFormToJson(response, SystemCodeListEntity.class);
            if (indexBean.getResultState().equals("1")) {
                phoneList.clear();
                for (int i = 0; i < indexBean.getData().size(); i++) {
                    phoneList.add(new ListDialog.ListDialogBean(indexBean.getData().get(i).getCodeValue(), indexBean.getData().get(i).getCodeValue()));
                }
            } else {
                ToastUtils.showToast(indexBean.getMsg(), 1);
            }
        }
    }

    @Override
    public void onViewFailure(int requestId, int code, IOException e) {

    }

    @Override
    public void onViewNetWorkError(int requestId) {

    }

    @Override
    public void startRequest(int requestId) {

    }

}
