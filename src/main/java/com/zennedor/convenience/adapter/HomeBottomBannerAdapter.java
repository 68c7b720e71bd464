/*
 * Loads the bottom home banner images into an XBanner and keeps a row of bar indicators in a
 * LinearLayout in step with the page being shown. The constructor registers this object as the
 * banner's page change listener. setCount builds one bar per page and selects the first. Each
 * onPageSelected then enables only the bar at the new position.
 */
package com.zennedor.convenience.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.entity.HomePageEntity;
import com.lorleria.qybaseutil.util.DisplayUtil;
import com.lorleria.qybaseutil.util.ImageLoadUtil;
import com.stx.xhb.xbanner.XBanner;

public class HomeBottomBannerAdapter implements XBanner.XBannerAdapter, ViewPager.OnPageChangeListener {


    private Context context;
    private LinearLayout ll_pointer;
    public HomeBottomBannerAdapter(Context context,XBanner banner,LinearLayout ll) {
        this.context = context;
        banner.setOnPageChangeListener(this);
        this.ll_pointer = ll;
    }

    /**
     * Rebuilds the bars for count pages inside a strip fixed at 54dp. Each bar is 54/count dp wide
     * using integer division, so 4 pages give 13dp bars. With a count of zero the loop never runs,
     * so the division is never reached and the strip is simply emptied.
     */
    public void setCount(int count){
        ll_pointer.removeAllViews();
        ll_pointer.getLayoutParams().width = DisplayUtil.dip2px(54);
        for (int i = 0; i < count; i++) {
            View view = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dip2px(54/count), DisplayUtil.dip2px(2));
            params.gravity = Gravity.CENTER_VERTICAL;
            view.setBackgroundResource(R.drawable.home_bottom_ponter_status);
            view.setLayoutParams(params);
            view.setEnabled(false);
            ll_pointer.addView(view);
        }
        ChangePointStatus(0);
    }

    /**
     * 改变指示器的状态
     */
    public void ChangePointStatus(int position){
        // A position outside the child range leaves every bar disabled.
        int childCount  = ll_pointer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = ll_pointer.getChildAt(i);
            if(position == i){
                view.setEnabled(true);
            }else{
                view.setEnabled(false);
            }
        }
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        // The model must be a ComBannerBean or the cast throws. Its img path is appended to
        // Api.SERVICE_IP.
        HomePageEntity.DataBean.ComBannerBean bean = (HomePageEntity.DataBean.ComBannerBean) model;
        ImageView imageView = view.findViewById(R.id.item_image);
        ImageLoadUtil.showImage(context, Api.SERVICE_IP+bean.getImg(),imageView);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        ChangePointStatus(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
