/*
 * Adds nothing but a constructor that passes the context to InfoBannerAdapter, so all behaviour is
 * inherited.
 */
package com.zennedor.convenience.adapter;

import android.content.Context;

/**
 * 详情页头部图片轮播，数据为完整图片地址；点击打开大图。与 InfoBannerAdapter 相同，由调用者自己 setAdapter
 */
public class ShopInfoPageAdapter extends InfoBannerAdapter {

    public ShopInfoPageAdapter(Context context) {
        super(context);
    }
}
