/*
 * Lists entries for one community and type id and opens the detail screen on tap. Once the user is
 * logged in, the send button opens the submit screen. getInstance stores comId and type as
 * arguments, and initView turns them into the comId and typeId request parameters for
 * ListDateUtil. ListDateUtil then passes response JSON to refresh and loadmore. refresh also calls
 * into the hosting HouseLeaseActivity's content view, so the fragment must be hosted by that
 * activity.
 */
package com.zennedor.convenience.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.home.HouseLeaseActivity;
import com.zennedor.convenience.activity.home.HouseLeaseInfoActivity;
import com.zennedor.convenience.activity.home.SubmitHouseLeaseActivity;
import com.zennedor.convenience.base.CBaseFragment;
import com.zennedor.convenience.entity.ComplainAdviceEntity;
import com.zennedor.convenience.util.ListDateUtil;
import com.zennedor.convenience.util.UserUtil;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

/**
 * 租房买房
 */

public class HouseLeaseFragment extends CBaseFragment implements ListDateUtil.DataLisener {
    QyRecyclerView recycler;
    ContentLayout content_layout;
    /**
     * Send button; HouseLeaseFragment_ViewBinding routes its clicks to OnClick.
     */
    TextView tv_send;
    SmartRefreshLayout refresh;
    private BaseRecyclerViewAdapter<ComplainAdviceEntity.DataBeanX.DataBean> adapter;
    /**
     * Community id from the arguments, also passed on to the submit screen.
     */
    private String comId;
    private String type;
    private ListDateUtil dateUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.houselease_item_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        // initView needs the arguments set by getInstance; without them getArguments() returns
        // null.
        comId = getArguments().getString("comId");
        type=getArguments().getString("type");
        isUnBinder=false;
        adapter=new BaseRecyclerViewAdapter<>(getActivity(),R.layout.house_lease_item_layout);
        recycler.setAdapter(adapter);


        HashMap<String,String> params=new HashMap<>();
        params.put("comId",comId);
        params.put("typeId",type);
        dateUtil=new ListDateUtil(getActivity(),content_layout,refresh, Api.TOUSHU_LIST,params,this);
    }

    /**
     * Takes type first and comId second.
     */
    public static HouseLeaseFragment getInstance(String type,String comId) {
        HouseLeaseFragment fragment = new HouseLeaseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("comId", comId);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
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
               // The image URL is the server prefix concatenated with the entry's image path.
               holder.setImageView(R.id.item_image, Api.SERVICE_IP+bean.getImg());
               holder.setText(R.id.tv_name,bean.getTitle());
               // The price string must parse as a float and is shown with two decimals. For
               // example, "1500" becomes "￥1500.00".
               holder.setText(R.id.tv_price,"￥"+ String.format("%.2f", Float.valueOf(bean.getPrice())));
               holder.setText(R.id.tv_address,bean.getAddress());
               holder.setItemOnCliclLisener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       Bundle bundle=new Bundle();
                       bundle.putString("id",bean.getId());
                       mystartActivity(HouseLeaseInfoActivity.class,bundle);
                   }
               });
            }
        });
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int which) {
                super.OnErrorClick(which);
                // Tapping the error view reruns the initial load.
                dateUtil.initData();
            }
        });
    }

    /**
     * Bound to tv_send by HouseLeaseFragment_ViewBinding. When UserUtil.hashLogin returns false,
     * the method returns without opening the submit screen.
     */
    public void OnClick(View v) {
        if (v.getId()==R.id.tv_send) {
            if (!UserUtil.hashLogin(getActivity())) return;
            Bundle bundle=new Bundle();
            bundle.putString("comId",comId);
            mystartActivity(SubmitHouseLeaseActivity.class,bundle);
        }

    }

    @Override
    public boolean refresh(String json) {
        ComplainAdviceEntity entity=GsonUtil.BeanFormToJson(json,ComplainAdviceEntity.class);
        if (entity.getResultState().equals("1")) {
            if (!((HouseLeaseActivity)getActivity()).getContent().getLoadingEnd()) {
                ((HouseLeaseActivity)getActivity()).getContent().showContent();
            }
            adapter.setData(entity.getData().getData());
            if (entity.getData().getOtherData().getPages()>1) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean loadmore(int page, String json) {
        ComplainAdviceEntity entity=GsonUtil.BeanFormToJson(json,ComplainAdviceEntity.class);
        if (entity.getResultState().equals("1")) {
            if (entity.getData().getData().size()>0) {
                adapter.addData(entity.getData().getData());
            }
            if (entity.getData().getOtherData().getPages()>=page) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
