/*
 * Shows one complaint or advice entry passed in the launching Intent under "info". It displays the
 * reply status and reply text, the author's avatar and name, the formatted time, the title and the
 * remarks. Below these it shows an image grid, a video cover, or neither, depending on the entry's
 * file type. initView creates the image adapter and reads the entry, and initData and addLisener
 * both use those two fields, so they rely on initView having run first. Tapping a grid image opens
 * a full-screen gallery of all the images; tapping the video cover opens the player.
 */
package com.zennedor.convenience.activity.community;

import android.app.ActivityOptions;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.home.VideoPlayActivity;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.ComplainAdviceEntity;
import com.zennedor.convenience.util.GoodsTimeFormatUtil;
import com.lorleria.qybaseutil.activity.ShowImageActivity;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.util.DisplayUtil;
import com.lorleria.qybaseutil.util.ImageLoadUtil;
import com.lorleria.qybaseutil.util.ViewHeightUtil;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyImageView;
import com.lorleria.qybaseutil.view.QyRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

public class ComplainAdviceInfoActivity extends CBaseActivity {

    /**
     * The view fields below are assigned by ComplainAdviceInfoActivity_ViewBinding from the ids in
     * their annotations, and set back to null when it unbinds.
     */
    @BindView(R.id.titleBar)
    AppTitleBar titleBar;
    @BindView(R.id.re_video)
    RelativeLayout re_video;
    @BindView(R.id.recycler)
    QyRecyclerView recycler;
    @BindView(R.id.ll_call_back)
    LinearLayout ll_call_back;
    @BindView(R.id.ct_btn)
    CheckedTextView ct_btn;
    @BindView(R.id.content_layout)
    ContentLayout content_layout;
    @BindView(R.id.head_image)
    QyImageView head_image;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_wenti)
    TextView tv_wenti;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_call_back)
    TextView tv_call_back;
    @BindView(R.id.video_cove)
    QyImageView video_cove;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complain_advice_info;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        // Adapter items are image paths relative to the server; the bind callback attached in
        // addLisener prefixes Api.SERVICE_IP when loading them.
        adapter = new BaseRecyclerViewAdapter<String>(this, R.layout.community_headline_child_item_layout);
        recycler.setAdapter(adapter);

        // initData dereferences this entry directly, so the launching screen must supply it under
        // "info".
        info = (ComplainAdviceEntity.DataBeanX.DataBean) getIntent().getSerializableExtra("info");
    }

    @Override
    protected void initData() {
        super.initData();

        // A non-empty system reply marks the entry as answered: the button is checked, shows the
        // replied label and the reply block is shown. Otherwise the button is unchecked, shows the
        // not-replied label and the reply block is removed from layout.
        if (!TextUtils.isEmpty(info.getSysReply())) {
            ct_btn.setChecked(true);
            ct_btn.setText("已回复");
            ll_call_back.setVisibility(View.VISIBLE);
            tv_call_back.setText(info.getSysReply());
        } else {
            ct_btn.setChecked(false);
            ct_btn.setText("未回复");
            ll_call_back.setVisibility(View.GONE);
        }
        // The avatar path is relative to the server, so Api.SERVICE_IP is prefixed before loading.
        ImageLoadUtil.showImage(this, Api.SERVICE_IP + info.getHeadImg(), head_image);
        tv_user_name.setText((TextUtils.isEmpty(info.getNickname())) ? "" : info.getNickname());
        tv_time.setText((GoodsTimeFormatUtil.fromatTime(info.getCreateTime())));
        tv_wenti.setText(TextUtils.isEmpty(info.getTitle()) ? "" : info.getTitle());
        tv_content.setText((!TextUtils.isEmpty(info.getRemarks()) ? info.getRemarks() : ""));
        // Only "noMedia", "img" and "video" change visibility; any other value leaves re_video and
        // recycler as the layout defines them.
        switch (info.getFileType()) {
            case "noMedia":
                re_video.setVisibility(View.GONE);
                recycler.setVisibility(View.GONE);
                break;
            case "img":
                re_video.setVisibility(View.GONE);
                String[] images_s=null;
                // Imgs holds comma-separated paths: "a.jpg,b.jpg" gives two grid items and "a.jpg"
                // gives one. An empty or null value leaves images_s null, so the grid is hidden.
                if (!TextUtils.isEmpty(info.getImgs()))
                {
                    if (info.getImgs().contains(",")) {
                        images_s = info.getImgs().split(",");
                    }else {
                        images_s = new String[]{info.getImgs()};
                    }

                }
                if (images_s == null) {
                    recycler.setVisibility(View.GONE);
                } else {
                    recycler.setVisibility(View.VISIBLE);
                    adapter.setData(Arrays.asList(images_s));
                }
                break;
            case "video":
                recycler.setVisibility(View.GONE);
                re_video.setVisibility(View.VISIBLE);
                ImageLoadUtil.showImage(this, Api.SERVICE_IP + info.getVideoImg(), video_cove);
                break;
        }
    }

    /**
     * Filled by initData and read by the click handler in addLisener, which walks every item to
     * build the gallery list.
     */
    private BaseRecyclerViewAdapter<String> adapter;

    /**
     * Set from the Intent in initView; the video click handler checks it for null before use.
     */
    private ComplainAdviceEntity.DataBeanX.DataBean info;

    @Override
    protected void addLisener() {
        super.addLisener();
        // Sizes the video box once, before its first draw. Removing the listener stops it from
        // running on every later frame. Returning false cancels this draw pass, so the frame is
        // drawn again with the new size.
        re_video.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {

                ViewHeightUtil.setViewHeight(ComplainAdviceInfoActivity.this, re_video,
                        DisplayUtil.dip2px(24), 1, DisplayUtil.dip2px(343), DisplayUtil.dip2px(180));
                re_video.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<String>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, String bean, int position) {

                // Each cell's height is set through the holder from a 48dp value, the value 3, and
                // 107dp by 80dp. The image is then loaded from Api.SERVICE_IP plus the relative
                // path.
                holder.setViewHeight(R.id.item_child_image,
                        DisplayUtil.dip2px(48),
                        3, DisplayUtil.dip2px(107), DisplayUtil.dip2px(80));
                holder.setImageView(R.id.item_child_image, Api.SERVICE_IP + bean);
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The gallery receives every image as a full URL, not only the tapped one.
                        // "position" is the tapped index captured at bind time, so the gallery
                        // opens on that image; "isBlack" is passed as true.
                        ArrayList<String> images = new ArrayList<>();
                        for (String s : adapter.getData()) {
                            images.add(Api.SERVICE_IP + s);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("resList", images);
                        bundle.putInt("position", position);
                        bundle.putBoolean("isBlack", true);
                        mystartActivity(ShowImageActivity.class, ActivityOptions.makeSceneTransitionAnimation(ComplainAdviceInfoActivity.this), bundle);
                    }
                });
            }
        });
    }

    /**
     * A click on the video box opens the player with the entry's cover and video values as they
     * are stored. The back button behaves like the system back key.
     */
    @OnClick({R.id.re_video, R.id.ll_left_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.re_video:
                if (info != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("firstFrame", info.getVideoImg());
                    bundle.putString("video", info.getVideo());
                    mystartActivity(VideoPlayActivity.class, bundle);
                }
                break;
            case R.id.ll_left_btn:
                onBackPressed();
                break;
        }
    }
}
