/*
 * Shows a fixed three-entry list of image tiles and opens ThreeServiceWebActivity with the tapped
 * tile's label as title and its web address as content. It reuses the tile layout of
 * TakeOutFoodActivity. initView builds the adapter, initData supplies three label strings, and
 * addLisener sets the binder that maps each label to a drawable and a click action. Because
 * initData and addLisener use the adapter, initView has to run before them.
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

/**旅游服务*/
public class TourismActivity extends CBaseActivity {

    AppTitleBar titleBar;
    QyRecyclerView recycler;
    /**
     * Holds plain label strings that also serve as the keys for both switches in the item binder.
     * Changing a label in initData needs the same change in both switches.
     */
    private BaseRecyclerViewAdapter<String> adapter;

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        adapter = new BaseRecyclerViewAdapter<>(this, R.layout.take_out_food_item_layout);
        recycler.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        List<String> list = new ArrayList<>();
        list.add("途牛");
        list.add("飞猪");
        list.add("携程");
        adapter.setData(list);
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<String>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, String s, int i) {
                // Every tile gets the same height from DisplayUtil.dip2px(36); the remaining
                // arguments go to the holder unchanged.
                holder.setViewHeight(R.id.item_root, DisplayUtil.dip2px(36), 2, 1, 1);
                // Each of the three labels has its own drawable; any other string would get no
                // image from this switch.
                switch (s) {
                    case "途牛":
                        holder.setImageView(R.id.item_content, R.drawable.tuniu);
                        break;
                    case "飞猪":
                        holder.setImageView(R.id.item_content, R.drawable.feizhu);
                        break;
                    case "携程":
                        holder.setImageView(R.id.item_content, R.drawable.xiecheng);
                        break;
                }
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The handler switches on the label captured at bind time, so the tapped
                        // tile's label, not its position, picks the page. For example, tapping the
                        // third tile sends its label and address under the "title" and "content"
                        // keys that ThreeServiceWebActivity reads.
                        switch (s) {
                            case "途牛":
                                Bundle bundle = new Bundle();
                                bundle.putString("title", "途牛");
                                bundle.putString("content", "http://www.tuniu.com");
                                mystartActivity(ThreeServiceWebActivity.class, bundle);
                                break;
                            case "飞猪":
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("title", "飞猪");
                                bundle1.putString("content", "https://www.fliggy.com");
                                mystartActivity(ThreeServiceWebActivity.class, bundle1);
                                break;
                            case "携程":
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("title", "携程");
                                bundle2.putString("content", "https://www.ctrip.com");
                                mystartActivity(ThreeServiceWebActivity.class, bundle2);
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * Only the left title-bar button is handled, and it delegates to the normal back behaviour.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tourism;
    }
}
