/*
 * Shows a paged list of resource help requests for the id passed in and lets a logged-in user open
 * the form to submit a new one. initView reads the id extra and builds the adapter and a
 * ListDateUtil with the list query (comId plus type share); initData then asks that helper to
 * load. The helper calls back refresh and loadmore with raw JSON, which is parsed into
 * ComplainAdviceEntity and handed to the adapter. Tapping a row opens ResourceHelpInfoActivity
 * with that row's id, and tapping the error view runs the first load again.
 */
package com.zennedor.convenience.activity.happiness;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.ComplainAdviceEntity;
import com.zennedor.convenience.util.GoodsTimeFormatUtil;
import com.zennedor.convenience.util.ListDateUtil;
import com.zennedor.convenience.util.UserUtil;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

/*
资源申请求助
 */
public class ResourceHelpActivity extends CBaseActivity implements ListDateUtil.DataLisener {
    QyRecyclerView recycler;
    ContentLayout conntent_layout;
    AppTitleBar titleBar;
    TextView tv_apply;
    SmartRefreshLayout refresh;
    private ListDateUtil dateUtil;
    private String id;
    private BaseRecyclerViewAdapter<ComplainAdviceEntity.DataBeanX.DataBean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resource_help;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        // adapter and dateUtil are created here and used later by addLisener and initData, so both
        // depend on initView having run first.
        adapter = new BaseRecyclerViewAdapter<>(this, R.layout.resource_item_layout);
        recycler.setAdapter(adapter);
        // The same id goes into the query as comId and is forwarded to SubmitResourceActivity
        // under the key comId.
        id = getIntent().getStringExtra("id");
        HashMap<String, String> map = new HashMap<>();
        map.put("comId", id);
        map.put("type", "share");
        dateUtil = new ListDateUtil(this, conntent_layout, refresh, Api.TOUSHU_LIST, map, this);
    }

    @Override
    protected void initData() {
        super.initData();
        dateUtil.initData();
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.tv_apply:
                // If hashLogin returns false, the click ends here and no form is opened.
                if (!UserUtil.hashLogin(this)){
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("comId", id);
                mystartActivity(SubmitResourceActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<ComplainAdviceEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, ComplainAdviceEntity.DataBeanX.DataBean bean, int position) {
                // The head image path from the server is appended to Api.SERVICE_IP to form the
                // full address.
                holder.setImageView(R.id.head_image, Api.SERVICE_IP + bean.getHeadImg());
                holder.setText(R.id.tv_user_name, bean.getNickname());
                holder.setText(R.id.tv_time, GoodsTimeFormatUtil.fromatTime(bean.getCreateTime()));
                holder.setText(R.id.tv_title, bean.getTitle());
                holder.setText(R.id.tv_content, bean.getRemarks());
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // bean is captured when the row is bound, so a click sends the id of the
                        // item bound to that holder.
                        bundle.putString("id", bean.getId());
                        mystartActivity(ResourceHelpInfoActivity.class, bundle);
                    }
                });
            }
        });
        conntent_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int error) {
                super.OnErrorClick(error);
                // Retrying after an error reruns the helper's first load with the same query map.
                dateUtil.initData();
            }
        });
    }

    @Override
    public boolean refresh(String data) {
        // Any resultState other than "1" leaves the adapter unchanged and returns false.
        ComplainAdviceEntity entity= GsonUtil.BeanFormToJson(data,ComplainAdviceEntity.class);
        if (entity.getResultState().equals("1")){
            adapter.setData(entity.getData().getData());
            // Returns true only when the server reports more than one page: pages 3 gives true,
            // pages 1 gives false. The boolean goes back to ListDateUtil.
            if (entity.getData().getOtherData().getPages()>1){
                return true;
            }
            return false;
        }else {
            return false;
        }
    }

    @Override
    public boolean loadmore(int page, String data) {
        ComplainAdviceEntity entity=GsonUtil.BeanFormToJson(data,ComplainAdviceEntity.class);
        if (entity.getResultState().equals("1")){
            // An empty page is not passed to addData, but the page check below still runs.
            if (entity.getData().getData().size()>0){
                adapter.addData(entity.getData().getData());
            }
            // Compares the total page count with the page argument. For example, pages 3 with page
            // 3 gives true, and pages 3 with page 4 gives false.
            if (entity.getData().getOtherData().getPages()>=page){
                return true;
            }
            return false;
        }else {
            return false;
        }
    }
}
