/*
 * Fills each VIP activity banner page: the model is cast to a VipActivity bean, and its img path,
 * prefixed with Api.SERVICE_IP, is loaded into item_image. The image view is looked up in the page
 * view on every call.
 */
package com.zennedor.convenience.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.entity.HomePageEntity;
import com.lorleria.qybaseutil.util.ImageLoadUtil;
import com.stx.xhb.xbanner.XBanner;

public class HomeVipBottomBannerAdapter implements XBanner.XBannerAdapter {

    private Context context;

    public HomeVipBottomBannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        HomePageEntity.DataBean.VipActivity bean = (HomePageEntity.DataBean.VipActivity) model;
        ImageView imageView = view.findViewById(R.id.item_image);
        ImageLoadUtil.showImage(context, Api.SERVICE_IP+bean.getImg(),imageView);
    }
}
