/*
 * Shows saved addresses as a RecyclerView list, one row per LocationEntity.DataBean, and tracks
 * which one is the default. The inner binder fills each row and wires three click targets (whole
 * row, status check, delete button) to the OnItemClickLisener supplied by the owner. The list data
 * changes only through modifyCheckStatus and deleteAddress. The default is kept twice: as each
 * bean's isDefault flag and as checkLocation, which binding sets whenever it draws a row flagged
 * 1, so getCheckLocation follows a new choice only once the rows have been rebound.
 */
package com.zennedor.convenience.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;

import com.zennedor.convenience.R;
import com.zennedor.convenience.entity.LocationEntity;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.dialog.ConfirmDialog;

public class LocationAdapter extends BaseRecyclerViewAdapter<LocationEntity.DataBean> {


    private OnItemClickLisener onItemClickLisener;
    /**
     * Set only while binding a row whose isDefault is 1, and cleared only by deleteAddress when
     * that same item is removed; null until such a row has been bound.
     */
    private LocationEntity.DataBean checkLocation;
    private Context context;
    public LocationAdapter(Context context) {
        super(context, R.layout.location_item_layout);
        setItemBindViewHolder(new BindVIew());
        this.context=context;
    }

    public void setOnItemClickLisener(OnItemClickLisener onItemClickLisener) {
        this.onItemClickLisener = onItemClickLisener;
    }

    /**
     * Makes pos the only row flagged default: for size 3 and pos 1 the flags become 0,1,0, and a
     * pos outside the list leaves every flag 0. The full refresh rebinds every row, so the check
     * marks and checkLocation follow the new flags.
     */
    public void modifyCheckStatus(int pos){
        int size = getData().size();
        for(int i=0;i<size;i++){
            if(i==pos){
                getData().get(i).setIsDefault(1);
            }else {
                getData().get(i).setIsDefault(0);
            }
        }
        notifyDataSetChanged();
    }

    public LocationEntity.DataBean getCheckLocation() {
        return checkLocation;
    }

    private class BindVIew implements OnItemBindView<LocationEntity.DataBean> {

        @Override
        public void setItemBindViewHolder(final BaseViewHolder  holder, final LocationEntity.DataBean bean,  int position) {
            holder.setText(R.id.tv_user_name, bean.getLinkMan());
            if(bean.getSex()==1){
                holder.setText(R.id.tv_sex,"/先生");
            }else {
                holder.setText(R.id.tv_sex,"/女士");
            }
            holder.setText(R.id.tv_phone,bean.getLinkPhone());
            // Parts are joined in this order with no separator between them.
            holder.setText(R.id.tv_address,bean.getArea()+bean.getStreet() +bean.getCommunity()+ bean.getSmallArea()+bean.getAddress());
            CheckedTextView checked = (CheckedTextView) holder.getView(R.id.ct_status);
            int isDefault = bean.getIsDefault();
            if(isDefault==1){
                checked.setChecked(true);
            }else {
                checked.setChecked(false);
            }

            // Binding is where checkLocation learns the current default, so it depends on that row
            // having been drawn.
            if(isDefault==1){
                checkLocation=bean;
            }

            holder.setOnClickLisener(R.id.item_root, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickLisener != null) {
                        // The position is read when the click happens rather than captured at bind
                        // time, so it stays correct after earlier rows are removed.
                        onItemClickLisener.OnItemClick(holder.getLayoutPosition(), bean);
                    }
                }
            });

            holder.setOnClickLisener(R.id.ct_status, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the check on the row that is already default does nothing, so
                    // OnSelect fires only for a change of default.
                    if(bean.getIsDefault()==1){
                        return;
                    }

                    if (onItemClickLisener != null) {
                        onItemClickLisener.OnSelect(holder.getLayoutPosition(), bean);
                    }

                }
            });

            holder.setOnClickLisener(R.id.tv_del, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // OnDelete is reported only when the user confirms; the item stays in the list
                    // until deleteAddress removes it.
                    ConfirmDialog.showIos(context, "系统提示", "是否删除该地址?", new ConfirmDialog.OnEvenetLisener() {
                        @Override
                        public void OnEvent(int flag) {
                            if (flag == ConfirmDialog.CONFIRM_KEY) {
                                if (onItemClickLisener != null) {
                                    onItemClickLisener.OnDelete(holder.getLayoutPosition(), bean);
                                }
                            }
                        }
                    });

                }
            });
        }
    }

    public void deleteAddress(int position) {
        // The id is compared before removal because afterwards position refers to a different
        // item; position must be in range and the item's id non-null.
        if(checkLocation!=null && getData().get(position).getId().equals(checkLocation.getId())){
            checkLocation=null;
        }
        getData().remove(position);
        notifyItemRemoved(position);
        notifyItemChanged(0, getItemCount());
    }

    public interface OnItemClickLisener {
        void OnItemClick(int position, LocationEntity.DataBean entity);
        void OnSelect(int position, LocationEntity.DataBean entity);
        void OnDelete(int position, LocationEntity.DataBean entity);
    }
}
