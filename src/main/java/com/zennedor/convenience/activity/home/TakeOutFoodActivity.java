/*
 * Shows a fixed two-entry list of image tiles and opens ThreeServiceWebActivity with a title and
 * web address for the tile that is tapped. initView creates the adapter, initData fills it with
 * two label strings, and addLisener installs the binder that picks each tile's image and click
 * target from its label. initData and addLisener both use the adapter, so initView must run first.
 * The back button in the title bar reaches OnClick through TakeOutFoodActivity_ViewBinding.
 */
package com.zennedor.convenience.activity.home;

import android.os.Bundle;
import android.view.View;

import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.util.DisplayUtil;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.QyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**外卖*/
public class TakeOutFoodActivity extends CBaseActivity {

    /**
     * Assigned by TakeOutFoodActivity_ViewBinding from the layout, not by this class.
     */
    AppTitleBar titleBar;
    QyRecyclerView recycler;
    private BaseRecyclerViewAdapter<String> adapter;

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(),true);
        adapter = new BaseRecyclerViewAdapter<>(this, R.layout.take_out_food_item_layout);
        recycler.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        List<String> list = new ArrayList<>();
        list.add("饿了么");
        list.add("美团");
        adapter.setData(list);
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<String>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, String s, int i) {
                holder.setViewHeight(R.id.item_root, DisplayUtil.dip2px(36),2,1,1);
                // The label itself selects the drawable; a label that matches neither case gets no
                // image set here.
                switch (s){
                    case "饿了么":
                        holder.setImageView(R.id.item_content,R.drawable.eleme);
                        break;
                    case "美团":
                        holder.setImageView(R.id.item_content,R.drawable.meituan);
                        break;
                }
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Switching on the captured label again means each click builds a fresh
                        // Bundle whose "title" and "content" keys are the ones
                        // ThreeServiceWebActivity reads from its intent. For example, tapping the
                        // second tile sends that tile's label as title and its address as content.
                        switch (s){
                            case "饿了么":
                                Bundle bundle = new Bundle();
                                bundle.putString("title","饿了么");
                                bundle.putString("content","https://www.ele.me");
                                mystartActivity(ThreeServiceWebActivity.class,bundle);
                                break;
                            case "美团":
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("title","美团");
                                bundle1.putString("content","https://meituan.com");
                                mystartActivity(ThreeServiceWebActivity.class,bundle1);
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * Only the left title-bar button is handled, and it behaves like the system back key.
     */
    public void OnClick(View view) {
        switch (view.getId()){
            case R.id.ll_left_btn:
                onBackPressed();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_out_food;
    }

}
