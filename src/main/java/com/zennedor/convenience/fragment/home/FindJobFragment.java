/*
 * Lists job seekers in a paged, pull-to-refresh view and opens FindJobInfoActivity for a tapped
 * entry. initView creates a BaseRecyclerViewAdapter on findjob_item_layout and a ListDateUtil
 * requesting Api.GET_USER_POSTION with only type "job", so no community id is sent and no EventBus
 * reload happens. addLisener provides the row binder that draws avatar, name with sex icon, time,
 * expected position, salary and view count. Results flow back through refresh and loadmore, which
 * parse a FindJobEntity.
 */
package com.zennedor.convenience.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.home.FindJobInfoActivity;
import com.zennedor.convenience.base.CBaseFragment;
import com.zennedor.convenience.entity.FindJobEntity;
import com.zennedor.convenience.util.GoodsTimeFormatUtil;
import com.zennedor.convenience.util.ListDateUtil;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

import butterknife.BindView;

//求职
public class FindJobFragment extends CBaseFragment implements ListDateUtil.DataLisener {

    @BindView(R.id.recycler)
    QyRecyclerView recycler;
    @BindView(R.id.content_layout)
    ContentLayout content_layout;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Draws nothing by itself, since every row comes from the OnItemBindView installed in
     * addLisener.
     */
    private BaseRecyclerViewAdapter<FindJobEntity.DataBeanX.DataBean> adapter;

    private ListDateUtil dateUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_findjob_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        isUnBinder = false;
        adapter = new BaseRecyclerViewAdapter<>(getActivity(), R.layout.findjob_item_layout);
        recycler.setAdapter(adapter);

        HashMap<String,String> data = new HashMap<>();
        data.put("type","job");
        // The fragment is passed as the DataLisener, so each page comes back to refresh or
        // loadmore.
        dateUtil = new ListDateUtil(getActivity(), content_layout, refresh, Api.GET_USER_POSTION, data, this);
    }

    @Override
    protected void initData() {
        super.initData();
        dateUtil.initData();
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<FindJobEntity.DataBeanX.DataBean>() {
            // Runs once for each row shown, with the row's bean and position p. It writes all the
            // row's views and sets a fresh click listener.
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, FindJobEntity.DataBeanX.DataBean bean, int p) {
                // Avatar paths are relative and are joined to Api.SERVICE_IP before loading.
                holder.setImageView(R.id.user_head,Api.SERVICE_IP+bean.getHeadImg());
                TextView tv_user_name = (TextView) holder.getView(R.id.tv_user_name);
                tv_user_name.setText(bean.getLinkMan());
                // Sex 1 shows comment_user_sex1, and every other value, 0 included, shows
                // comment_user_sex2. The icon goes in the end slot, the third argument, so in
                // right-to-left layouts it appears on the left.
                if (bean.getSex()==1){
                    tv_user_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.comment_user_sex1,0);
                }else{
                    tv_user_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.comment_user_sex2,0);
                }
                holder.setText(R.id.tv_time,GoodsTimeFormatUtil.fromatTime(bean.getCreateTime()));

                // The position and monthly salary get their label prefixes, and the view count is
                // turned into text with +"".
                holder.setText(R.id.tv_position,"期望职位："+bean.getPosition());
                holder.setText(R.id.tv_yuexing,"期望月薪："+bean.getMonthMoney());
                holder.setText(R.id.tv_view,bean.getBrowseNum()+"");

                // The listener is replaced on every bind, so a reused row opens the entry it shows
                // at that moment.
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // Only the entry's id is sent to the detail screen, under the key "id".
                        bundle.putString("id",bean.getId());
                        mystartActivity(FindJobInfoActivity.class, bundle);
                    }
                });
            }
        });
        // Tapping the error view retries the first page.
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener(){
            @Override
            public void OnErrorClick(int id) {
                super.OnErrorClick(id);
                dateUtil.initData();
            }
        });
    }

    /**
     * Replaces the job list and returns true when the server reports more than one page. With
     * getPages() of 2 it returns true, with 1 it returns false. A result state other than "1"
     * gives false and keeps the current rows.
     */
    @Override
    public boolean refresh(String result) {
        FindJobEntity entity = GsonUtil.BeanFormToJson(result,FindJobEntity.class);
        if (entity.getResultState().equals("1")){
            adapter.setData(entity.getData().getData());
            return entity.getData().getOtherData().getPages() > 1;
        }else{
            return false;
        }
    }
    /**
     * Appends the rows of page pages when there are any and returns getPages() >= pages. For
     * example, 2 pages with pages=2 give true and pages=3 give false. An empty page still returns
     * that comparison, and a result state other than "1" returns false.
     */
    @Override
    public boolean loadmore(int pages, String result) {
        FindJobEntity entity = GsonUtil.BeanFormToJson(result,FindJobEntity.class);
        if (entity.getResultState().equals("1")){
            if (entity.getData().getData().size()>0){
                adapter.addData(entity.getData().getData());
            }
            return entity.getData().getOtherData().getPages() >= pages;
        }else{
            return false;
        }
    }

}
