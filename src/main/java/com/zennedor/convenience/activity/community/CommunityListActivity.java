/*
 * Shows one community's menu of ten service entries and opens the matching screen when an entry is
 * tapped. The community id arrives as the "id" intent extra, and the presenter is asked to fetch
 * that community's details from Api.AREAC_INFO. onViewResponse parses the reply into
 * AreacInfoEntity, and setViewData fills the name label, the location fields and the adapter rows
 * from it. The same request is sent again when the user picks another community through
 * CommunitySelectActivity, or taps the content layout's error view. Every menu tap first checks
 * that a community id is present and then passes it on to the next screen.
 */
package com.zennedor.convenience.activity.community;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.AreacInfoEntity;
import com.zennedor.convenience.entity.CommunityListEntity;
import com.zennedor.convenience.util.UserUtil;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.DisplayUtil;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能：社区列表
 */
@CreatePresenter(IMvpPresenter.class)
public class CommunityListActivity extends CBaseActivity implements IMvpView {
    /**
     * These view fields are package-private because CommunityListActivity_ViewBinding assigns them
     * directly from the same package. They stay null until that binding has run.
     */
    RelativeLayout title_bar_root;
    TextView tv_title;
    QyRecyclerView recycler;
    TextView tv_name;
    ContentLayout content_layout;
    /**
     * Holds the menu rows, which are rebuilt as a whole list each time setViewData runs.
     */
    private BaseRecyclerViewAdapter<CommunityListEntity> adapter;

    private IMvpPresenter presenter;

    /**
     * Request code shared by all three AREAC_INFO requests, so onViewResponse can recognise their
     * replies.
     */
    private final int GET_LIST = 1;

    /**
     * The current community id. It starts from the "id" intent extra and is replaced by the id
     * returned from CommunitySelectActivity. It can be null when the extra is absent, which is why
     * the tap handlers test it with TextUtils.isEmpty, covering both null and "".
     */
    private String id;

    @Override
    protected void initView() {
        super.initView();
        id = getIntent().getStringExtra("id");
        //初始化statusbar
        setStatusBarStyle(title_bar_root, true);
        //初始化
        adapter = new BaseRecyclerViewAdapter<>(this, R.layout.community_list_item_layout);
        recycler.setAdapter(adapter);
        // The presenter gets the content layout and this activity as its IMvpView, so replies come
        // back through onViewResponse.
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setContentLayout(content_layout);
        presenter.setModel(this);
    }

    @Override
    protected void initData() {
        super.initData();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        // The request is sent even if id is null, since HashMap accepts a null value.
        presenter.request(RequestType.GET, true, GET_LIST, Api.AREAC_INFO, params, null);
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<CommunityListEntity>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, CommunityListEntity bean, final int position) {
                // The dp sizes are converted to pixels for the device's screen density before the
                // image view is sized.
                holder.setViewHeight(R.id.item_iamg, DisplayUtil.dip2px(32), 1, DisplayUtil.dip2px(343), DisplayUtil.dip2px(100));
                holder.setText(R.id.item_title, bean.getMenuName());
                // The image URL is the server address from Api.SERVICE_IP followed by the relative
                // path that setViewData stored in the row.
                holder.setImageView(R.id.item_iamg, Api.SERVICE_IP + bean.getImagPath());
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The labels are matched as exact strings, so they must equal the labels
                        // created in setViewData; a label with no case falls to default and the
                        // tap does nothing. Most cases toast when id is empty and otherwise start
                        // their screen with the id under the key "id".
                        switch (bean.getMenuName()) {
                            case "社区简介":{
                                if (TextUtils.isEmpty(id)) {
                                    ToastUtils.showToast("未获取到社区信息", 1);
                                    return;
                                }
                                Bundle bundle =new Bundle();
                                bundle.putString("id",id);
                                mystartActivity(CommunityInfoActivity.class,bundle);
                            }
                            break;
                            case "居委会成员": {
                                if (TextUtils.isEmpty(id)) {
                                    ToastUtils.showToast("未获取到社区信息", 1);
                                    return;
                                }
                                Bundle bundle =new Bundle();
                                bundle.putString("id",id);
                                mystartActivity(NhcMemberActivity.class,bundle);
                            }
                            break;
                            case "小区":{
                                if (TextUtils.isEmpty(id)) {
                                    ToastUtils.showToast("未获取到社区信息", 1);
                                    return;
                                }
                                Bundle bundle =new Bundle();
                                bundle.putString("id",id);
                                mystartActivity(AreaListActivity.class,bundle);
                            }
                            break;
                            case "社区头条":{
                                if (TextUtils.isEmpty(id)) {
                                    ToastUtils.showToast("未获取到社区信息", 1);
                                    return;
                                }
                                Bundle bundle =new Bundle();
                                bundle.putString("id",id);
                                mystartActivity(CommunityHeadLineListActivity.class,bundle);
                            }
                            break;
                            case "党建活动":{
                                if (TextUtils.isEmpty(id)) {
                                    ToastUtils.showToast("未获取到社区信息", 1);
                                    return;
                                }
                                Bundle bundle =new Bundle();
                                bundle.putString("id",id);
                                mystartActivity(CreatePartyWorkListActivity.class,bundle);
                            }
                            break;
                            case "公益活动":{
                                if (TextUtils.isEmpty(id)) {
                                    ToastUtils.showToast("未获取到社区信息", 1);
                                    return;
                                }
                                Bundle bundle =new Bundle();
                                bundle.putString("id",id);
                                mystartActivity(PublicActiveListActivity.class,bundle);
                            }
                            break;
                            case "精准扶贫":{
                                if (TextUtils.isEmpty(id)) {
                                    ToastUtils.showToast("未获取到社区信息", 1);
                                    return;
                                }
                                Bundle bundle =new Bundle();
                                bundle.putString("id",id);
                                mystartActivity(PovertyAlleviationActivity.class,bundle);
                            }
                            break;
                            case "志愿者风采":{
                                if (TextUtils.isEmpty(id)) {
                                    ToastUtils.showToast("未获取到社区信息", 1);
                                    return;
                                }
                                Bundle bundle =new Bundle();
                                bundle.putString("id",id);
                                mystartActivity(VolunteerListActivity.class,bundle);
                            }
                            break;
                            case "书记到家": {
                                // This entry checks login before the id, so a logged-out user is
                                // stopped before the id check runs.
                                if (!UserUtil.hashLogin(CommunityListActivity.this))return;
                                if (TextUtils.isEmpty(id)) {
                                    ToastUtils.showToast("未获取到社区信息", 1);
                                    return;
                                }
                                Bundle bundle =new Bundle();
                                bundle.putString("id",id);
                                mystartActivity(SecretaryGoHomeActivity.class,bundle);
                            }
                            break;
                            case "投诉建议":{
                                // Unlike the login entry above, this case tests the id first and
                                // the login second. It passes the id under "comId" rather than
                                // "id".
                                if (TextUtils.isEmpty(id)) {
                                    ToastUtils.showToast("未获取到社区信息", 1);
                                    return;
                                }
                                if (!UserUtil.hashLogin(CommunityListActivity.this)) return;
                                Bundle bundle =new Bundle();
                                bundle.putString("comId",id);
                                mystartActivity(ApplyComplainActivity.class,bundle);
                            }
                            break;
                            default:
                                break;
                        }
                    }
                });
            }
        });
        // The retry rebuilds the request from the current id field, so it reloads whichever
        // community was chosen last.
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int code) {
                super.OnErrorClick(code);
                HashMap<String, String> params = new HashMap<>();
                params.put("id", CommunityListActivity.this.id);
                CommunityListActivity.this.presenter.request(RequestType.GET, true, GET_LIST, Api.AREAC_INFO, params, null);
            }
        });
    }

    /**
     * These location values are copied from the last successful response and forwarded to the
     * community selector. They remain null until a response with data arrives.
     */
    private String streetId;
    private String provinceName;
    private String area;
    private String city;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.re_left_btn:
                onBackPressed();
                break;
            case R.id.re_right_btn:
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("city", city);
                bundle.putString("streetId", streetId);
                bundle.putString("area", area);
                bundle.putString("provinceName", provinceName);
                // Request code 100 must match the check in onActivityResult.
                mystartActivityForResult(CommunitySelectActivity.class, bundle, 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 100. For example, backing out of the
        // selector with RESULT_CANCELED (0) leaves the current community and rows unchanged.
        if (requestCode == 100 && resultCode == 100) {
            if (data == null) return;
            String comId = data.getStringExtra("id");
            // The returned id replaces the field even if the extra is missing. In that case later
            // taps show the missing-community toast.
            this.id = comId;
            HashMap<String, String> params = new HashMap<>();
            params.put("id", id);
            presenter.request(RequestType.GET, true, GET_LIST, Api.AREAC_INFO, params, null);
        }
    }

    @Override
    public void onViewResponse(int requestCode, String content, HashMap<String, Object> requestparams, File file) {
        if (requestCode == GET_LIST) {
            AreacInfoEntity entity = GsonUtil.BeanFormToJson(content, AreacInfoEntity.class);
            // A resultState of "1" fills the screen; any other value shows the server's message
            // and keeps the current rows.
            if (entity.getResultState().equals("1")) {
                setViewData(entity.getData());
            } else {
                ToastUtils.showToast(entity.getMsg(), 1);
            }
        }
    }

    private void setViewData(AreacInfoEntity.DataBean data) {
        // Null data returns early, leaving the previous rows and location fields in place.
        if (data == null) return;
        streetId = data.getStreetId();
        provinceName = data.getProvince();
        city = data.getCity();
        area = data.getArea();
        // A null or empty name shows as "", and any other name has surrounding whitespace trimmed.
        tv_name.setText(TextUtils.isEmpty(data.getName()) ? "" : data.getName().trim());
        // Ten rows are built in a fixed order. Each row pairs a label that the tap switch matches
        // with the image path taken from the matching field of the response.
        List<CommunityListEntity> mList = new ArrayList<>();
        //社区简介
        CommunityListEntity jj = new CommunityListEntity("社区简介", data.getCommunityProfile());
        mList.add(jj);
        //居委会成员
        CommunityListEntity jw = new CommunityListEntity("居委会成员", data.getNeighborhood());
        mList.add(jw);
        //小区(小区列表)
        CommunityListEntity xq = new CommunityListEntity("小区", data.getSmallArea());
        mList.add(xq);
        //社区头条
        CommunityListEntity tt = new CommunityListEntity("社区头条", data.getHeadlines());
        mList.add(tt);
        //党建活动
        CommunityListEntity dj = new CommunityListEntity("党建活动", data.getWork());
        mList.add(dj);
        //公益活动
        CommunityListEntity gy = new CommunityListEntity("公益活动", data.getPublicActivity());
        mList.add(gy);
        //精准扶贫
        CommunityListEntity fp = new CommunityListEntity("精准扶贫", data.getPoor());
        mList.add(fp);
        //志愿者风采
        CommunityListEntity fc = new CommunityListEntity("志愿者风采", data.getVolunteer());
        mList.add(fc);
        //书记到家
        CommunityListEntity sj = new CommunityListEntity("书记到家", data.getSecretary());
        mList.add(sj);
        //投诉建议
        CommunityListEntity ts = new CommunityListEntity("投诉建议", data.getComplaint());
        mList.add(ts);
        // Replaces the adapter's rows with the newly built list.
        adapter.setData(mList);
    }

    /**
     * These three callbacks have empty bodies, so failures, network errors and request starts
     * trigger no handling in this activity.
     */
    @Override
    public void onViewFailure(int requestCode, int code, IOException e) {

    }

    @Override
    public void onViewNetWorkError(int requestCode) {

    }

    @Override
    public void startRequest(int requestCode) {

    }

    /**
     * The returned layout must contain every view id that the ViewBinding class looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_list;
    }

}
