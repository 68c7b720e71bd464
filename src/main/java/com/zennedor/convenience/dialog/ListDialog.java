/*
 * Shows a bottom dialog listing text rows from ListDialogBean items in a QyRecyclerView. Tapping a
 * row closes the dialog and reports the row position and its bean to the listener. Cancel only
 * closes. Each bean pairs its display text with an optional payload of type T, which the dialog
 * hands back untouched.
 */
package com.zennedor.convenience.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.app.BaseDialog;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.view.QyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ListDialog<T> extends BaseDialog {
    private List<ListDialogBean<T>> data;
    private Context context;
    private OnEventLisener onEventLisener;

    public ListDialog(Context context, int layout, int layoutId,List<ListDialogBean<T>> data,OnEventLisener onEventLisener) {
        super(context, layout, layoutId);
        this.context=context;
        // The caller's list is copied into a new list, so later changes to it do not affect the
        // dialog. A null list throws a NullPointerException at addAll.
        this.data=new ArrayList<>();
        this.data.clear();
        this.data.addAll(data);
        this.onEventLisener=onEventLisener;
    }
    public static <T> void Show(Context context,List<ListDialogBean<T>> data,OnEventLisener onEventLisener){
        ListDialog<T> listDialog = new ListDialog<>(context, R.style.bottom_dialog, R.layout.list_dialog_layout,data,onEventLisener);
        listDialog.setGravity(Gravity.BOTTOM);
        listDialog.show();
    }

    @Override
    public void OnBindViewHolder(ViewHolder holder) {
        QyRecyclerView qyRecyclerView = (QyRecyclerView) holder.getView(R.id.recycler);
        // A new adapter over the copied list is created each time the views are bound.
        final BaseRecyclerViewAdapter<ListDialogBean<T>> adapter =new BaseRecyclerViewAdapter<>(context,R.layout.listdialog_item_layout);
        qyRecyclerView.setAdapter(adapter);
        adapter.setData(data);
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<ListDialogBean<T>>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, final ListDialogBean<T> tListDialogBean, final int position) {
                holder.setText(R.id.item_phone,tListDialogBean.getContent());
                View view = holder.getView(R.id.item_line);

                // The divider shows under every row except the last. For example, with 3 items,
                // positions 0 and 1 show it and position 2 hides it, and a single item has none.
                if(position<adapter.getData().size()-1){
                    view.setVisibility(View.VISIBLE);
                }else {
                    view.setVisibility(View.GONE);
                }
                // position and the bean are captured when the row is bound and are passed as they
                // are when tapped.
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog closes before the listener runs, whether or not a listener
                        // was given.
                        dismiss();
                        if(onEventLisener!=null){
                            onEventLisener.OnEvent(position,tListDialogBean);
                        }
                    }
                });
            }
        });
        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public interface OnEventLisener<T>{
        void OnEvent(int position,ListDialogBean<T> t);
    }

    /**
     * Holds a display string and an optional payload. The one-argument constructor is
     * package-private and leaves the payload null.
     */
    public static class ListDialogBean<T>{
        private String content;
        private T t;


        ListDialogBean(String content) {
            this.content = content;
        }

        public ListDialogBean(String content, T t) {
            this.content = content;
            this.t = t;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public T getT() {
            return t;
        }

        public void setT(T t) {
            this.t = t;
        }
    }
}
