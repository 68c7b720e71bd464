/*
 * Shows a paged list of comments for the object whose id arrives in the launching intent, and lets
 * a logged-in user reply to any comment. ListDateUtil loads the comment-list endpoint and hands
 * raw JSON to refresh and loadmore, which parse it and fill commentAdater. Each comment row nests
 * its replies in a second recycler built from CommentCallBackAdapter. A reply is posted through
 * the MVP presenter under the SAVE_COMMENT tag, and onViewResponse reloads the list when it
 * succeeds. initData and addLisener rely on initView having run first, because they use the
 * dateUtil and adapter it creates.
 */
package com.zennedor.convenience.activity.home;

import android.view.View;
import android.widget.TextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.dialog.InputDialog;
import com.zennedor.convenience.entity.CommentListEntity;
import com.zennedor.convenience.entity.SaveFamilyEntity;
import com.zennedor.convenience.util.GoodsTimeFormatUtil;
import com.zennedor.convenience.util.ListDateUtil;
import com.zennedor.convenience.util.UserUtil;
import com.lorleria.qybaseutil.app.BaseActivity;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * initView casts getMvpPresenter() to IMvpPresenter, so the presenter type named here has to match
 * that cast.
 */
@CreatePresenter(value = {IMvpPresenter.class})
public class MoreCommentListActivity extends BaseActivity implements ListDateUtil.DataLisener, IMvpView {
    // These four views are assigned by MoreCommentListActivity_ViewBinding, which is why they are
    // package-private; after unbind they are null again.
    QyRecyclerView recycler;
    ContentLayout content_layout;

    AppTitleBar titleBar;
    SmartRefreshLayout refresh;
    private BaseRecyclerViewAdapter<CommentListEntity.DataBeanX.DataBean> commentAdater;
    // Object id taken from the intent; it filters the list request and becomes the objId of every
    // reply posted from this screen.
    private String id;
    private ListDateUtil dateUtil;
    private IMvpPresenter presenter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_comment_list;
    }
    protected void initView() {
        super.initView();
        // If the extra is missing, id stays null and is put into both request maps as null.
        id=getIntent().getStringExtra("id");
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        commentAdater = new BaseRecyclerViewAdapter<>(this, R.layout.morecomment_item_layout);
        recycler.setAdapter(commentAdater);
        presenter = (IMvpPresenter) getMvpPresenter();
        // Registers this activity with the presenter, so the reply request's outcome comes back to
        // onViewResponse, onViewFailure or onViewNetWorkError.
        presenter.setModel(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("id",id);
        // This activity is passed as the DataLisener, so ListDateUtil calls back refresh for the
        // first page and loadmore for later pages.
        dateUtil = new ListDateUtil(this, content_layout, refresh, Api.PING_LUN_LIDT, map, this);

    }
    @Override
    public void startRequest(int what) {

    }
        protected void initData() {
        super.initData();
        // Starts the first page load; the result arrives in refresh.
        dateUtil.initData();
    }

    protected void addLisener() {
        super.addLisener();
        commentAdater.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<CommentListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder viewHolder, CommentListEntity.DataBeanX.DataBean item, int i) {
                // The head image path is relative, so it is prefixed with the server address.
                viewHolder.setImageView(R.id.tv_user_head, Api.SERVICE_IP + item.getHeadImg());
                TextView tv_user_name = viewHolder.getView(R.id.tv_user_name);
                tv_user_name.setText(item.getNickname());
                // A sex value of 0 shows comment_user_sex2 after the name, and any other value
                // shows comment_user_sex1.
                if (item.getSex() == 0) {
                    tv_user_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.comment_user_sex2, 0);
                } else {
                    tv_user_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.comment_user_sex1, 0);
                }
                viewHolder.setText(R.id.tv_time, GoodsTimeFormatUtil.fromatTime(item.getCreateTime()));
                viewHolder.setText(R.id.tv_content, item.getContent());
                QyRecyclerView call_back_recycler = viewHolder.getView(R.id.call_back_recycler);

                // Replies are shown only when the list is non-empty. A new adapter is made on
                // every bind, so a recycled row never keeps another comment's replies.
                if (item.getSonList().size() > 0) {
                    call_back_recycler.setVisibility(View.VISIBLE);
                    CommentCallBackAdapter commentCallBackAdapter = new CommentCallBackAdapter();
                    call_back_recycler.setAdapter(commentCallBackAdapter);
                    commentCallBackAdapter.setData(item.getSonList());
                } else {
                    call_back_recycler.setVisibility(View.GONE);
                }
                viewHolder.setOnClickLisener(R.id.re_call_back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A user who is not logged in gets no dialog, and nothing is sent.
                        if (!UserUtil.hashLogin(MoreCommentListActivity.this)) {
                            return;
                        }
                        InputDialog.Show(MoreCommentListActivity.this, new InputDialog.OnContentLisener() {
                            @Override
                            public void onContent(String content) {
                                // The loading view stays up until one of the three presenter
                                // callbacks calls showContent for the SAVE_COMMENT tag.
                                content_layout.showLoading();
                                HashMap<String, String> map = new HashMap<>();
                                map.put("content", content);
                                map.put("objId", id);
                                // upId ties the reply to the tapped comment, while objId ties it
                                // to the object this screen lists.
                                map.put("upId", item.getId());
                                // The SAVE_COMMENT tag is how the callbacks tell this request
                                // apart from others.
                                presenter.request(RequestType.POST, false, SAVE_COMMENT, Api.SUBMIT_COMMENT, map, null);
                            }
                        });
                    }
                });
            }

        });
    }


    // This is the only tag the presenter callbacks check. Because it is an instance field, it is
    // already set when the bind callbacks run.
    private final int SAVE_COMMENT = 5;

    // The back button is wired to this method by the view binding.
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;

        }
    }


    // Replaces the adapter data with the first page and reports whether more pages exist. For
    // example, pages = 3 returns true and pages = 1 returns false. If resultState is not "1", it
    // returns false and leaves the list unchanged.
    @Override
    public boolean refresh(String data) {
        CommentListEntity commentListEntity = GsonUtil.BeanFormToJson(data, CommentListEntity.class);
        if (commentListEntity.getResultState().equals("1")) {
            commentAdater.setData(commentListEntity.getData().getData());
            if (commentListEntity.getData().getOtherData().getPages() > 1) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    // Appends a page and returns true while the server's page count is at least page. With pages =
    // 3, page 3 returns true and page 4 returns false.
    @Override
    public boolean loadmore(int page, String data) {
        CommentListEntity commentListEntity = GsonUtil.BeanFormToJson(data, CommentListEntity.class);
        if (commentListEntity.getResultState().equals("1")) {
            // An empty page is not passed to addData.
            if (commentListEntity.getData().getData().size() > 0) {
                commentAdater.addData(commentListEntity.getData().getData());
            }
            if (commentListEntity.getData().getOtherData().getPages() >= page) {
                return true;
            } else {
                return false;
            }

        } else {
            return false;
        }
    }

    // A nested adapter for one comment's replies that also binds its own rows. The empty
    // placeholder is turned off so a row's reply area never shows it.
    private class CommentCallBackAdapter extends BaseRecyclerViewAdapter<CommentListEntity.DataBeanX.DataBean.SonListBean>
            implements BaseRecyclerViewAdapter.OnItemBindView<CommentListEntity.DataBeanX.DataBean.SonListBean> {
        public CommentCallBackAdapter() {
            super(MoreCommentListActivity.this, R.layout.comment_child_item_layout);
            setItemBindViewHolder(this);
            setShowEmptyView(false);
        }

        @Override
        public void setItemBindViewHolder(BaseViewHolder viewHolder, CommentListEntity.DataBeanX.DataBean.SonListBean item, int i) {
            viewHolder.setText(R.id.tv_user_name, item.getNickname());
            viewHolder.setText(R.id.tv_content, item.getContent());
            viewHolder.setText(R.id.tv_time, GoodsTimeFormatUtil.fromatTime(item.getCreateTime()));
        }

    }

    @Override
    public void onViewResponse(int tag, String data, HashMap<String, Object> responseHeads, File file) {
        // Responses with any other tag are ignored here.
        if (tag == SAVE_COMMENT) {
            content_layout.showContent();
            SaveFamilyEntity saveFamilyEntity = GsonUtil.BeanFormToJson(data, SaveFamilyEntity.class);
            // This check compares resultState as an int, while the list responses compare it to
            // the string "1". On success the list is reloaded through dateUtil so the new reply
            // shows under its parent.
            if (saveFamilyEntity.getResultState() == 1) {
                dateUtil.initData(false);
            } else {
                // On failure the server's message is shown in a toast.
                ToastUtils.showToast(saveFamilyEntity.getMsg(), 1);
            }
        }
    }

    @Override
    public void onViewFailure(int tag, int error, IOException e) {
        // The toast appears for every tag, but only the reply request switched the layout to
        // loading, so only that request restores the content.
        ToastUtils.showToast("服务器繁忙", 1);
        if (tag == SAVE_COMMENT) {
            content_layout.showContent();
        }
    }

    @Override
    public void onViewNetWorkError(int tag) {
        // Same pattern as onViewFailure: a toast for every tag, and content is restored only for
        // SAVE_COMMENT.
        ToastUtils.showToast("网络异常", 1);
        if (tag == SAVE_COMMENT) {
            content_layout.showContent();
        }
    }
}
