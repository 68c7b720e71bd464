/*
 * Shows one status tab of the user's own submitted listings as a paged list, with tap and delete
 * actions on each row. getInstance stores the status label in the arguments; initView reads it
 * back, builds the adapter, registers for events and creates the ListDateUtil loader with an
 * auditState filter chosen from that label, and initData then starts the first load. The loader
 * hands each page's raw JSON to refresh or loadmore, which fill the adapter and report whether
 * more pages exist. Deleting goes through the presenter under request code DELETE_INFO, and
 * onViewResponse removes the row whose index was saved in currentPosition.
 */
package com.zennedor.convenience.fragment.person;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.happiness.MarriageSeekingInfoActivity;
import com.zennedor.convenience.activity.happiness.SubmitMarriageActivity;
import com.zennedor.convenience.activity.person.ReleaseZhenHunActivity;
import com.zennedor.convenience.base.CBaseFragment;
import com.zennedor.convenience.entity.SaveFamilyEntity;
import com.zennedor.convenience.entity.SeacheMessageEntity;
import com.zennedor.convenience.entity.ZhenHunListEntity;
import com.zennedor.convenience.util.ListDateUtil;
import com.zennedor.convenience.util.StringToArrayUtil;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.dialog.ConfirmDialog;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.DisplayUtil;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@CreatePresenter(IMvpPresenter.class)
public class ZhenHunFramgent extends CBaseFragment implements IMvpView, ListDateUtil.DataLisener {
    @BindView(R.id.content_layout)
    ContentLayout content_layout;
    @BindView(R.id.recycler)
    QyRecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Adapter for the top-level rows; on a successful delete its data list is changed in place
     * rather than reloaded.
     */
    private BaseRecyclerViewAdapter<ZhenHunListEntity.DataBeanX.DataBean> adapter;
    private ListDateUtil dateUtil;
    private IMvpPresenter presenter;
    /**
     * Status label from the arguments; it picks the auditState filter, the number sent to ReadMsg,
     * and what tapping a row or photo does.
     */
    private String status;

    /**
     * Request code that tags the delete call; the three presenter callbacks act only on this code.
     */
    private final int DELETE_INFO=100;
    /**
     * Index of the row whose delete was last confirmed; onViewResponse reads it back, so a second
     * confirm before the first reply overwrites it.
     */
    private int currentPosition;


    @Override
    public void startRequest(int requestCode) {

    }

    /**
     * The status goes into the arguments bundle rather than a field, so it is still there if the
     * system recreates the fragment.
     */
    public static ZhenHunFramgent getInstance(String status) {
        ZhenHunFramgent framgent = new ZhenHunFramgent();
        //传递数据
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        framgent.setArguments(bundle);
        return framgent;
    }

    @Override
    protected void initView() {
        super.initView();
        isUnBinder=false;
        status = getArguments().getString("status");
        // A single adapter serves the whole tab; each row uses the item layout that contains the
        // delete button.
        adapter=new BaseRecyclerViewAdapter<>(getActivity(), R.layout.marriage_seeking_item_del_layout);
        recycler.setAdapter(adapter);
        // Paired with the unregister in onDestroy; from here on, Envent receives posted
        // SeacheMessageEntity events.
        EventBus.getDefault().register(this);
        presenter= (IMvpPresenter) getMvpPresenter();
        presenter.setModel(getActivity());
        HashMap<String, String> map = new HashMap<>();
        // Turns the label into the server filter: "审核中" sends "2", "审核失败" "0", "审核通过" "1"; any
        // other label leaves the map empty, so the list is requested with no auditState.
        switch (status) {
            case "审核中":
                map.put("auditState", "2");
                break;
            case "审核失败":
                map.put("auditState", "0");
                break;
            case "审核通过":
                map.put("auditState", "1");
                break;
        }
        // The loader is given the content and refresh views, and calls back refresh and loadmore
        // on this fragment with each response.
        dateUtil = new ListDateUtil(getActivity(), content_layout, refresh, Api.GET_USER_SEND_ZHENGHUN, map, this);
    }

    @Override
    public void pageFragmentVisibleStatus(boolean ISVISIBLE) {
        super.pageFragmentVisibleStatus(ISVISIBLE);
        // Only when the tab becomes visible, tells the host which tab was seen, using 1, 2 and 3
        // for the three labels; the cast needs the host activity to be ReleaseZhenHunActivity.
        if (ISVISIBLE) {
            switch (status) {
                case "审核中":
                    ((ReleaseZhenHunActivity)getActivity()).ReadMsg(1);
                    break;
                case "审核失败":
                    ((ReleaseZhenHunActivity)getActivity()).ReadMsg(2);
                    break;
                case "审核通过":
                    ((ReleaseZhenHunActivity)getActivity()).ReadMsg(3);
                    break;
            }
        }

    }

    @Override
    protected void initData() {
        super.initData();
        // dateUtil exists only after initView, so that step must already have run.
        dateUtil.initData();
    }

    @Subscribe
    public void Envent(SeacheMessageEntity entity) {
        // Only the tab whose status equals the event's content reloads, so one post refreshes one
        // tab; it calls initData(false) where first load and error retry use the no-argument form.
        if (entity.getContent().equals(status))
            dateUtil.initData(false);
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<ZhenHunListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, final ZhenHunListEntity.DataBeanX.DataBean bean, final int position) {
                // Image paths from the server are joined onto SERVICE_IP before loading, for the
                // avatar here and for each photo below.
                holder.setImageView(R.id.head_image,Api.SERVICE_IP+bean.getHeadImg());
                TextView tv_user_name = (TextView) holder.getView(R.id.tv_user_name);
                tv_user_name.setText(bean.getNickname());
                // Sex value 1 gets the first icon; every other value, 0 included, gets the second.
                if(bean.getSex()==1)
                    tv_user_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.comment_user_sex1, 0);
                else
                    tv_user_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.comment_user_sex2, 0);
                // An empty age shows nothing instead of a bare suffix; for example "25" is shown
                // as "25岁".
                holder.setText(R.id.item_age,TextUtils.isEmpty(bean.getAge())?"":(bean.getAge()+"岁"));
                holder.setText(R.id.tv_content, bean.getDeclaration());
                holder.setText(R.id.tv_time,bean.getCreateTime());
                final QyRecyclerView child_recycler = (QyRecyclerView) holder.getView(R.id.child_recycler);
                // A null result hides the photo grid; otherwise a new child adapter is built on
                // each bind, so a recycled row shows only this bean's photos.
                final String[] strings = StringToArrayUtil.string2array(bean.getImgs());
                if (strings != null) {
                    child_recycler.setVisibility(View.VISIBLE);
                    BaseRecyclerViewAdapter<String> childadapter = new BaseRecyclerViewAdapter<>(getActivity(), R.layout.marriageseeking_child_item_layout);
                    child_recycler.setAdapter(childadapter);
                    childadapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<String>() {
                        @Override
                        public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, String s, int position) {
                            holder.setViewHeight(R.id.item_child_image, DisplayUtil.dip2px(106), 3,1,1);
                            holder.setImageView(R.id.item_child_image,Api.SERVICE_IP+s);
                            // Photo taps run the same three-way switch as the row tap below, so
                            // tapping an image behaves like tapping the row.
                            holder.setItemOnCliclLisener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch (status){
                                        case "审核中":
                                            ToastUtils.showToast("审核中请耐心等待",1);
                                            break;
                                        case "审核失败":
                                            // A failed review opens SubmitMarriageActivity with
                                            // the bean and its comId; a passed one opens the
                                            // detail screen with the bean alone.
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("info", bean);
                                            bundle.putString("comId",bean.getComId());
                                            mystartActivity(SubmitMarriageActivity.class, bundle);
                                            break;
                                        case "审核通过":
                                            bundle = new Bundle();
                                            bundle.putSerializable("info", bean);
                                            mystartActivity(MarriageSeekingInfoActivity.class, bundle);
                                            break;
                                    }

                                }
                            });
                        }
                    });
                    // Data is set after the bind listener is attached, so every photo cell is
                    // bound with it.
                    childadapter.setData(Arrays.asList(strings));
                } else
                    child_recycler.setVisibility(View.GONE);

                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (status){
                            case "审核中":
                                ToastUtils.showToast("审核中请耐心等待",1);
                                break;
                            case "审核失败":
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("info", bean);
                                bundle.putString("comId",bean.getComId());
                                mystartActivity(SubmitMarriageActivity.class, bundle);
                                break;
                            case "审核通过":
                                bundle = new Bundle();
                                bundle.putSerializable("info", bean);
                                mystartActivity(MarriageSeekingInfoActivity.class, bundle);
                                break;
                        }
                    }
                });

                // position is the one captured when this row was bound; the range notify after a
                // delete rebinds later rows so their captured positions move down.
                holder.setOnClickLisener(R.id.tv_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConfirmDialog.showIos(getActivity(), "系统提示", "是否删除该内容?", new ConfirmDialog.OnEvenetLisener() {
                            @Override
                            public void OnEvent(int key) {
                                // Only the confirm key goes on; the index is saved here, at
                                // confirm time, for onViewResponse to remove.
                                if (key == ConfirmDialog.CONFIRM_KEY) {
                                    currentPosition=position;
                                    // The loading view stays until one of the three DELETE_INFO
                                    // callbacks restores the content.
                                    content_layout.showLoading();
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("id", bean.getId());
                                    presenter.request(RequestType.POST,false,DELETE_INFO,Api.DELETE_ZHENG_HUN,map,null);
                                }
                            }
                        });
                    }
                });
            }
        });

        // Tapping the error view reloads the list the same way as the first load.
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int showtype) {
                super.OnErrorClick(showtype);
                dateUtil.initData();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean refresh(String msg) {
        // A resultState other than "1" leaves the adapter untouched and returns false.
        ZhenHunListEntity entity = GsonUtil.BeanFormToJson(msg, ZhenHunListEntity.class);
        if (entity.getResultState().equals("1")) {
            adapter.setData(entity.getData().getData());
            // True only when there is more than one page: pages 3 gives true, pages 1 gives false.
            if (entity.getData().getOtherData().getPages() > 1)
                return true;
        }
        return false;
    }

    @Override
    public boolean loadmore(int cint, String msg) {
        // An empty page adds nothing, but the page count is still checked.
        ZhenHunListEntity entity = GsonUtil.BeanFormToJson(msg, ZhenHunListEntity.class);
        if (entity.getResultState().equals("1")) {
            if (entity.getData().getData().size() > 0)
                adapter.addData(entity.getData().getData());
            // True while the total page count is at least cint: with pages 3, cint 3 gives true
            // and cint 4 gives false.
            if (entity.getData().getOtherData().getPages() >= cint)
                return true;
        }
        return false;
    }

    /**
     * Only the delete request is handled here; its resultState is compared as the number 1, not
     * the string "1" used by the list pages.
     */
    @Override
    public void onViewResponse(int requestCode, String json, HashMap<String, Object> params, File file) {
        if(requestCode==DELETE_INFO){
            content_layout.showContent();
            SaveFamilyEntity entity = GsonUtil.BeanFormToJson(json, SaveFamilyEntity.class);
            if(entity.getResultState()==1){
                // Removing index 2 of 5 rows leaves 4, and the range notify rebinds indexes 2 and
                // 3 so their click listeners get their new positions.
                adapter.getData().remove(currentPosition);
                adapter.notifyItemRemoved(currentPosition);
                adapter.notifyItemRangeChanged(currentPosition, adapter.getData().size() - currentPosition);
            }else
                ToastUtils.showToast(entity.getMsg(),1);
        }
    }

    @Override
    public void onViewFailure(int requestCode, int code, IOException e) {
        // On failure the list is left as it was; only a toast is shown and the loading view is
        // cleared.
        if (requestCode==DELETE_INFO){
            ToastUtils.showToast("服务器繁忙",1);
            content_layout.showContent();
        }
    }

    @Override
    public void onViewNetWorkError(int requestCode) {
        // Same handling as a server failure, with a network message instead.
        if(requestCode==DELETE_INFO){
            ToastUtils.showToast("网络异常",1);
            content_layout.showContent();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_release_list_layout;
    }
}
