/*
 * Shows one community headline article by id: its HTML body in a WebView, its counters, a like
 * toggle and the first page of comments. A logged-in user can like the article, comment on it and
 * reply to comments. Every network call goes through the presenter with a request code, and
 * onViewResponse, onViewFailure and onViewNetWorkError switch on that code to update the views.
 * setViewData fills the share fields, content and type that sharing, liking and the image gallery
 * read later. A successful comment or reply reloads the first comment page.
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

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.home.MoreCommentListActivity;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.dialog.InputDialog;
import com.zennedor.convenience.dialog.SharedDialg;
import com.zennedor.convenience.entity.AreticeInfoEntity;
import com.zennedor.convenience.entity.CommentListEntity;
import com.zennedor.convenience.entity.EventBusMsg;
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

import org.greenrobot.eventbus.EventBus;

/**
 * The annotation names IMvpPresenter, and initView casts getMvpPresenter() to that type.
 */
@CreatePresenter(IMvpPresenter.class)
public class CommunityHeadLineInfoActivity extends CBaseActivity implements WebViewUtil.WebViewCallBackLisener, IMvpView {
    WebView web_view;
    ContentLayout content_layout;
    AppTitleBar titleBar;
    TextView tv_name;
    TextView tv_time;
    TextView tv_area;
    TextView tv_brow_num;
    CheckedTextView ct_praise;
    QyRecyclerView comment_recycler;
    EditText et_comment_content;
    RelativeLayout re_praise;


    private String shared_title;
    private String shared_content;
    private String shared_url;
    private String shared_image;
    /**
     * Raw HTML of the loaded article. callBack parses image URLs from it, and it stays null until
     * GET_INFO succeeds.
     */
    private String content;
    /**
     * Article type from the last setViewData. It is sent with every like request.
     */
    private String type;

    private BaseRecyclerViewAdapter<CommentListEntity.DataBeanX.DataBean> commentAdater;
    
    private IMvpPresenter presenter;
    private String id;
    /**
     * Request codes that the response and failure callbacks switch on. Each one must stay
     * distinct.
     */
    private final int GET_INFO = 1;
    private final int PIN_LUN_LIST = 3;
    private final int DIAN_ZHAN = 4;
    private final int SAVE_COMMENT = 5;
    private final int SUBMIT_CALL_BCAK = 6;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_head_line_info;
    }

    @Override
    protected void initView() {
        super.initView();
        // This id keys the article and comment requests, the share link and the more-comments
        // screen.
        id = getIntent().getStringExtra("id");
        setStatusBarStyle("#F2F2F2",true);
        // The adapter is given an empty-state layout for an article with no comments.
        commentAdater = new BaseRecyclerViewAdapter<>(this, R.layout.comment_item_layout, R.layout.list_empty_layout);
        comment_recycler.setAdapter(commentAdater);
        WebViewUtil.initView(web_view,this);
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setContentLayout(content_layout);
        // Registers this activity as the IMvpView that receives the callbacks below.
        presenter.setModel(this);
    }

    @Override
    protected void initData() {
        super.initData();
        RefreshData();
    }

    private void RefreshData() {
        // The loading view stays up until the GET_INFO callback replaces it with content or an
        // error.
        content_layout.showLoading();
        HashMap<String,String> params = new HashMap<>();
        params.put("id",id);
        presenter.request(RequestType.GET,false,GET_INFO,Api.ARITECE_INFO,params,null);
        // Paging is added to the same map, so the comment request carries the id as well.
        params.put("pageNum","1");
        params.put("pageSize","10");
        presenter.request(RequestType.GET,false,PIN_LUN_LIST,Api.PING_LUN_LIDT,params,null);
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.ll_right_btn:
                SharedDialg.ShowShared(this,shared_title,shared_url,shared_content,shared_image);
                break;
            case R.id.re_praise:
                // When hashLogin returns false, nothing is sent.
                if (UserUtil.hashLogin(this) == false) {
                    return;
                }
                HashMap<String,String> params = new HashMap<>();
                params.put("id",id);
                params.put("type",type);
                content_layout.showLoading();
                presenter.request(RequestType.POST,false,DIAN_ZHAN,Api.DIANZHAN,params,null);
                break;
            case R.id.re_send_btn:
                sendComment();
                break;
            case R.id.ll_presell_more:
                Bundle bundle = new Bundle();
                bundle.putString("id",id);
                // Opens the full comment list for the same article id.
                mystartActivity(MoreCommentListActivity.class,bundle);
                break;
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        commentAdater.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<CommentListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder baseViewHolder, CommentListEntity.DataBeanX.DataBean bean, int i) {
                baseViewHolder.setImageView(R.id.tv_user_head,Api.SERVICE_IP+bean.getHeadImg());
                TextView textView = (TextView) baseViewHolder.getView(R.id.tv_user_name);
                textView.setText(bean.getNickname());
                // Sex 0 puts the comment_user_sex2 drawable after the name; any other value uses
                // comment_user_sex1.
                if (bean.getSex() == 0) {
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.comment_user_sex2,0);
                } else {
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.comment_user_sex1,0);
                }
                baseViewHolder.setText(R.id.tv_time, GoodsTimeFormatUtil.fromatTime(bean.getCreateTime()));
                baseViewHolder.setText(R.id.tv_content,bean.getContent());
                QyRecyclerView qyRecyclerView = (QyRecyclerView) baseViewHolder.getView(R.id.call_back_recycler);
                // Replies go into the nested list with a fresh adapter on each bind. A comment
                // with no replies hides that list.
                if (bean.getSonList().size() > 0) {
                    qyRecyclerView.setVisibility(View.VISIBLE);
                    CommentCallBackAdapter adapter = new CommentCallBackAdapter();
                    qyRecyclerView.setAdapter(adapter);
                    adapter.setData(bean.getSonList());
                } else {
                    qyRecyclerView.setVisibility(View.GONE);
                }


                baseViewHolder.setOnClickLisener(R.id.re_call_back, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (UserUtil.hashLogin(CommunityHeadLineInfoActivity.this) == false) {
                            return;
                        }
                        // The bottom comment box loses focus while the reply dialog takes the
                        // input.
                        et_comment_content.clearFocus();
                        InputDialog.Show(CommunityHeadLineInfoActivity.this, new InputDialog.OnContentLisener() {
                            @Override
                            public void onContent(String content) {
                                content_layout.showLoading();
                                HashMap<String,String> params = new HashMap<>();
                                params.put("content",content);
                                params.put("objId",id);
                                // upId is the parent comment's id, which makes this a reply.
                                // Top-level comments send "0".
                                params.put("upId",bean.getId());
                                presenter.request(RequestType.POST,false,SUBMIT_CALL_BCAK, Api.SUBMIT_COMMENT,params,null);
                            }
                        });
                    }
                });
            }
        });

        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener(){
            @Override
            public void OnErrorClick(int state) {
                super.OnErrorClick(state);
                // A retry from the error view reruns both the article request and the comment
                // request.
                RefreshData();
            }
        });
    }

    private void sendComment() {
        if (UserUtil.hashLogin(this) == false) {
            return;
        }
        String content = et_comment_content.getText().toString();
        // Only zero-length text is rejected here. Whitespace-only text passes TextUtils.isEmpty
        // and is sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("内容不能为空",1);
            return;
        }
        // Focus is cleared and the keyboard hidden before the loading view covers the screen.
        et_comment_content.clearFocus();
        closeKeybord(this);
        content_layout.showLoading();
        HashMap<String,String> params = new HashMap<>();
        params.put("content",content);
        params.put("objId",id);
        params.put("upId","0");
        presenter.request(RequestType.POST,false,SAVE_COMMENT,Api.SUBMIT_COMMENT,params,null);
    }

    public static void closeKeybord(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null input manager is skipped, so nothing is hidden.
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void onViewResponse(int requestCode, String modelString, HashMap<String, Object> params, File cacheFile) {
        switch (requestCode) {
            case GET_INFO:
                content_layout.showContent();
                AreticeInfoEntity areticeInfoEntity = GsonUtil.BeanFormToJson(modelString,AreticeInfoEntity.class);
                // The article entity's result state is a string compared with "1", while the
                // SaveFamilyEntity checks below compare an int with 1.
                if (areticeInfoEntity.getResultState().equals("1")) {
                    // Every successful load, like, comment and reply posts an EventBusMsg with
                    // code 123.
                    EventBus.getDefault().post(new EventBusMsg(123));
                    setViewData(areticeInfoEntity.getData());
                } else {
                    ToastUtils.showToast(areticeInfoEntity.getMsg(),1);
                }
                break;
            case PIN_LUN_LIST:
                // The error view of a failed GET_INFO stays up.
                if (content_layout.getErrorView().getVisibility() != View.VISIBLE) {
                    content_layout.showContent();
                }
                CommentListEntity commentListEntity = GsonUtil.BeanFormToJson(modelString,CommentListEntity.class);
                if (commentListEntity.getResultState().equals("1")) {
                    commentAdater.setData(commentListEntity.getData().getData());
                } else {
                    ToastUtils.showToast(commentListEntity.getMsg(),1);
                }
                break;
            case DIAN_ZHAN:
                content_layout.showContent();
                SaveFamilyEntity dianzhanEntity = GsonUtil.BeanFormToJson(modelString,SaveFamilyEntity.class);
                if (dianzhanEntity.getResultState() == 1) {
                    EventBus.getDefault().post(new EventBusMsg(123));
                    // The new count is derived from the text currently shown, not from the server.
                    // Checked "5" becomes unchecked "4"; unchecked "5" becomes checked "6".
                    int num = Integer.parseInt(ct_praise.getText().toString());
                    if (ct_praise.isChecked()) {
                        num--;
                        // Unliking at "0" keeps the count at 0 instead of going negative.
                        if (num <= 0) {
                            num = 0;
                        }
                        ct_praise.setChecked(false);
                        re_praise.setBackground(getDrawable(R.drawable.info_btn_bg));
                    } else {
                        num++;
                        ct_praise.setChecked(true);
                        re_praise.setBackground(getDrawable(R.drawable.info_btn_chec_bg));
                    }
                    ct_praise.setText(num+"");
                } else {
                    ToastUtils.showToast(dianzhanEntity.getMsg(),1);
                }
                break;
            case SAVE_COMMENT:
                // The loading view is hidden here on success and on failure; the comment reload
                // then runs behind the shown content.
                SaveFamilyEntity saveFamilyEntity = GsonUtil.BeanFormToJson(modelString,SaveFamilyEntity.class);
                if (saveFamilyEntity.getResultState() == 1) {
                    content_layout.showContent();
                    EventBus.getDefault().post(new EventBusMsg(123));
                    // Only the bottom box is cleared. The reply path below takes its text from a
                    // dialog, so it has no box to clear.
                    et_comment_content.setText("");
                    HashMap<String,String> requestParams = new HashMap<>();
                    requestParams.put("id",id);
                    requestParams.put("pageNum","1");
                    requestParams.put("pageSize","10");
                    // Reloads the first page of 10 comments, so the new comment shows up.
                    presenter.request(RequestType.GET,false,PIN_LUN_LIST,Api.PING_LUN_LIDT,requestParams,null);
                } else {
                    content_layout.showContent();
                    ToastUtils.showToast(saveFamilyEntity.getMsg(),1);
                }
                break;
            case SUBMIT_CALL_BCAK:
                SaveFamilyEntity saveFamilyEntity2= GsonUtil.BeanFormToJson(modelString,SaveFamilyEntity.class);
                if (saveFamilyEntity2.getResultState() == 1) {
                    content_layout.showContent();
                    EventBus.getDefault().post(new EventBusMsg(123));
                    HashMap<String,String> requestParams = new HashMap<>();
                    requestParams.put("id",id);
                    requestParams.put("pageNum","1");
                    requestParams.put("pageSize","10");
                    presenter.request(RequestType.GET,false,PIN_LUN_LIST,Api.PING_LUN_LIDT,requestParams,null);
                } else {
                    content_layout.showContent();
                    ToastUtils.showToast(saveFamilyEntity2.getMsg(),1);
                }
                break;
        }
    }

    private void setViewData(AreticeInfoEntity.DataBean data) {
        if (data == null)
            return;
        shared_title = data.getName();
        shared_content = UserVerify.delHTMLTag(data.getContent());
        // Only the file type decides the share image. "video" uses img. A type containing "Img" or
        // "img" uses the first entry of a comma-separated file list, so "a.jpg,b.jpg" gives
        // SERVICE_IP plus "a.jpg". Any other type leaves shared_image as it was.
        if (data.getFileType().equals("video")) {
            shared_image = Api.SERVICE_IP + data.getImg();
        } else {
            if (data.getFileType().contains("Img") || data.getFileType().contains("img")) {
                if (!TextUtils.isEmpty(data.getFile())) {
                    if (data.getFile().contains(",")) {
                        shared_image = Api.SERVICE_IP + data.getFile().split(",")[0];
                    } else {
                        shared_image = Api.SERVICE_IP + data.getFile();
                    }
                }
            }
        }
        // The share link is built from the intent id, not from a field of the loaded data.
        shared_url = Api.SHARE_SHEQU_TOUTIAO + "?id=" + id;
        content = data.getContent();
        type = data.getType();
        tv_name.setText(TextUtils.isEmpty(data.getName()) ? "" : data.getName());
        tv_time.setText(GoodsTimeFormatUtil.fromatTime(data.getCreateTime()));
        tv_area.setText(TextUtils.isEmpty(data.getCommunityName()) ? "" : data.getCommunityName());
        tv_brow_num.setText(data.getBrowseNum()+"");
        ct_praise.setText(data.getLikeNum()+"");
        // An isLike value of 1 shows the checked state and background; any other value shows the
        // unchecked state.
        if (data.getIsLike() == 1) {
            ct_praise.setChecked(true);
            re_praise.setBackground(getDrawable(R.drawable.info_btn_chec_bg));
        } else {
            ct_praise.setChecked(false);
            re_praise.setBackground(getDrawable(R.drawable.info_btn_bg));
        }
        // Empty or null content loads an empty page.
        WebViewUtil.InitData(web_view,TextUtils.isEmpty(content) ? "" : content);


    }

    @Override
    public void startRequest(int requestCode) {

    }

    @Override
    public void onViewFailure(int requestCode, int stateCode, IOException e) {
        // Every failed request shows the toast. Only GET_INFO then swaps to the error view, whose
        // retry reruns RefreshData. Like and comment posts just drop the loading view, and other
        // codes get only the toast.
        ToastUtils.showToast("服务器繁忙",1);
        switch (requestCode) {
            case GET_INFO:
                // The first argument is false here, while the network-error path passes true for
                // the same request.
                content_layout.showError(false,1);
                break;
            case DIAN_ZHAN:
            case SUBMIT_CALL_BCAK:
            case SAVE_COMMENT:
                content_layout.showContent();
                break;
        }
    }

    @Override
    public void onViewNetWorkError(int requestCode) {
        ToastUtils.showToast("网络异常",1);
        switch (requestCode) {
            case GET_INFO:
                content_layout.showError(true,1);
                break;
            case DIAN_ZHAN:
            case SUBMIT_CALL_BCAK:
            case SAVE_COMMENT:
                content_layout.showContent();
                break;
        }
    }

    @Override
    public void callBack(String url) {
        // Images come from the last loaded article content. An unmatched URL opens the gallery at
        // index 0.
        List<String> imageList = Arrays.asList(WebViewUtil.getImageUrlsFromHtml(content));
        int oposition = 0;
        for (int i = 0; i < imageList.size(); i++) {
            if (imageList.get(i).equals(url)) {
                oposition = i;
                break;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("resList", (Serializable) imageList);
        bundle.putInt("position", oposition);
        bundle.putBoolean("isBlack",true);
        mystartActivity(ShowImageActivity.class, ActivityOptions.makeSceneTransitionAnimation(this),bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        web_view.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        web_view.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        web_view.onPause();
    }

    /**
     * Lists the replies of one comment in its nested list. It binds rows itself and shows no empty
     * view.
     */
    private class CommentCallBackAdapter extends BaseRecyclerViewAdapter<CommentListEntity.DataBeanX.DataBean.SonListBean>
            implements BaseRecyclerViewAdapter.OnItemBindView<CommentListEntity.DataBeanX.DataBean.SonListBean>{

        public CommentCallBackAdapter() {
            super(CommunityHeadLineInfoActivity.this, R.layout.comment_child_item_layout);
            // The adapter registers itself as its own row binder, so rows show the nickname, the
            // formatted time and the content.
            setItemBindViewHolder(this);
            setShowEmptyView(false);
        }


        @Override
        public void setItemBindViewHolder(BaseViewHolder baseViewHolder, CommentListEntity.DataBeanX.DataBean.SonListBean bean, int i) {
            baseViewHolder.setText(R.id.tv_user_name,bean.getNickname());
            baseViewHolder.setText(R.id.tv_time, GoodsTimeFormatUtil.fromatTime(bean.getCreateTime()));
            baseViewHolder.setText(R.id.tv_content,bean.getContent());
        }
    }
}
