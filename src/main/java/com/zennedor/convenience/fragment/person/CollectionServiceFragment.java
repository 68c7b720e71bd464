/*
 * Lists the user's collected services. ListDateUtil loads Api.COLLECT_LIST with type "service",
 * and its refresh and loadmore callbacks fill the adapter from each JSON page. A row tap opens the
 * service detail page, adding a "from" extra for services that are not member services. A
 * SeacheMessageEntity whose content equals EVENT_BUS_KEY reloads the list while the fragment is
 * registered, between initView and onDestroy.
 */
package com.zennedor.convenience.fragment.person;

import android.os.Bundle;
import android.view.View;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.home.ServiceInfoActivity;
import com.zennedor.convenience.base.CBaseFragment;
import com.zennedor.convenience.entity.ColleListEntity;
import com.zennedor.convenience.entity.SeacheMessageEntity;
import com.zennedor.convenience.util.ListDateUtil;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CollectionServiceFragment extends CBaseFragment implements ListDateUtil.DataLisener {


    /**
     * Posting a SeacheMessageEntity with this content makes Event reload this list.
     */
    public static final String EVENT_BUS_KEY="服务收藏";

    QyRecyclerView recycler;
    ContentLayout content_layout;
    SmartRefreshLayout refresh;

    private BaseRecyclerViewAdapter<ColleListEntity.DataBeanX.DataBean> adapter;
    private ListDateUtil dateUtil;
    @Override
    protected void initView() {
        super.initView();
        isUnBinder=false;
        adapter=new BaseRecyclerViewAdapter(getActivity(), R.layout.classify_service_item_layout);
        recycler.setAdapter(adapter);
        HashMap<String,String> map=new HashMap<>();
        map.put("type","service");
        // Registration here is undone in onDestroy.
        EventBus.getDefault().register(this);
        dateUtil=new ListDateUtil(getActivity(),content_layout,refresh, Api.COLLECT_LIST,map,this);
    }

    @Override
    protected void initData() {
        super.initData();
        dateUtil.initData();
    }
    @Subscribe
    public void Event(SeacheMessageEntity entity){
        // Only content equal to EVENT_BUS_KEY reloads; any other content is ignored.
        switch (entity.getContent()){
            case  EVENT_BUS_KEY:
                dateUtil.initData(false);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.seacher_list_item;
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<ColleListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, final ColleListEntity.DataBeanX.DataBean bean, int position) {
                holder.setImageView(R.id.item_image, Api.SERVICE_IP+bean.getImg());
                holder.setText(R.id.tv_shop_name,bean.getGoodsName());
                // The row shows the service's type names and a sales count after a fixed label.
                // The price string is parsed as a float and shown with two decimals, e.g. "30"
                // becomes "￥30.00".
                holder.setText(R.id.tv_type,bean.getTypeNames());
                holder.setText(R.id.tv_pay_count,"销量"+bean.getSales());
                holder.setText(R.id.tv_price,"￥"+String.format("%.2f",Float.valueOf(bean.getPrice())));
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String type=bean.getGoodsType();//memberService
                        Bundle bundle=new Bundle();
                        // Only goods types other than "memberService" get the "from" extra, so
                        // member services open the detail page without it.
                        if(!type.equals("memberService")){
                            bundle.putString("from","生活无忧");
                        }
                        // The detail page is opened by goods id for both kinds of service.
                        bundle.putString("id",bean.getGoodsId());
                        mystartActivity(ServiceInfoActivity.class,bundle);
                    }
                });
            }
        });
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener(){
            @Override
            public void OnErrorClick(int type) {
                super.OnErrorClick(type);
                // Retry from the error view repeats the initial load.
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
    public boolean refresh(String data) {
        ColleListEntity entity= GsonUtil.BeanFormToJson(data, ColleListEntity.class);
        // Unlike the goods list, a failed result shows no message and changes no layout. Returns
        // true only when more than one page exists.
        if(entity.getResultState().equals("1")){
            adapter.setData(entity.getData().getData());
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
    public boolean loadmore(int page, String data) {
        ColleListEntity entity=GsonUtil.BeanFormToJson(data, ColleListEntity.class);
        if(entity.getResultState().equals("1")){
            if(entity.getData().getData().size()>0){
                adapter.addData(entity.getData().getData());
            }
            // Returns true while the page count is at least the requested page: pages 2 with page
            // 2 gives true, and with page 3 gives false.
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
