/*
 * Shows the station's member services as categories on a classification view, each category
 * listing its goods. initView wires one listener as both the row layout chooser and the row
 * binder, reads the station id and attaches the presenter to the content layout. initData then
 * calls refreshData, so initView must run first: the request uses both the presenter and the
 * station id. The JSON reply is parsed in onViewResponse and, on success, flattened into
 * sub-category entries that carry their goods as children. Failures and network errors clear the
 * loading state and show a toast.
 */
package com.zennedor.convenience.fragment.home;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.home.ServiceInfoActivity;
import com.zennedor.convenience.base.CBaseFragment;
import com.zennedor.convenience.entity.GoodsClassfiyEntity;
import com.zennedor.convenience.util.UserUtil;
import com.zennedor.convenience.view.ClassificationView;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.view.ContentLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@CreatePresenter(IMvpPresenter.class)
public class RongChengServiceFragment extends CBaseFragment implements IMvpView {

    @BindView(R.id.classify_view)
    ClassificationView<GoodsClassfiyEntity.GoodsListBean> classify_view;
    @BindView(R.id.contentLayout)
    ContentLayout contentLayout;
    private IMvpPresenter presenter;
    /**
     * Request code sent with the request and checked in onViewResponse to route the reply back to
     * the service list.
     */
    private final int GET_SERVICE_LIST = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rongcheng_service_layout;
    }
    private String stationId;

    @Override
    protected void initView() {
        super.initView();
        // One instance is passed twice because it implements both the layout chooser and the
        // binder interfaces.
        serviceLisener = new ServiceLisener();
        classify_view.initClassifyView(serviceLisener, serviceLisener);
        // Must be loaded before initData, since refreshData puts it into the request map.
        stationId = UserUtil.loadStationId();
        presenter = getMvpPresenter();
        presenter.setContentLayout(contentLayout);
        presenter.setModel(getActivity());
    }

    @Override
    protected void initData() {
        super.initData();
        refreshData();
    }

    private ServiceLisener serviceLisener;

    private class ServiceLisener implements BaseRecyclerViewAdapter.OnItemViewTypeLayout<ClassificationView.ClassificationBean<GoodsClassfiyEntity.GoodsListBean>>, BaseRecyclerViewAdapter.OnMultiItemBindView<ClassificationView.ClassificationBean<GoodsClassfiyEntity.GoodsListBean>> {

        @Override
        public int[] setItemViewType(ClassificationView.ClassificationBean<GoodsClassfiyEntity.GoodsListBean> bean, int i) {
            // The same pair is returned for every item, so every row uses the same service item
            // layout.
            return new int[]{1, R.layout.classify_service_item_layout};
        }

        @Override
        public void setMultiItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder baseViewHolder, ClassificationView.ClassificationBean<GoodsClassfiyEntity.GoodsListBean> bean, int i, int i1) {
            baseViewHolder.setImageView(R.id.item_image, Api.SERVICE_IP + bean.getT().getFirstImg());
            baseViewHolder.setText(R.id.tv_shop_name, bean.getT().getGoodsName());
            baseViewHolder.setText(R.id.tv_pay_count, "销量" + bean.getT().getSales());
            // The price string is parsed as a float and shown with two decimals, e.g. "12.5"
            // becomes ￥12.50.
            baseViewHolder.setText(R.id.tv_price, "￥" + String.format("%.2f", Float.valueOf(bean.getT().getPrice())));
            baseViewHolder.setText(R.id.tv_type, bean.getT().getTypeNames());
            baseViewHolder.setItemOnCliclLisener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The goods id is passed under key "id" so the detail activity can load that
                    // service.
                    bundle.putString("id", bean.getT().getId());
                    mystartActivity(ServiceInfoActivity.class, bundle);
                }
            });
        }
    }


    /**
     * 获取页面数据
     */
    private void refreshData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("stationId", stationId);
        map.put("goodsType", "memberService");
        Log.v("map", "获取数据=" + stationId);
        presenter.request(RequestType.GET, true, GET_SERVICE_LIST, Api.GET_GOODS_CLASSFIY, map, null);

    }


    @Override
    public void startRequest(int requestCode) {
        contentLayout.showLoading();
    }

    @Override
    public void onViewResponse(int requestCode, String json, HashMap<String, Object> map, File file) {
        if (requestCode == GET_SERVICE_LIST) {
            // Content is shown before parsing so the loading view from startRequest is cleared
            // whether the result succeeds or not.
            contentLayout.showContent();
            GoodsClassfiyEntity entity = GsonUtil.BeanFormToJson(json, GoodsClassfiyEntity.class);
            // Only result state "1" counts as success; any other state shows the server's own
            // message.
            if (entity.getResultState().equals("1")) {
                createGoods(entity);
            } else {
                ToastUtils.showToast(entity.getMsg(), 1);
            }
        }
    }

    private void createGoods(GoodsClassfiyEntity entity) {
        List<ClassificationView.ClassificationBean<GoodsClassfiyEntity.GoodsListBean>> list = new ArrayList<>();
        // Top-level groups are not shown themselves; each of their sub-categories becomes one
        // entry, e.g. two groups with 3 and 2 sub-categories give 5 entries in order.
        for (int i = 0; i < entity.getData().size(); i++) {
            for (int j = 0; j < entity.getData().get(i).getSonList().size(); j++) {
                ClassificationView.ClassificationBean<GoodsClassfiyEntity.GoodsListBean> classificationBean = new ClassificationView.ClassificationBean<>();
                // Only the first sub-category of the first group starts checked, so it is
                // preselected when the data is shown.
                if (i == 0 && j == 0) {
                    classificationBean.setCheck(true);
                } else {
                    classificationBean.setCheck(false);
                }
                classificationBean.setClassificationName(entity.getData().get(i).getSonList().get(j).getName());
                List<ClassificationView.ClassificationBean<GoodsClassfiyEntity.GoodsListBean>> childList = new ArrayList<>();
                for (int k = 0; k < entity.getData().get(i).getSonList().get(j).getGoodsList().size(); k++) {
                    // Each goods item is wrapped in its own bean via setT, which the binder reads
                    // back through getT.
                    ClassificationView.ClassificationBean classificationBean1 = new ClassificationView.ClassificationBean();
                    classificationBean1.setT(entity.getData().get(i).getSonList().get(j).getGoodsList().get(k));
                    childList.add(classificationBean1);
                }
                classificationBean.setChildList(childList);
                list.add(classificationBean);
            }
        }
        classify_view.setData(list);
    }

    @Override
    public void onViewFailure(int requestCode, int code, IOException e) {
        // Clears the loading view started in startRequest before telling the user the server
        // failed.
        contentLayout.showContent();
        ToastUtils.showToast("服务器繁忙", 1);
    }

    @Override
    public void onViewNetWorkError(int requestCode) {
        // As with server failures, loading ends and content is shown, here with a network error
        // message.
        contentLayout.showContent();
        ToastUtils.showToast("网络异常", 1);
    }
}
