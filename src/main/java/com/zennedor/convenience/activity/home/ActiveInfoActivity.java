/*
 * Shows the detail screen for one activity post, named by the "id" intent extra. Its info,
 * applicant list and first page of comments are fetched through one presenter, and each request
 * carries an int tag that onViewResponse uses to route the reply to the matching view update. User
 * actions (apply, praise, comment, reply, share, more comments) send further tagged requests, and
 * successful comments or replies reload comment page 1. The HTML body is rendered in a WebView,
 * and a tapped image opens a gallery through callBack. initView must run before initData, because
 * RefreshData uses the presenter that initView sets up.
 */
package com.zennedor.convenience.activity.home;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.dialog.InputDialog;
import com.zennedor.convenience.dialog.SharedDialg;
import com.zennedor.convenience.entity.AplayListEntity;
import com.zennedor.convenience.entity.AreticeInfoEntity;
import com.zennedor.convenience.entity.CommentListEntity;
import com.zennedor.convenience.entity.EventBusMsg;
import com.zennedor.convenience.entity.SaveFamilyEntity;
import com.zennedor.convenience.util.GoodsTimeFormatUtil;
import com.zennedor.convenience.util.UserUtil;
import com.zennedor.convenience.view.PileLayout;
import com.lorleria.qybaseutil.activity.ShowImageActivity;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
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
import com.lorleria.qybaseutil.util.WebViewUtil;
import com.lorleria.qybaseutil.verify.UserVerify;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyImageView;
import com.lorleria.qybaseutil.view.QyRecyclerView;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;

/**
 * The annotation names the presenter class that getMvpPresenter later returns. This activity
 * registers itself as that presenter's view to receive request callbacks.
 */
@CreatePresenter(IMvpPresenter.class)
public class ActiveInfoActivity extends CBaseActivity implements WebViewUtil.WebViewCallBackLisener, IMvpView {

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.content_layout)
    ContentLayout content_layout;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_view_count)
    TextView tv_view_count;
    @BindView(R.id.pile_layout)
    PileLayout pile_layout;
    @BindView(R.id.re_apply_parent)
    RelativeLayout re_apply_parent;
    @BindView(R.id.ct_apply_end_tip)
    CheckedTextView ct_apply_end_tip;
    @BindView(R.id.ct_apply_btn)
    CheckedTextView ct_apply_btn;
    @BindView(R.id.ct_praise)
    CheckedTextView ct_praise;
    @BindView(R.id.comment_recycler)
    QyRecyclerView comment_recycler;
    @BindView(R.id.et_comment_content)
    EditText et_comment_content;
    @BindView(R.id.tv_apply_count)
    TextView tv_apply_count;
    @BindView(R.id.apply_root)
    LinearLayout apply_root;
    @BindView(R.id.re_praise)
    RelativeLayout re_praise;
    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.tv_system)
    TextView tvSystem;
    @BindView(R.id.tv_endTime)
    TextView tv_endTime;


    /**
     * Request tags: each request passes one of these, and the presenter hands it back to
     * onViewResponse, onViewFailure or onViewNetWorkError so the reply can be told apart.
     */
    private final int GET_INFO = 1;
    private final int BAO_MING_LIST = 2;
    private final int PIN_LUN_LIST = 3;
    private final int DIAN_ZHAN = 4;
    private final int SAVE_COMMENT = 5;
    private final int SUBMIT_CALL_BCAK = 6;
    private final int SAVE_BAOMING = 7;
    /**
     * Activity id from the intent, sent with every request; it stays null if the extra is missing.
     */
    private String id;
    private BaseRecyclerViewAdapter<CommentListEntity.DataBeanX.DataBean> commentAdater;
    /**
     * Presenter cast from getMvpPresenter in initView; every request method depends on it being
     * set.
     */
    private IMvpPresenter presenter;
    /**
     * Screen width in pixels, used by setPileApplyData to size the applicant avatars.
     */
    private int screenWidth;
    /**
     * Share fields are filled by setViewData and stay null until the info response arrives, so
     * sharing earlier passes nulls to SharedDialg.
     */
    private String shared_title;
    private String shared_content;
    private String shared_image;
    private String shared_url;
    /**
     * Raw HTML body, kept so callBack can pull out image URLs when the WebView reports a tapped
     * image.
     */
    private String content;
    /**
     * Post type copied from the info response and sent with the praise request; it is null before
     * the info loads.
     */
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_active_info;
    }

    @Override
    protected void initView() {
        super.initView();
        id = getIntent().getStringExtra("id");
        screenWidth = ScreenUtil.getWindowSize(this)[0];
        setStatusBarStyle("#F2F2F2", true);
        commentAdater = new BaseRecyclerViewAdapter<CommentListEntity.DataBeanX.DataBean>(this, R.layout.comment_item_layout, R.layout.list_empty_layout);
        comment_recycler.setAdapter(commentAdater);
        WebViewUtil.initView(web_view, this);
        // The content layout is handed to the presenter, and the activity is registered as its
        // view, before any request is made.
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setContentLayout(content_layout);
        presenter.setModel(this);
    }

    /**
     * Shows the loading view and fires three GET requests at once; each response calls
     * showContent, so the first reply to arrive clears the loading view. It is also used as the
     * retry action for the error view.
     */
    private void RefreshData(){
        content_layout.showLoading();
        HashMap<String, String> infoMap = new HashMap<>();
        infoMap.put("id", id);
        presenter.request(RequestType.GET, false, GET_INFO, Api.ARITECE_INFO, infoMap, null);
        presenter.request(RequestType.GET, false, BAO_MING_LIST, Api.BAOMIN_LIST, infoMap, null);
        // The info and applicant requests were already issued with only the id. The paging keys
        // are added afterwards, so the comment request asks for page 1, ten items.
        infoMap.put("pageNum", "1");
        infoMap.put("pageSize", "10");
        presenter.request(RequestType.GET, false, PIN_LUN_LIST, Api.PING_LUN_LIDT, infoMap, null);
    }

    @Override
    protected void initData() {
        super.initData();
        RefreshData();
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        // Binds each top-level comment: avatar, name with a sex icon, time, text, nested replies
        // and a reply button.
        commentAdater.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<CommentListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, CommentListEntity.DataBeanX.DataBean bean, int position) {
                holder.setImageView(R.id.tv_user_head, Api.SERVICE_IP + bean.getHeadImg());
                TextView tv_user_name = (TextView) holder.getView(R.id.tv_user_name);
                tv_user_name.setText(bean.getNickname());
                // A sex value of 0 gets the second drawable; any other value gets the first.
                if (bean.getSex() == 0) {
                    tv_user_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.comment_user_sex2, 0);
                } else {
                    tv_user_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.comment_user_sex1, 0);
                }

                holder.setText(R.id.tv_time, GoodsTimeFormatUtil.fromatTime(bean.getCreateTime()));
                holder.setText(R.id.tv_content, bean.getContent());
                QyRecyclerView callBackRecycler = (QyRecyclerView) holder.getView(R.id.call_back_recycler);
                // getSonList must be non-null here. When it has entries, a fresh
                // CommentCallBackAdapter is built for this row; otherwise the nested list is
                // hidden.
                if (bean.getSonList().size() > 0) {
                    callBackRecycler.setVisibility(View.VISIBLE);
                    CommentCallBackAdapter adapter = new CommentCallBackAdapter();
                    callBackRecycler.setAdapter(adapter);
                    adapter.setData(bean.getSonList());
                } else {
                    callBackRecycler.setVisibility(View.GONE);
                }
                holder.setOnClickLisener(R.id.re_call_back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A reply requires a logged-in user; hashLogin returning false aborts
                        // here.
                        if (!UserUtil.hashLogin(ActiveInfoActivity.this))
                            return;
                        // Focus is taken from the main comment box before the reply dialog opens.
                        et_comment_content.clearFocus();
                        InputDialog.Show(ActiveInfoActivity.this, new InputDialog.OnContentLisener() {
                            @Override
                            public void onContent(String s) {
                                content_layout.showLoading();
                                HashMap<String, String> map = new HashMap<>();
                                map.put("content", s);
                                map.put("objId", id);
                                // upId is this comment's id, which makes the post a reply.
                                // Top-level comments send "0" instead (see sendComment).
                                map.put("upId", bean.getId());
                                presenter.request(RequestType.POST, false, SUBMIT_CALL_BCAK, Api.SUBMIT_COMMENT, map, null);
                            }
                        });
                    }
                });
            }
        });
        // Tapping the error view reruns the full three-request load.
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int tag) {
                super.OnErrorClick(tag);
                RefreshData();
            }
        });
    }




    /**
     * Builds the overlapping avatar row: up to six applicant avatars followed by a final icon
     * slot.
     */
    private void setPileApplyData(AplayListEntity entity) {
        // With no applicants the whole section is hidden, and the count text and pile are left as
        // they were.
        if (entity.getData().getData().size() > 0) {
            apply_root.setVisibility(View.VISIBLE);
            tv_apply_count.setText("已报名："+entity.getData().getOtherData().getTotal()+"人");
            // Slot size is (screen width minus 48dp) divided by 7. For example, at 1080px wide and
            // density 3, 48dp is 144px, so 936/7 gives 133px per square slot.
            int all_white = screenWidth - DisplayUtil.dip2px(48);
            int item_width_height = all_white / 7;
            // Three applicants give 3+1 = 4 slots; six or more give 7 slots. With ten applicants
            // only the first six avatars appear, and the icon takes the seventh slot.
            int count = entity.getData().getData().size() < 7 ? entity.getData().getData().size() + 1 : 7;
            pile_layout.removeAllViews();
            for (int i = 0; i < count; i++) {
                View view = getLayoutInflater().inflate(R.layout.activeinfo_item_apply, pile_layout, false);
                view.getLayoutParams().width = item_width_height;
                view.getLayoutParams().height = item_width_height;
                QyImageView item_image = view.findViewById(R.id.item_image);
                // the last slot opens the full member list
                if (i ==count-1) {
                    item_image.setImageResource(R.drawable.active_apply_head_icon);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id",id);
                            mystartActivity(ApplyMemberListActivity.class,bundle);
                        }
                    });
                } else {
                    // An applicant with a null image keeps the layout's default image.
                    if (entity.getData().getData().get(i).getImg() != null) {
                        ImageLoadUtil.showImage(this, Api.SERVICE_IP + entity.getData().getData().get(i).getImg(), item_image);
                    }
                }
                pile_layout.addView(view);
            }
            // The pile's height is set to one slot so the row fits the squares exactly.
            pile_layout.getLayoutParams().height = item_width_height;
        } else {
            apply_root.setVisibility(View.GONE);
        }
    }

    /**
     * Shared click handler for the title bar buttons, apply, send, praise and "more comments",
     * dispatched by view id.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.ll_right_btn:
                SharedDialg.ShowShared(this, shared_title, shared_url, shared_content, shared_image);
                break;
            case R.id.ct_apply_btn:
                if (!UserUtil.hashLogin(this))
                    return;
                // The apply button's checked state is set by setViewData, which checks it only
                // while enrollment is open. A user who has already enrolled, or who is past the
                // deadline, gets no request.
                if (ct_apply_btn.isChecked()) {
                    content_layout.showLoading();
                    HashMap<String, String> map = new HashMap<>();
                    map.put("id", id);
                    presenter.request(RequestType.POST, false, SAVE_BAOMING, Api.BAOMIN, map, null);
                }
                break;
            case R.id.re_send_btn:
                sendComment();
                break;
            // The praise request goes out whether the current state is liked or not; the DIAN_ZHAN
            // response flips the local state.
            case R.id.re_praise:
                if (!UserUtil.hashLogin(this))
                    return;
                HashMap<String, String> map = new HashMap<>();
                map.put("id", id);
                map.put("type", type);
                content_layout.showLoading();
                presenter.request(RequestType.POST, false, DIAN_ZHAN, Api.DIANZHAN, map, null);
                break;
            case R.id.ll_presell_more:
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                mystartActivity(MoreCommentListActivity.class, bundle);
                break;
        }
    }


    /**
     * Posts a top-level comment after a login check and an empty-text check. It clears focus and
     * hides the keyboard before showing the loading view.
     */
    private void sendComment() {
        if (!UserUtil.hashLogin(this))
            return;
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
        map.put("upId", "0");
        presenter.request(RequestType.POST, false, SAVE_COMMENT, Api.SUBMIT_COMMENT, map, null);
    }

    /**
     * Hides the soft keyboard using the decor view's window token. This works whichever view
     * currently holds focus.
     */
    public static void closeKeybord(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }


    /**
     * Called by WebViewUtil with the tapped image URL. It extracts every image URL from the stored
     * HTML and opens ShowImageActivity at the tapped one's index.
     */
    @Override
    public void callBack(String url) {
        List<String> list_img = Arrays.asList(WebViewUtil.getImageUrlsFromHtml(content));
        int position = 0;
        // The first exact match wins. If the URL is not found, position stays 0 and the gallery
        // opens on the first image.
        for (int i = 0; i < list_img.size(); i++) {
            if (list_img.get(i).equals(url)) {
                position = i;
                break;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("resList", (Serializable) list_img);
        bundle.putInt("position", position);
        bundle.putBoolean("isBlack", true);
        // The scene transition options are passed so the gallery can animate in from this
        // activity.
        mystartActivity(ShowImageActivity.class, ActivityOptions.makeSceneTransitionAnimation(this),bundle);
    }

    @Override
    public void startRequest(int tag) {

    }

    /**
     * Routes each response by tag. Info and list replies call showContent first; comment and reply
     * replies clear loading in both branches.
     */
    @Override
    public void onViewResponse(int tag, String result, HashMap<String, Object> resultMap, File file) {
        switch (tag) {
            case GET_INFO:
                content_layout.showContent();
                AreticeInfoEntity entity = GsonUtil.BeanFormToJson(result, AreticeInfoEntity.class);
                // The info, applicant and comment entities report resultState as the string "1" on
                // success. SaveFamilyEntity, used by the write requests below, reports it as the
                // int 1.
                if (entity.getResultState().equals("1")) {
                    // Broadcasts an EventBusMsg with code 123. The same message is posted after
                    // successful praise, comment and reply.
                    EventBus.getDefault().post(new EventBusMsg(123));
                    setViewData(entity.getData());
                } else {
                    ToastUtils.showToast(entity.getMsg(), 1);
                }
                break;
            case BAO_MING_LIST:
                content_layout.showContent();
                AplayListEntity applyListEntity = GsonUtil.BeanFormToJson(result, AplayListEntity.class);
                if (applyListEntity.getResultState().equals("1")) {
                    setPileApplyData(applyListEntity);
                } else {
                    ToastUtils.showToast(applyListEntity.getMsg(), 1);
                }
                break;
            case PIN_LUN_LIST:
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
                SaveFamilyEntity entity1 = GsonUtil.BeanFormToJson(result, SaveFamilyEntity.class);
                if (entity1.getResultState() == 1) {
                    EventBus.getDefault().post(new EventBusMsg(123));
                    // The current count is read back from the praise text, which setViewData fills
                    // with a number. For example, "5" while liked becomes 4 and unliked; "5" while
                    // unliked becomes 6 and liked.
                    int praise_count = Integer.parseInt(ct_praise.getText().toString());
                    if (ct_praise.isChecked()) {
                        praise_count--;
                        // The decrement is clamped so the count never shows a negative number.
                        if (praise_count <= 0)
                            praise_count = 0;
                        ct_praise.setChecked(false);
                        re_praise.setBackground(getDrawable(R.drawable.info_btn_bg));
                    } else {
                        praise_count++;
                        ct_praise.setChecked(true);
                        re_praise.setBackground(getDrawable(R.drawable.info_btn_chec_bg));
                    }
                    ct_praise.setText("" + praise_count);

                } else {
                    ToastUtils.showToast(entity1.getMsg(), 1);
                }
                break;
            case SAVE_COMMENT:
                SaveFamilyEntity saveFamilyEntity = GsonUtil.BeanFormToJson(result, SaveFamilyEntity.class);
                // The loading view is cleared on success too, before page 1 of the comments is
                // reloaded, so a failed reload leaves no loading view.
                if (saveFamilyEntity.getResultState() == 1) {
                    content_layout.showContent();
                    EventBus.getDefault().post(new EventBusMsg(123));
                    et_comment_content.setText("");
                    HashMap<String, String> commentMap = new HashMap<>();
                    commentMap.put("id", id);
                    commentMap.put("pageNum", "1");
                    commentMap.put("pageSize", "10");
                    presenter.request(RequestType.GET, false, PIN_LUN_LIST, Api.PING_LUN_LIDT, commentMap, null);
                } else {
                    content_layout.showContent();
                    ToastUtils.showToast(saveFamilyEntity.getMsg(), 1);
                }
                break;
            case SUBMIT_CALL_BCAK:
                SaveFamilyEntity saveFamilyEntity1 = GsonUtil.BeanFormToJson(result, SaveFamilyEntity.class);
                // A reply success reloads comment page 1 the same way a top-level comment does,
                // but leaves the main input box untouched.
                if (saveFamilyEntity1.getResultState() == 1) {
                    content_layout.showContent();
                    EventBus.getDefault().post(new EventBusMsg(123));
                    HashMap<String, String> commentMap = new HashMap<>();
                    commentMap.put("id", id);
                    commentMap.put("pageNum", "1");
                    commentMap.put("pageSize", "10");
                    presenter.request(RequestType.GET, false, PIN_LUN_LIST, Api.PING_LUN_LIDT, commentMap, null);
                } else {
                    content_layout.showContent();
                    ToastUtils.showToast(saveFamilyEntity1.getMsg(), 1);
                }
                break;
            // After a successful enrollment the apply area gets the same grey, unchecked, enrolled
            // look that setViewData uses for isEnroll == 1. Unchecking it also blocks a second
            // apply tap.
            case SAVE_BAOMING:
                content_layout.showContent();
                SaveFamilyEntity saveFamilyEntity2 = GsonUtil.BeanFormToJson(result, SaveFamilyEntity.class);
                if (saveFamilyEntity2.getResultState() == 1) {
                    re_apply_parent.setBackgroundColor(Color.parseColor("#FFEEEEEE"));
                    ct_apply_end_tip.setChecked(false);
                    ct_apply_btn.setChecked(false);
                    ct_apply_end_tip.setText("已报名");
                    ct_apply_btn.setText("已报名");
                } else {
                    ToastUtils.showToast(saveFamilyEntity2.getMsg(), 1);
                }
                break;

        }
    }

    /**
     * Shows a toast for any tag. Only praise, comment and reply failures replace the loading view
     * with content here.
     */
    @Override
    public void onViewFailure(int tag, int statusCode, IOException error) {
        ToastUtils.showToast("服务器繁忙", 1);
        // The same three tags as in onViewNetWorkError get their loading view cleared.
        if (tag == DIAN_ZHAN || tag == SAVE_COMMENT || tag == SUBMIT_CALL_BCAK)
            content_layout.showContent();
    }

    @Override
    public void onViewNetWorkError(int tag) {
        ToastUtils.showToast("网络异常", 1);
        if (tag == DIAN_ZHAN || tag == SAVE_COMMENT || tag == SUBMIT_CALL_BCAK)
            content_layout.showContent();
    }

    /**
     * Fills the header, counters, praise state, HTML body and apply area from the info response.
     * It also stores the share fields, body and type for later clicks. A null data object leaves
     * everything unchanged.
     */
    private void setViewData(AreticeInfoEntity.DataBean data) {
        if (data == null)
            return;
        // isEmpty is checked first, so a null userType takes the hidden branch instead of calling
        // equals on null.
        if(!TextUtils.isEmpty(data.getUserType())&&data.getUserType().equals("admin")){
            tvSystem.setVisibility(View.VISIBLE);
        }else{
            tvSystem.setVisibility(View.GONE);
        }
        shared_title = data.getName();
        shared_content = UserVerify.delHTMLTag(data.getContent());
        shared_image = Api.SERVICE_IP + data.getImg();
        // For example, a post with id 42 gives SHARE_SHEQU_TOUTIAO followed by "?id=42".
        shared_url = Api.SHARE_SHEQU_TOUTIAO + "?id=" + data.getId();
        content = data.getContent();
        type = data.getType();
        tv_name.setText(TextUtils.isEmpty(data.getName()) ? "" : data.getName());
        tv_create_time.setText("发起时间："+GoodsTimeFormatUtil.fromatTime(data.getCreateTime()));
        tv_endTime.setText("活动时间："+GoodsTimeFormatUtil.fromatTime(data.getEndTime()));
        tv_view_count.setText("" + data.getBrowseNum());
        ct_praise.setText("" + data.getLikeNum());
        // An isLike value of 1 shows the liked state; any other value shows the unliked state.
        if (data.getIsLike() == 1) {
            ct_praise.setChecked(true);
            re_praise.setBackground(getDrawable(R.drawable.info_btn_chec_bg));
        } else {
            ct_praise.setChecked(false);
            re_praise.setBackground(getDrawable(R.drawable.info_btn_bg));
        }
        WebViewUtil.InitData(web_view, TextUtils.isEmpty(content) ? "" : content);
        // Three apply states: already enrolled; open (end time now or later), which is checked
        // with a countdown; or closed (end time passed or unparseable), which is grey and
        // unchecked.
        if (data.getIsEnroll() == 1) {
            re_apply_parent.setBackgroundColor(Color.parseColor("#FFEEEEEE"));
            ct_apply_end_tip.setChecked(false);
            ct_apply_btn.setChecked(false);
            ct_apply_end_tip.setText("已报名");
            ct_apply_btn.setText("已报名");
        } else {
            // The end time must match "yyyy-MM-dd HH:mm:ss". A null result from string2date is
            // treated as closed in the else branch below.
            Date d = TimeFormatUtil.string2date(data.getEndTime(), "yyyy-MM-dd HH:mm:ss");
            if (d != null) {
                // An end time equal to the current millisecond still counts as open.
                if (d.getTime() >= System.currentTimeMillis()) {
                    re_apply_parent.setBackgroundColor(Color.parseColor("#FFFFF4F3"));
                    ct_apply_end_tip.setChecked(true);
                    ct_apply_btn.setChecked(true);
                    ct_apply_end_tip.setText("距报名结束还剩" + GoodsTimeFormatUtil.formerlytime(d));
                } else {
                    re_apply_parent.setBackgroundColor(Color.parseColor("#FFEEEEEE"));
                    ct_apply_end_tip.setChecked(false);
                    ct_apply_btn.setChecked(false);
                    ct_apply_end_tip.setText("报名已截止");
                }
            } else {
                re_apply_parent.setBackgroundColor(Color.parseColor("#FFEEEEEE"));
                ct_apply_end_tip.setChecked(false);
                ct_apply_btn.setChecked(false);
                ct_apply_end_tip.setText("报名已截止");
            }
        }
    }

    /**
     * Resumes the WebView together with the activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        web_view.onResume();
    }

    /**
     * Every way of finishing returns result code 110 to the caller, whatever happened on this
     * screen.
     */
    @Override
    public void finish() {
        setResult(110);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed after super.onDestroy.
        super.onDestroy();
        web_view.destroy();
    }

    /**
     * Pauses the WebView together with the activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
        web_view.onPause();
    }

    /**
     * Adapter for the nested replies under one comment; it binds each reply's name, time and text.
     */
    private class CommentCallBackAdapter extends BaseRecyclerViewAdapter<CommentListEntity.DataBeanX.DataBean.SonListBean> implements BaseRecyclerViewAdapter.OnItemBindView<CommentListEntity.DataBeanX.DataBean.SonListBean> {

        public CommentCallBackAdapter() {
            super(ActiveInfoActivity.this, R.layout.comment_child_item_layout);
            // The adapter registers itself as its own binder, and the empty view is turned off
            // because the parent hides this list when there are no replies.
            setItemBindViewHolder(this);
            setShowEmptyView(false);
        }

        @Override
        public void setItemBindViewHolder(BaseViewHolder holder, CommentListEntity.DataBeanX.DataBean.SonListBean bean, int position) {
            holder.setText(R.id.tv_user_name, bean.getNickname());
            holder.setText(R.id.tv_time, GoodsTimeFormatUtil.fromatTime(bean.getCreateTime()));
            holder.setText(R.id.tv_content, bean.getContent());
        }
    }
}
