/*
 * Shows a fixed list of nine strings in a row layout with a delete button, and the action for a
 * row tap depends on the audit label passed in at creation. initView reads the label and attaches
 * the adapter, initData fills the list without any request, and addLisener wires each row's tap
 * and delete handlers as the row is bound.
 */
package com.zennedor.convenience.fragment.person;

import android.os.Bundle;
import android.view.View;

import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.home.ApplyConvenienceActivity;
import com.zennedor.convenience.activity.home.BusinessInfoActivity;
import com.zennedor.convenience.base.CBaseFragment;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.dialog.ConfirmDialog;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class JiaoYuFramgent extends CBaseFragment {

    QyRecyclerView recycler;
    ContentLayout content_layout;

    private BaseRecyclerViewAdapter<String> adapter;
    private String status;

    /**
     * Puts the label into the fragment's arguments so it survives re-creation; initView reads it
     * back from there.
     */
    public static JiaoYuFramgent getInstance(String status){

        JiaoYuFramgent huoDongFramgent = new JiaoYuFramgent();
        Bundle bundle = new Bundle();
        bundle.putString("status",status);
        huoDongFramgent.setArguments(bundle);

        return huoDongFramgent;
    }

    @Override
    protected void initView() {
        super.initView();
        isUnBinder=false;
        // A missing "status" argument leaves this null, and the switch in the row tap handler then
        // throws NullPointerException.
        status = getArguments().getString("status");
        adapter = new BaseRecyclerViewAdapter<>(getActivity(), R.layout.convenience_service_item_del_layout);
        recycler.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Nine entries with repeated values; the list is rebuilt from this fixed data each time
        // initData runs.
        List<String> datas = new ArrayList<>();
        datas.add("one");
        datas.add("two");
        datas.add("three");
        datas.add("one");
        datas.add("two");
        datas.add("one");
        datas.add("three");
        datas.add("one");
        datas.add("two");
        adapter.setData(datas);
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        // Runs for each bound row, attaching fresh tap and delete handlers to that row's holder.
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<String>() {
            @Override
            public void setItemBindViewHolder(final BaseRecyclerViewAdapter.BaseViewHolder holder, String item, final int position) {
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The pending label only shows a toast, the failed one opens
                        // ApplyConvenienceActivity and the passed one opens BusinessInfoActivity;
                        // any other label does nothing.
                        switch (status){
                            case "审核中":
                                ToastUtils.showToast("审核中请耐心等待",1);
                                break;
                            case "审核失败":
                                mystartActivity(ApplyConvenienceActivity.class);
                                break;
                            case "审核通过":
                                mystartActivity(BusinessInfoActivity.class);
                                break;
                        }
                    }
                });
                holder.setOnClickLisener(R.id.tv_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ConfirmDialog.showIos(getActivity(), "系统提示", "是否删除该内容?", new ConfirmDialog.OnEvenetLisener() {
                            @Override
                            public void OnEvent(int which) {
                                if(which == ConfirmDialog.CONFIRM_KEY){
                                    // The index is read from the holder when the dialog is
                                    // confirmed, not from the bound position, so it points at
                                    // wherever the row sits at that moment.
                                    adapter.getData().remove(holder.getLayoutPosition());
                                    adapter.notifyItemRemoved(holder.getLayoutPosition());
                                    adapter.notifyItemChanged(0,adapter.getItemCount());
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_release_list_layout;
    }

}
