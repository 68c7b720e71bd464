/*
 * Shows a paged list of invitation entries loaded through ListDateUtil from Api.TOUSHU_LIST,
 * queried with the launching intent's "id" extra as comId and a fixed type of "activity". initView
 * builds the adapter and the loader, initData starts the first load, and addLisener makes an error
 * tap or a return from the detail screen run that load again. ListDateUtil hands raw JSON back to
 * refresh, which replaces the adapter's data, and to loadmore, which appends and gets a page
 * number. Each of these returns a boolean to the loader. The apply button opens the apply screen
 * for the same id, but only for a logged-in user.
 */
package com.zennedor.convenience.activity.happiness;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.adapter.ActivityInvitationAdapter;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.ComplainAdviceEntity;
import com.zennedor.convenience.util.ListDateUtil;
import com.zennedor.convenience.util.UserUtil;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.interfaces.ActivityCallBackLisener;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

import butterknife.BindView;
import butterknife.OnClick;

public class ActivityInvitationActivity extends CBaseActivity implements ListDateUtil.DataLisener{
    @BindView(R.id.recycler)
    QyRecyclerView recycler;
    @BindView(R.id.content_layout)
    ContentLayout conntent_layout;
    @BindView(R.id.titleBar)
    AppTitleBar titleBar;
    @BindView(R.id.tv_apply)
    TextView tv_apply;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Created in initView, which must happen before addLisener registers the item listener on it.
     */
    private ActivityInvitationAdapter adapter;
    /**
     * Built in initView; initData, the error retry and the detail-screen callback all use it, so
     * they rely on initView having run first.
     */
    private ListDateUtil dateUtil;
    /**
     * Null when the intent carries no "id" extra; the same value is used as comId in the list
     * query and passed to the apply screen.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation;
    }


    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        adapter=new ActivityInvitationAdapter(this);
        recycler.setAdapter(adapter);
        id = getIntent().getStringExtra("id");
        HashMap<String, String> map = new HashMap<>();
        map.put("comId", id);
        map.put("type","activity");
        // This activity serves both as the context and as the data listener, so the loader's
        // results arrive in refresh and loadmore below.
        dateUtil = new ListDateUtil(this, conntent_layout, refresh, Api.TOUSHU_LIST, map, this);
    }

    @Override
    protected void initData() {
        super.initData();
    dateUtil.initData();
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        conntent_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener(){
            @Override
            public void OnErrorClick(int buttonpostion) {
                super.OnErrorClick(buttonpostion);
                // Tapping the error view's button retries by running the same load that initData
                // starts.
                dateUtil.initData();
            }
        });

        adapter.setOnItemClickLisener(new ActivityInvitationAdapter.OnItemClickLisener<ComplainAdviceEntity.DataBeanX.DataBean>() {
            @Override
            public void OnClick(int postion, ComplainAdviceEntity.DataBeanX.DataBean data) {
                Bundle bundle=new Bundle();
                bundle.putString("id",data.getId());
                // Opens the detail screen for the tapped item with request code 110. The callback
                // reloads the list whatever the result code, so changes made on the detail screen
                // show on return.
                mystartActivityForResult(ActiveInvitatioInfoActivity.class, bundle, 110, new ActivityCallBackLisener() {
                    @Override
                    public void CallBack(int requestCode, int resultCode, Intent data) {
                        dateUtil.initData();
                    }
                });
            }
        });
    }

    @OnClick({R.id.ll_left_btn,  R.id.tv_apply})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.tv_apply:
                // When hashLogin returns false, nothing is opened.
                if (!UserUtil.hashLogin(this)) {
                    return;
                }
                Bundle bundle=new Bundle();
                bundle.putString("comId",id);
                mystartActivity(ApplyActiveInvitationActivity.class,bundle);
                break;
        }
    }

    @Override
    public boolean refresh(String json) {
        ComplainAdviceEntity entity= GsonUtil.BeanFormToJson(json,ComplainAdviceEntity.class);
        // Any result state other than "1" leaves the adapter as it was and returns false.
        if(entity.getResultState().equals("1")){
            adapter.setData(entity.getData().getData());
            // Returns true only when the server reports more than one page; for example, pages 1
            // gives false and pages 3 gives true.
            if(entity.getData().getOtherData().getPages()>1){
                return true;
            }else {
                return false;
            }
        }else {
            return false;
        }
    }

    @Override
    public boolean loadmore(int page, String json) {
        ComplainAdviceEntity entity= GsonUtil.BeanFormToJson(json,ComplainAdviceEntity.class);
        if(entity.getResultState().equals("1")){
            // An empty page adds nothing but still goes on to the page check below.
            if(entity.getData().getData().size()>0){
                adapter.addData(entity.getData().getData());
            }
            // Compares the total page count with the requested page: with pages 3, page 3 returns
            // true and page 4 returns false.
            if(entity.getData().getOtherData().getPages()>=page){
                return true;
            }else {
                return false;
            }
        }else {
            return false;
        }
    }
}
