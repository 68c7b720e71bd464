/*
 * Shows the household's family members in a pull-to-refresh, paged list loaded from
 * Api.GET_FAMILY_USER by ListDateUtil, which passes raw response text to refresh for a first page
 * and to loadmore for later pages. Each callback parses the JSON, updates the adapter and returns
 * a boolean to ListDateUtil. The right title button opens AddFamilyMemberActivity and reloads the
 * list only when that screen reports a successful save. A header with the owner's name and account
 * is shown only while the list has entries.
 */
package com.zennedor.convenience.activity.person;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.FamilyMemberListEntity;
import com.zennedor.convenience.util.ListDateUtil;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.interfaces.ActivityCallBackLisener;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FamilyMemberActivity extends CBaseActivity implements ListDateUtil.DataLisener {

    @BindView(R.id.titleBar)
    AppTitleBar titleBar;
    @BindView(R.id.recycler)
    QyRecyclerView recycler;
    @BindView(R.id.content_layout)
    ContentLayout content_layout;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_user_manage)
    LinearLayout ll_user_manage;
    @BindView(R.id.tv_userName)
    TextView tv_userName;
    @BindView(R.id.tv_userPhone)
    TextView tv_userPhone;
    /**
     * Rows are bound by the callback registered in addLisener.
     */
    private BaseRecyclerViewAdapter<FamilyMemberListEntity.DataBean> adapter;
    private ListDateUtil dateUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_family_member;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        adapter = new BaseRecyclerViewAdapter<>(this, R.layout.family_member_item_layout);
        recycler.setAdapter(adapter);
        recycler.setAdapter(adapter);
        // ListDateUtil is given the content layout for loading states, the refresh view, the
        // endpoint, no extra parameters and this as its listener; initData relies on it being
        // created here.
        dateUtil = new ListDateUtil(this, content_layout, refresh, Api.GET_FAMILY_USER, null, this);
    }

    @Override
    protected void initData() {
        super.initData();
        dateUtil.initData();
    }

    @OnClick({R.id.ll_left_btn, R.id.ll_right_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.ll_right_btn:
                // The add screen opens only once content_layout reports that loading has finished,
                // so taps during a load do nothing.
                if (content_layout.getLoadingEnd())
                    mystartActivityForResult(AddFamilyMemberActivity.class, 123, new ActivityCallBackLisener() {
                        @Override
                        public void CallBack(int requestCode, int resultCode, Intent data) {
                           // Reloads from the start only when the add screen sent isRefresh true;
                           // backing out without saving leaves the list as is.
                           if(data.getBooleanExtra("isRefresh",false)){
                               dateUtil.RefreshData();
                           }
                        }
                    });
                break;
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        // Each row shows the name, phone and relation of the DataBean at its position.
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<FamilyMemberListEntity.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, FamilyMemberListEntity.DataBean item, int position) {
                holder.setText(R.id.tv_user_name, item.getName());
                holder.setText(R.id.tv_user_phone, item.getPhone());
                holder.setText(R.id.tv_guanxi, item.getRelation());
            }
        });
    }

    @Override
    public boolean refresh(String str) {
        FamilyMemberListEntity userListEntity = GsonUtil.BeanFormToJson(str, FamilyMemberListEntity.class);
        if (userListEntity.getResultState() == 1) {
            adapter.setData(userListEntity.getData());
            // The header is hidden for an empty list; otherwise it shows the owner's nickname
            // behind a label and the account turned into text by adding an empty string.
            if (adapter.getData().size() <= 0) {
                ll_user_manage.setVisibility(View.GONE);
            } else {
                ll_user_manage.setVisibility(View.VISIBLE);
                tv_userName.setText("户主：" + userListEntity.getOtherData().getNickname());
                tv_userPhone.setText(userListEntity.getOtherData().getAccount() + "");
            }
            if (userListEntity.getData() != null && userListEntity.getData().size() > 30) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean loadmore(int pageNum, String str) {
        FamilyMemberListEntity userListEntity = GsonUtil.BeanFormToJson(str, FamilyMemberListEntity.class);
        if (userListEntity.getResultState() == 1) {
            if (userListEntity.getData() != null && userListEntity.getData().size() > 0) {
                adapter.addData(userListEntity.getData());
                return true;
            }
        }
        return false;
    }
}
