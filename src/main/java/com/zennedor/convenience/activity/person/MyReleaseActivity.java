/*
 * Shows a fixed list of fifteen posting categories for the user, each with an indicator, and opens
 * the matching release screen when a row is tapped. Each time the screen resumes, it asks the
 * presenter for per-category status. onViewResponse turns a successful reply into rows that carry
 * those values. A non-success result, a failed request or a network error fall back to the same
 * fifteen names without status. The adapter created in initView is used by the bind callback that
 * addLisener installs, so it must exist before that method runs. The names built in setViewData
 * must match the strings that the click switch tests.
 */
package com.zennedor.convenience.activity.person;

import android.os.Bundle;
import android.view.View;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.ReleaseEntity;
import com.zennedor.convenience.entity.ReleaseStatusEntity;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

/**
 * 功能；我的发布
 */
@CreatePresenter(IMvpPresenter.class)
public class MyReleaseActivity extends CBaseActivity implements IMvpView {
    @BindView(R.id.titleBar)
    AppTitleBar titleBar;
    @BindView(R.id.recycler)
    QyRecyclerView recycler;
    @BindView(R.id.content_layout)
    ContentLayout content_layout;
    /**
     * Holds the rows built by setViewData, and each call to that method replaces the whole list
     * through setData.
     */
    private BaseRecyclerViewAdapter<ReleaseEntity> adapter;
    /**
     * Set in initView and used in onResume, so a request can only go out after initView has run.
     */
    private IMvpPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_release;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(),true);
        // One adapter serves the whole life of the screen, and each refresh swaps its data instead
        // of creating a new one. Because of this, the bind callback attached in addLisener stays
        // in place.
        adapter = new BaseRecyclerViewAdapter<>(this,R.layout.release_item_layout);
        recycler.setAdapter(adapter);

        presenter = (IMvpPresenter) getMvpPresenter();
        // Hands this activity to the presenter, which is how the IMvpView callbacks below are
        // reached.
        presenter.setModel(this);

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request runs on every resume, not only once, so coming back from a release screen
        // refreshes the indicators. The 1 is the request type that onViewResponse switches on.
        presenter.request(RequestType.GET,false,1,Api.GET_RELASE_STATUS,null,null);
    }

    /**
     * Builds the fifteen rows in a fixed display order and passes them to the adapter in one call.
     * A null bean means there is no usable status, so each row is built from its name alone.
     */
    private void setViewData(ReleaseStatusEntity.DataBean dataBean){
        List<ReleaseEntity> data = new ArrayList<>();
        if(null == dataBean){
            data.add(new ReleaseEntity("志愿者申请"));
            data.add(new ReleaseEntity("资源互助"));
            data.add(new ReleaseEntity("邻里互助"));
            data.add(new ReleaseEntity("活动邀约"));
            data.add(new ReleaseEntity("交友"));
            data.add(new ReleaseEntity("征婚"));
            data.add(new ReleaseEntity("便民服务"));
            data.add(new ReleaseEntity("附近商家"));
            data.add(new ReleaseEntity("教育培训"));
            data.add(new ReleaseEntity("求职"));
            data.add(new ReleaseEntity("招聘"));
            data.add(new ReleaseEntity("房屋租赁"));
            data.add(new ReleaseEntity("闲置"));
            data.add(new ReleaseEntity("书记到家"));
            data.add(new ReleaseEntity("投诉建议"));
            adapter.setData(data);
        }else{
            data.add(new ReleaseEntity("志愿者申请",dataBean.getVolunteer()));
            data.add(new ReleaseEntity("资源互助",dataBean.getShare()));
            data.add(new ReleaseEntity("邻里互助",dataBean.getHelp()));
            data.add(new ReleaseEntity("活动邀约",dataBean.getActivity()));
            data.add(new ReleaseEntity("交友",dataBean.getFriend()));
            data.add(new ReleaseEntity("征婚",dataBean.getSeeks()));
            data.add(new ReleaseEntity("便民服务",dataBean.getPeopleShop()));
            data.add(new ReleaseEntity("附近商家",dataBean.getNearbyShop()));
            data.add(new ReleaseEntity("教育培训",dataBean.getStudyShop()));
            data.add(new ReleaseEntity("求职",dataBean.getJob()));
            data.add(new ReleaseEntity("招聘",dataBean.getRecruit()));
            data.add(new ReleaseEntity("房屋租赁",dataBean.getLease()));
            data.add(new ReleaseEntity("闲置",dataBean.getSecondGoods()));
            data.add(new ReleaseEntity("书记到家",dataBean.getDifficulty()));
            data.add(new ReleaseEntity("投诉建议",dataBean.getAdvice()));
            adapter.setData(data);
        }
    }


    @Override
    protected void addLisener() {
        super.addLisener();
        // Runs for each row as it is bound. It sets the name, toggles the indicator, and attaches
        // a new click listener that captures this row's bean.
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<ReleaseEntity>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, ReleaseEntity bean, int position) {
                holder.setText(R.id.item_content,bean.getName());
                View view = holder.getView(R.id.msg_read);
                // Only the presence of a status is tested, not its value, so any non-null status
                // shows the indicator.
                if(null != bean.getStatusNumber() ){//有未读消息
                    view.setVisibility(View.VISIBLE);
                }else{
                    view.setVisibility(View.GONE);
                }
                holder.setItemOnCliclLisener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        // Routing uses the display string, so a row renamed in setViewData without
                        // the same change here does nothing when tapped. Each branch passes the
                        // row's status, which may be null, under "status", so the opened screen
                        // gets the same value the list used.
                        switch (bean.getName()){
                            case "志愿者申请":
                                Bundle zhiyuanBundle = new Bundle();
                                zhiyuanBundle.putSerializable("status",bean.getStatusNumber());
                                mystartActivity(ReleaseZhiYuanZheActivity.class,zhiyuanBundle);
                                break;
                            case "活动邀约":
                                Bundle huodongBundle = new Bundle();
                                huodongBundle.putSerializable("status",bean.getStatusNumber());
                                mystartActivity(ReleaseHuoDongActivity.class,huodongBundle);
                                break;
                            case "资源互助":
                                Bundle huzhuBundle = new Bundle();
                                huzhuBundle.putSerializable("status",bean.getStatusNumber());
                                mystartActivity(ReleaseZhiYuanActivity.class,huzhuBundle);
                                break;
                            case "邻里互助":
                                Bundle linliBundle = new Bundle();
                                linliBundle.putSerializable("status",bean.getStatusNumber());
                                mystartActivity(ReleaseLinLiHuZhuActivity.class,linliBundle);
                                break;

                            case "交友":
                                Bundle jiaoyouBundle = new Bundle();
                                jiaoyouBundle.putSerializable("status",bean.getStatusNumber());
                                mystartActivity(ReleaseJiaoYouActivity.class,jiaoyouBundle);
                                break;

                            case "征婚":
                                Bundle zhenhunBundle = new Bundle();
                                zhenhunBundle.putSerializable("status",bean.getStatusNumber());
                                mystartActivity(ReleaseZhenHunActivity.class,zhenhunBundle);
                                break;
                            // The three shop-like categories share one activity and are told apart
                            // only by the "type" extra, which repeats the row name.
                            case "教育培训":
                                Bundle jiaoyuBundle = new Bundle();
                                jiaoyuBundle.putString("type","教育培训");
                                jiaoyuBundle.putSerializable("status",bean.getStatusNumber());
                                mystartActivity(ReleaseShopActivity.class,jiaoyuBundle);
                                break;
                            case "便民服务":
                                Bundle fuwuBundle = new Bundle();
                                fuwuBundle.putString("type","便民服务");
                                fuwuBundle.putSerializable("status",bean.getStatusNumber());
                                mystartActivity(ReleaseShopActivity.class,fuwuBundle);
                                break;
                            case "附近商家":
                                Bundle shangjiaBundle = new Bundle();
                                shangjiaBundle.putString("type","附近商家");
                                shangjiaBundle.putSerializable("status",bean.getStatusNumber());
                                mystartActivity(ReleaseShopActivity.class,shangjiaBundle);
                                break;

                            case "求职":
                                Bundle qiuzhiBundle = new Bundle();
                                qiuzhiBundle.putSerializable("status",bean.getStatusNumber());
                                mystartActivity(ReleaseQiuZhiActivity.class,qiuzhiBundle);
                                break;

                            case "招聘":
                                Bundle zhaopinBundle = new Bundle();
                                zhaopinBundle.putSerializable("status",bean.getStatusNumber());
                                mystartActivity(ReleaseZhaoPingActivity.class,zhaopinBundle);
                                break;
                            case "房屋租赁":
                                Bundle zuzhuBundle = new Bundle();
                                zuzhuBundle.putSerializable("status",bean.getStatusNumber());
                                mystartActivity(ReleaseChuZhuActivity.class,zuzhuBundle);
                                break;
                            case "闲置":
                                Bundle xianzhiBundle = new Bundle();
                                xianzhiBundle.putSerializable("status",bean.getStatusNumber());
                                mystartActivity(ReleaseXianZhiActivity.class,xianzhiBundle);
                                break;
                            case "书记到家":
                                Bundle shujiBundle = new Bundle();
                                shujiBundle.putSerializable("status",bean.getStatusNumber());
                                mystartActivity(ReleaseShuJiActivity.class,shujiBundle);
                                break;

                            case "投诉建议":
                                Bundle jianyiBundle = new Bundle();
                                jianyiBundle.putSerializable("status",bean.getStatusNumber());
                                mystartActivity(ReleaseComplaintActivity.class,jianyiBundle);
                                break;
                        }
                    }
                });
            }
        });
    }


    /**
     * Called through the click listener that the binding class attaches to ll_left_btn. Any other
     * view id is ignored.
     */
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.ll_left_btn:
                onBackPressed();
                break;
        }
    }

    @Override
    public void startRequest(int requestType) {

    }

    /**
     * Only request type 1 is handled. A resultState of exactly "1" fills the list from the reply's
     * data, and any other state still shows every row without status.
     */
    @Override
    public void onViewResponse(int requestType, String response, HashMap<String, Object> responseHeaders, File file) {
        switch (requestType){
            case 1:
                ReleaseStatusEntity statusEntity = GsonUtil.BeanFormToJson(response, ReleaseStatusEntity.class);
                if(statusEntity.getResultState().equals("1")){
                    setViewData(statusEntity.getData());
                }else{
                    setViewData(null);
                }
                break;
        }
    }

    @Override
    public void onViewFailure(int requestType, int code, IOException e) {
        // A failed request still leaves the screen usable, because it shows the plain category
        // list instead of an empty one.
        setViewData(null);
    }

    @Override
    public void onViewNetWorkError(int requestType) {
        // Network errors use the same fallback as a failed request.
        setViewData(null);
    }
}
