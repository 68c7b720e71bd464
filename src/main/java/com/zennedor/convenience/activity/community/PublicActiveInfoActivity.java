/*
 * Shows the detail page for the item named by the intent's "id": header fields, an HTML body in a
 * WebView, a like toggle, and a list of comments in which each comment can hold nested replies.
 * RefreshData sends two GET requests, one for the details and one for page 1 of comments, and
 * every reply comes back through onViewResponse, which branches on the request code. Liking,
 * posting a comment and replying to a comment are POST requests, and a successful comment or reply
 * reloads page 1 of the comment list. The type and content fields are filled only when the details
 * arrive, and both the like request and the image-viewer callback read them.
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

import butterknife.BindView;
import butterknife.OnClick;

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
public class PublicActiveInfoActivity extends CBaseActivity implements WebViewUtil.WebViewCallBackLisener, IMvpView {

    @BindView(R.id.titleBar)
    AppTitleBar titleBar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_brow_num)
    TextView tv_brow_num;
    @BindView(R.id.re_praise)
    RelativeLayout re_praise;
    @BindView(R.id.ct_praise)
    CheckedTextView ct_praise;
    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.et_comment_content)
    EditText et_comment_content;
    @BindView(R.id.comment_recycler)
    QyRecyclerView comment_recycler;
    @BindView(R.id.content_layout)
    ContentLayout content_layout;


    /**
     * Set by setViewData from the details reply and sent with the like request; it is null until
     * the details have loaded.
     */
    private String type;
    /**
     * The HTML body from the details reply; callBack extracts the image URLs for the viewer from
     * this string.
     */
    private String content;
    private String id;

    private BaseRecyclerViewAdapter<CommentListEntity.DataBeanX.DataBean> commentAdater;
    /**
     * Each request sends one of these codes so that onViewResponse, onViewFailure and
     * onViewNetWorkError can branch on it; SAVE_COMMENT is a top-level comment and
     * SUBMIT_CALL_BCAK is a reply to an existing comment.
     */
    private final int GET_INFO = 1, PIN_LUN_LIST = 3, DIAN_ZHAN = 4, SAVE_COMMENT = 5, SUBMIT_CALL_BCAK = 6;
    private IMvpPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_active_info;
    }

    @Override
    protected void initView() {
        super.initView();
        id = getIntent().getStringExtra("id");
        setStatusBarStyle("#F2F2F2", true);
        // The second layout id is the view this adapter shows when the comment list is empty.
        commentAdater = new BaseRecyclerViewAdapter<>(this, R.layout.comment_item_layout, R.layout.list_empty_layout);
        comment_recycler.setAdapter(commentAdater);
        // This activity is passed as the WebView listener, so callBack is invoked with the URL of
        // an image tapped in the page.
        WebViewUtil.initView(web_view, this);
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setContentLayout(content_layout);
        presenter.setModel(PublicActiveInfoActivity.this);
    }

    @Override
    protected void initData() {
        super.initData();
        RefreshData();
    }

    /**
     * Both requests use the same map: the details request sends id, and the comment request sends
     * id plus pageNum=1 and pageSize=10.
     */
    private void RefreshData() {
        content_layout.showLoading();
        HashMap<String, String> prames = new HashMap<>();
        prames.put("id", id);
        presenter.request(RequestType.GET, false, GET_INFO, Api.ARITECE_INFO, prames, null);
        prames.put("pageNum", "1");
        prames.put("pageSize", "10");
        presenter.request(RequestType.GET, false, PIN_LUN_LIST, Api.PING_LUN_LIDT, prames, null);
    }

    @OnClick({R.id.ll_left_btn, R.id.re_praise, R.id.ll_presell_more, R.id.re_send_btn, R.id.ll_right_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.re_praise:
                // When hashLogin returns false, the method returns without sending a request.
                if (!UserUtil.hashLogin(PublicActiveInfoActivity.this)) {
                    return;
                }
                HashMap<String, String> prames = new HashMap<>();
                prames.put("id", id);
                // type comes from the last details reply, so a like sent before the details load
                // carries a null type.
                prames.put("type", type);
                content_layout.showLoading();
                presenter.request(RequestType.POST, false, DIAN_ZHAN, Api.DIANZHAN, prames, null);
                break;
            case R.id.ll_presell_more:
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                // The full comment list opens on a separate screen that receives only the item id.
                mystartActivity(MoreCommentListActivity.class, bundle);
                break;
            case R.id.re_send_btn:
                sendComment();
                break;
            case R.id.ll_right_btn:
                SharedDialg.ShowShared(this, "", "", "", "");
                break;
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        // Binds each top-level comment row: avatar, name with a sex icon, time, text, nested
        // replies and a reply button.
        commentAdater.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<CommentListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, CommentListEntity.DataBeanX.DataBean bean, int position) {
                // The avatar URL is Api.SERVICE_IP joined to the relative headImg path.
                holder.setImageView(R.id.tv_user_head, Api.SERVICE_IP + bean.getHeadImg());

                TextView tv_user_name = holder.getView(R.id.tv_user_name);
                tv_user_name.setText(bean.getNickname());
                // A sex value of 0 shows comment_user_sex2, and any other value shows
                // comment_user_sex1.
                if (bean.getSex() == 0) {
                    tv_user_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.comment_user_sex2, 0);
                } else {
                    tv_user_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.comment_user_sex1, 0);
                }

                holder.setText(R.id.tv_time, GoodsTimeFormatUtil.fromatTime(bean.getCreateTime()));
                holder.setText(R.id.tv_content, bean.getContent());

                QyRecyclerView call_back_recycler = holder.getView(R.id.call_back_recycler);
                // Rows are reused, so the reply list is explicitly hidden when a comment has no
                // replies; otherwise an old row's replies would stay visible. A new nested adapter
                // is built on every bind.
                if (bean.getSonList().size() > 0) {
                    call_back_recycler.setVisibility(View.VISIBLE);
                    CommentCallBackAdapter commentCallBackAdapter = new CommentCallBackAdapter();
                    call_back_recycler.setAdapter(commentCallBackAdapter);
                    commentCallBackAdapter.setData(bean.getSonList());
                } else {
                    call_back_recycler.setVisibility(View.GONE);
                }

                // The reply is posted with upId set to this comment's id, whereas sendComment uses
                // "0" for a top-level comment.
                holder.setOnClickLisener(R.id.re_call_back, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!UserUtil.hashLogin(PublicActiveInfoActivity.this)) {
                            return;
                        }
                        // Focus leaves the bottom input box so that the dialog collects the reply
                        // text instead.
                        et_comment_content.clearFocus();
                        InputDialog.Show(PublicActiveInfoActivity.this, new InputDialog.OnContentLisener() {
                            @Override
                            public void onContent(String content) {
                                content_layout.showLoading();
                                HashMap<String, String> prames = new HashMap<>();
                                prames.put("content", content);
                                prames.put("objId", id);
                                prames.put("upId", bean.getId());
                                presenter.request(RequestType.POST, false, SUBMIT_CALL_BCAK, Api.SUBMIT_COMMENT, prames, null);
                            }
                        });
                    }
                });
            }
        });

        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int requestCode) {
                super.OnErrorClick(requestCode);
                // A retry from the error view reloads both the details and the first comment page.
                RefreshData();
            }
        });
    }

    /**
     * Posts a top-level comment from the bottom input box after checking login and non-empty text;
     * whitespace-only text passes the isEmpty check.
     */
    private void sendComment() {
        if (!UserUtil.hashLogin(PublicActiveInfoActivity.this)) {
            return;
        }
        String s = et_comment_content.getText().toString();
        if (TextUtils.isEmpty(s)){
            ToastUtils.showToast("内容不能为空",1);
            return;
        }
        et_comment_content.clearFocus();
        // The keyboard is hidden before the loading view covers the screen; the input text is
        // cleared only after the post succeeds.
        closeKeybord(PublicActiveInfoActivity.this);
        content_layout.showLoading();
        HashMap<String, String> prames = new HashMap<>();
        prames.put("content", s);
        prames.put("objId", id);
        prames.put("upId", "0");
        presenter.request(RequestType.POST, false, SAVE_COMMENT, Api.SUBMIT_COMMENT, prames, null);
    }

    /**
     * Hides the soft keyboard using the decor view's window token; when the input service is
     * unavailable, nothing happens.
     */
    public static void closeKeybord(Activity mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mContext.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void startRequest(int requestCode) {

    }

    @Override
    public void onViewResponse(int requestCode, String response, HashMap<String, Object> requestParams, File file) {
        switch (requestCode) {
            case GET_INFO:
                // The loading view is cleared whatever the result state, so a non-"1" reply leaves
                // the page visible with a toast.
                content_layout.showContent();
                AreticeInfoEntity infoEntity = GsonUtil.BeanFormToJson(response, AreticeInfoEntity.class);
                if (infoEntity.getResultState().equals("1")) {
                    setViewData(infoEntity.getData());
                } else {
                    ToastUtils.showToast(infoEntity.getMsg(), 1);
                }
                break;
            case DIAN_ZHAN:
                content_layout.showContent();
                SaveFamilyEntity saveFamilyEntity = GsonUtil.BeanFormToJson(response, SaveFamilyEntity.class);
                if (saveFamilyEntity.getResultState() == 1) {
                    // The count is updated locally from the current text and checked state, not
                    // read back from the server; for example, "5" while checked becomes "4" and
                    // unchecked, and "5" while unchecked becomes "6" and checked. An unlike never
                    // drops the count below 0.
                    int num = Integer.parseInt(ct_praise.getText().toString());
                    if (ct_praise.isChecked()) {
                        num--;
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
                    ct_praise.setText(num + "");
                } else {
                    ToastUtils.showToast(saveFamilyEntity.getMsg(), 1);
                }
                break;
            case SAVE_COMMENT:
                SaveFamilyEntity saveFamilyEntity2 = GsonUtil.BeanFormToJson(response, SaveFamilyEntity.class);
                // On success the loading view is cleared, the input is cleared and page 1 of
                // comments is requested again.
                if (saveFamilyEntity2.getResultState() == 1) {
                    content_layout.showContent();
                    et_comment_content.setText("");
                    HashMap<String, String> prames = new HashMap<>();
                    prames.put("id", id);
                    prames.put("pageNum", "1");
                    prames.put("pageSize", "10");
                    presenter.request(RequestType.GET, false, PIN_LUN_LIST, Api.PING_LUN_LIDT, prames, null);
                } else {
                    content_layout.showContent();
                    ToastUtils.showToast(saveFamilyEntity2.getMsg(), 1);
                }
                break;

            // Handles a reply like SAVE_COMMENT, except that the bottom input box is left as it
            // is, because the reply text came from the dialog.
            case SUBMIT_CALL_BCAK:
                SaveFamilyEntity saveFamilyEntity3 = GsonUtil.BeanFormToJson(response, SaveFamilyEntity.class);
                if (saveFamilyEntity3.getResultState() == 1) {
                    content_layout.showContent();
                    HashMap<String, String> prames = new HashMap<>();
                    prames.put("id", id);
                    prames.put("pageNum", "1");
                    prames.put("pageSize", "10");
                    presenter.request(RequestType.GET, false, PIN_LUN_LIST, Api.PING_LUN_LIDT, prames, null);
                } else {
                    content_layout.showContent();
                    ToastUtils.showToast(saveFamilyEntity3.getMsg(), 1);
                }
                break;

            case PIN_LUN_LIST:
                // The error view of a failed GET_INFO stays up.
                if (content_layout.getErrorView().getVisibility() != View.VISIBLE) {
                    content_layout.showContent();
                }
                CommentListEntity commentListEntity = GsonUtil.BeanFormToJson(response, CommentListEntity.class);
                // The comment rows sit two levels deep in the reply, under data and then data
                // again, and replace whatever the adapter showed before.
                if (commentListEntity.getResultState().equals("1")) {
                    commentAdater.setData(commentListEntity.getData().getData());
                } else {
                    ToastUtils.showToast(commentListEntity.getMsg(), 1);
                }
                break;
        }

    }

    /**
     * With null data, nothing on screen changes and type and content keep their previous values.
     */
    private void setViewData(AreticeInfoEntity.DataBean data) {
        if (data==null){
            return;
        }
        content= data.getContent();
        type=data.getType();
        tv_name.setText(TextUtils.isEmpty(data.getName()) ? "" : data.getName());
        tv_time.setText(GoodsTimeFormatUtil.fromatTime(data.getCreateTime()));
        tv_area.setText(TextUtils.isEmpty(data.getCommunityName())?"":data.getCommunityName());
        // Numbers are turned into text by string concatenation; ct_praise's text is later parsed
        // back with Integer.parseInt when a like succeeds.
        tv_brow_num.setText("" + data.getBrowseNum());
        ct_praise.setText("" + data.getLikeNum());
        // Only isLike == 1 counts as liked; any other value shows the unliked state.
        if (data.getIsLike() == 1) {
            ct_praise.setChecked(true);
            re_praise.setBackground(getDrawable(R.drawable.info_btn_chec_bg));
        } else {
            ct_praise.setChecked(false);
            re_praise.setBackground(getDrawable(R.drawable.info_btn_bg));
        }
        // A null or empty body loads an empty string into the WebView.
        WebViewUtil.InitData(web_view,TextUtils.isEmpty(content)?"":content);
    }

    @Override
    public void onViewFailure(int requestCode, int stateCode, IOException exception) {
        // The toast is always shown; only GET_INFO switches to the error view, and the POST codes
        // restore the content view. PIN_LUN_LIST has no case, so it only shows the toast.
        ToastUtils.showToast("服务器繁忙",1);
        switch (requestCode) {
            case GET_INFO:
                content_layout.showError(false, 1);
                break;
            case SAVE_COMMENT:
            case SUBMIT_CALL_BCAK:
            case DIAN_ZHAN:
                content_layout.showContent();
                break;
        }
    }

    @Override
    public void onViewNetWorkError(int requestCode) {
        // Same branching as onViewFailure, except that GET_INFO shows the network variant of the
        // error view.
        ToastUtils.showToast("网络异常",1);
        switch (requestCode) {
            case GET_INFO:
                content_layout.showError(true, 1);
                break;
            case SAVE_COMMENT:
            case SUBMIT_CALL_BCAK:
            case DIAN_ZHAN:
                content_layout.showContent();
                break;

        }
    }

    @Override
    public void callBack(String url) {
        // The tapped URL is looked up in the body's image list to choose the starting page; for
        // example, with images [a, b, c] and b tapped, position is 1. When no entry matches, the
        // index stays 0.
        List<String> strings = Arrays.asList(WebViewUtil.getImageUrlsFromHtml(content));
        int index = 0;
        for (int i = 0; i < strings.size(); i++) {
            if (strings.get(i).equals(url)) {
                index = i;
                break;
            }
        }
        Bundle bundle = new Bundle();
        // The fixed-size list returned by Arrays.asList is Serializable, so the cast succeeds and
        // the list can go into the Bundle.
        bundle.putSerializable("resList", (Serializable) strings);
        bundle.putInt("position", index);
        bundle.putBoolean("isBlack", true);
        // The viewer opens with a scene-transition animation created from this activity.
        mystartActivity(ShowImageActivity.class, ActivityOptions.makeSceneTransitionAnimation(PublicActiveInfoActivity.this), bundle);
    }


    /**
     * Binds the nested reply rows of one comment; it acts as its own row binder and turns off the
     * empty view, so a comment without replies shows no placeholder.
     */
    private class CommentCallBackAdapter extends BaseRecyclerViewAdapter<CommentListEntity.DataBeanX.DataBean.SonListBean> implements BaseRecyclerViewAdapter.OnItemBindView<CommentListEntity.DataBeanX.DataBean.SonListBean> {
        public CommentCallBackAdapter() {
            super(PublicActiveInfoActivity.this, R.layout.comment_child_item_layout);
            setItemBindViewHolder(this);
            setShowEmptyView(false);
        }

        @Override
        public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, CommentListEntity.DataBeanX.DataBean.SonListBean bean, int position) {
            holder.setText(R.id.tv_user_name, bean.getNickname());
            holder.setText(R.id.tv_time, GoodsTimeFormatUtil.fromatTime(bean.getCreateTime()));
            holder.setText(R.id.tv_content, bean.getContent());
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the WebView together with the activity so that page work such as animations does
        // not continue while the screen is hidden.
        web_view.onPause();
    }

    /**
     * 在activity的生命周期中添加webView的生命周期
     *
     */
    @Override
    protected void onResume() {
        super.onResume();
        web_view.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the activity and cannot be used after this call.
        web_view.destroy();
    }
}
