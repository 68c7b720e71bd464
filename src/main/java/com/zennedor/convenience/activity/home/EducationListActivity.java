/*
 * Shows a titled list of ten rows that each open BusinessInfoActivity. initView reads the title
 * from the intent and attaches the adapter. initData fills the adapter with ten empty strings. The
 * row binder sets no content and only attaches the click handler, so every row looks as the item
 * layout defines it.
 */
package com.zennedor.convenience.activity.home;

import android.view.View;

import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class EducationListActivity extends CBaseActivity {

    QyRecyclerView recycler;
    ContentLayout content_layout;
    AppTitleBar titleBar;

    private BaseRecyclerViewAdapter<String> adapter;
    /**
     * Title text taken from the intent extra "type"; null if the extra is absent.
     */
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_education_list;
    }

    @Override
    protected void initView() {
        super.initView();
        type=getIntent().getStringExtra("type");
        setStatusBarStyle(titleBar.getAppbarRoot(),true);
        titleBar.setTitleText(type);
        adapter=new BaseRecyclerViewAdapter<String>(this,R.layout.convenience_service_item_layout);
        recycler.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        List<String> list=new ArrayList<>();
        // The adapter shows one row per element, so ten elements give ten identical rows.
        for (int i = 0; i <10 ; i++) {
            list.add("");
        }
        adapter.setData(list);
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<String>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, String s, int position) {
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mystartActivity(BusinessInfoActivity.class);
                    }
                });
            }
        });
    }

    /**
     * Called by the view binding for the back button; other ids fall through with no effect.
     */
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.ll_left_btn:
                onBackPressed();
                break;
        }
    }
}
