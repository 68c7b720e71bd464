/*
 * Shows one article and its comment thread. The article HTML goes into a WebView, and the comments
 * go into a list where each comment can hold nested replies. Setup starts one GET for the article
 * and one for page 1 of the comments, and both run through the shared presenter. User actions
 * (like, comment, reply) send POSTs under their own request codes. onViewResponse, onViewFailure
 * and onViewNetWorkError switch on those codes to update the views, and each successful comment or
 * reply reloads page 1 of the comments. The id from the intent and the fields filled by
 * setViewData (share data, like type, raw HTML) are shared by all later requests and by the image
 * callback.
 */
package com.zennedor.convenience.activity.community;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.home.MoreCommentListActivity;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.dialog.InputDialog;
import com.zennedor.convenience.dialog.SharedDialg;
import com.zennedor.convenience.entity.AreticeInfoEntity;
import com.zennedor.convenience.entity.CommentListEntity;
import com.zennedor.convenience.entity.SaveFamilyEntity;
import com.zennedor.convenience.util.GoodsTimeFormatUtil;
import com.zennedor.convenience.util.UserUtil;
import com.lorleria.qybaseutil.activity.ShowImageActivity;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.util.WebViewUtil;
import com.lorleria.qybaseutil.verify.UserVerify;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@CreatePresenter(IMvpPresenter.class)
public class PovertAlleviationInfoActivity extends CBaseActivity implements IMvpView, WebViewUtil.WebViewCallBackLisener {

    @BindView(R.id.titleBar)
    AppTitleBar titleBar;
    @BindView(R.id.comment_recycler)
    QyRecyclerView comment_recycler;
    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.et_comment_content)
    EditText et_comment_content;
    @BindView(R.id.re_praise)
    RelativeLayout re_praise;
    @BindView(R.id.ct_praise)
    CheckedTextView ct_praise;
    @BindView(R.id.content_layout)
    ContentLayout content_layout;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_brow_num)
    TextView tv_brow_num;

    /**
     * Request codes passed to the presenter and handed back to the response, failure and
     * network-error callbacks, which switch on them to tell the requests apart.
     */
    final private int GET_INFO = 1;
    final private int PIN_LUN_LIST = 3;
    final private int DIAN_ZHAN = 4;
    final private int SAVE_COMMENT = 5;
    final private int SUBMIT_CALL_BCAK = 6;

    private BaseRecyclerViewAdapter<CommentListEntity.DataBeanX.DataBean> commentAdater;
    private IMvpPresenter presenter;
    /**
     * Article id from the launching intent; every request from this screen uses it as the article
     * or object id.
     */
    private String id;
    /**
     * The share fields, the like type and content are filled only in setViewData, so they stay
     * null until the article loads with a result state of "1".
     */
    private String shared_title;
    private String shared_content;
    private String shared_image;
    private String shared_url;
    private String type;
    /**
     * Raw article HTML, kept so callBack can list the images in the same order the WebView shows
     * them.
     */
    private String content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_povert_alleviation_info;
    }

    @Override
    protected void initView() {
        super.initView();
        id = getIntent().getStringExtra("id");
        setStatusBarStyle("#F2F2F2", true);
        commentAdater = new BaseRecyclerViewAdapter<>(this, R.layout.comment_item_layout, R.layout.list_empty_layout);
        comment_recycler.setAdapter(commentAdater);
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setContentLayout(content_layout);
        presenter.setModel(this);
        WebViewUtil.initView(web_view, this);
    }


    @Override
    protected void initData() {
        super.initData();
        RefreshData();
    }

    /**
     * Also rerun from the error view's retry click, so it puts the content layout back into
     * loading before both requests go out.
     */
    private void RefreshData() {
        content_layout.showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        presenter.request(RequestType.GET, false, GET_INFO, Api.ARITECE_INFO, map, null);
        // The comment-list request reuses the id entry and adds paging: page 1 with 10 items, the
        // same values the reloads after a comment or reply use.
        map.put("pageNum", "1");
        map.put("pageSize", "10");
        presenter.request(RequestType.GET, false, PIN_LUN_LIST, Api.PING_LUN_LIDT, map, null);
    }


    @Override
    public void startRequest(int requsetCode) {

    }


    /**
     * Handles clicks from the five views that the view binding wires to this method.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.ll_right_btn:
                // Before the article loads, the share fields are still null and are passed on that
                // way.
                SharedDialg.ShowShared(this, shared_title, shared_url, shared_content, shared_image);
                break;
            case R.id.re_send_btn:
                sendComment();
                break;
            // Toggles the like. The request only sends the id and type. The checked state and the
            // count change in onViewResponse, and only after the server accepts the toggle.
            case R.id.re_praise:
                if (!UserUtil.hashLogin(this)) {
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("id", id);
                map.put("type", type);
                content_layout.showLoading();
                presenter.request(RequestType.POST, false, DIAN_ZHAN, Api.DIANZHAN, map, null);

                break;
            case R.id.ll_presell_more: {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                // Opens the full comment list for this article, passing the same id.
                mystartActivity(MoreCommentListActivity.class, bundle);
                break;
            }
        }

    }

    @Override
    protected void addLisener() {
        super.addLisener();


        // Binds one top-level comment. A sex value of 0 picks comment_user_sex2 and any other
        // value picks comment_user_sex1, shown to the right of the name.
        commentAdater.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<CommentListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, CommentListEntity.DataBeanX.DataBean dataBean, int position) {
                holder.setImageView(R.id.tv_user_head, Api.SERVICE_IP + dataBean.getHeadImg());
                TextView textView = (TextView) holder.getView(R.id.tv_user_name);
                textView.setText(dataBean.getNickname());
                if (dataBean.getSex() == 0) {
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.comment_user_sex2, 0);

                } else {
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.comment_user_sex1, 0);
                }
                holder.setText(R.id.tv_time, GoodsTimeFormatUtil.fromatTime(dataBean.getCreateTime()));
                holder.setText(R.id.tv_content, dataBean.getContent());
                QyRecyclerView call_back_recycler = (QyRecyclerView) holder.getView(R.id.call_back_recycler);
                // A new reply adapter is made each time a row is bound, so a recycled row never
                // shows another comment's replies. The nested list is hidden when there are no
                // replies.
                if (dataBean.getSonList().size() > 0) {
                    call_back_recycler.setVisibility(View.VISIBLE);
                    CommentCallBackAdapter callBackAdater = new CommentCallBackAdapter();
                    call_back_recycler.setAdapter(callBackAdater);
                    callBackAdater.setData(dataBean.getSonList());
                } else {
                    call_back_recycler.setVisibility(View.GONE);
                }

                holder.setOnClickLisener(R.id.re_call_back, new View.OnClickListener() {
                    public void onClick(View v) {
                        if (!UserUtil.hashLogin(PovertAlleviationInfoActivity.this)) {
                            return;
                        }
                        // The reply text comes from a dialog, not the main input, so focus leaves
                        // the main field first.
                        et_comment_content.clearFocus();
                        InputDialog.Show(PovertAlleviationInfoActivity.this, new InputDialog.OnContentLisener() {
                            @Override
                            public void onContent(String content) {
                                content_layout.showLoading();
                                HashMap<String, String> map = new HashMap<>();
                                map.put("content", content);
                                map.put("objId", id);
                                // upId is the parent comment's id, which makes this a reply.
                                // Top-level comments send "0" in sendComment.
                                map.put("upId", dataBean.getId());
                                presenter.request(RequestType.POST, false, SUBMIT_CALL_BCAK, Api.SUBMIT_COMMENT, map, null);
                            }
                        });
                    }
                });

            }
        });

        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int contentState) {
                super.OnErrorClick(contentState);
                RefreshData();
            }
        });
    }


    /**
     * Needs a login and non-empty text; otherwise it returns early, with a toast for empty text.
     */
    private void sendComment() {
        if (!UserUtil.hashLogin(this)) {
            return;
        }
        String content = et_comment_content.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("内容不能为空", Toast.LENGTH_LONG);
            return;
        }
        et_comment_content.clearFocus();
        // Hides the soft keyboard before the loading view covers the screen.
        closeKeybord(PovertAlleviationInfoActivity.this);
        content_layout.showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("content", content);
        map.put("objId", id);
        map.put("upId", "0");
        presenter.request(RequestType.POST, false, SAVE_COMMENT, Api.SUBMIT_COMMENT, map, null);
    }


    /**
     * Hides the keyboard using the window token of the activity's decor view. If no input method
     * service is returned, it does nothing.
     */
    public static void closeKeybord(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void onViewResponse(int requsetCode, String result, HashMap<String, Object> params, File file) {
        // resultState is compared with the string "1" for the article and comment list, and with
        // the int 1 for the like, comment and reply replies, which use a different entity type.
        switch (requsetCode) {
            case GET_INFO: {
                // Content is shown before parsing, so a result state other than "1" leaves the
                // content view up and only shows a toast.
                content_layout.showContent();
                AreticeInfoEntity entity = GsonUtil.BeanFormToJson(result, AreticeInfoEntity.class);
                if (entity.getResultState().equals("1")) {
                    setViewData(entity.getData());
                } else {
                    ToastUtils.showToast(entity.getMsg(), Toast.LENGTH_LONG);
                }
                break;
            }
            case PIN_LUN_LIST: {
                // The error view of a failed GET_INFO stays up.
                if (content_layout.getErrorView().getVisibility() != View.VISIBLE) {
                    content_layout.showContent();
                }
                CommentListEntity entity = GsonUtil.BeanFormToJson(result, CommentListEntity.class);
                if (entity.getResultState().equals("1")) {
                    commentAdater.setData(entity.getData().getData());
                } else {
                    ToastUtils.showToast(entity.getMsg(), Toast.LENGTH_LONG);
                }
                break;
            }
            case DIAN_ZHAN: {
                content_layout.showContent();
                SaveFamilyEntity entity = GsonUtil.BeanFormToJson(result, SaveFamilyEntity.class);
                // The new count is derived from the text already shown, not from the server. If
                // the shown count is 5 and the like is checked, it becomes 4 and unchecked; if
                // unchecked, it becomes 6 and checked. A shown 0 while checked would drop to -1,
                // so it is clamped back to 0.
                if (entity.getResultState() == 1) {
                    int praise_num = Integer.parseInt(ct_praise.getText().toString());
                    if (ct_praise.isChecked()) {
                        praise_num--;
                        if (praise_num <= 0) {
                            praise_num = 0;
                        }
                        ct_praise.setChecked(false);
                        re_praise.setBackground(getDrawable(R.drawable.info_btn_bg));
                    } else {
                        praise_num++;
                        ct_praise.setChecked(true);
                        re_praise.setBackground(getDrawable(R.drawable.info_btn_chec_bg));
                    }
                    ct_praise.setText(+praise_num + "");
                } else {
                    ToastUtils.showToast(entity.getMsg(), Toast.LENGTH_LONG);
                }
                break;
            }
            case SAVE_COMMENT: {

                // The loading state is cleared on success too, so a failed PIN_LUN_LIST refresh
                // leaves no loading view. The input is cleared only on success, so the text
                // survives a failed send.
                SaveFamilyEntity entity = GsonUtil.BeanFormToJson(result, SaveFamilyEntity.class);
                if (entity.getResultState() == 1) {
                    content_layout.showContent();
                    et_comment_content.setText("");
                    // After a new comment is saved, page 1 of the comments is requested again so
                    // the new comment shows up.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("id", id);
                    map.put("pageNum", "1");
                    map.put("pageSize", "10");
                    presenter.request(RequestType.GET, false, PIN_LUN_LIST, Api.PING_LUN_LIDT, map, null);

                } else {
                    content_layout.showContent();
                    ToastUtils.showToast(entity.getMsg(), Toast.LENGTH_LONG);
                }
                break;
            }
            case SUBMIT_CALL_BCAK: {
                // A reply is handled like a top-level comment: on success it reloads page 1 of the
                // comments, and on any result the loading view is cleared.
                SaveFamilyEntity entity = GsonUtil.BeanFormToJson(result, SaveFamilyEntity.class);
                if (entity.getResultState() == 1) {
                    content_layout.showContent();
                    HashMap<String, String> map = new HashMap<>();
                    map.put("id", id);
                    map.put("pageNum", "1");
                    map.put("pageSize", "10");
                    presenter.request(RequestType.GET, false, PIN_LUN_LIST, Api.PING_LUN_LIDT, map, null);
                } else {
                    content_layout.showContent();
                    ToastUtils.showToast(entity.getMsg(), Toast.LENGTH_LONG);
                }
                break;
            }
        }
    }


    /**
     * Returns without touching any view when data is null. It sets the share title, text, image
     * and link, keeps the raw HTML and the like type, fills the WebView, and sets the view and
     * like counts.
     */
    private void setViewData(AreticeInfoEntity.DataBean data) {
        if (data == null) {
            return;
        }
        shared_title = data.getName();
        // The share text is the article content with HTML tags removed. The share image and link
        // are built from the base URLs in Api.
        shared_content = UserVerify.delHTMLTag(data.getContent());
        shared_image = Api.SERVICE_IP + data.getImg();
        shared_url = Api.SHARE_SHEQU_TOUTIAO + "?id=" + data.getId();
        content = data.getContent();
        WebViewUtil.InitData(web_view, TextUtils.isEmpty(content)?"":content);
        type = data.getType();
        tv_name.setText(TextUtils.isEmpty(data.getName())?"":data.getName());
        // Time and area are always hidden on this screen.
        tv_time.setVisibility(View.GONE);
        tv_area.setVisibility(View.GONE);
        tv_brow_num.setText("" + data.getBrowseNum());
        ct_praise.setText(data.getLikeNum() + "");
        // Only an isLike of 1 counts as liked. Any other value shows the unliked state and
        // background.
        if (data.getIsLike() == 1) {
            ct_praise.setChecked(true);
            re_praise.setBackground(getDrawable(R.drawable.info_btn_chec_bg));
        } else {
            ct_praise.setChecked(false);
            re_praise.setBackground(getDrawable(R.drawable.info_btn_bg));
        }
    }

    @Override
    public void onViewFailure(int requsetCode, int stateCode, IOException e) {
        // A server failure on GET_INFO shows the error view. Failures on the like, comment and
        // reply requests only clear the loading view. A failure on PIN_LUN_LIST only shows the
        // toast.
        ToastUtils.showToast("服务器繁忙", Toast.LENGTH_LONG);
        switch (requsetCode) {

            case GET_INFO:
                content_layout.showError(false, 1);
                break;
            case DIAN_ZHAN:
            case SAVE_COMMENT:
            case SUBMIT_CALL_BCAK:
                content_layout.showContent();
                break;

        }
    }

    @Override
    public void onViewNetWorkError(int requestCode) {
        ToastUtils.showToast("网络异常", Toast.LENGTH_LONG);
        switch (requestCode) {

            case GET_INFO:
                // Passes true here and false for a server failure in onViewFailure, so the error
                // view can tell a network error from a server failure.
                content_layout.showError(true, 1);
                break;
            case DIAN_ZHAN:
            case SAVE_COMMENT:
            case SUBMIT_CALL_BCAK:
                content_layout.showContent();
                break;

        }
    }


    @Override
    public void callBack(String imageUrl) {

        // Finds where the tapped image sits among the images in the article HTML. For sources [a,
        // b, c] and a tap on b, position is 1. If the URL is not found, position stays 0 and the
        // viewer opens on the first image.
        String[] mySrcs = WebViewUtil.getImageUrlsFromHtml(content);
        List<String> image_list = Arrays.asList(mySrcs);
        int position = 0;
        for (int i = 0; i < image_list.size(); i++) {
            if (image_list.get(i).equals(imageUrl)) {
                position = i;
                break;
            }
        }

        Bundle bundle = new Bundle();
        // The list from Arrays.asList is cast to Serializable so it can go into the bundle for the
        // image viewer.
        bundle.putSerializable("resList", (Serializable) image_list);
        bundle.putInt("position", position);
        bundle.putBoolean("isBlack", true);
        mystartActivity(ShowImageActivity.class, ActivityOptions.makeSceneTransitionAnimation(this), bundle);

    }

    @Override
    protected void onResume() {
        super.onResume();
        web_view.onResume();
    }

    @Override
    public void finish() {
        // The result is set before super.finish, so the caller receives 110 on every exit that
        // goes through finish, including the back button.
        setResult(110);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed here, and it is paused and resumed together with the activity
        // in onPause and onResume.
        web_view.destroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
        web_view.onPause();
    }

    /**
     * Adapter for a comment's nested replies. It is its own binder and shows no empty view, so a
     * comment with no replies shows nothing.
     */
    private class CommentCallBackAdapter extends BaseRecyclerViewAdapter<CommentListEntity.DataBeanX.DataBean.SonListBean> implements BaseRecyclerViewAdapter.OnItemBindView<CommentListEntity.DataBeanX.DataBean.SonListBean> {

        public CommentCallBackAdapter() {
            super(PovertAlleviationInfoActivity.this, R.layout.comment_child_item_layout);
            setItemBindViewHolder(this);
            setShowEmptyView(false);
        }

        @Override
        public void setItemBindViewHolder(BaseViewHolder holder, CommentListEntity.DataBeanX.DataBean.SonListBean childBean, int position) {

            // Replies show name, time and text only, with no avatar or sex icon.
            holder.setText(R.id.tv_user_name, childBean.getNickname());
            holder.setText(R.id.tv_time, GoodsTimeFormatUtil.fromatTime(childBean.getCreateTime()));
            holder.setText(R.id.tv_content, childBean.getContent());

        }

    }
}
