/*
 * Shows one article's detail page: its HTML body in a WebView, header fields, a like toggle, and
 * the first page of comments with nested replies. initData sends two GET requests through the MVP
 * presenter, and their replies arrive in onViewResponse, onViewFailure or onViewNetWorkError,
 * where the int request code picks the branch. setViewData stores the article's HTML, type and
 * share fields, which later actions read: the like request sends type, the share dialog uses the
 * share fields, and image taps in the WebView search the HTML. Posting a comment or reply
 * re-requests the comment list, so the loading state lasts until that list arrives.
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

@CreatePresenter(IMvpPresenter.class)
public class CreatePartInfoActivity extends CBaseActivity implements WebViewUtil.WebViewCallBackLisener, IMvpView {

    AppTitleBar titleBar;
    QyRecyclerView comment_recycler;
    WebView web_view;
    EditText et_comment_content;
    RelativeLayout re_praise;
    CheckedTextView ct_praise;
    ContentLayout content_layout;
    TextView tv_name;
    TextView tv_time;
    TextView tv_area;
    TextView tv_brow_num;

    /**
     * Taken from getMvpPresenter in initView; every request on this page goes through it and is
     * tagged with one of the request codes below.
     */
    private IMvpPresenter presenter;
    private BaseRecyclerViewAdapter<CommentListEntity.DataBeanX.DataBean>commentAdater;

    /**
     * Read from the intent extra "id" in initView and sent with every request this page makes.
     */
    private String id;
    /**
     * Null until a GET_INFO reply reaches setViewData; callBack pulls image URLs out of it.
     */
    private String content;//详情html
    /**
     * Filled by setViewData and sent as "type" with the like request, so before the article loads
     * that value is null.
     */
    private String type;
    private String shared_title;
    private String shared_content;
    private String shared_image;
    private String shared_url;
    /**
     * Request codes are passed to presenter.request and come back as the type argument of the
     * callbacks; the switch in onViewResponse needs each value to be distinct.
     */
    private final int GET_INFO=1;
    private final int PIN_LUN_LIST=3;
    private final int DIAN_ZHAN=4;
    private final int SAVE_COMMENT=5;
    private final int SUBMIT_CALL_BCAK=6;
    /**
     * Set when GET_INFO fails and cleared by RefreshData; it stops a later comment-list reply from
     * replacing the error screen with content.
     */
    private boolean infoFailed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_part_info;
    }

    @Override
    protected void initView() {
        super.initView();
        // Creating commentAdater here matters because addLisener calls setItemBindViewHolder on it
        // and would fail while it is null.
        id=getIntent().getStringExtra("id");
        // The caller gets result code 110 however this activity finishes, unless setResult is
        // called again later.
        setResult(110);
        setStatusBarStyle("#F2F2F2",true);
        commentAdater=new BaseRecyclerViewAdapter<>(this,R.layout.comment_item_layout,R.layout.list_empty_layout);
        comment_recycler.setAdapter(commentAdater);

        // This activity is passed as the WebViewCallBackLisener, so image URLs reported by
        // WebViewUtil reach callBack.
        WebViewUtil.initView(web_view,this);
        presenter = (IMvpPresenter) getMvpPresenter();
        // The presenter is given content_layout and this view so it can drive the loading and
        // error states and deliver replies here.
        presenter.setContentLayout(content_layout);
        presenter.setModel(this);
    }

    @Override
    protected void initData() {
        super.initData();
        RefreshData();
    }

    /**
     * Both requests go out together after one showLoading; the first reply to arrive calls
     * showContent, unless GET_INFO failed.
     */
    private void RefreshData(){
        content_layout.showLoading();
        infoFailed=false;
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        presenter.request(RequestType.GET, false, GET_INFO, Api.ARITECE_INFO, params, null);
        // The map already holds "id", so the list request sends id, pageNum 1 and pageSize 10.
        params.put("pageNum", "1");
        params.put("pageSize", "10");
        presenter.request(RequestType.GET, false, PIN_LUN_LIST, Api.PING_LUN_LIDT, params, null);
    }

    /**
     * Called by the binding class for the five clickable views; share uses shared_* fields, which
     * stay null until the article loads.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.ll_right_btn:
                SharedDialg.ShowShared(this,shared_title,shared_url,shared_content,shared_image);
                break;
            case R.id.re_send_btn:
                sendComment();
                break;
            case R.id.ll_presell_more:
                Bundle bundle=new Bundle();
                bundle.putString("id",id);
                mystartActivity(MoreCommentListActivity.class,bundle);
                break;
            case R.id.re_praise:
                // Returns early when hashLogin is false, so nothing is sent.
                if (!UserUtil.hashLogin(this)){
                    return;
                }
                HashMap<String,String>map=new HashMap<>();
                map.put("id",id);
                map.put("type",type);
                // Loading stays until the DIAN_ZHAN reply or a failure callback calls showContent.
                content_layout.showLoading();
                presenter.request(RequestType.POST,false,DIAN_ZHAN,Api.DIANZHAN,map,null);
                break;
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        // Binds one comment row: avatar URL is Api.SERVICE_IP plus headImg, sex 0 gets the
        // comment_user_sex2 icon and any other value gets comment_user_sex1, and replies go into a
        // nested list.
        commentAdater.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<CommentListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, CommentListEntity.DataBeanX.DataBean bean, int position) {
                holder.setImageView(R.id.tv_user_head, Api.SERVICE_IP+bean.getHeadImg());
                TextView tv_user_name = (TextView) holder.getView(R.id.tv_user_name);
                tv_user_name.setText(bean.getNickname());
                if (bean.getSex()==0){
                    tv_user_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.comment_user_sex2,0);
                }else{
                    tv_user_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.comment_user_sex1,0);
                }
                holder.setText(R.id.tv_time, GoodsTimeFormatUtil.fromatTime(bean.getCreateTime()));
                holder.setText(R.id.tv_content,bean.getContent());
                QyRecyclerView call_back_recycler=(QyRecyclerView)holder.getView(R.id.call_back_recycler);
                // getSonList must not be null; a new child adapter is built on each bind, and the
                // nested list is hidden when empty.
                if (bean.getSonList().size()>0){
                    call_back_recycler.setVisibility(View.VISIBLE);
                    CommentCallBackAdapter callBackAdater=new CommentCallBackAdapter();
                    call_back_recycler.setAdapter(callBackAdater);
                    callBackAdater.setData(bean.getSonList());
                }else{
                    call_back_recycler.setVisibility(View.GONE);
                }
                // A reply is posted with upId set to this comment's id, while sendComment uses
                // "0".
                holder.setOnClickLisener(R.id.re_call_back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!UserUtil.hashLogin(CreatePartInfoActivity.this)){
                            return;
                        }
                        //回复某人
                        et_comment_content.clearFocus();
                        InputDialog.Show(CreatePartInfoActivity.this, new InputDialog.OnContentLisener() {
                            @Override
                            public void onContent(String content) {
                                content_layout.showLoading();
                                HashMap<String,String>map=new HashMap<>();
                                map.put("content",content);
                                map.put("objId",id);
                                map.put("upId",bean.getId());
                                presenter.request(RequestType.POST,false,SUBMIT_CALL_BCAK,Api.SUBMIT_COMMENT,map,null);
                            }
                        });
                    }
                });
            }
        });
        // Tapping the error screen re-runs RefreshData, which reloads both the article and the
        // comments.
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener(){
            @Override
            public void OnErrorClick(int errer_type) {
                super.OnErrorClick(errer_type);
                RefreshData();
            }
        });
    }


    /**
     * 发送评论
     */
    private void sendComment() {
        // Posts a top-level comment: needs login, rejects empty text with a toast, hides the
        // keyboard, then sends upId "0" with objId as the article id.
        if (!UserUtil.hashLogin(this)){
            return;
        }
        String content=et_comment_content.getText().toString();
        // TextUtils.isEmpty is true for both null and "", but text made only of spaces still
        // passes.
        if (TextUtils.isEmpty(content)){
            ToastUtils.showToast("内容不能为空",1);
            return;
        }
        //发送评论 关闭软键盘
        et_comment_content.clearFocus();
        closeKeybord(this);

        content_layout.showLoading();
        HashMap<String,String>map=new HashMap<>();
        map.put("content",content);
        map.put("objId",id);
        map.put("upId","0");
        presenter.request(RequestType.POST,false,SAVE_COMMENT,Api.SUBMIT_COMMENT,map,null);
    }

    /**
     * Hides the soft keyboard using the decor view's window token; if the input service is
     * unavailable it does nothing.
     */
    public static void closeKeybord(Activity mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mContext.getWindow().getDecorView().getWindowToken(), 0);
        }
    }


    /**
     * No per-request setup is needed; loading is shown before each request instead.
     */
    @Override
    public void startRequest(int type) { }

    @Override
    public void onViewResponse(int type, String response, HashMap<String, Object> responseCallbackDatas, File file) {
        switch (type){
            case GET_INFO:
                // Content is shown before parsing, so the loading screen clears even when
                // resultState is not "1".
                content_layout.showContent();
                AreticeInfoEntity entity=GsonUtil.BeanFormToJson(response,AreticeInfoEntity.class);
                if (entity.getResultState().equals("1")){
                    EventBus.getDefault().post(new EventBusMsg(123));
                    setViewData(entity.getData());
                }else{
                    ToastUtils.showToast(entity.getMsg(),1);
                }
                break;
            case PIN_LUN_LIST:
                // If GET_INFO already failed, the error screen stays, though the comments are
                // still loaded into the adapter.
                if (!infoFailed){
                    content_layout.showContent();
                }
                CommentListEntity commentListEntity=GsonUtil.BeanFormToJson(response,CommentListEntity.class);
                if (commentListEntity.getResultState().equals("1")){
                    commentAdater.setData(commentListEntity.getData().getData());
                }else{
                    ToastUtils.showToast(commentListEntity.getMsg(),1);
                }
                break;
            // On success the loading screen is left up and the input is cleared; the re-requested
            // list's reply or a failure clears it. On failure the server's message is shown.
            case SAVE_COMMENT:
                SaveFamilyEntity entity1=GsonUtil.BeanFormToJson(response,SaveFamilyEntity.class);
                if (entity1.getResultState()==1){
                    EventBus.getDefault().post(new EventBusMsg(123));
                    et_comment_content.setText("");
                    HashMap<String,String>map=new HashMap<>();
                    map.put("id",id);
                    map.put("pageNum", "1");
                    map.put("pageSize", "10");
                    presenter.request(RequestType.GET, false, PIN_LUN_LIST, Api.PING_LUN_LIDT, map, null);
                }else{
                    content_layout.showContent();
                    ToastUtils.showToast(entity1.getMsg(),1);
                }
                break;
            case SUBMIT_CALL_BCAK:
                SaveFamilyEntity entity2=GsonUtil.BeanFormToJson(response,SaveFamilyEntity.class);
                if (entity2.getResultState()==1){
                    EventBus.getDefault().post(new EventBusMsg(123));
                    HashMap<String,String> map1 = new HashMap<>();
                    map1.put("id",id);
                    map1.put("pageNum", "1");
                    map1.put("pageSize", "10");
                    presenter.request(RequestType.GET, false, PIN_LUN_LIST, Api.PING_LUN_LIDT, map1, null);
                }else{
                    content_layout.showContent();
                    ToastUtils.showToast(entity2.getMsg(),1);
                }
                break;
            // The like state is toggled locally instead of reloading, because the server replied
            // success.
            case DIAN_ZHAN:
                content_layout.showContent();
                SaveFamilyEntity entity3=GsonUtil.BeanFormToJson(response,SaveFamilyEntity.class);
                if (entity3.getResultState()==1){
                    EventBus.getDefault().post(new EventBusMsg(123));
                    // ct_praise holds likeNum as text, set in setViewData, so it parses back to an
                    // int.
                    int num=Integer.parseInt(ct_praise.getText().toString());
                    if (ct_praise.isChecked()){
                        num=num-1;
                        // Unliking at 5 gives 4; if the shown count were 0 while checked, 0 - 1 =
                        // -1 is clamped back to 0.
                        if (num<=0){
                            num=0;
                        }
                        ct_praise.setChecked(false);
                        re_praise.setBackground(getDrawable(R.drawable.info_btn_bg));
                    }else{
                        num=num+1;
                        ct_praise.setChecked(true);
                        re_praise.setBackground(getDrawable(R.drawable.info_btn_chec_bg));
                    }
                    ct_praise.setText(""+num);
                }else{
                    ToastUtils.showToast(entity3.getMsg(),1);
                }
                break;
        }

    }

    /**
     * A null data returns early, leaving the share fields, content and type as they were.
     */
    private void setViewData(AreticeInfoEntity.DataBean data) {
        if (data == null) {
            return;
        }
        shared_title=data.getName();
        // Share text is the article body with its HTML tags removed; shared_url appends "?id=" and
        // the article id to Api.SHARE_SHEQU_TOUTIAO.
        shared_content=UserVerify.delHTMLTag(data.getContent());
        shared_image=Api.SERVICE_IP+data.getImg();
        shared_url=Api.SHARE_SHEQU_TOUTIAO+"?id="+data.getId();

        content=data.getContent();
        type=data.getType();

        tv_name.setText(TextUtils.isEmpty(data.getName()) ? "" : data.getName());
        tv_time.setText(GoodsTimeFormatUtil.fromatTime(data.getCreateTime()));
        tv_area.setText(TextUtils.isEmpty(data.getCommunityName()) ? "" : data.getCommunityName());
        tv_brow_num.setText(data.getBrowseNum()+"");
        ct_praise.setText(data.getLikeNum()+"");
        // Only isLike 1 starts checked; any other value shows the unliked style.
        if (data.getIsLike()==1){
            ct_praise.setChecked(true);
            re_praise.setBackground(getDrawable(R.drawable.info_btn_chec_bg));
        }else{
            ct_praise.setChecked(false);
            re_praise.setBackground(getDrawable(R.drawable.info_btn_bg));
        }

        // An empty or null body loads an empty string instead of null.
        WebViewUtil.InitData(web_view, !TextUtils.isEmpty(content) ? content : "");
    }

    /**
     * A failed article load shows the error screen and sets infoFailed. Other failures only clear
     * loading, but a failed comment list leaves the error screen in place once the article has
     * failed.
     */
    @Override
    public void onViewFailure(int type, int connectState, IOException error) {
        ToastUtils.showToast("服务器繁忙",1);
        if (type==GET_INFO){
            content_layout.showError(false,1);
            infoFailed=true;
        }else if((type==PIN_LUN_LIST && !infoFailed) || type==SAVE_COMMENT || type==SUBMIT_CALL_BCAK || type==DIAN_ZHAN){
            content_layout.showContent();
        }
    }

    /**
     * Same handling as onViewFailure, except for the toast text and passing true to showError.
     */
    @Override
    public void onViewNetWorkError(int type) {
        ToastUtils.showToast("网络异常",1);
        if (type==GET_INFO){
            content_layout.showError(true,1);
            infoFailed=true;
        }else if((type==PIN_LUN_LIST && !infoFailed) || type==SAVE_COMMENT || type==SUBMIT_CALL_BCAK || type==DIAN_ZHAN){
            content_layout.showContent();
        }
    }

    /**
     * Finds the tapped image among the URLs taken from content and opens the image viewer there.
     * With images [a, b, c] and url b the position is 1; a URL not in the list opens at 0.
     */
    @Override
    public void callBack(String url) {
        int position = 0;
        final List<String> images = Arrays.asList(WebViewUtil.getImageUrlsFromHtml(content));
        for (int i = 0; i < images.size(); i++) {
            if (images.get(i).equals(url)) {
                position = i;
                break;
            }
        }
        Bundle bundle=new Bundle();
        // The list from Arrays.asList implements Serializable, so the cast succeeds.
        bundle.putSerializable("resList",(Serializable)images);
        bundle.putInt("position",position);
        bundle.putBoolean("isBlack",true);
        mystartActivity(ShowImageActivity.class, ActivityOptions.makeSceneTransitionAnimation(this),bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The WebView is told about resume and pause so its work follows the activity lifecycle.
        web_view.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the WebView with the activity; web_view must not be used after this.
        web_view.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        web_view.onPause();
    }

    /**
     * Binds nested reply rows with name, time and content, and acts as its own bind listener. The
     * empty view is turned off because the parent only shows this list when it has replies.
     */
    private class CommentCallBackAdapter extends BaseRecyclerViewAdapter<CommentListEntity.DataBeanX.DataBean.SonListBean> implements BaseRecyclerViewAdapter.OnItemBindView<CommentListEntity.DataBeanX.DataBean.SonListBean> {

        public CommentCallBackAdapter() {
            super(CreatePartInfoActivity.this,R.layout.comment_child_item_layout);
            setItemBindViewHolder(this);
            setShowEmptyView(false);
        }

        @Override
        public void setItemBindViewHolder(BaseViewHolder holder, CommentListEntity.DataBeanX.DataBean.SonListBean bean, int position) {
            holder.setText(R.id.tv_user_name,bean.getNickname());
            holder.setText(R.id.tv_time, GoodsTimeFormatUtil.fromatTime(bean.getCreateTime()));
            holder.setText(R.id.tv_content,bean.getContent());
        }
    }

}
