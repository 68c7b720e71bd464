/*
 * Renders a product specification picker: a list whose rows are specification groups, each showing
 * its options as tags, and keeps every option's state (selected, normal, unavailable) in step with
 * stock records. setData loads groups and stock, rebuilds the selection map from options already
 * marked selected, and runs the stock check. A tag click goes through changeItemChengStatus, which
 * updates the selection map and then calls queryDataStatus to reset the clicked group and rerun
 * screenSkuStatus. Statuses live on the option beans themselves, and each row rebind builds a
 * fresh tag adapter that reads them, so notifyDataSetChanged is what makes a change visible.
 */
package com.zennedor.convenience.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zennedor.convenience.R;
import com.zennedor.convenience.entity.GoodsClassfiyEntity;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class SpecificationView<T> extends FrameLayout {
    private View contentView;
    private QyRecyclerView recycler;
    private BaseRecyclerViewAdapter<SpecificationBean<T>> adapter;
    /**
     * When true, tapping a selected option deselects it; when false, every accepted tap selects,
     * and a group's choice can only be replaced by another option of that group.
     */
    private boolean isCancel;
    /**
     * Defaults to true in initView; when false, screenSkuStatus returns at once, so stock records
     * never change any status.
     */
    private boolean isCount;//规格是否参与计算

    private Context context;

    /**
     * Stock records copied in setData; each one's norms are matched against option text, and a num
     * above zero counts as in stock.
     */
    private List<GoodsClassfiyEntity.ProductDataBean> dataRes = new ArrayList<>();//数据资源

    private OnItemClickLisener onItemClickLisener;
    /**
     * 记录已经选中的条目
     */
    private LinkedHashMap<String, SpecificationBean.ChildSpecification> selectMap = new LinkedHashMap<>();
    /**
     * 记录最后一次点击的规格
     */
    private int currentParentPosition = -1;
    /**
     * Together with currentParentPosition, -1 means nothing has been clicked yet; without cancel
     * mode, a tap on this same group and option position is ignored.
     */
    private int currentChildPosition = -1;

    public void setOnItemClickLisener(OnItemClickLisener onItemClickLisener) {
        this.onItemClickLisener = onItemClickLisener;
    }

    public SpecificationView(Context context) {
        super(context);
        initView(context, null);
    }

    public SpecificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SpecificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * The layout is inflated without attaching and then added, so it becomes the single child of
     * this frame; the row binder is installed before any data arrives.
     */
    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.specification_content_layout, this, false);
        addView(contentView);
        recycler = (QyRecyclerView) contentView.findViewById(R.id.recycler);

        adapter = new BaseRecyclerViewAdapter<>(context, R.layout.specification_view_item_layout);
        recycler.setAdapter(adapter);
        adapter.setItemBindViewHolder(new ItemBindView<T>());

        isCount = true;
    }

    public void setCount(boolean isCount) {
        this.isCount = isCount;
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }


    /**
     * 设置规格数据和库存数据
     */
    public void setData(List<SpecificationBean<T>> data, List<GoodsClassfiyEntity.ProductDataBean> numData) {
        adapter.setData(data);
        // Selection and last-click positions are cleared first, then rebuilt only from options
        // whose status is already SELECTION.
        selectMap.clear();

        dataRes.clear();
        // numData must be non-null, since ArrayList.addAll throws on null.
        dataRes.addAll(numData);

        currentParentPosition = -1;
        currentChildPosition = -1;
        /**
         * 从数据中查找需要选中的条目
         */
        for (int i = 0; i < data.size(); i++) {
            // The map key is the group name, so if several options of one group are marked
            // SELECTION the last one wins, and the last-click positions end on the last SELECTION
            // found in the whole list.
            for (int j = 0; j < data.get(i).getData().size(); j++) {
                if (data.get(i).getData().get(j).getStatus() == Status.SELECTION) {
                    currentParentPosition = i;
                    currentChildPosition = j;
                    selectMap.put(data.get(i).getSpecificationName(), data.get(i).getData().get(j));
                }
            }
        }
        //计算当前值的 库存
        screenSkuStatus();
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取最新数据
     */
    public List<SpecificationBean<T>> getData() {
        return adapter.getData();
    }

    /**
     * 获取已经选中的规格数据
     */
    public LinkedHashMap getSelectMap() {
        return selectMap;
    }

    /**
     * 获取已经选中的规格字符串
     *
     * @return null 是未获取到规格|| 获取到规格
     */
    public String getSelectSpecification() {
        if (!(adapter.getData().size() > 0)) return null;
        if (!(selectMap.size() > 0)) return null;
        StringBuffer stringBuffer = new StringBuffer();
        // Walks the groups in list order rather than map order, so the text follows display order:
        // groups Color then Size with selections {Size: L, Color: Red} give "Red,L", and the
        // trailing comma is dropped by cutting at the last comma.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (selectMap.containsKey(adapter.getData().get(i).getSpecificationName())) {
                stringBuffer.append(selectMap.get(adapter.getData().get(i).getSpecificationName()).getSpecificationIntro() + ",");
            }
        }
        return stringBuffer.substring(0, stringBuffer.lastIndexOf(","));
    }

    /**
     * 获取当前规格
     */
    private String getTempSelectSpecification(LinkedHashMap<String, SpecificationBean.ChildSpecification> tempSelectMap) {
        // Same join as getSelectSpecification but over a trial map, returning an empty string
        // instead of null when that map is empty; screenSkuStatus matches the result against stock
        // norms.
        if (!(tempSelectMap.size() > 0)) return "";
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (tempSelectMap.containsKey(adapter.getData().get(i).getSpecificationName())) {
                stringBuffer.append(tempSelectMap.get(adapter.getData().get(i).getSpecificationName()).getSpecificationIntro() + ",");
            }
        }
        return stringBuffer.substring(0, stringBuffer.lastIndexOf(","));
    }

    /**
     * SKU 状态变更方法
     */
    private void queryDataStatus(int parentPosition, int childPosition, SpecificationView.Status status) {
        // Only the clicked group is changed here: the clicked option takes the given status and
        // its siblings fall back to NORMAL, which keeps one selection per group; the stock check
        // then recomputes availability for the other options.
        int size = adapter.getData().size();//规格数量

        /**
         * 遍历所有和出选择的  选中值
         */
        Set<String> set = selectMap.keySet();
        StringBuffer stringBuffer = new StringBuffer();
        for (String s : set) {
            stringBuffer.append(selectMap.get(s).getSpecificationIntro() + ",");
        }
        if (stringBuffer.length() > 0) {
            stringBuffer.substring(0, stringBuffer.lastIndexOf(","));
        }

        /**
         * 重置状态
         */
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < adapter.getData().get(i).getData().size(); j++) {
                if (i == parentPosition) {
                    if (j == childPosition) {
                        adapter.getData().get(i).getData().get(j).setStatus(status);
                    } else {
                        // Unavailable siblings keep their state here, and screenSkuStatus decides
                        // whether they become available again.
                        if (adapter.getData().get(i).getData().get(j).getStatus() != Status.NOTAVAILABLE) {
                            adapter.getData().get(i).getData().get(j).setStatus(Status.NORMAL);
                        }
                    }
                }
            }
        }
        //更行未选中项的 库存量
        screenSkuStatus();
        adapter.notifyDataSetChanged();
    }

    /**
     * 计算SKU的可用状态
     */
    private void screenSkuStatus() {
        // With counting off this returns before its own notify; both callers call
        // notifyDataSetChanged afterwards anyway.
        if (!isCount) return;
        int size = adapter.getData().size();//规格的数量
        int resCount = dataRes.size();//规格总数据量
        boolean isOk;
        LinkedHashMap<String, SpecificationBean.ChildSpecification> tempSelectMap = new LinkedHashMap<>();
        // With nothing selected, each option is judged on its own against every stock record.
        if (!(selectMap.size() > 0)) {// 如果 未选中项的长度 小于等于0，那么就需要对 所有状态的sku进行一次状态判断
            for (int i = 0; i < size; i++) {
                for (int j = 0; j < adapter.getData().get(i).getData().size(); j++) {
                    // isOk starts true, so an option that no stock record mentions stays usable.
                    isOk = true;
                    for (int k = 0; k < resCount; k++) {
                        if (dataRes.get(k).getNorms().contains(adapter.getData().get(i).getData().get(j).getSpecificationIntro())) {
                            /**
                             * 包含该规格的数据没有库存时不可用
                             */

                            isOk = dataRes.get(k).getNum() > 0;
                            if (isOk) {
                                // One in-stock record is enough to keep the option available. For
                                // example, Red with "Red,L" num 3 and "Red,M" num 0 stays
                                // NORMAL.
                                break;
                            }
                        }
                    }
                    // An available option becomes NORMAL whatever its prior state, while an
                    // unavailable one is marked NOTAVAILABLE only if not selected; for example,
                    // Red with records "Red,L" num 0 and "Red,M" num 0 ends NOTAVAILABLE.
                    if (isOk) {
                        /**
                         * 可用
                         */
                        adapter.getData().get(i).getData().get(j).setStatus(Status.NORMAL);
                    } else {
                        if (adapter.getData().get(i).getData().get(j).getStatus() != Status.SELECTION) {
                            /**
                             * 不可用
                             */
                            adapter.getData().get(i).getData().get(j).setStatus(Status.NOTAVAILABLE);
                        }
                    }
                }
            }
        } else { //长度大于0，需要结合已经选中的条件对未选中项的sku进行计算

            // With a selection, each group is tested by swapping one of its options into a copy of
            // the selection; for example, with {Color: Red} selected, testing Size M builds
            // "Red,M", and a record whose norms contain it with num 0 marks M NOTAVAILABLE, while
            // one with num above zero marks it NORMAL.
            for (int scrennSize = 0; scrennSize < size; scrennSize++) {
                // The copy is reset per group, so a trial option from one group never carries into
                // the test of the next.
                tempSelectMap.clear();
                //以已选中的规格为基础
                tempSelectMap.putAll(selectMap);
                //跳过已选中的
                for (int ss = 0; ss < adapter.getData().get(scrennSize).getData().size(); ss++) {
                    // Selected options are never re-evaluated, so the user's own choices stay
                    // marked.
                    if (adapter.getData().get(scrennSize).getData().get(ss).getStatus() != Status.SELECTION) {
                        //遍历所有数据源
                        for (int sc = 0; sc < resCount; sc++) {
                            //逐个赛选符合条件的SKU
                            if (tempSelectMap.get(adapter.getData().get(scrennSize).getSpecificationName()) != adapter.getData().get(scrennSize).getData().get(ss)) {
                                tempSelectMap.put(adapter.getData().get(scrennSize).getSpecificationName(), adapter.getData().get(scrennSize).getData().get(ss));
                            }
                            // The trial text follows group list order with comma separators, so a
                            // record only matches if its norms use that same order.
                            if (dataRes.get(sc).getNorms().contains(getTempSelectSpecification(tempSelectMap))) {
                                // There is no break here: records that don't match leave the
                                // status as it is, and when several match, the last one in dataRes
                                // decides.
                                if (!(dataRes.get(sc).getNum() > 0)) {
                                    if (adapter.getData().get(scrennSize).getData().get(ss).getStatus() != Status.SELECTION) {
                                        adapter.getData().get(scrennSize).getData().get(ss).setStatus(Status.NOTAVAILABLE);
                                    }
                                } else {
                                    if (adapter.getData().get(scrennSize).getData().get(ss).getStatus() != Status.SELECTION) {
                                        adapter.getData().get(scrennSize).getData().get(ss).setStatus(Status.NORMAL);
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 特殊数据封装bean
     *
     * @param <T>
     */
    public static class SpecificationBean<T> {
        //规格名称
        private String specificationName;

        public String getSpecificationName() {
            return specificationName;
        }

        public void setSpecificationName(String specificationName) {
            this.specificationName = specificationName;
        }

        /**
         * Options of this group in display order; a list index here is the child position used by
         * clicks and queryDataStatus, and setData expects the list to be non-null.
         */
        private List<ChildSpecification<T>> Data;

        public List<ChildSpecification<T>> getData() {
            return Data;
        }

        public void setData(List<ChildSpecification<T>> data) {
            Data = data;
        }

        /**
         * 规格下的子条目封装bean
         *
         * @param <T>
         */
        public static class ChildSpecification<T> {
            //规格内容
            private String specificationIntro;
            /**
             * Drives both rendering in TagFlagAdapter and the stock check; click handling and
             * screenSkuStatus overwrite it in place.
             */
            private SpecificationView.Status status;
            /**
             * Caller payload carried along with the option; this view only stores it and never
             * reads it.
             */
            private T t;

            public T getT() {
                return t;
            }

            public void setT(T t) {
                this.t = t;
            }

            public SpecificationView.Status getStatus() {
                return status;
            }

            public void setStatus(SpecificationView.Status status) {
                this.status = status;
            }

            public String getSpecificationIntro() {
                return specificationIntro;
            }

            public void setSpecificationIntro(String specificationIntro) {
                this.specificationIntro = specificationIntro;
            }


        }
    }

    /**
     * Binds one group row; a new TagFlagAdapter is built on every bind, which is how status
     * changes show after notifyDataSetChanged.
     */
    private class ItemBindView<T> implements BaseRecyclerViewAdapter.OnItemBindView<SpecificationBean<T>> {

        @Override
        public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder viewHolder, SpecificationBean<T> itemData, int position) {
            viewHolder.setText(R.id.tv_name, itemData.getSpecificationName());
            TagFlowLayout tag_flag = (TagFlowLayout) viewHolder.getView(R.id.tag_flag);
            tag_flag.setAdapter(new TagFlagAdapter<>(itemData.getData()));
            tag_flag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position2, FlowLayout parent) {
                    // position is the row index captured at bind time, and position2 is the tag
                    // index within that group's option list.
                    changeItemChengStatus(position, position2, itemData.getSpecificationName(), itemData.getData().get(position2));
                    return false;
                }
            });
        }


        /**
         * 子条目 被点击，更新数据
         */
        private void changeItemChengStatus(int parantPosition, int childPostion, String specificationName, SpecificationBean.ChildSpecification<T> data) {
            // Unavailable options ignore taps entirely, which also leaves the last-click positions
            // unchanged.
            Status status = data.getStatus();
            if (status == Status.NOTAVAILABLE) {
                return;
            }
            // In cancel mode a tap toggles: SELECTION drops the group from the map and turns
            // NORMAL, NORMAL adds it and turns SELECTION; the map is updated before
            // queryDataStatus because the stock check reads it.
            if (isCancel) {
                if (status == Status.SELECTION) {
                    selectMap.remove(specificationName);

                    queryDataStatus(parantPosition, childPostion, Status.NORMAL);

                    if (onItemClickLisener != null) {
                        onItemClickLisener.OnClick(data, Status.NORMAL);
                    }
                } else if (status == Status.NORMAL) {
                    selectMap.put(specificationName, data);

                    queryDataStatus(parantPosition, childPostion, Status.SELECTION);

                    if (onItemClickLisener != null) {
                        onItemClickLisener.OnClick(data, Status.SELECTION);
                    }
                }
            } else {

                // Tapping the option clicked last does nothing, so the listener is not fired twice
                // for it; any other tap selects, replacing the group's previous choice because the
                // map key is the group name.
                if (currentParentPosition == parantPosition && currentChildPosition == childPostion) {
                    return;
                }

                selectMap.put(specificationName, data);

                queryDataStatus(parantPosition, childPostion, Status.SELECTION);
                if (onItemClickLisener != null) {
                    onItemClickLisener.OnClick(data, Status.SELECTION);
                }

            }
            // Recorded after every tap that gets past the checks above, deselections in cancel
            // mode included.
            currentParentPosition = parantPosition;
            currentChildPosition = childPostion;

        }

    }

    /**
     * 子条目状态
     */
    public enum Status {
        SELECTION,//已选
        NORMAL,//正常
        NOTAVAILABLE//不可用
    }

    /**
     * 子条目适配器
     */
    private class TagFlagAdapter<T> extends TagAdapter<SpecificationBean.ChildSpecification<T>> {
        public TagFlagAdapter(List<SpecificationBean.ChildSpecification<T>> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, SpecificationBean.ChildSpecification<T> specification) {
            // Each tag is inflated fresh and styled from the option's current status, with one
            // background and text color per state.
            TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.specification_flag_item_layout, parent, false);
            textView.setText(specification.getSpecificationIntro());
            SpecificationView.Status status = specification.getStatus();
            switch (status) {
                case NORMAL: {
                    textView.setBackground(context.getDrawable(R.drawable.specification_item_uncheck_bg));
                    textView.setTextColor(Color.parseColor("#333333"));
                }
                break;
                case SELECTION: {
                    textView.setBackground(context.getDrawable(R.drawable.specification_item_check_bg));
                    textView.setTextColor(Color.parseColor("#FF524C"));
                }
                break;
                case NOTAVAILABLE: {
                    textView.setBackground(context.getDrawable(R.drawable.specification_item_error_bg));
                    textView.setTextColor(Color.parseColor("#999999"));
                }
                break;
            }
            return textView;
        }
    }

    /**
     * Fired after the view has already updated its statuses, with the tapped option and the status
     * it now has.
     */
    public interface OnItemClickLisener<T> {
        void OnClick(SpecificationBean.ChildSpecification<T> specificationChildBean, Status status);
    }


}
