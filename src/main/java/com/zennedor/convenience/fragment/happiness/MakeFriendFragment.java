/*
 * Shows a paged list of entries of type "friend" for the id passed in, with a tv_send button to
 * submit a new one. initView builds a generic BaseRecyclerViewAdapter and a ListDateUtil over
 * Api.TOUSHU_LIST with this fragment as its DataLisener. initData starts the load, and the replies
 * come back through refresh and loadmore. addLisener tells the adapter how to fill each row and
 * makes the error view retry. initView must run first, since the other steps use the adapter and
 * dateUtil it creates.
 */
package com.zennedor.convenience.fragment.happiness;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.happiness.MakeFriendInfoActivity;
import com.zennedor.convenience.activity.happiness.SubmitMakeFriendActivity;
import com.zennedor.convenience.base.CBaseFragment;
import com.zennedor.convenience.entity.ComplainAdviceEntity;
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

public class MakeFriendFragment extends CBaseFragment implements ListDateUtil.DataLisener {
    QyRecyclerView recycler;
    ContentLayout content_layout;
    TextView tv_send;
    SmartRefreshLayout refresh;
    private ListDateUtil dateUtil;
    /**
     * Generic adapter over the row layout; rows are filled by the callback set in addLisener.
     */
    private BaseRecyclerViewAdapter<ComplainAdviceEntity.DataBeanX.DataBean> adapter;
    private String comId;

    /**
     * Keeps id in the arguments so initView can read it back as comId, also after the system
     * recreates the fragment.
     */
    public static MakeFriendFragment getInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        MakeFriendFragment fragemt = new MakeFriendFragment();
        fragemt.setArguments(bundle);
        return fragemt;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.make_friends_content_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        comId = getArguments().getString("id");
        adapter = new BaseRecyclerViewAdapter<>(getActivity(), R.layout.makefriend_item_layout);
        recycler.setAdapter(adapter);

        // List filters: the id as comId and the fixed type friend.
        HashMap<String, String> params = new HashMap<>();
        params.put("comId", comId);
        params.put("type", "friend");
        dateUtil = new ListDateUtil(getActivity(), content_layout, refresh,
                Api.TOUSHU_LIST, params, this);
    }

    @Override
    protected void initData() {
        super.initData();
        dateUtil.initData();
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<ComplainAdviceEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, ComplainAdviceEntity.DataBeanX.DataBean bean, int position) {
                // The server's image path is appended to Api.SERVICE_IP to form the full address.
                holder.setImageView(R.id.item_image, Api.SERVICE_IP + bean.getHeadImg());
                TextView tv_user_name = (TextView) holder.getView(R.id.tv_user_name);
                tv_user_name.setText(bean.getNickname());
                // Any value other than 1 gets the second icon, so an unknown value shows the same
                // as 2.
                if (bean.getSex() == 1) {//1.先生2女士
                    tv_user_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.comment_user_sex1, 0);
                } else {
                    tv_user_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.comment_user_sex2, 0);
                }
                holder.setText(R.id.item_time, GoodsTimeFormatUtil.fromatTime(bean.getCreateTime()));
                holder.setText(R.id.tv_content, bean.getRemarks());
                // Row tap opens the detail screen with this row's id; the listener is set on every
                // bind so a recycled holder opens the row it now shows.
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", bean.getId());
                        mystartActivity(MakeFriendInfoActivity.class, bundle);
                    }
                });
            }
        });

        // Tapping the error view reruns the whole load.
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int type) {
                super.OnErrorClick(type);
                dateUtil.initData();
            }
        });
    }

    /**
     * Only tv_send is handled; once UserUtil.hashLogin passes, SubmitMakeFriendActivity gets the
     * id as comId.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                if (!UserUtil.hashLogin(getActivity()))//先判断是否登录
                    return;
                Bundle bundle = new Bundle();
                bundle.putString("comId", comId);
                mystartActivity(SubmitMakeFriendActivity.class, bundle);
                break;
        }
    }

    /**
     * First page: on resultState "1" it replaces the rows and returns true only for more than one
     * page, e.g. pages 2 gives true and pages 1 false.
     */
    @Override
    public boolean refresh(String response) {
        ComplainAdviceEntity indexBean = GsonUtil.BeanFormToJson(response, ComplainAdviceEntity.class);
        if (indexBean.getResultState().equals("1")) {
            adapter.setData(indexBean.getData().getData());
            if (indexBean.getData().getOtherData().getPages() > 1)
                return true;
        }
        return false;
    }

    /**
     * Later page: appends non-empty data and returns true while the reported total is at least the
     * requested page, e.g. a total of 2 gives true for page 2 and false for page 3.
     */
    @Override
    public boolean loadmore(int pages, String response) {
        ComplainAdviceEntity indexBean = GsonUtil.BeanFormToJson(response, ComplainAdviceEntity.class);
        if (indexBean.getResultState().equals("1")) {
            if (indexBean.getData().getData().size() > 0)
                adapter.addData(indexBean.getData().getData());
            if (indexBean.getData().getOtherData().getPages() >= pages)
                return true;
        }
        return false;
    }
}
