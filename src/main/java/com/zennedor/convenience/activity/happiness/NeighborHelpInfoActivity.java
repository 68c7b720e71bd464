/*
 * Shows the detail page of one neighbor-help post, identified by the "id" intent extra. The page
 * shows the post's images or video and a comment list with nested replies, and lets the user like,
 * call the poster, share, comment and reply. On start it asks the MVP presenter for the post
 * details and for the first page of ten comments. Each request carries an integer code, and
 * onViewResponse switches on that code to parse the JSON with GsonUtil and update the views.
 * setViewData stores the phone, type, video and share fields that the click handlers read later,
 * so those actions depend on the detail response having arrived. Submitting a comment or reply
 * shows the loading state, and on success the comment list is reloaded.
 */
package com.zennedor.convenience.activity.happiness;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.home.MoreCommentListActivity;
import com.zennedor.convenience.activity.home.VideoPlayActivity;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.dialog.InputDialog;
import com.zennedor.convenience.dialog.SharedDialg;
import com.zennedor.convenience.entity.CommentListEntity;
import com.zennedor.convenience.entity.EventBusMsg;
import com.zennedor.convenience.entity.NeighborHelpInfoEntity;
import com.zennedor.convenience.entity.SaveFamilyEntity;
import com.zennedor.convenience.util.GoodsTimeFormatUtil;
import com.zennedor.convenience.util.StringToArrayUtil;
import com.zennedor.convenience.util.UserUtil;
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
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The annotation names IMvpPresenter as the presenter class; initView fetches it with
 * getMvpPresenter() and registers this activity as the view that receives the request callbacks.
 */
@CreatePresenter(value = IMvpPresenter.class)
public class NeighborHelpInfoActivity extends CBaseActivity implements IMvpView {

    QyImageView user_head;
    TextView tv_user_name;
    TextView tv_title;
    TextView tv_content;
    TextView tv_bor_num;
    QyImageView video_cove;
    RelativeLayout re_video;
    QyRecyclerView recycler;
    QyRecyclerView comment_recycler;
    AppTitleBar titleBar;
    ContentLayout content_layout;

    EditText et_comment_content;
    RelativeLayout re_praise;
    CheckedTextView ct_btn, ct_praise;

    /**
     * Post id from the intent extra "id". Every request on this page sends it, as "id" for
     * details, likes, shares and the comment list, and as "objId" for comments and replies.
     */
    private String id;
    /**
     * Filled from the detail response. An empty value makes the call button show a toast instead
     * of the call dialog.
     */
    private String userPhone;
    /**
     * The four shared_* fields are filled only in setViewData, so they stay null until the detail
     * request succeeds.
     */
    private String shared_title;
    private String shared_content;
    private String shared_image;
    private String shared_url;
    private String videoImage;
    private String video;
    /**
     * Post type from the detail response, sent with like and forward requests. It is null before
     * details load.
     */
    private String type;

    private IMvpPresenter presenter;
    private BaseRecyclerViewAdapter<String> adapter;
    private BaseRecyclerViewAdapter<CommentListEntity.DataBeanX.DataBean> commentAdater;

    /**
     * Request codes are passed to presenter.request and matched in onViewResponse and in both
     * failure callbacks. The codes are what keep the responses apart, since SAVE_COMMENT and
     * SUBMIT_CALL_BCAK post to the same endpoint.
     */
    private final int GET_INFO = 1;
    private final int PIN_LUN_LIST = 3;
    private final int DIAN_ZHAN = 4;
    private final int SAVE_COMMENT = 5;
    private final int SUBMIT_CALL_BCAK = 6;
    private final int FORWD_FLAGE = 7;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_neighbor_help_info;
    }

    @Override
    protected void initView() {
        super.initView();
        // The id has to be read before initData builds its requests, because they all send it.
        id = getIntent().getStringExtra("id");
        setStatusBarStyle("#F2F2F2",true);

        adapter = new BaseRecyclerViewAdapter(this, R.layout.community_headline_child_item_layout);
        recycler.setAdapter(adapter);

        // Unlike the image adapter, the comment adapter gets a second layout, list_empty_layout,
        // alongside its item layout.
        commentAdater = new BaseRecyclerViewAdapter(this, R.layout.comment_item_layout, R.layout.list_empty_layout);
        comment_recycler.setAdapter(commentAdater);

        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setModel(this);
        // Handing content_layout to the presenter links the request flow to the loading, content
        // and error states that the callbacks below switch between.
        presenter.setContentLayout(content_layout);
    }

    @Override
    protected void initData() {
        super.initData();

        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        // The detail request is sent first. The comment list request then reuses the same params
        // map, so it carries the post id plus the paging values for page 1 with 10 items.
        presenter.request(RequestType.GET, true, GET_INFO,
                Api.GET_TOUSHU_INFO, params, null);

        params.put("pageNum", "1");
        params.put("pageSize", "10");
        presenter.request(RequestType.GET, false, PIN_LUN_LIST,
                Api.PING_LUN_LIDT, params, null);
    }

    @Override
    protected void addLisener() {
        super.addLisener();

        // Sizes re_video once, when it is about to draw for the first time. The listener removes
        // itself so the sizing is not repeated. Returning false cancels that one drawing pass, so
        // the next pass draws with the new height.
        re_video.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                ViewHeightUtil.setViewHeight(NeighborHelpInfoActivity.this,
                        re_video, DisplayUtil.dip2px(24), 1,
                        DisplayUtil.dip2px(343), DisplayUtil.dip2px(180));
                re_video.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });

        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<String>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, String s, int position) {
                // Item heights go through the holder's setViewHeight with dp values converted to
                // pixels, in the same way the video box is sized above.
                holder.setViewHeight(R.id.item_child_image,
                        DisplayUtil.dip2px(48), 3,
                        DisplayUtil.dip2px(107), DisplayUtil.dip2px(80));
                holder.setImageView(R.id.item_child_image,
                        Api.SERVICE_IP + s, R.drawable.default_image, R.drawable.default_ic_error);
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Rebuilds the full server URL list from the adapter's current data, in
                        // the same order as the grid. The tapped position then points to the same
                        // image in ShowImageActivity. For example, tapping the second of three
                        // images opens the viewer at index 1 of the three URLs.
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            list.add(Api.SERVICE_IP + adapter.getData().get(i));
                        }
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("resList", (ArrayList<String>) list);
                        bundle.putInt("position", position);
                        bundle.putBoolean("isBlack", true);
                        mystartActivity(ShowImageActivity.class, ActivityOptions.makeSceneTransitionAnimation(
                                NeighborHelpInfoActivity.this), bundle);
                    }
                });
            }
        });

        commentAdater.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<CommentListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, CommentListEntity.DataBeanX.DataBean dataBean, int position) {
                holder.setImageView(R.id.tv_user_head, Api.SERVICE_IP + dataBean.getHeadImg());

                TextView tv = (TextView) holder.getView(R.id.tv_user_name);
                tv.setText(dataBean.getNickname());
                // A sex value of 0 puts comment_user_sex2 at the end of the name. Any other value,
                // not just 1, puts comment_user_sex1.
                if (dataBean.getSex() == 0) {
                    tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.comment_user_sex2, 0);
                } else {
                    tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.comment_user_sex1, 0);
                }
                holder.setText(R.id.tv_time, GoodsTimeFormatUtil.fromatTime(dataBean.getCreateTime()));
                holder.setText(R.id.tv_content, dataBean.getContent());
                QyRecyclerView qyRecyclerView = (QyRecyclerView) holder.getView(R.id.call_back_recycler);
                // Each bound comment with replies gets a fresh CommentCallBackAdapter for its
                // nested list. A comment with an empty sonList hides the nested list, so a
                // recycled row never shows the previous comment's replies.
                if (dataBean.getSonList().size() > 0) {
                    qyRecyclerView.setVisibility(View.VISIBLE);
                    CommentCallBackAdapter neighborCallBackAdapter = new CommentCallBackAdapter();
                    qyRecyclerView.setAdapter(neighborCallBackAdapter);
                    neighborCallBackAdapter.setData(dataBean.getSonList());
                } else {
                    qyRecyclerView.setVisibility(View.GONE);
                }

                holder.setOnClickLisener(R.id.re_call_back, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Replying needs a login. If hashLogin returns false, nothing else happens
                        // here.
                        if (!UserUtil.hashLogin(NeighborHelpInfoActivity.this))
                            return;
                        // The bottom comment field loses focus before the reply dialog opens, so
                        // the dialog's text is the only input in play.
                        et_comment_content.clearFocus();
                        InputDialog.Show(NeighborHelpInfoActivity.this, new InputDialog.OnContentLisener() {
                            @Override
                            public void onContent(String text) {
                                content_layout.showLoading();
                                HashMap<String, String> params = new HashMap<>();
                                params.put("content", text);
                                params.put("objId", id);
                                // A reply sends the parent comment's id as upId, while sendComment
                                // sends "0" for a top-level comment. Replies use the
                                // SUBMIT_CALL_BCAK code, so their response is handled apart from
                                // SAVE_COMMENT even though the endpoint is the same.
                                params.put("upId", dataBean.getId());
                                presenter.request(RequestType.POST, false, SUBMIT_CALL_BCAK,
                                        Api.SUBMIT_COMMENT, params, null);
                            }
                        });
                    }
                });
            }
        });

        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {

            @Override
            public void OnErrorClick(int type) {
                super.OnErrorClick(type);
                HashMap<String, String> params = new HashMap<>();
                params.put("id", id);
                presenter.request(RequestType.GET, true, GET_INFO,
                        Api.GET_TOUSHU_INFO, params, null);

                params.put("pageNum", "1");
                params.put("pageSize", "10");
                presenter.request(RequestType.GET, false, PIN_LUN_LIST,
                        Api.PING_LUN_LIDT, params, null);
            }
        });
    }


    /**
     * This dispatcher is not an override. It switches on the clicked view's id, so any view that
     * should react must route its clicks here.
     */
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.ll_presell_more:
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                mystartActivity(MoreCommentListActivity.class, bundle);
                break;
            case R.id.ct_btn:
                // The phone number is known only after setViewData runs. Until then, or when the
                // post has no number, the user sees a toast and no dialog.
                if (TextUtils.isEmpty(userPhone)) {
                    ToastUtils.showToast("未设置联系方式", 1);
                    break;
                }
                CallPhoneDialog.showIos(this, "系统提示", "是否要拨打", userPhone);
                break;
            case R.id.re_send_btn:
                sendComment();
                break;
            case R.id.re_praise:
                // Liking needs a login. The id and the type from the detail response are sent, and
                // the on-screen toggle waits for the DIAN_ZHAN response rather than changing at
                // once.
                if (!UserUtil.hashLogin(this))
                    break;
                HashMap<String, String> map = new HashMap<>();
                map.put("id", id);
                map.put("type", type);
                content_layout.showLoading();
                presenter.request(RequestType.POST, false, DIAN_ZHAN,
                        Api.DIANZHAN, map, null);
                break;
            case R.id.re_video:
                // Opens the player with the video path and its first-frame image as they came from
                // the detail response. Both are null if details have not loaded.
                bundle = new Bundle();
                bundle.putString("firstFrame", videoImage);
                bundle.putString("video", video);
                mystartActivity(VideoPlayActivity.class, bundle);
                break;
            case R.id.ll_right_btn:
                // The share dialog opens only once getLoadingEnd() reports true, so the shared_*
                // fields it receives have normally been filled by then.
                if (!content_layout.getLoadingEnd())
                    return;

                SharedDialg.ShowShared(this, shared_title, shared_url, shared_content, shared_image, new SharedDialg.OnShareEventLisener() {
                    @Override
                    public void OnShare() {
                        // A forward request is sent only when the dialog reports a share event.
                        // Its FORWD_FLAGE response has no case in onViewResponse.
                        HashMap<String, String> params = new HashMap<>();
                        params.put("id", id);
                        params.put("type", type);
                        presenter.request(RequestType.POST, false, FORWD_FLAGE,
                                Api.FOEWARD, params, null);
                    }
                });
                break;
        }
    }

    /**
     * 发送评论
     */
    private void sendComment() {
        // Checks run in order: a login first, then non-empty text. Either failure returns before
        // the loading state starts, so nothing has to be undone.
        if (!UserUtil.hashLogin(this))
            return;

        String content = et_comment_content.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("内容不能为空", 1);
            return;
        }
        et_comment_content.clearFocus();
        // Hides the keyboard for the whole window through the decor view's token, whichever view
        // had focus.
        closeKeybord(this);

        content_layout.showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("objId", id);
        params.put("upId", "0");
        presenter.request(RequestType.POST, false, SAVE_COMMENT,
                Api.SUBMIT_COMMENT, params, null);
    }

    public static void closeKeybord(Activity mActivity) {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, and in that case the keyboard is left alone.
        if (imm != null) {
            imm.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void startRequest(int requestType) {

    }

    @Override
    public void onViewResponse(int requestType, String result, HashMap<String, Object> map, File file) {
        switch (requestType) {
            case GET_INFO:
                NeighborHelpInfoEntity entity = GsonUtil.BeanFormToJson(result, NeighborHelpInfoEntity.class);
                // The detail entity's result state is a String compared with "1", while the
                // SaveFamilyEntity cases below compare an int with 1. On success an EventBusMsg
                // with code 123 is posted before the views are filled.
                if (entity.getResultState().equals("1")) {
                    EventBus.getDefault().post(new EventBusMsg(123));
                    setViewData(entity.getData());
                } else {
                    ToastUtils.showToast(entity.getMsg(), 1);
                }
                break;
            case PIN_LUN_LIST:
                // The comment list response shows the content whether it succeeded or not. This is
                // what ends the loading state after a successful comment or reply, because those
                // paths start this request instead of showing the content.
                content_layout.showContent();
                CommentListEntity commentListEntity = GsonUtil.BeanFormToJson(result, CommentListEntity.class);
                if (commentListEntity.getResultState().equals("1")) {
                    commentAdater.setData(commentListEntity.getData().getData());
                } else {
                    ToastUtils.showToast(commentListEntity.getMsg(), 1);
                }
                break;
            case DIAN_ZHAN:
                content_layout.showContent();
                // The like count is toggled on screen from the current text, not from server data.
                // Text "5" while unchecked becomes 6 and checked. Text "0" while checked becomes
                // -1, which is clamped to 0, and the toggle is unchecked. setViewData sets only
                // the count text, not the checked state.
                SaveFamilyEntity dianZanEntity = GsonUtil.BeanFormToJson(result, SaveFamilyEntity.class);
                if (dianZanEntity.getResultState() == 1) {
                    EventBus.getDefault().post(new EventBusMsg(123));
                    int com = Integer.parseInt(ct_praise.getText().toString());
                    if (ct_praise.isChecked()) {
                        com--;
                        com = com <= 0 ? 0 : com;
                        ct_praise.setChecked(false);
                        re_praise.setBackground(getDrawable(R.drawable.info_btn_bg));
                    } else {
                        com++;
                        ct_praise.setChecked(true);
                        re_praise.setBackground(getDrawable(R.drawable.info_btn_chec_bg));
                    }
                    ct_praise.setText(com + "");
                } else {
                    ToastUtils.showToast(dianZanEntity.getMsg(), 1);
                }
                break;
            case SAVE_COMMENT:
                SaveFamilyEntity saveFamilyEntity = GsonUtil.BeanFormToJson(result, SaveFamilyEntity.class);
                // On success the input is cleared and page 1 of the comments is requested again,
                // which leaves the loading view on until that response. On failure the content is
                // shown right away with the server message.
                if (saveFamilyEntity.getResultState() == 1) {
                    EventBus.getDefault().post(new EventBusMsg(123));
                    et_comment_content.setText("");
                    HashMap<String, String> params = new HashMap<>();
                    params.put("id", id);
                    params.put("pageNum", "1");
                    params.put("pageSize", "10");
                    presenter.request(RequestType.GET, false, PIN_LUN_LIST,
                            Api.PING_LUN_LIDT, params, null);
                } else {
                    content_layout.showContent();
                    ToastUtils.showToast(saveFamilyEntity.getMsg(), 1);
                }
                break;
            case SUBMIT_CALL_BCAK:
                SaveFamilyEntity backEntity = GsonUtil.BeanFormToJson(result, SaveFamilyEntity.class);
                // The success path for a reply matches a top-level comment, except that there is
                // no input field to clear: the reply text came from InputDialog.
                if (backEntity.getResultState() == 1) {
                    EventBus.getDefault().post(new EventBusMsg(123));
                    HashMap<String, String> params = new HashMap<>();
                    params.put("id", id);
                    params.put("pageNum", "1");
                    params.put("pageSize", "10");
                    presenter.request(RequestType.GET, false, PIN_LUN_LIST,
                            Api.PING_LUN_LIDT, params, null);
                } else {
                    content_layout.showContent();
                    ToastUtils.showToast(backEntity.getMsg(), 1);
                }
                break;
        }
    }

    @Override
    public void onViewFailure(int requestType, int ResultState, IOException e) {
        ToastUtils.showToast("服务器繁忙", 1);
        // These three requests call showLoading() in this class, and the comment list reload that
        // follows a submission keeps it on, so they need the content shown again after a failure.
        if (requestType == DIAN_ZHAN || requestType == SAVE_COMMENT
                || requestType == SUBMIT_CALL_BCAK || requestType == PIN_LUN_LIST) {
            content_layout.showContent();
        }
    }

    @Override
    public void onViewNetWorkError(int requestType) {
        ToastUtils.showToast("网络异常", 1);
        // Same recovery as onViewFailure, with a network-error toast. GET_INFO and FORWD_FLAGE are
        // left out of the list, so their view state is left as it is.
        if (requestType == DIAN_ZHAN || requestType == SAVE_COMMENT
                || requestType == SUBMIT_CALL_BCAK || requestType == PIN_LUN_LIST) {
            content_layout.showContent();
        }
    }

    /**
     * 填充详情数据
     */
    private void setViewData(NeighborHelpInfoEntity.DataBean data) {

        // With a null data object the page keeps its empty views, and the share and phone fields
        // stay unset.
        if (data == null)
            return;
        shared_title = data.getTitle();
        shared_content = UserVerify.delHTMLTag(data.getContent());
        // The share image is the video cover when the post has one, and the poster's avatar
        // otherwise. Both are prefixed with Api.SERVICE_IP.
        if (TextUtils.isEmpty(data.getVideoImg())) {
            shared_image = Api.SERVICE_IP + data.getHeadImg();
        } else {
            shared_image = Api.SERVICE_IP + data.getVideoImg();
        }
        // The share link is the SHARE_LINLIHUZHU base plus the post id as a query parameter. For
        // id "42" it ends in "?id=42".
        shared_url = Api.SHARE_LINLIHUZHU + "?id=" + id;

        ImageLoadUtil.showImage(this, Api.SERVICE_IP + data.getHeadImg(), user_head);
        tv_user_name.setText(TextUtils.isEmpty(data.getNickname()) ? "" : data.getNickname());
        // A typeId equal to "提供帮助" checks ct_btn and shows that label. Any other value unchecks it
        // and shows "求助".
        if (data.getTypeId().equals("提供帮助")) {
            ct_btn.setChecked(true);
            ct_btn.setText("提供帮助");
        } else {
            ct_btn.setChecked(false);
            ct_btn.setText("求助");
        }
        tv_title.setText(TextUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());
        tv_content.setText(TextUtils.isEmpty(data.getRemarks()) ? "" : data.getRemarks());
        userPhone = data.getLinkPhone();
        tv_bor_num.setText(data.getBrowseNum() + "");
        ct_praise.setText(data.getLikeNum() + "");

        type = data.getType();
        video = data.getVideo();
        videoImage = data.getVideoImg();
        // Only the values "noMedia", "img" and "video" are handled. Any other fileType leaves the
        // image grid and the video box in their layout visibility.
        switch (data.getFileType()) {
            case "noMedia":
                recycler.setVisibility(View.GONE);
                re_video.setVisibility(View.GONE);
                break;
            case "img":
                re_video.setVisibility(View.GONE);
                // If string2array returns null, the image grid is hidden. Otherwise the array
                // becomes the adapter data, and its items are later prefixed with Api.SERVICE_IP
                // when bound and when opened.
                String[] imgs = StringToArrayUtil.string2array(data.getImgs());
                if (imgs == null) {
                    recycler.setVisibility(View.GONE);
                } else {
                    recycler.setVisibility(View.VISIBLE);
                    adapter.setData(Arrays.asList(imgs));
                }
                break;
            case "video":
                recycler.setVisibility(View.GONE);
                re_video.setVisibility(View.VISIBLE);
                ImageLoadUtil.showImage(this, Api.SERVICE_IP + data.getVideoImg(), video_cove);
                break;
        }
    }

    @Override
    public void finish() {
        // Result code 110 is set before finishing so it reaches the caller.
        setResult(110);
        super.finish();
    }

    //回复 适配器
    private class CommentCallBackAdapter extends BaseRecyclerViewAdapter<CommentListEntity.DataBeanX.DataBean.SonListBean>
            implements BaseRecyclerViewAdapter.OnItemBindView<CommentListEntity.DataBeanX.DataBean.SonListBean> {

        /**
         * The adapter serves as its own bind callback and hides the empty view, so a comment with
         * no replies never shows a placeholder inside its row.
         */
        public CommentCallBackAdapter() {
            super(NeighborHelpInfoActivity.this, R.layout.comment_child_item_layout);
            setItemBindViewHolder(this);
            setShowEmptyView(false);
        }

        @Override
        public void setItemBindViewHolder(BaseViewHolder holder, CommentListEntity.DataBeanX.DataBean.SonListBean sonListBean, int position) {
            // Reply rows show only the nickname, the formatted time and the content. There is no
            // avatar or sex icon, unlike the top-level comments.
            holder.setText(R.id.tv_user_name, sonListBean.getNickname());
            holder.setText(R.id.tv_time, GoodsTimeFormatUtil.fromatTime(sonListBean.getCreateTime()));
            holder.setText(R.id.tv_content, sonListBean.getContent());
        }
    }
}
