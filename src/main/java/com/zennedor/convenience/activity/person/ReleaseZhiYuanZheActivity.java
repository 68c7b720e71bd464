/*
 * Shows the volunteer applications from Api.SELF_APLAY in a list and reacts to each one's review
 * state. initView builds the adapter and presenter, initData requests the list with type=volunteer
 * under code GET_INFO, and onViewResponse fills the adapter from the parsed reply. addLisener sets
 * how each row is drawn and what tapping it does. A rejected entry reopens the application form
 * and reloads the list when it comes back, an approved one opens its details, and a pending one
 * shows a toast. The error view of content_layout repeats the same request.
 */
package com.zennedor.convenience.activity.person;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.community.ApplyVolunteerActivity;
import com.zennedor.convenience.activity.community.VolunteerInfoActivity;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.AoolyVolunteerListEntity;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.interfaces.ActivityCallBackLisener;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

@CreatePresenter(IMvpPresenter.class)
public class ReleaseZhiYuanZheActivity extends CBaseActivity implements IMvpView {

    /**
     * Assigned from the layout by ReleaseZhiYuanZheActivity_ViewBinding; null after unbind.
     */
    AppTitleBar titleBar;
    QyRecyclerView recycler;
    ContentLayout content_layout;

    private BaseRecyclerViewAdapter<AoolyVolunteerListEntity.DataBeanX.DataBean> adapter;
    private IMvpPresenter presenter;

    /**
     * Request code tagging every list request; onViewResponse ignores replies with any other code.
     */
    private final int GET_INFO = 1;

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        adapter = new BaseRecyclerViewAdapter<AoolyVolunteerListEntity.DataBeanX.DataBean>(this, R.layout.release_zhiyuanzhe_item_layout);
        recycler.setAdapter(adapter);
        // adapter and presenter are created here and used by initData and addLisener, so those
        // calls need this method to have run first.
        presenter = (IMvpPresenter) getMvpPresenter();
        // Hands this activity to the presenter as its view, so replies come back through the
        // IMvpView callbacks below.
        presenter.setModel(this);
        presenter.setContentLayout(content_layout);
    }

    @Override
    protected void initData() {
        super.initData();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("type", "volunteer");
        // The second argument is true for this load and for the error retry, but false for the
        // reload after the form returns.
        presenter.request(RequestType.GET, true, GET_INFO, Api.SELF_APLAY, hashMap, null);
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<AoolyVolunteerListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder,
                                              AoolyVolunteerListEntity.DataBeanX.DataBean data, int position) {
                // The avatar URL is the server address concatenated with the relative path in
                // headImg.
                holder.setImageView(R.id.user_head, Api.SERVICE_IP + data.getHeadImg());
                TextView userName = (TextView) holder.getView(R.id.tv_user_name);
                userName.setText(data.getName());
                // sex 1 puts the sex1 icon at the end of the name; any other value, including 0,
                // gets sex2.
                if (data.getSex() == 1) {
                    userName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.comment_user_sex1, 0);
                } else {
                    userName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.comment_user_sex2, 0);
                }
                holder.setText(R.id.tv_content, data.getRemarks());
                int auditState = data.getAuditState();//是否审核通过 0 未通过 1成功 2 审核中
                TextView itemStatus = (TextView) holder.getView(R.id.item_status);
                // A value outside 0 to 2 matches no case and leaves the label's text and color as
                // they were last set.
                switch (auditState) {
                    case 0:
                        itemStatus.setText("未通过");
                        itemStatus.setTextColor(Color.parseColor("#FE221A"));
                        break;
                    case 1:
                        itemStatus.setText("已通过");
                        itemStatus.setTextColor(Color.parseColor("#10BE42"));
                        break;
                    case 2:
                        itemStatus.setText("审核中");
                        itemStatus.setTextColor(Color.parseColor("#FF9C00"));
                        break;
                }

                // The listener captures this row's data and auditState at bind time, so a rebind
                // replaces it with the new item's values.
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (auditState) {
                            case 0:
                                // Not approved (0): reopen the application form with this entry
                                // and reload the list if it returns with result 121.
                                Bundle bundle = new Bundle();
                                bundle.putString("comId", data.getComId());
                                bundle.putSerializable("info", data);
                                // 121 is the request code; the callback checks it along with the
                                // result code.
                                mystartActivityForResult(ApplyVolunteerActivity.class, bundle, 121, new ActivityCallBackLisener() {
                                    @Override
                                    public void CallBack(int requestCode, int resultCode, Intent data) {
                                        // A result other than 121, or a missing intent, leaves the
                                        // list unchanged.
                                        if (requestCode == 121 && resultCode == 121 && data != null) {
                                            //申请上岗 回来后 重新刷新 列表
                                            HashMap<String, String> hashMap = new HashMap<>();
                                            hashMap.put("type", "volunteer");
                                            presenter.request(RequestType.GET, false, GET_INFO, Api.SELF_APLAY, hashMap, null);
                                        }
                                    }
                                });
                                break;
                            case 1:
                                // Approved: the whole entry is passed to the detail screen as a
                                // Serializable.
                                Bundle b = new Bundle();
                                b.putSerializable("info", data);
                                mystartActivity(VolunteerInfoActivity.class, b);
                                break;
                            case 2:
                                // Pending review: no screen opens, only a message.
                                ToastUtils.showToast("审核中请耐心等待", 1);
                                break;
                        }
                    }
                });
            }
        });
        // Tapping the error view resends the initial request, including its true flag.
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int type) {
                super.OnErrorClick(type);
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("type", "volunteer");
                presenter.request(RequestType.GET, true, GET_INFO, Api.SELF_APLAY, hashMap, null);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_zhi_yuan_zhe;
    }

    /**
     * Called by the binding class for ll_left_btn; other ids do nothing.
     */
    public void OnClick(View view) {
        if (view.getId() == R.id.ll_left_btn) {
            onBackPressed();
        }
    }

    @Override
    public void onViewResponse(int requestType, String result, HashMap<String, Object> map, File fileResult) {
        if (requestType == GET_INFO) {
            // Success is judged only by resultState "1"; otherwise the server message is shown
            // and the current list is kept.
            AoolyVolunteerListEntity entity = GsonUtil.BeanFormToJson(result, AoolyVolunteerListEntity.class);
            if (entity.getResultState().equals("1")) {//成功
                // On success the list is replaced by the nested data array, not appended to.
                adapter.setData(entity.getData().getData());
            } else {
                ToastUtils.showToast(entity.getMsg(), 1);
            }
        }
    }

    /**
     * Failures, network errors and request start go unhandled here, so the list keeps what it last
     * showed.
     */
    @Override
    public void onViewFailure(int requestType, int status, IOException ex) {

    }

    @Override
    public void onViewNetWorkError(int requestType) {

    }

    @Override
    public void startRequest(int requestType) {

    }
}
