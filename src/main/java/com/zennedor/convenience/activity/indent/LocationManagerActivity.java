/*
 * Shows the user's address list, where each address can be opened for editing, deleted or set as
 * default, and new ones can be added. When opened with from set to "确认订单", a tapped address is
 * returned to the caller instead. ListDateUtil pages Api.GET_ADDRESS_LIST into the adapter through
 * the refresh and loadmore callbacks. The adapter's item callbacks send POST requests through the
 * presenter, and onViewResponse applies each result to the row saved in currentPosition. initView
 * creates the adapter, dateUtil and presenter that the other methods rely on.
 */
package com.zennedor.convenience.activity.indent;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.adapter.LocationAdapter;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.LocationEntity;
import com.zennedor.convenience.entity.SaveFamilyEntity;
import com.zennedor.convenience.util.ListDateUtil;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * 地址管理
 */
@CreatePresenter(value = IMvpPresenter.class)
public class LocationManagerActivity extends CBaseActivity implements ListDateUtil.DataLisener, IMvpView {


    /**
     * These four views are assigned by LocationManagerActivity_ViewBinding and become null after
     * its unbind.
     */
    AppTitleBar titleBar;
    ContentLayout conntent_layout;
    QyRecyclerView recycler;
    SmartRefreshLayout refresh;

    private LocationAdapter adapter;

    private ListDateUtil dateUtil;

    /**
     * Chooses what an item tap does; only "地址管理" and "确认订单" have behaviour, and any other value
     * makes taps do nothing.
     */
    private String from;

    private IMvpPresenter presenter;

    /**
     * Row index of the most recent set-default or delete request, read when its response arrives;
     * only one pending row is tracked.
     */
    private int currentPosition;

    /**
     * Request codes passed to presenter.request and handed back as requestType, so onViewResponse
     * can tell the two responses apart.
     */
    private final int CHANGE_DEFAULT_ADDRESS = 1;
    private final int DELETE_ADDRESS = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location_manager;
    }

    @Override
    protected void initView() {
        super.initView();
        // from can be null here; initData replaces a null or empty value before any tap can read
        // it.
        from = getIntent().getStringExtra("from");
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        adapter = new LocationAdapter(this);
        recycler.setAdapter(adapter);
        // A page size of 30 matches the threshold in refresh, so a full first page lets dateUtil
        // load more.
        dateUtil = new ListDateUtil(this, conntent_layout, refresh, Api.GET_ADDRESS_LIST, null, this);
        dateUtil.setPageSize(30);
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setContentLayout(conntent_layout);
        presenter.setModel(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Without this default, the switch on from in OnItemClick would throw NullPointerException
        // for a null string.
        if (TextUtils.isEmpty(from)) {
            from = "地址管理";
        }
        dateUtil.initData();
    }

    public void OnClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_left_btn) {
            onBackPressed();
        } else if (id == R.id.re_add_location) {
            // Request code 123 is the one onActivityResult checks before reloading the list.
            mystartActivityForResult(EditAddressActivity.class, 123);
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setOnItemClickLisener(new LocationAdapter.OnItemClickLisener() {
            @Override
            public void OnSelect(int position, LocationEntity.DataBean entity) {
                // Sends the tapped address's id with isDefault "1". Only after a successful
                // response is the adapter's check mark moved to currentPosition.
                HashMap<String, String> param = new HashMap<>();
                param.put("id", entity.getId());
                param.put("isDefault", "1");
                currentPosition = position;
                conntent_layout.showLoading();
                presenter.request(RequestType.POST, false, CHANGE_DEFAULT_ADDRESS, Api.SAVE_ADDRESS, param, null);
            }

            @Override
            public void OnItemClick(int position, LocationEntity.DataBean entity) {
                // For "地址管理", the editor is opened with the id and the entity. For "确认订单", the
                // entity goes back to the caller under result code 121 with isExistence true.
                switch (from) {
                    case "地址管理":
                        Bundle bundle = new Bundle();
                        bundle.putString("id", entity.getId());
                        bundle.putSerializable("location", entity);
                        mystartActivityForResult(EditAddressActivity.class, bundle, 123);
                        break;
                    case "确认订单":
                        //点击地址直接选中返回上一页
                        Intent intent = new Intent();
                        Bundle b = new Bundle();
                        b.putBoolean("isExistence", true);
                        b.putSerializable("location", entity);
                        intent.putExtras(b);
                        setResult(121, intent);
                        onBackPressed();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void OnDelete(int position, LocationEntity.DataBean entity) {
                currentPosition = position;
                conntent_layout.showLoading();
                HashMap<String, String> param = new HashMap<>();
                param.put("id", entity.getId());
                presenter.request(RequestType.POST, false, DELETE_ADDRESS, Api.DELETE_ADDRESS, param, null);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded only when the editor returns result code 123 with an intent;
        // backing out without data leaves the list as it is.
        if (requestCode == 123) {
            if (resultCode == 123 && data != null) {
                dateUtil.RefreshData();
            }
        }
    }

    @Override
    public boolean refresh(String result) {
        LocationEntity entity = GsonUtil.BeanFormToJson(result, LocationEntity.class);
        if (entity.getResultState().equals("1")) {
            adapter.setData(entity.getData());
            if (entity.getData().size() >= 30) {
                return true;
            }
        } else {
            ToastUtils.showToast(entity.getMsg(), 1);
        }
        return false;
    }

    @Override
    public boolean loadmore(int page, String result) {
        LocationEntity entity = GsonUtil.BeanFormToJson(result, LocationEntity.class);
        if (entity.getResultState().equals("1")) {
            if (entity.getData().size() > 0) {
                adapter.addData(entity.getData());
                return true;
            }
        }
        return false;
    }

    @Override
    public void startRequest(int requestType) {

    }

    @Override
    public void onViewResponse(int requestType, String result, HashMap<String, Object> params, File file) {
        switch (requestType) {
            case CHANGE_DEFAULT_ADDRESS:
                // The loading overlay shown by OnSelect or OnDelete is hidden before the result is
                // parsed, whether the request succeeded or not.
                conntent_layout.showContent();
                SaveFamilyEntity entity = GsonUtil.BeanFormToJson(result, SaveFamilyEntity.class);
                if (entity.getResultState() == 1) {
                    // getResultState here is compared as the int 1, while the list entity compares
                    // it as the string "1".
                    adapter.modifyCheckStatus(currentPosition);
                } else {
                    ToastUtils.showToast(entity.getMsg(), 1);
                }
                break;
            case DELETE_ADDRESS:
                conntent_layout.showContent();
                SaveFamilyEntity entity1 = GsonUtil.BeanFormToJson(result, SaveFamilyEntity.class);
                if (entity1.getResultState() == 1) {
                    adapter.deleteAddress(currentPosition);
                } else {
                    ToastUtils.showToast(entity1.getMsg(), 1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewFailure(int requestType, int code, IOException e) {
        // Both failure callbacks hide the loading overlay and show a generic toast, whatever the
        // request type.
        conntent_layout.showContent();
        ToastUtils.showToast("服务器繁忙", 1);
    }

    @Override
    public void onViewNetWorkError(int requestType) {
        conntent_layout.showContent();
        ToastUtils.showToast("网络异常", 1);
    }
}
