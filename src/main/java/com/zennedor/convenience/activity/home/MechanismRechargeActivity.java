/*
 * Shows six placeholder rows in a recycler and opens RechargeActivity with a fixed "type" value
 * when any row is tapped. The adapter created in initView must exist before initData fills it and
 * addLisener installs the row binder. The title bar's back button reaches OnClick.
 */
package com.zennedor.convenience.activity.home;

import android.os.Bundle;
import android.view.View;

import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.QyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MechanismRechargeActivity extends CBaseActivity {

    QyRecyclerView recycler;
    AppTitleBar titleBar;
    private BaseRecyclerViewAdapter<String> adapter;

    @Override
    protected void initView() {
        super.initView();
        // titleBar is read here, so the view fields must be bound before initView runs.
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        adapter = new BaseRecyclerViewAdapter<>(this, R.layout.mechanism_recharge_item_layout);
        recycler.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Six empty strings give six rows; the row binder ignores the string, so every row behaves
        // the same.
        List<String> data = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            data.add("");
        }
        adapter.setData(data);
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<String>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, String data, int position) {
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // The same value is sent for every row, whatever its position.
                        bundle.putString("type", "成都金强自来水有限责任公司");
                        mystartActivity(RechargeActivity.class, bundle);
                    }
                });
            }
        });
    }


    public void OnClick(View view) {
        // Only ll_left_btn is handled; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mechanism_recharge;
    }
}
