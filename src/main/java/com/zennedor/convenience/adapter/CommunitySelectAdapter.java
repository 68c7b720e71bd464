/*
 * Shows a single-choice list of community entries as checked text rows. Tapping a row or calling
 * modifyCheckStatus checks the matching entries and clears the rest. A click first updates the
 * check flags on the data and refreshes the list, then notifies the listener.
 */
package com.zennedor.convenience.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;

import com.zennedor.convenience.R;
import com.zennedor.convenience.entity.CommunitySelectEntity;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;

import java.util.List;

public class CommunitySelectAdapter extends BaseRecyclerViewAdapter<CommunitySelectEntity> implements BaseRecyclerViewAdapter.OnItemBindView<CommunitySelectEntity> {

    public CommunitySelectAdapter(Context context) {
        super(context, R.layout.community_select_item_layout);
        setItemBindViewHolder(this);
        setShowEmptyView(false);
    }

    private OnClickLisener onClickLisener;

    public void setOnClickLisener(OnClickLisener onClickLisener) {
        this.onClickLisener = onClickLisener;
    }

    @Override
    public void setItemBindViewHolder(BaseViewHolder holder, final CommunitySelectEntity entity, final int position) {
        // The checked state comes from the entity's flag, so every change goes through the data
        // and a refresh. Content must be non-null because it is trimmed.
        CheckedTextView ctv = (CheckedTextView) holder.getView(R.id.item_content);
        ctv.setChecked(entity.isCheck());
        holder.setText(R.id.item_content, entity.getContent().trim());

        holder.setItemOnCliclLisener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Check state is updated before the callback, so the listener already sees the new
                // selection.
                modifyCheckStatus(position);
                if (onClickLisener != null) {
                    onClickLisener.OnItemClick(position, entity);
                }
            }
        });
    }

    /**
     * Only delegates to the base adapter; check flags are kept as given.
     */
    @Override
    public void setData(List<CommunitySelectEntity> data) {
        super.setData(data);
    }

    /**
     * 修改状态
     * @param position
     */
    public void modifyCheckStatus(int position) {
        // Checks only index position and clears all others. For example, position 2 in a list of 4
        // leaves only item 2 checked, and an out-of-range position clears everything.
        int size = getData().size();
        for (int i = 0; i < size; i++) {
            if (position == i) {
                getData().get(i).setCheck(true);
            } else {
                getData().get(i).setCheck(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Selects by content instead of index. A null entity changes nothing, null or empty content
     * clears every entry, and all entries sharing the matching content are checked.
     */
    public void modifyCheckStatus(CommunitySelectEntity entity) {

        if(entity==null){
            return;
        }
        int size = getData().size();
        for (int i = 0; i < size; i++) {
            if (!TextUtils.isEmpty(entity.getContent()) && entity.getContent().equals(getData().get(i).getContent())) {
                getData().get(i).setCheck(true);
            } else {
                getData().get(i).setCheck(false);
            }
        }
        notifyDataSetChanged();
    }

    public interface OnClickLisener {
        void OnItemClick(int position, CommunitySelectEntity entity);
    }
}
