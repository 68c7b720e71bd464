/*
 * Shows a paged list of balance entries for one of two directions, chosen by the type argument
 * that getInstance stores. initView reads the argument and attaches the adapter, and initData
 * builds a request map with state "1" or "2" and starts a ListDateUtil against Api.USER_MONEY.
 * ListDateUtil then hands raw JSON to refresh and loadmore, which parse it and fill the adapter.
 * The row binder uses the same type to sign each amount, and for the second type it opens an order
 * detail screen chosen by the entry's own type.
 */
package com.zennedor.convenience.fragment.person;

import android.os.Bundle;
import android.view.View;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.person.GoodsIndentInfoActivity;
import com.zennedor.convenience.activity.person.ServiceIndentInfoActivity;
import com.zennedor.convenience.base.CBaseFragment;
import com.zennedor.convenience.entity.BalanceLisetEntity;
import com.zennedor.convenience.util.ListDateUtil;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

import butterknife.BindView;

/*
余额明细
1、type参数 收入或者支出
* */
public class MoneyDetailedFragment extends CBaseFragment implements ListDateUtil.DataLisener {

    @BindView(R.id.recycler)
    QyRecyclerView recycler;
    @BindView(R.id.content_layout)
    ContentLayout content_layout;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private BaseRecyclerViewAdapter<BalanceLisetEntity.DataBeanX.DataBean> adapter;
    //列表数据
    private ListDateUtil dateUtil;

    private String type;

    /**
     * initView reads type back through getArguments(), so the fragment has to be created through
     * this method for type to be set.
     */
    public static MoneyDetailedFragment getInstance(String type){
        MoneyDetailedFragment mdf=new MoneyDetailedFragment();
        Bundle bundle=new Bundle();
        bundle.putString("type",type);
        mdf.setArguments(bundle);
        return mdf;
    }


    @Override
    protected void initView() {
        super.initView();
        isUnBinder=false;
        type=getArguments().getString("type");
        adapter=new BaseRecyclerViewAdapter<>(getActivity(),R.layout.money_detailed_item_layout);
        recycler.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        HashMap<String,String> map=new HashMap<>();
        // Only the two case strings are matched. Any other type leaves dateUtil null, so the
        // initData call below throws NullPointerException, and a null type makes the switch itself
        // throw.
        switch (type){
            case "\u6536\u5165":
                //收入
                map.put("state","1");
                dateUtil=new ListDateUtil(getActivity(),content_layout,refresh, Api.USER_MONEY,map,this);
                break;
            case "\u652f\u51fa":
                map.put("state","2");
                dateUtil=new ListDateUtil(getActivity(),content_layout,refresh, Api.USER_MONEY,map,this);
                break;
        }
        dateUtil.initData();
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<BalanceLisetEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, final BalanceLisetEntity.DataBeanX.DataBean bean,int position) {
                // The quota string is parsed as a Float and shown with two decimals under the
                // type's sign. For example, "12.5" shows as "+12.50" for the first type and
                // "-12.50" otherwise. A non-numeric quota throws NumberFormatException.
                if(type.equals("\u6536\u5165")){
                    //收入
                    holder.setText(R.id.tv_money,"+"+String.format("%.2f",Float.valueOf(bean.getQuota())));
                }else {
                    holder.setText(R.id.tv_money,"-"+String.format("%.2f",Float.valueOf(bean.getQuota())));
                }
                holder.setText(R.id.tv_type,bean.getInfo());
                holder.setText(R.id.tv_times,bean.getCreateTime());

                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Rows of the first type ignore clicks. For other rows, "goodsOrder" or
                        // "serviceOrder" selects the detail activity and objId is passed as "id",
                        // and any other entry type does nothing.
                        if(type.equals("\u6536\u5165")){
                            return;
                        }
                        if("goodsOrder".equals(bean.getType())){
                            Bundle b = new Bundle();
                            b.putString("id",bean.getObjId());
                            mystartActivity(GoodsIndentInfoActivity.class,b);
                        }else if("serviceOrder".equals(bean.getType())){
                            Bundle b = new Bundle();
                            b.putString("id",bean.getObjId());
                            mystartActivity(ServiceIndentInfoActivity.class,b);
                        }
                    }
                });
            }
        });
    }

    @Override
    public boolean refresh(String json) {
        //刷新
        BalanceLisetEntity bes= GsonUtil.BeanFormToJson(json,BalanceLisetEntity.class);
        // On success with a non-null list, the list replaces the adapter data, and true is
        // returned only when more than one page exists. For example, 3 pages returns true and 1
        // page returns false. A non-success state shows the server message, and null data returns
        // false with the list unchanged.
        if(bes.getResultState()==1){
            if(bes.getData()!=null){
                if(bes.getData().getData()!=null){
                    adapter.setData(bes.getData().getData());
                    if(bes.getData().getOtherData().getPages()>1){
                        return true;
                    }else {
                        return false;
                    }
                }
            }
        }else {
            ToastUtils.showToast(bes.getMsg(),1);
        }
        return false;
    }

    @Override
    public boolean loadmore(int i, String json) {
        BalanceLisetEntity bes=GsonUtil.BeanFormToJson(json,BalanceLisetEntity.class);
        // Appends the page's entries and keeps reporting true while the page count is at least i.
        // For example, with 3 pages, i=3 gives true and i=4 gives false. A non-success state
        // returns false without a message.
        if(bes.getResultState()==1){
            adapter.addData(bes.getData().getData());
            if(bes.getData().getOtherData().getPages()>=i){
                return true;
            }else {
                return false;
            }
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_money_detaile_layout;
    }
}
