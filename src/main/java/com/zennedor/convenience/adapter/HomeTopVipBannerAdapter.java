/*
 * Fills each weekly article banner page. The model is cast to an ArticleWeeks bean, its img path
 * is loaded from Api.SERVICE_IP into item_image, and its week number is shown as a weekday label.
 */
package com.zennedor.convenience.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.entity.HomePageEntity;
import com.lorleria.qybaseutil.util.ImageLoadUtil;
import com.lorleria.qybaseutil.view.QyImageView;
import com.stx.xhb.xbanner.XBanner;

public class HomeTopVipBannerAdapter implements XBanner.XBannerAdapter {

    private Context context;

    public HomeTopVipBannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        // A model of any other type fails this cast.
        HomePageEntity.DataBean.ArticleWeeks bean = (HomePageEntity.DataBean.ArticleWeeks) model;
        QyImageView imageView = view.findViewById(R.id.item_image);
        ImageLoadUtil.showImage(context, Api.SERVICE_IP+bean.getImg(),imageView);
        TextView tvWeek = view.findViewById(R.id.tvWeek);
        // Week 1 shows Monday, and so on up to 7 for Sunday. Any other number leaves the label's
        // existing text untouched.
        switch (bean.getWeek()){
            case 1:
                tvWeek.setText("星期一");
                break;
            case 2:
                tvWeek.setText("星期二");
                break;
            case 3:
                tvWeek.setText("星期三");
                break;
            case 4:
                tvWeek.setText("星期四");
                break;
            case 5:
                tvWeek.setText("星期五");
                break;
            case 6:
                tvWeek.setText("星期六");
                break;
            case 7:
                tvWeek.setText("星期日");
                break;
        }
    }
}
