/*
 * Shows one marriage-seeking profile from a ZhenHunListEntity item passed as the "info" intent
 * extra, without any network request. initView reads the item and sets up a recycler adapter for
 * the photo thumbnails. initData fills the text fields, loads the photo list and prepares the
 * share values. addLisener makes each thumbnail open ShowImageActivity at its position. The title
 * bar's right button opens the share dialog and the left one goes back.
 */
package com.zennedor.convenience.activity.happiness;

import android.app.ActivityOptions;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.dialog.SharedDialg;
import com.zennedor.convenience.entity.ZhenHunListEntity;
import com.zennedor.convenience.util.GoodsTimeFormatUtil;
import com.zennedor.convenience.util.StringToArrayUtil;
import com.lorleria.qybaseutil.activity.ShowImageActivity;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.util.DisplayUtil;
import com.lorleria.qybaseutil.util.ImageLoadUtil;
import com.lorleria.qybaseutil.verify.UserVerify;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyImageView;
import com.lorleria.qybaseutil.view.QyRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

public class MarriageSeekingInfoActivity extends CBaseActivity {
    AppTitleBar titleBar;
    QyImageView user_head;
    TextView tv_user_name;
    TextView tv_age;
    TextView tv_time;
    TextView tv_shengao;
    TextView tv_job;
    TextView tv_yuexing;
    TextView tv_weixing;
    TextView tv_qq;
    TextView tv_xuanyan;
    TextView tv_jianjie;
    QyRecyclerView recycler;
    ContentLayout content_layout;
    /**
     * Null when the intent has no "info" extra; initData then fills nothing and the share fields
     * stay null.
     */
    private ZhenHunListEntity.DataBeanX.DataBean info;
    /**
     * Holds the relative image paths; the server address is added only when an image is shown or
     * passed to the viewer.
     */
    private BaseRecyclerViewAdapter<String> adapter;
    private String shared_title;
    private String shared_content;
    private String shared_url;
    private String shared_image;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_marriage_seeking_info;
    }

    @Override
    protected void initView() {
        super.initView();
        info = (ZhenHunListEntity.DataBeanX.DataBean) getIntent().getSerializableExtra("info");
        setStatusBarStyle(titleBar.getAppbarRoot(),true);
        // The adapter must exist before initData fills it and before addLisener attaches the item
        // binder.
        adapter = new BaseRecyclerViewAdapter<>(this,R.layout.marriageseeking_child_item_layout);
        recycler.setHasFixedSize(true);
        recycler.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        if(info != null){
            ImageLoadUtil.showImage(this, Api.SERVICE_IP+info.getHeadImg(),user_head);
            tv_user_name.setText(TextUtils.isEmpty(info.getNickname())?"":info.getNickname());
            if(info.getSex() == 1){
                tv_user_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.comment_user_sex1,0);
            }else{
                tv_user_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.comment_user_sex2,0);
            }
            // An empty age shows "0岁"; an age of "28" shows "28岁".
            tv_age.setText(TextUtils.isEmpty(info.getAge())?"0岁":info.getAge()+"岁");
            tv_time.setText(GoodsTimeFormatUtil.fromatTime(info.getCreateTime()));
            // Units are added only to non-empty values: a height of "170" shows "170cm" and an
            // income of "5000" shows "5000/月", while empty values leave the field blank.
            tv_shengao.setText(TextUtils.isEmpty(info.getHeight())?"":info.getHeight()+"cm");
            tv_job.setText(TextUtils.isEmpty(info.getPosition())?"":info.getPosition());
            tv_yuexing.setText(TextUtils.isEmpty(info.getIncome())?"":info.getIncome()+"/月");
            tv_weixing.setText(TextUtils.isEmpty(info.getWechat())?"":info.getWechat());
            tv_weixing.setText(TextUtils.isEmpty(info.getWechat())?"":info.getWechat());
            tv_qq.setText(TextUtils.isEmpty(info.getQq())?"":info.getQq());
            tv_xuanyan.setText(TextUtils.isEmpty(info.getDeclaration())?"":info.getDeclaration());
            tv_jianjie.setText(TextUtils.isEmpty(info.getContent())?"":info.getContent());

            // A null result leaves the adapter without data, so no thumbnails appear.
            String[] res = StringToArrayUtil.string2array(info.getImgs());
            if (res != null)
                adapter.setData(Arrays.asList(res));

            shared_title = info.getNickname();
            shared_content = UserVerify.delHTMLTag(info.getDeclaration());
            shared_image = Api.SERVICE_IP+info.getHeadImg();
            // The link uses the item's own id, for example an id of 7 gives SHARE_ZHENGHUN +
            // "?id=7".
            shared_url = Api.SHARE_ZHENGHUN+"?id="+info.getId();
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<String>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, String data, int position) {
                // Sets the thumbnail height from a 36 dp value converted to pixels, with the other
                // arguments passed as they are.
                holder.setViewHeight(R.id.item_child_image, DisplayUtil.dip2px(36), 3, 1, 1);
                // default_image is shown while the image loads and default_ic_error if it fails.
                holder.setImageView(R.id.item_child_image, Api.SERVICE_IP + data, R.drawable.default_image, R.drawable.default_ic_error);
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转查看图片界面
                        ArrayList<String> imgUrls = new ArrayList<>();
                        // The whole list is rebuilt as full URLs on each click, so the viewer can
                        // page through every photo and not only the one tapped.
                        for (String url : adapter.getData()){
                            imgUrls.add(Api.SERVICE_IP+url);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("resList", imgUrls);
                        // position is the index of the tapped item in that same list, so the
                        // viewer opens on it: tapping the second thumbnail sends 1.
                        bundle.putInt("position", position);
                        bundle.putBoolean("isBlack",true);
                        // The scene transition animation is created from this activity and handed
                        // over together with the bundle.
                        mystartActivity(ShowImageActivity.class, ActivityOptions.makeSceneTransitionAnimation(MarriageSeekingInfoActivity.this), bundle);
                    }
                });
            }
        });
    }

    /**
     * Reached through the binding's click listeners; the share dialog receives whatever share
     * values initData set, or nulls if info was missing.
     */
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.ll_right_btn:
                SharedDialg.ShowShared(MarriageSeekingInfoActivity.this,shared_title,shared_url,
                        shared_content,shared_image);
                break;
        }
    }
}
