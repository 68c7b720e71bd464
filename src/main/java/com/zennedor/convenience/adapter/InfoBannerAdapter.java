/*
 * Shows image paths as ViewPager pages. Tapping a page opens a full-screen image viewer over all
 * the paths, starting at the tapped one.
 */
package com.zennedor.convenience.adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.activity.ShowImageActivity;
import com.lorleria.qybaseutil.app.BasePageViewAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Image pager whose items are image paths. Given a ViewPager, it attaches itself to it when
 * constructed.
 */
public class InfoBannerAdapter extends BasePageViewAdapter<String> {

    private Context context;

    public InfoBannerAdapter(Context context) {
        super(context, R.layout.info_banner_item_layout);
        this.context = context;
    }

    public InfoBannerAdapter(Context context, ViewPager viewPager) {
        this(context);
        viewPager.setAdapter(this);
    }

    @Override
    protected void bindView(ViewHolder holder, String bean, final int position) {
        // The path is used as given, with no Api.SERVICE_IP prefix, unlike the home banner
        // adapters.
        holder.setImageView(R.id.item_content,bean);
        holder.setItemOnCliclLisener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The data is copied into an ArrayList so that the bundle gets a Serializable list
                // holding every page, not just the tapped one.
                List<String>  images = new ArrayList<String>();
                images.addAll(getData());
                Bundle bundle = new Bundle();
                bundle.putSerializable("resList",(Serializable)images);
                // The viewer receives the list, the tapped index and an isBlack flag set to true.
                bundle.putInt("position",position);
                bundle.putBoolean("isBlack",true);
                // The context must be an Activity, because it is cast both for the launch and for
                // the scene transition. Any other context type throws here.
                Intent intent = new Intent(context, ShowImageActivity.class);
                intent.putExtras(bundle);
                ((Activity) context).startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((Activity) context).toBundle());
            }
        });
    }

}
