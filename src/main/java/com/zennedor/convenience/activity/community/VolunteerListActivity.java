/*
 * Lists the volunteers of one community, whose id comes from the intent extra "id", loading pages
 * of 20 from Api.COMMNITY_LIST with type "volunteer". ListDateUtil sends the requests and hands
 * the raw JSON to refresh and loadmore; their boolean result tells it whether more pages remain.
 * Tapping a row opens VolunteerInfoActivity with that row's record. After a login check, the apply
 * button asks Api.SELF_APLAY through the presenter for the user's own application, and
 * onViewResponse then picks either the apply form or an under-review toast. The response and
 * failure callbacks clear the loading overlay shown for that request.
 */
package com.zennedor.convenience.activity.community;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.AoolyVolunteerListEntity;
import com.zennedor.convenience.util.ListDateUtil;
import com.zennedor.convenience.util.UserUtil;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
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
import java.io.Serializable;
import java.util.HashMap;

@CreatePresenter(IMvpPresenter.class)
public class VolunteerListActivity extends CBaseActivity implements ListDateUtil.DataLisener, IMvpView {

    @BindView(R.id.recycler)
    QyRecyclerView recycler;
    @BindView(R.id.conntent_layout)
    ContentLayout conntent_layout;
    @BindView(R.id.titleBar)
    AppTitleBar titleBar;
    @BindView(R.id.tv_apply)
    TextView tv_apply;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private ListDateUtil dateUtil;
    private BaseRecyclerViewAdapter<AoolyVolunteerListEntity.DataBeanX.DataBean> adapter;

    /**
     * Request code that marks the apply lookup in the presenter callbacks.
     */
    private final int GET_INFO=100;
    private IMvpPresenter presenter;
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_volunteer_list;
    }

    @Override
    public void startRequest(int requestType) {

    }

    /**
     * 初始化View
     */
    @Override
    protected void initView() {
        super.initView();
        id=getIntent().getStringExtra("id");
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        // Rows use volunteer_item_layout and are filled by the binder set in addLisener.
        adapter=new BaseRecyclerViewAdapter<>(this,R.layout.volunteer_item_layout);
        recycler.setAdapter(adapter);
        HashMap<String, String> params = new HashMap<>();
        params.put("comId",id);
        params.put("type","volunteer");
        // The list query uses the same comId and type values as the apply lookup in OnClick.
        dateUtil=new ListDateUtil(this,conntent_layout,refresh,Api.COMMNITY_LIST,params,this);
        dateUtil.setPageSize(20);
        // The presenter comes from the base class, as named by @CreatePresenter; setModel(this)
        // makes this activity the receiver of onViewResponse and the failure callbacks.
        presenter= (IMvpPresenter) getMvpPresenter();
        presenter.setModel(this);
    }
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.ll_left_btn :
                onBackPressed();
                break;
            case R.id.tv_apply:
                    // If hashLogin returns false, no request is sent and no overlay is shown.
                    if (!UserUtil.hashLogin(this))return;
                    // The overlay stays up until onViewResponse, onViewFailure or
                    // onViewNetWorkError calls showContent.
                    conntent_layout.showLoading();
                    HashMap<String, String> params = new HashMap<>();
                    params.put("comId",id);
                    params.put("type","volunteer");
                    presenter.request(RequestType.GET,false,GET_INFO,Api.SELF_APLAY,params,null);

                break;
        }
    }

    /**
     * 给控件添加Lisener事件
     */
    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<AoolyVolunteerListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, final AoolyVolunteerListEntity.DataBeanX.DataBean dataBean, int position) {
                holder.setImageView(R.id.item_image, Api.SERVICE_IP+dataBean.getHeadImg());
                TextView tv_name=(TextView) holder.getView(R.id.tv_user_name);
                tv_name.setText(dataBean.getName());
                if (dataBean.getSex() == 1){
                    tv_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.comment_user_sex1,0);
                }else{
                    tv_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.comment_user_sex2,0);
                }
                holder.setText(R.id.tv_content,dataBean.getRemarks());
                // dataBean is final, so each row's listener captures that row's own record rather
                // than the current position.
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("info",dataBean);
                        mystartActivity(VolunteerInfoActivity.class,bundle);
                    }
                });
            }
        });
        conntent_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int code) {
                super.OnErrorClick(code);
                // Tapping the error view reloads the list from the first page.
                dateUtil.initData();
            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        super.initData();
        dateUtil.initData();
    }

    @Override
    public boolean refresh(String res) {
        AoolyVolunteerListEntity entity = GsonUtil.BeanFormToJson(res, AoolyVolunteerListEntity.class);

        // A resultState of "1" counts as success; any other value, and any page count of 1 or
        // less, makes the method return false, which means no further pages.
        if (entity.getResultState().equals("1")){
            adapter.setData(entity.getData().getData());
            // More pages exist only when the total is above one; for example pages = 1 returns
            // false and pages = 3 returns true.
            if (entity.getData().getOtherData().getPages()>1)return true;
        }
        return false;
    }

    @Override
    public boolean loadmore(int pageIndex, String res) {
        AoolyVolunteerListEntity entity = GsonUtil.BeanFormToJson(res, AoolyVolunteerListEntity.class);
        if (entity.getResultState().equals("1")){
            // An empty page leaves the adapter untouched but still reaches the page check below.
            if (entity.getData().getData().size()>0)adapter.addData(entity.getData().getData());
            // The total page count is compared with the requested index; with pages = 3, indexes 2
            // and 3 return true and index 4 returns false.
            if (entity.getData().getOtherData().getPages()>=pageIndex)return true;
        }
        return false;
    }

    @Override
    public void onViewResponse(int requestType, String res, HashMap<String, Object> other, File file) {
        if (requestType==GET_INFO){
            conntent_layout.showContent();
            AoolyVolunteerListEntity entity = GsonUtil.BeanFormToJson(res, AoolyVolunteerListEntity.class);
            if (entity.getResultState().equals("1")){
                if (entity.getData().getData()!=null&&entity.getData().getData().size()>0){
                    // Only the first returned record is checked.
                    int state=((AoolyVolunteerListEntity.DataBeanX.DataBean) entity.getData().getData().get(0)).getAuditState();
                    // States 1 and 0 both open the apply form with the existing record; state 2
                    // shows the under-review toast; any other state does nothing.
                    if (state==1){
                        Bundle bundle=new Bundle();
                        bundle.putString("comId",id);
                        bundle.putSerializable("info", (Serializable) entity.getData().getData().get(0));
                        mystartActivity(ApplyVolunteerActivity.class,bundle);
                    }else if (state==0){
                        Bundle bundle=new Bundle();
                        bundle.putString("comId",id);
                        bundle.putSerializable("info", (Serializable) entity.getData().getData().get(0));
                        mystartActivity(ApplyVolunteerActivity.class,bundle);
                    } else if (state==2){   //审核中
                        ToastUtils.showToast("审核中，请耐心等待",1);
                    }
                }else{
                    // With no existing record the form opens with only the community id.
                    Bundle bundle=new Bundle();
                    bundle.putString("comId",id);
                    mystartActivity(ApplyVolunteerActivity.class,bundle);
                }
            }else{
                // On a non-success result the server's own message is shown.
                ToastUtils.showToast(entity.getMsg(),1);
            }
        }
    }

    @Override
    public void onViewFailure(int requestType, int errorCode, IOException e) {
        // Every failed request shows this toast, but the overlay is cleared only for the apply
        // lookup.
        ToastUtils.showToast("服务器繁忙",1);
        if (requestType==GET_INFO){
            conntent_layout.showContent();
        }
    }

    @Override
    public void onViewNetWorkError(int errorCode) {
        ToastUtils.showToast("网络异常",1);
        if (errorCode==GET_INFO){
            conntent_layout.showContent();
        }
    }
}
