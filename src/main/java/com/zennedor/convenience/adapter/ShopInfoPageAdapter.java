package com.zennedor.convenience.adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.activity.ShowImageActivity;
import com.lorleria.qybaseutil.app.BasePageViewAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 详情页头部图片轮播，数据为完整图片地址；点击打开大图
 */
public class ShopInfoPageAdapter extends BasePageViewAdapter<String> {

    private Context context;

    public ShopInfoPageAdapter(Context context) {
        super(context, R.layout.info_banner_item_layout);
        this.context = context;
    }

    @Override
    protected void bindView(ViewHolder holder, String bean, final int position) {
        holder.setImageView(R.id.item_content, bean);
        holder.setItemOnCliclLisener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> images = new ArrayList<String>();
                images.addAll(getData());
                Bundle bundle = new Bundle();
                bundle.putSerializable("resList", (Serializable) images);
                bundle.putInt("position", position);
                bundle.putBoolean("isBlack", true);
                Intent intent = new Intent(context, ShowImageActivity.class);
                intent.putExtras(bundle);
                ((Activity) context).startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((Activity) context).toBundle());
            }
        });
    }

}
