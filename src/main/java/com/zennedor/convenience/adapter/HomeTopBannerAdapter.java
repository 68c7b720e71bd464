/*
 * Fills each top home banner page: the model is cast to a system banner bean, and its img path,
 * prefixed with Api.SERVICE_IP, is loaded into the page's item_image view. A model of any other
 * type fails the cast.
 */
package com.zennedor.convenience.adapter;

import android.content.Context;
import android.view.View;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.entity.HomePageEntity;
import com.lorleria.qybaseutil.util.ImageLoadUtil;
import com.lorleria.qybaseutil.view.QyImageView;
import com.stx.xhb.xbanner.XBanner;

public class HomeTopBannerAdapter implements XBanner.XBannerAdapter {

    private Context context;

    public HomeTopBannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        HomePageEntity.DataBean.SysBannerBean bean = (HomePageEntity.DataBean.SysBannerBean) model;
        QyImageView imageView = view.findViewById(R.id.item_image);
        ImageLoadUtil.showImage(context, Api.SERVICE_IP+bean.getImg(),imageView);
    }
}
