/*
 * Shows one activity invitation post fetched by the "id" extra, with its author, media, sign-up
 * status, applicant avatars and first page of comments, and lets the user like it, sign up,
 * comment, reply, share, call the contact phone or play the video. Every server call goes through
 * the MVP presenter with an integer request code, and onViewResponse, onViewFailure or
 * onViewNetWorkError routes the answer back by that code. initView must run before initData and
 * addLisener because it creates the adapters and presenter they use. setViewData fills the fields
 * that the click handlers later read: share data, type, phone and video.
 */
package com.zennedor.convenience.activity.happiness;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.home.ApplyMemberListActivity;
import com.zennedor.convenience.activity.home.MoreCommentListActivity;
import com.zennedor.convenience.activity.home.VideoPlayActivity;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.dialog.InputDialog;
import com.zennedor.convenience.dialog.SharedDialg;
import com.zennedor.convenience.entity.AplayListEntity;
import com.zennedor.convenience.entity.CommentListEntity;
import com.zennedor.convenience.entity.EventBusMsg;
import com.zennedor.convenience.entity.NeighborHelpInfoEntity;
import com.zennedor.convenience.entity.SaveFamilyEntity;
import com.zennedor.convenience.util.GoodsTimeFormatUtil;
import com.zennedor.convenience.util.StringToArrayUtil;
import com.zennedor.convenience.util.UserUtil;
import com.zennedor.convenience.view.PileLayout;
import com.lorleria.qybaseutil.activity.ShowImageActivity;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.dialog.CallPhoneDialog;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.DisplayUtil;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.ImageLoadUtil;
import com.lorleria.qybaseutil.util.ScreenUtil;
import com.lorleria.qybaseutil.util.TimeFormatUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.util.ViewHeightUtil;
import com.lorleria.qybaseutil.verify.UserVerify;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyImageView;
import com.lorleria.qybaseutil.view.QyRecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

@CreatePresenter(IMvpPresenter.class)
public class ActiveInvitatioInfoActivity extends CBaseActivity implements IMvpView {

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.content_layout)
    ContentLayout content_layout;
    @BindView(R.id.user_head)
    QyImageView user_head;
    @BindView(R.id.tv_system)
    TextView tvSystem;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.ct_praise)
    CheckedTextView ct_praise;
    @BindView(R.id.recycler)
    QyRecyclerView recycler;
    @BindView(R.id.comment_recycler)
    QyRecyclerView comment_recycler;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.re_video)
    RelativeLayout re_video;
    @BindView(R.id.video_cove)
    QyImageView video_cove;
    /**
     * Share payload for the share dialog, all filled by setViewData once the post loads.
     */
    private String shared_title;
    private String shared_content;
    private String shared_image;
    private String shared_url;
    /**
     * Image strip adapter; its data holds image paths relative to Api.SERVICE_IP, which is
     * prepended when binding and when opening the viewer.
     */
    private BaseRecyclerViewAdapter<String> adapter;
    /**
     * Top-level comments; each item may carry a son list of replies that gets its own nested
     * adapter.
     */
    private BaseRecyclerViewAdapter<CommentListEntity.DataBeanX.DataBean> commentAdater;
    private IMvpPresenter presenter;

    @BindView(R.id.et_comment_content)
    EditText et_comment_content;
    @BindView(R.id.tv_brow)
    TextView tv_brow;
    @BindView(R.id.re_apply_parent)
    RelativeLayout re_apply_parent;
    @BindView(R.id.ct_apply_btn)
    CheckedTextView ct_apply_btn;
    @BindView(R.id.ct_apply_end_tip)
    CheckedTextView ct_apply_end_tip;
    @BindView(R.id.tv_apply_count)
    TextView tv_apply_count;
    @BindView(R.id.apply_root)
    LinearLayout apply_root;
    @BindView(R.id.pile_layout)
    PileLayout pile_layout;
    /**
     * Screen width in pixels, read once in initView and used to size the applicant avatar slots.
     */
    private int screenWidth;
    @BindView(R.id.re_praise)
    RelativeLayout re_praise;
    /**
     * Post id from the launching intent; sent as "id" or "objId" in every request and forwarded to
     * the applicant list and the more-comments screen.
     */
    private String id;
    /**
     * Request codes passed to presenter.request and returned as requestID; each needs a distinct
     * value because the response switch routes on them alone.
     */
    private final int GET_INFO = 0x01;
    private final int PIN_LUN_LIST = 0x03;
    private final int BAO_MING_LIST = 0x02;
    private final int SAVE_COMMENT = 0x05;
    private final int SUBMIT_CALL_BCAK = 0x06;
    private final int SAVE_BAOMING = 0x07;
    private final int DIAN_ZHAN = 0x08;
    /**
     * Post type from the loaded data, sent with the like request.
     */
    private String type;
    /**
     * Contact phone from the post; an empty value makes the call button show a toast instead of
     * the dialog.
     */
    private String userPhone;
    /**
     * Video URL and cover image, handed to VideoPlayActivity when re_video is tapped.
     */
    private String video;
    private String videoImage;
    @BindView(R.id.tv_active_time)
    TextView tv_active_time;
    @BindView(R.id.tv_active_address)
    TextView tv_active_address;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_active_invitatio_info;
    }

    @Override
    protected void initView() {
        super.initView();
        // Read before RefreshData runs, because all three initial requests send this id.
        id = getIntent().getStringExtra("id");
        screenWidth = ScreenUtil.getWindowSize(this)[0];
        setStatusBarStyle("#F2F2F2", true);
        adapter = new BaseRecyclerViewAdapter<>(this, R.layout.community_headline_child_item_layout);
        recycler.setAdapter(adapter);

        // The third layout argument supplies the view shown when the comment list is empty.
        commentAdater = new BaseRecyclerViewAdapter<>(this, R.layout.comment_item_layout, R.layout.list_empty_layout);
        comment_recycler.setAdapter(commentAdater);

        // The presenter is bound to this view and to content_layout, so its responses arrive in
        // onViewResponse and its loading and error states show in content_layout.
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setModel(this);
        presenter.setContentLayout(content_layout);
    }

    /**
     * Loads the page in parallel: post details, applicant list and the first ten comments. Also
     * called again from the error view's retry click.
     */
    private void RefreshData() {
        content_layout.showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        presenter.request(RequestType.GET, true, GET_INFO, Api.GET_TOUSHU_INFO, map, null);
        presenter.request(RequestType.GET, false, BAO_MING_LIST, Api.BAOMIN_LIST, map, null);
        map.put("pageNum", "1");
        map.put("pageSize", "10");
        presenter.request(RequestType.GET, false, PIN_LUN_LIST, Api.PING_LUN_LIDT, map, null);
    }

    @Override
    protected void initData() {
        super.initData();
        RefreshData();
    }

    /**
     * Builds the stacked avatar row. With fewer than 7 applicants there is one slot per applicant
     * plus a final icon slot; with 7 or more the slots are capped at 7, so 6 avatars show. For 3
     * applicants, count is 4: slots 0 to 2 load avatars and slot 3 holds the icon that opens
     * ApplyMemberListActivity. With no applicants the whole row is hidden.
     */
    private void setPileApplyData(AplayListEntity entity) {
        if (entity.getData().getData().size() > 0) {
            apply_root.setVisibility(View.VISIBLE);
            tv_apply_count.setText("已报名：" + entity.getData().getOtherData().getTotal() + "人");
            // Each slot is a square one seventh of the screen width minus 48dp; for example, on a
            // 1080px screen where 48dp is 144px, 936 / 7 gives 133px per slot.
            int maxWidth = screenWidth - DisplayUtil.dip2px(48);
            int w = maxWidth / 7;
            int count;
            if (entity.getData().getData().size() < 7) {
                count = entity.getData().getData().size() + 1;
            } else {
                count = 7;
            }
            // Clearing first lets a reload rebuild the row instead of appending a second set.
            pile_layout.removeAllViews();
            for (int i = 0; i < count; i++) {
                View view = getLayoutInflater().inflate(R.layout.activeinfo_item_apply, pile_layout, false);
                view.getLayoutParams().width = w;
                view.getLayoutParams().height = w;
                QyImageView im = view.findViewById(R.id.item_image);
                // The last slot opens the full list of applicants
                if (i == (count - 1)) {
                    im.setImageResource(R.drawable.active_apply_head_icon);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", id);
                            mystartActivity(ApplyMemberListActivity.class, bundle);
                        }
                    });
                } else {
                    // Index i stays below count - 1, which is at most the list size, so get(i) is
                    // always in range here.
                    ImageLoadUtil.showImage(this, Api.SERVICE_IP + entity.getData().getData().get(i).getImg(), im);
                }
                pile_layout.addView(view);
            }
            // The row height is set to one slot so the stacked squares fit exactly.
            pile_layout.getLayoutParams().height = w;
        } else {
            apply_root.setVisibility(View.GONE);
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        // A tap on the error view retries the full load.
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int code) {
                super.OnErrorClick(code);
                RefreshData();
            }
        });
        // Sizes the video box once, just before its first draw; the listener removes itself, and
        // returning false cancels that pass so the next one uses the new height.
        re_video.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                ViewHeightUtil.setViewHeight(ActiveInvitatioInfoActivity.this, re_video, DisplayUtil.dip2px(24), 1, DisplayUtil.dip2px(343), DisplayUtil.dip2px(180));
                re_video.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
        // Binds each image in the strip; tapping one opens the full-screen viewer on all images at
        // that position.
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<String>() {
            @Override
            public void setItemBindViewHolder(final BaseRecyclerViewAdapter.BaseViewHolder holder, String item, final int position) {
                holder.setViewHeight(R.id.item_child_image, DisplayUtil.dip2px(48), 3, DisplayUtil.dip2px(107), DisplayUtil.dip2px(80));
                holder.setImageView(R.id.item_child_image, Api.SERVICE_IP + item, R.drawable.default_image, R.drawable.default_ic_error);
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rebuilds full URLs from the adapter's relative paths so the viewer gets
                        // loadable addresses.
                        List<String> list = new ArrayList<>();
                        for (String string : adapter.getData()) {
                            list.add(Api.SERVICE_IP + string);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("resList", (ArrayList<String>) list);
                        bundle.putInt("position", position);
                        bundle.putBoolean("isBlack", true);
                        mystartActivity(ShowImageActivity.class, ActivityOptions.makeSceneTransitionAnimation(ActiveInvitatioInfoActivity.this), bundle);
                    }
                });
            }
        });

        // Binds a top-level comment: avatar, name with a sex icon, formatted time, text, nested
        // replies and a reply action.
        commentAdater.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<CommentListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, final CommentListEntity.DataBeanX.DataBean item, int position) {
                holder.setImageView(R.id.tv_user_head, Api.SERVICE_IP + item.getHeadImg());
                TextView tv_sex = (TextView) holder.getView(R.id.tv_user_name);
                tv_sex.setText(item.getNickname());
                // Sex 0 gets one icon and any other value the other.
                if (item.getSex() == 0) {
                    tv_sex.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.comment_user_sex2, 0);
                } else {
                    tv_sex.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.comment_user_sex1, 0);
                }
                holder.setText(R.id.tv_time, GoodsTimeFormatUtil.fromatTime(item.getCreateTime()));
                holder.setText(R.id.tv_content, item.getContent());
                QyRecyclerView call_back_recycler = (QyRecyclerView) holder.getView(R.id.call_back_recycler);
                // A new reply adapter is made on each bind, so a recycled row never shows another
                // comment's replies.
                if (item.getSonList().size() > 0) {
                    call_back_recycler.setVisibility(View.VISIBLE);
                    CommentCallBackAdapter adapter = new CommentCallBackAdapter();
                    call_back_recycler.setAdapter(adapter);
                    adapter.setData(item.getSonList());
                } else {
                    call_back_recycler.setVisibility(View.GONE);
                }
                holder.setOnClickLisener(R.id.re_call_back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // hashLogin returning false stops the action; nothing is sent for users
                        // who are not logged in.
                        if (!UserUtil.hashLogin(ActiveInvitatioInfoActivity.this)){
                            return;
                        }
                        et_comment_content.clearFocus();
                        InputDialog.Show(ActiveInvitatioInfoActivity.this, new InputDialog.OnContentLisener() {
                            @Override
                            public void onContent(String text) {
                                content_layout.showLoading();
                                HashMap<String, String> map = new HashMap<>();
                                map.put("content", text);
                                map.put("objId", id);
                                // upId links the reply to this comment's id, where a new top-level
                                // comment from sendComment uses "0".
                                map.put("upId", item.getId());
                                presenter.request(RequestType.POST, false, SUBMIT_CALL_BCAK, Api.SUBMIT_COMMENT, map, null);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Adapter for the replies under one comment; it acts as its own binder and shows only name,
     * time and text, with no avatar.
     */
    private class CommentCallBackAdapter extends BaseRecyclerViewAdapter<CommentListEntity.DataBeanX.DataBean.SonListBean> implements BaseRecyclerViewAdapter.OnItemBindView<CommentListEntity.DataBeanX.DataBean.SonListBean> {
        public CommentCallBackAdapter() {
            super(ActiveInvitatioInfoActivity.this, R.layout.comment_child_item_layout);
            setItemBindViewHolder(this);
            // The empty view is off because the nested list is only shown when replies exist.
            setShowEmptyView(false);
        }

        @Override
        public void setItemBindViewHolder(BaseViewHolder holder, CommentListEntity.DataBeanX.DataBean.SonListBean item, int position) {
            holder.setText(R.id.tv_user_name, item.getNickname());
            holder.setText(R.id.tv_time, GoodsTimeFormatUtil.fromatTime(item.getCreateTime()));
            holder.setText(R.id.tv_content, item.getContent());
        }
    }

    /**
     * One handler for all of the page's buttons, routed by view id.
     */
    @OnClick({R.id.ll_left_btn, R.id.ll_right_btn, R.id.re_send_btn,R.id.re_praise,R.id.ll_presell_more,R.id.ct_btn,R.id.ct_apply_btn,R.id.re_video})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.re_send_btn:
                sendComment();
                break;
            case R.id.ll_right_btn:
                // Uses whatever share fields setViewData last stored.
                SharedDialg.ShowShared(this, shared_title, shared_url, shared_content, shared_image);
                break;
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.re_praise: {
                if (!UserUtil.hashLogin(this)) {
                    return;
                }
                HashMap<String, String> map=new HashMap<>();
                map.put("id",id);
                // Only the post id and type are sent; the server's reply decides the new like
                // state, handled under DIAN_ZHAN.
                map.put("type",type);
                content_layout.showLoading();
                presenter.request(RequestType.POST,false,DIAN_ZHAN, Api.DIANZHAN,map,null);
            }
            break;
            case R.id.ll_presell_more: {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                mystartActivity(MoreCommentListActivity.class, bundle);
            }
            break;
            case R.id.ct_btn: {
                // An empty phone shows a toast and returns early; otherwise a confirmation dialog
                // offers to call.
                if (TextUtils.isEmpty(userPhone)) {
                    ToastUtils.showToast("未获取到手机号", 1);
                    return;
                } else {
                    CallPhoneDialog.showIos(this, "系统提示", "是否要拨打", userPhone);
                }
            }
            break;
            case R.id.ct_apply_btn: {
                if (!UserUtil.hashLogin(this)) {
                    return;
                }
                // The checked state doubles as the sign-up flag: setViewData checks this button
                // only when the user has not signed up and the activity time has not passed, so
                // taps at other times do nothing.
                if (ct_apply_btn.isChecked()) {
                    content_layout.showLoading();
                    HashMap<String, String> map = new HashMap<>();
                    map.put("id", id);
                    presenter.request(RequestType.POST, false, SAVE_BAOMING, Api.ARTICE_APLAY, map, null);
                }
            }
            break;
            case R.id.re_video: {
                Bundle bundle = new Bundle();
                // Passes the cover and video URL stored by setViewData to the player.
                bundle.putString("firstFrame", videoImage);
                bundle.putString("video", video);
                mystartActivity(VideoPlayActivity.class, bundle);
            }
            break;
        }
    }

    /**
     * Posts a top-level comment after checking login and non-empty text; on success the input is
     * cleared and the comment list reloaded.
     */
    private void sendComment() {
        if (!UserUtil.hashLogin(this)) {
            return;
        }
        String content = et_comment_content.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("内容不能为空", 1);
            return;
        }
        et_comment_content.clearFocus();
        closeKeybord(this);
        content_layout.showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("content", content);
        map.put("objId", id);
        // An upId of "0" marks a top-level comment, not a reply.
        map.put("upId", "0");
        presenter.request(RequestType.POST, false, SAVE_COMMENT, Api.SUBMIT_COMMENT, map, null);
    }

    /**
     * Hides the soft keyboard through the decor view's window token, so it works whichever view
     * holds focus; if the service is unavailable it does nothing.
     */
    public static void closeKeybord(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Parses each response by request code; list and info answers use resultState as a string "1",
     * while save, reply, sign-up and like answers compare resultState to the integer 1.
     */
    @Override
    public void onViewResponse(int requestID, String response, HashMap<String, Object> paramMap, File file) {
        switch (requestID) {
            // Each of the three initial responses calls showContent, so the loading view clears on
            // the first one to return.
            case BAO_MING_LIST:
                content_layout.showContent();
                AplayListEntity moreCommentEntity = GsonUtil.BeanFormToJson(response, AplayListEntity.class);
                if (moreCommentEntity.getResultState().equals("1")) {
                    setPileApplyData(moreCommentEntity);
                } else {
                    ToastUtils.showToast(moreCommentEntity.getMsg(), 1);
                }
                break;
            case GET_INFO:
                content_layout.showContent();
                NeighborHelpInfoEntity neighborHelpInfoEntity = GsonUtil.BeanFormToJson(response, NeighborHelpInfoEntity.class);
                if (neighborHelpInfoEntity.getResultState().equals("1")) {
                    // After the details load, and after a comment, reply or like succeeds, the
                    // same EventBusMsg code is posted for other listeners.
                    EventBus.getDefault().post(new EventBusMsg(123));
                    setViewData(neighborHelpInfoEntity.getData());
                } else {
                    ToastUtils.showToast(neighborHelpInfoEntity.getMsg(), 1);
                }
                break;
            case PIN_LUN_LIST:
                content_layout.showContent();
                CommentListEntity commentListEntity = GsonUtil.BeanFormToJson(response, CommentListEntity.class);
                if (commentListEntity.getResultState().equals("1")) {
                    // Replaces the list with page 1 from the server, so a reload after a post
                    // shows the latest first page.
                    commentAdater.setData(commentListEntity.getData().getData());
                } else {
                    ToastUtils.showToast(commentListEntity.getMsg(), 1);
                }
                break;
            case SAVE_COMMENT: {
                SaveFamilyEntity saveFamilyEntity = GsonUtil.BeanFormToJson(response, SaveFamilyEntity.class);
                // The loading view is cleared on success and on failure, so a failed PIN_LUN_LIST
                // refresh leaves no loading view.
                if (saveFamilyEntity.getResultState()==1){
                    content_layout.showContent();
                    EventBus.getDefault().post(new EventBusMsg(123));
                    et_comment_content.setText("");
                    HashMap<String,String> m=new HashMap<>();
                    m.put("id",id);
                    m.put("pageNum", "1");
                    m.put("pageSize", "10");
                    // Reloads page 1 of comments with a fresh map holding the id and paging
                    // values.
                    presenter.request(RequestType.GET, false, PIN_LUN_LIST, Api.PING_LUN_LIDT, m, null);
                }else{
                    content_layout.showContent();
                    ToastUtils.showToast(saveFamilyEntity.getMsg(), 1);
                }
            }
            break;
            case SUBMIT_CALL_BCAK: {
                SaveFamilyEntity saveFamilyEntity = GsonUtil.BeanFormToJson(response, SaveFamilyEntity.class);
                // As with SAVE_COMMENT, the loading view is cleared before the comment list is
                // refreshed.
                if (saveFamilyEntity.getResultState()==1){
                    content_layout.showContent();
                    EventBus.getDefault().post(new EventBusMsg(123));
                    HashMap<String,String> m=new HashMap<>();
                    m.put("id",id);
                    m.put("pageNum", "1");
                    m.put("pageSize", "10");
                    presenter.request(RequestType.GET, false, PIN_LUN_LIST, Api.PING_LUN_LIDT, m, null);
                }else{
                    content_layout.showContent();
                    ToastUtils.showToast(saveFamilyEntity.getMsg(), 1);
                }
            }
            break;
            // On success the sign-up row switches to the same greyed, unchecked look setViewData
            // uses for an existing sign-up, which also stops further sign-up taps.
            case SAVE_BAOMING: {
                content_layout.showContent();
                SaveFamilyEntity saveFamilyEntity = GsonUtil.BeanFormToJson(response, SaveFamilyEntity.class);
                if (saveFamilyEntity.getResultState() == 1) {
                    re_apply_parent.setBackgroundColor(Color.parseColor("#FFEEEEEE"));
                    ct_apply_end_tip.setChecked(false);
                    ct_apply_btn.setChecked(false);
                    ct_apply_end_tip.setText("已报名");
                    ct_apply_btn.setText("已报名");
                } else {
                    ToastUtils.showToast(saveFamilyEntity.getMsg(), 1);
                }
            }
            break;
            // Toggles the like locally after the server accepts it, without reloading the post.
            case DIAN_ZHAN:{
                content_layout.showContent();
                SaveFamilyEntity saveFamilyEntity = GsonUtil.BeanFormToJson(response, SaveFamilyEntity.class);
                if (saveFamilyEntity.getResultState()==1){
                    EventBus.getDefault().post(new EventBusMsg(123));
                    // The count is read back from the label set in setViewData; for example "5"
                    // while checked becomes 4 and unchecked, and "5" while unchecked becomes 6 and
                    // checked.
                    int cNum=Integer.parseInt(ct_praise.getText().toString());
                    if (ct_praise.isChecked()){
                        cNum=cNum-1;
                        // Unliking never shows a count below zero.
                        if (cNum<=0){
                            cNum=0;
                        }
                        ct_praise.setChecked(false);
                        re_praise.setBackground(getDrawable(R.drawable.info_btn_bg));
                    }else{
                        cNum=cNum+1;
                        ct_praise.setChecked(true);
                        re_praise.setBackground(getDrawable(R.drawable.info_btn_chec_bg));
                    }
                    ct_praise.setText(""+cNum);
                }else{
                    ToastUtils.showToast(saveFamilyEntity.getMsg(), 1);
                }
            }
            break;
        }
    }

    /**
     * Shows a generic toast; only for the two comment submissions does it clear the loading view
     * here, and other request codes leave the view state as it is.
     */
    @Override
    public void onViewFailure(int requestID, int errorCode, IOException e) {
        ToastUtils.showToast("服务器繁忙", 1);
        if (requestID==SAVE_COMMENT||requestID==SUBMIT_CALL_BCAK){
            content_layout.showContent();
        }
    }

    @Override
    public void onViewNetWorkError(int requestID) {
        ToastUtils.showToast("服务器繁忙", 1);
        if (requestID==SAVE_COMMENT||requestID==SUBMIT_CALL_BCAK){
            content_layout.showContent();
        }
    }

    /**
     * Fills the page from the post details and stores the values the click handlers use later; a
     * null item leaves everything unchanged.
     */
    private void setViewData(NeighborHelpInfoEntity.DataBean item) {
        if (item == null) {
            return;
        }
        // Posts by user type "admin" show the app icon, the system badge and an official name
        // instead of the author's avatar and nickname.
        if (!TextUtils.isEmpty(item.getUserType()) && item.getUserType().equals("admin")) {
            tvSystem.setVisibility(View.VISIBLE);
            user_head.setImageResource(R.mipmap.ic_launcher);
            tv_user_name.setText("官方发布");
        } else {
            tvSystem.setVisibility(View.GONE);
            ImageLoadUtil.showImage(this, Api.SERVICE_IP + item.getHeadImg(), user_head);
            tv_user_name.setText(TextUtils.isEmpty(item.getNickname())?"":item.getNickname());
        }
        shared_title = item.getTitle();
        // HTML tags are stripped for the share text, while tv_content below shows the raw remarks.
        shared_content = UserVerify.delHTMLTag(item.getRemarks());
        type=item.getType();
        ct_praise.setText(""+item.getLikeNum());
        if (item.getIsLike()==1){
            ct_praise.setChecked(true);
            re_praise.setBackground(getDrawable(R.drawable.info_btn_chec_bg));
        }else{
            ct_praise.setChecked(false);
            re_praise.setBackground(getDrawable(R.drawable.info_btn_bg));
        }
        // The share link is built from the launching id, not from a field of the loaded item.
        shared_url = Api.SHARE_HUODONG_UAOYUE + "?id=" + id;
        tv_time.setText(GoodsTimeFormatUtil.fromatTime(item.getCreateTime()));
        tv_active_time.setText("活动时间："+GoodsTimeFormatUtil.fromatTime(item.getActivityTime()));
        tv_active_address.setText("活动地址："+(TextUtils.isEmpty(item.getAddress())?"":item.getAddress()));
        tv_name.setText(TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        tv_content.setText(TextUtils.isEmpty(item.getRemarks()) ? "" : item.getRemarks());
        userPhone = item.getLinkPhone();
        video = item.getVideo();
        videoImage = item.getVideoImg();
        tv_brow.setText(""+item.getBrowseNum());

        // The sign-up state has three outcomes: already signed up, closed when the activity time
        // is missing, unparseable or past, or open with a countdown when that time is now or
        // later. Only the open case checks ct_apply_btn, which enables sign-up in OnClick.
        if (item.getIsEnroll()==1){
            re_apply_parent.setBackgroundColor(Color.parseColor("#FFEEEEEE"));
            ct_apply_end_tip.setChecked(false);
            ct_apply_btn.setChecked(false);
            ct_apply_end_tip.setText("已报名");
            ct_apply_btn.setText("已报名");
        }else{
            // The activity time must match "yyyy-MM-dd HH:mm:ss"; a null result is treated as
            // closed.
            Date date=TimeFormatUtil.string2date(item.getActivityTime(),"yyyy-MM-dd HH:mm:ss");
            if (date==null){
                re_apply_parent.setBackgroundColor(Color.parseColor("#FFEEEEEE"));
                ct_apply_end_tip.setChecked(false);
                ct_apply_btn.setChecked(false);
                ct_apply_end_tip.setText("报名已截止");
            }else{
                // The comparison is inclusive, so a time equal to the current millisecond still
                // counts as open.
                if (date.getTime()>=System.currentTimeMillis()){
                    re_apply_parent.setBackgroundColor(Color.parseColor("#FFFFF4F3"));
                    ct_apply_end_tip.setChecked(true);
                    ct_apply_btn.setChecked(true);
                    ct_apply_end_tip.setText("距报名结束还剩"+GoodsTimeFormatUtil.formerlytime(date));
                }else{
                    re_apply_parent.setBackgroundColor(Color.parseColor("#FFEEEEEE"));
                    ct_apply_end_tip.setChecked(false);
                    ct_apply_btn.setChecked(false);
                    ct_apply_end_tip.setText("报名已截止");
                }
            }
        }


        // The media type picks which block shows and what image is shared: none, the first of the
        // images, or the video cover.
        switch (item.getFileType()) {
            case "noMedia":
                // A fixed placeholder is stored as the share image when there is no picture to
                // share.
                shared_image = "----";
                recycler.setVisibility(View.GONE);
                re_video.setVisibility(View.GONE);
                break;
            case "img":
                re_video.setVisibility(View.GONE);
                String[] array = StringToArrayUtil.string2array(item.getImgs());
                if (array == null) {
                    recycler.setVisibility(View.GONE);
                    shared_image = "----";
                } else {
                    recycler.setVisibility(View.VISIBLE);
                    adapter.setData(Arrays.asList(array));
                    // The first image of the list becomes the share image.
                    shared_image = Api.SERVICE_IP + array[0];
                }
                break;
            case "video":
                recycler.setVisibility(View.GONE);
                re_video.setVisibility(View.VISIBLE);
                ImageLoadUtil.showImage(this, Api.SERVICE_IP + item.getVideoImg(), video_cove);
                shared_image=Api.SERVICE_IP + item.getVideoImg();
                break;
        }
    }

    @Override
    public void startRequest(int RequestID) {

    }

    /**
     * Every exit sets result code 110 before closing, whatever happened on the page.
     */
    @Override
    public void finish() {
        setResult(110);
        super.finish();
    }
}
