/*
 * Shows party-work articles for the user's community as a paged, pull-to-refresh list built on a
 * BaseRecyclerViewAdapter. initView creates the adapter and a ListDateUtil that asks
 * Api.ARTICLE_LIST for type "work" under the community id "upId", and it registers the fragment on
 * the default EventBus. addLisener then supplies the row binder, which fills each item and opens
 * CreatePartInfoActivity on tap. The responses reach refresh and loadmore, which parse an
 * ArticleListEntity. An action-123 event reloads the list with a freshly read community id, until
 * onDestroy unregisters the fragment.
 */
package com.zennedor.convenience.fragment.home;

import android.os.Bundle;
import android.view.View;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.community.CreatePartInfoActivity;
import com.zennedor.convenience.base.CBaseFragment;
import com.zennedor.convenience.entity.ArticleListEntity;
import com.zennedor.convenience.entity.EventBusMsg;
import com.zennedor.convenience.util.GoodsTimeFormatUtil;
import com.zennedor.convenience.util.ListDateUtil;
import com.zennedor.convenience.util.UserUtil;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CreatePartyWorkFragment extends CBaseFragment implements ListDateUtil.DataLisener{
    @BindView(R.id.recycler)
    QyRecyclerView recycler;
    @BindView(R.id.content_container)
    ContentLayout content_container;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Generic adapter with no row logic of its own. Each row is drawn by the OnItemBindView set in
     * addLisener, so addLisener must run before rows are shown.
     */
    private BaseRecyclerViewAdapter<ArticleListEntity.DataBeanX.DataBean> adapter;
    private ListDateUtil dateUtil;

    /**
     * Community id from UserUtil, updated whenever an action-123 message arrives.
     */
    private String id;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_create_party_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        isUnBinder = false;
        id = UserUtil.loadCommunityId();
        // Every row inflates community_headline_item_one.
        adapter = new BaseRecyclerViewAdapter<>(getActivity(), R.layout.community_headline_item_one);
        recycler.setAdapter(adapter);

        HashMap<String,String> data = new HashMap<>();
        data.put("upId",id);
        data.put("type","work");
        // The fragment serves as the DataLisener, so responses return to refresh and loadmore
        // here.
        dateUtil = new ListDateUtil(getActivity(), content_container, refresh, Api.ARTICLE_LIST, data, this);

        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        super.initData();
        dateUtil.initData();
    }
    @Subscribe
    public void OnEvent(EventBusMsg msg){
        // Ignores every action other than 123. On 123 it reads the community id again and reloads
        // with it as "upId".
        if (msg.getAction()==123){
             id = UserUtil.loadCommunityId();
            dateUtil.initData("upId",id);
        }
    }
    @Override
    protected void addLisener() {
        super.addLisener();
        // Called for each visible row with that row's bean and position p. It fills every field of
        // the row and attaches that row's click handler.
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<ArticleListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, ArticleListEntity.DataBeanX.DataBean bean, int p) {
                // getImg() is relative, so Api.SERVICE_IP is prefixed to form the address that is
                // loaded.
                holder.setImageView(R.id.item_image, Api.SERVICE_IP+bean.getImg());
                holder.setText(R.id.tv_name,bean.getName());
                // GoodsTimeFormatUtil turns the raw creation time into the displayed text.
                holder.setText(R.id.tv_time,GoodsTimeFormatUtil.fromatTime(bean.getCreateTime()));
                // The counts are numbers, so +"" turns them into strings for setText.
                holder.setText(R.id.tv_like_count,bean.getLikeNum()+"");
                holder.setText(R.id.tv_bor_num,bean.getBrowseNum()+"");
                holder.setText(R.id.tv_message_count,bean.getCommentNum()+"");

                // A new listener is set on every bind, so a recycled row always opens the bean it
                // currently shows.
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id",bean.getId());
                        mystartActivity(CreatePartInfoActivity.class,bundle);
                    }
                });
            }
        });

        // Tapping the error view runs the first-page load again.
        content_container.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener(){
            @Override
            public void OnErrorClick(int id) {
                super.OnErrorClick(id);
                dateUtil.initData();
            }
        });
    }

    /**
     * Replaces the article list and returns true only when getPages() is above 1. For example, 1
     * page gives false and 4 pages give true. A non-"1" result state returns false and leaves the
     * adapter unchanged.
     */
    @Override
    public boolean refresh(String result) {
        ArticleListEntity entity = GsonUtil.BeanFormToJson(result,ArticleListEntity.class);
        if (entity.getResultState().equals("1")) {
            adapter.setData(entity.getData().getData());
            return entity.getData().getOtherData().getPages() > 1;
        }else{
            return false;
        }
    }

    /**
     * Appends the items of page pages when there are any, and returns getPages() >= pages. For
     * example, 4 pages with pages=4 give true and pages=5 give false. A non-"1" result state
     * returns false.
     */
    @Override
    public boolean loadmore(int pages, String result) {
        ArticleListEntity entity = GsonUtil.BeanFormToJson(result,ArticleListEntity.class);
        if (entity.getResultState().equals("1")) {
            if (entity.getData().getData().size()>0){
                adapter.addData(entity.getData().getData());
            }
            return entity.getData().getOtherData().getPages() >= pages;
        }else{
            return false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the subscription taken in initView.
        EventBus.getDefault().unregister(this);
    }
}
