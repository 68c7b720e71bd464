/*
 * Shows a paged list of messages for one category, chosen by the "messageType" extra, and opens
 * the related detail screen when a row is tapped. initView maps that category title to a "type"
 * query value and builds a ListDateUtil on the message-list endpoint. initData starts the first
 * load, and ListDateUtil feeds responses back through refresh and loadmore, which fill the
 * adapter. addLisener binds each row and picks its click target from the same category title.
 * Order and service detail screens are started for a result, and onActivityResult reloads the list
 * when one of them returns a matching result.
 */
package com.zennedor.convenience.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.home.ActiveInfoActivity;
import com.zennedor.convenience.activity.person.GoodsIndentInfoActivity;
import com.zennedor.convenience.activity.person.MyMoneyActivity;
import com.zennedor.convenience.activity.person.ServiceIndentInfoActivity;
import com.zennedor.convenience.entity.TypeMessageListEntity;
import com.zennedor.convenience.util.GoodsTimeFormatUtil;
import com.zennedor.convenience.util.ListDateUtil;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.app.BaseActivity;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

//各类消息
public class TypeMessageActivity extends BaseActivity implements ListDateUtil.DataLisener {

    @BindView(R.id.recycler)
    QyRecyclerView recycler;
    @BindView(R.id.titleBar)
    AppTitleBar titleBar;
    @BindView(R.id.content_layout)
    ContentLayout content_layout;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Category title from the intent; it serves as the screen title, the row label and the key for
     * both the query type and the click target.
     */
    private String messageType;
    private BaseRecyclerViewAdapter<TypeMessageListEntity.DataBeanX.DataBean> adapter;
    private ListDateUtil dateUtil;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_type_message;
    }

    @Override
    protected void initView() {
        super.initView();
        // The extra must be present, because a switch on a null String throws a
        // NullPointerException.
        messageType = getIntent().getStringExtra("messageType");
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        adapter = new BaseRecyclerViewAdapter<>(this, R.layout.typemessage_item_layout);
        recycler.setAdapter(adapter);
        titleBar.setTitleText(messageType);
        HashMap<String, String> map = new HashMap<>();
        // Maps the displayed title to the server's type value; for example, the order title sends
        // type=order. A title not listed leaves the map empty, so the request has no type.
        switch (messageType) {
            case "订单消息":
                map.put("type", "order");
                break;
            case "服务消息":
                map.put("type", "service");
                break;
            case "钱包消息":
                map.put("type", "wallet");
                break;
            case "报名消息":
                map.put("type", "signUp");
                break;
            case "审核消息":
                map.put("type", "audit");
                break;
        }
        // The map is handed to ListDateUtil as the request parameters for every page.
        dateUtil = new ListDateUtil(this, content_layout, refresh, Api.GET_MESSAGE_LIST, map, this);
    }

    @Override
    protected void initData() {
        super.initData();
        dateUtil.initData();
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<TypeMessageListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, TypeMessageListEntity.DataBeanX.DataBean bean, int position) {
                holder.setText(R.id.tv_message_type, messageType);
                // Creation time is formatted by GoodsTimeFormatUtil before display.
                holder.setText(R.id.tv_message_time, GoodsTimeFormatUtil.fromatTime(bean.getCreateTime()));
                holder.setText(R.id.tv_content, bean.getContent());
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //0订单1服务2钱包3报名4审核
                        int type = -1;
                        // Repeats the title lookup as a number, 0 to 4 in the same order as the
                        // query switch; an unlisted title keeps -1.
                        switch (messageType) {
                            case "订单消息":
                                type = 0;
                                break;
                            case "服务消息":
                                type = 1;
                                break;
                            case "钱包消息":
                                type = 2;
                                break;
                            case "报名消息":
                                type = 3;
                                break;
                            case "审核消息":
                                type = 4;
                                break;
                        }

                        // Types 0 and 1 pass the row's fkId and open order or service detail for a
                        // result with request code 101; 2 opens MyMoneyActivity with no extras; 3
                        // passes fkId to ActiveInfoActivity. Values with no case, such as 4 or -1,
                        // do nothing on tap.
                        switch (type) {
                            case 0:
                                Bundle bundle = new Bundle();
                                bundle.putString("id", bean.getFkId());
                                mystartActivityForResult(GoodsIndentInfoActivity.class, bundle, 101);
                                break;
                            case 1:
                                bundle = new Bundle();
                                bundle.putString("id", bean.getFkId());
                                mystartActivityForResult(ServiceIndentInfoActivity.class, bundle, 101);
                                break;
                            case 2:
                                mystartActivity(MyMoneyActivity.class);
                                break;
                            case 3:
                                bundle = new Bundle();
                                bundle.putString("id", bean.getFkId());
                                mystartActivity(ActiveInfoActivity.class, bundle);
                                break;
                        }
                    }
                });
            }
        });
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int type) {
                super.OnErrorClick(type);
                // Retry reruns the first-page load with the same type map.
                dateUtil.initData();
            }
        });
    }

    public void OnClick(View view) {
        if (view.getId() == R.id.ll_left_btn) {
            onBackPressed();
        }
    }


    @Override
    public boolean refresh(String response) {
        TypeMessageListEntity entity = GsonUtil.BeanFormToJson(response, TypeMessageListEntity.class);
        // A result state other than "1" leaves the rows as they were and returns false.
        if (entity.getResultState().equals("1")) {
            adapter.setData(entity.getData().getData());
            // True only when more than one page exists: pages=2 gives true, pages=1 gives false.
            if (entity.getData().getOtherData().getPages() > 1) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean loadmore(int currentPage, String response) {
        TypeMessageListEntity entity = GsonUtil.BeanFormToJson(response, TypeMessageListEntity.class);
        if (entity.getResultState().equals("1")) {
            // Empty pages are not appended but still reach the page check.
            if (entity.getData().getData().size() > 0) {
                adapter.addData(entity.getData().getData());
            }
            // With pages=3, loading currentPage 3 returns true and currentPage 4 returns false.
            if (entity.getData().getOtherData().getPages() >= currentPage) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 详情页返回结果时重新加载列表
        if ((resultCode == 101 || resultCode == 102) && data != null) {
            dateUtil.initData();
        }
    }
}
