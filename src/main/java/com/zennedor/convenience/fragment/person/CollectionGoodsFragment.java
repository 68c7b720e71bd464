/*
 * Lists the user's collected goods in a grid. ListDateUtil loads pages of Api.COLLECT_LIST with
 * type "goods" and hands each JSON page to refresh or loadmore, which fill the adapter. Tapping a
 * card opens the goods detail page by goods id. A SeacheMessageEntity whose content equals
 * EVENT_BUS_KEY reloads the list; the fragment registers with EventBus in initView and unregisters
 * in onDestroy.
 */
package com.zennedor.convenience.fragment.person;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.home.GoodsInfoActivity;
import com.zennedor.convenience.base.CBaseFragment;
import com.zennedor.convenience.entity.ColleListEntity;
import com.zennedor.convenience.entity.SeacheMessageEntity;
import com.zennedor.convenience.util.ListDateUtil;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CollectionGoodsFragment extends CBaseFragment implements ListDateUtil.DataLisener {


    QyRecyclerView recycler;
    ContentLayout content_layout;
    SmartRefreshLayout refresh;
    private BaseRecyclerViewAdapter<ColleListEntity.DataBeanX.DataBean> adapter;
    private ListDateUtil dateUtil;
    /**
     * Posting a SeacheMessageEntity with this content makes Event reload this list.
     */
    public static final String EVENT_BUS_KEY="商品收藏";
    @Override
    protected void initView() {
        super.initView();
        isUnBinder=false;
        adapter=new BaseRecyclerViewAdapter(getActivity(), R.layout.shop_list_item_layout);
        recycler.setAdapter(adapter);
        HashMap<String,String> map=new HashMap<>();
        map.put("type","goods");
        // The type "goods" selects goods collections; CollectionServiceFragment uses the same
        // endpoint with "service".
        dateUtil=new ListDateUtil(getActivity(),content_layout,refresh, Api.COLLECT_LIST,map,this);
        // Registration lasts until onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        super.initData();
        dateUtil.initData();
    }



    @Override
    protected int getLayoutId() {
        return R.layout.seacher_gide_item;
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<ColleListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, final ColleListEntity.DataBeanX.DataBean bean, final int position) {
                    holder.setImageView(R.id.rf_shop_iamge, Api.SERVICE_IP+bean.getImg());
                    holder.setText(R.id.tv_goods_name,bean.getGoodsName());
                    // The price string is parsed as a float and shown with two decimals, e.g.
                    // "9.9" becomes "￥9.90"; the sales figure follows a fixed label.
                    holder.setText(R.id.tv_price,"￥"+String.format("%.2f",Float.valueOf(bean.getPrice())));
                    holder.setText(R.id.tv_pay_count,"销量"+bean.getSales());
                    holder.setItemOnCliclLisener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle=new Bundle();
                            // The detail page receives the collected item's goods id.
                            bundle.putString("id",bean.getGoodsId());
                            mystartActivity(GoodsInfoActivity.class,bundle);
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
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean refresh(String data) {
        ColleListEntity entity= GsonUtil.BeanFormToJson(data, ColleListEntity.class);
        if(entity.getResultState().equals("1")){
            adapter.setData(entity.getData().getData());
            // Uses one column when the list is empty or the request failed, and two columns
            // otherwise. The casts require the recycler's layout manager to be a
            // GridLayoutManager.
            if(adapter.getData().size()<=0){
                ((GridLayoutManager) recycler.getLayoutManager()).setSpanCount(1);
            }else {
                ((GridLayoutManager) recycler.getLayoutManager()).setSpanCount(2);
            }
            // Returns true only when more than one page exists: pages 2 gives true, pages 1 gives
            // false.
            if(entity.getData().getOtherData().getPages()>1){
                return true;
            }else {
                return false;
            }
        }else {
            // On a failed result the server's message is shown, and the list keeps its previous
            // items.
            ToastUtils.showToast(entity.getMsg(),1);
            ((GridLayoutManager) recycler.getLayoutManager()).setSpanCount(1);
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
            // Appends non-empty pages and returns true while the page count is at least the
            // requested page: pages 3 with page 3 gives true, and with page 4 gives false.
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
