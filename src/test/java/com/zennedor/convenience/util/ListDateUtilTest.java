/*
 * A server-backed test of ListDateUtil's paging on the comment list of MoreCommentListActivity. It
 * posts 12 comments through the API with a logged-in token, opens the screen for that article, and
 * watches the adapter's own list while SmartRefreshLayout's load-more and refresh are triggered by
 * hand. The expected sizes follow from a page of 10: the first load gives 10, load more adds 2 and
 * ends paging, and refresh goes back to 10.
 */
package com.zennedor.convenience.util;

import android.os.Bundle;

import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.ServerTestCase;
import com.zennedor.convenience.activity.home.MoreCommentListActivity;
import com.zennedor.convenience.entity.CommentListEntity;

import org.junit.Test;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** ListDateUtil paging on a real list screen (the comments of an article): first page, page 2 appended, end of list, refresh. */
public class ListDateUtilTest extends ServerTestCase {

    @Test
    public void loadMoreAppendsTheNextPageUntilTheLastThenRefreshStartsAgain() throws Exception {
        // 12 comments on an article that has none: one full page of 10 and a page of 2.
        String token = login("13800000000").getData().getToken();
        OkHttpClient client = new OkHttpClient();
        // Each response is closed at once so its connection is released, and all comments exist
        // before the screen's first load.
        for (int i = 1; i <= 12; i++) {
            client.newCall(new Request.Builder().url(Api.SUBMIT_COMMENT).header("token", token).post(new FormBody.Builder()
                    .add("objId", "ar2").add("content", "评论" + i).build()).build()).execute().close();
        }
        Bundle extras = new Bundle();
        extras.putString("id", "ar2");
        MoreCommentListActivity screen = start(MoreCommentListActivity.class, extras);
        SmartRefreshLayout refresh = screen.findViewById(R.id.refresh);
        // rows is the adapter's backing list, so it changes as pages are appended or replaced.
        List<CommentListEntity.DataBeanX.DataBean> rows = ((BaseRecyclerViewAdapter<CommentListEntity.DataBeanX.DataBean>)
                ((QyRecyclerView) screen.findViewById(R.id.recycler)).getAdapter()).getData();
        until("page 1", () -> rows.size() == 10);

        assertTrue(refresh.autoLoadMore());
        until("page 2 appended", () -> !refresh.isLoading());
        Set<String> contents = new HashSet<>();
        for (CommentListEntity.DataBeanX.DataBean row : rows) contents.add(row.getContent());
        // Counting distinct contents proves that page 2 brought the two other comments, not a
        // repeat of page 1.
        assertEquals(12, contents.size());
        // The last page turned loading more off: no request for page 3.
        assertFalse(refresh.autoLoadMore());

        assertTrue(refresh.autoRefresh());
        until("refreshed", () -> !refresh.isRefreshing());
        // Refresh replaces the list with page 1 instead of appending to it, and load more works
        // again afterwards.
        assertEquals(10, rows.size());
        assertTrue(refresh.autoLoadMore());
        until("page 2 again", () -> !refresh.isLoading());
        assertEquals(12, rows.size());
    }
}
