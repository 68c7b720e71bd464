/*
 * Opens a service tile on Home and a row of the third-party list, and checks that each leads to
 * WebViewActivity with that service's share page. The page URL is read back from the WebView found
 * under web_parent by a depth-first walk. That WebView is the one other than the view with id
 * web_view. The first page is also fetched directly with OkHttp to check that its content
 * describes the service.
 */
package com.zennedor.convenience.activity.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.ServerTestCase;
import com.zennedor.convenience.activity.MainActivity;
import com.zennedor.convenience.activity.person.WebViewActivity;

import org.junit.Test;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J21: the server's service tiles on Home, and the third-party service list, open their links in the web view. */
public class ServiceTilesJobsTest extends ServerTestCase {

    @Test
    public void homeTileOpensTheFirstLinkOfItsTypeAndTheListOpensEachOne() throws IOException {
        // The device is placed near the first station, so Home loads that station's tiles.
        deviceAt(30.2650, 120.1495);
        MainActivity main = start(MainActivity.class, null);
        untilShown(main, "搬家服务");
        clickText(main.getWindow().getDecorView(), "家电清洗");
        WebViewActivity web = next(main, WebViewActivity.class);
        until("the service link", () -> url(web) != null);
        // The link is SERVICE_IP plus share/service.html, with the service id hs1 as its query.
        assertEquals(Api.SERVICE_IP + "share/service.html?id=hs1", url(web));
        untilShown(web, "家电清洗");
        // the page the web view loads describes the service
        String html = new OkHttpClient().newCall(new Request.Builder().url(url(web)).build()).execute().body().string();
        assertTrue(html, html.contains("上门拆洗空调滤网与蒸发器"));

        // 第三方服务列表：代码里没有入口，宿主直接打开
        Bundle type = new Bundle();
        type.putString("id", "sv1");
        type.putString("title", "家电清洗");
        // The bundle carries the list's type id sv1 and its title, the extras a host would pass.
        TripartiteListActivity list = start(TripartiteListActivity.class, type);
        untilShown(list, "空调清洗");
        clickText(list.findViewById(R.id.recycler), "油烟机清洗");
        WebViewActivity page = next(list, WebViewActivity.class);
        // The second row links to id hs2 on the same share page.
        assertEquals(Api.SERVICE_IP + "share/service.html?id=hs2", url(page));
        untilShown(page, "油烟机清洗");
    }

    /** The page the web view (AgentWeb's, under web_parent) last loaded. */
    private static String url(WebViewActivity activity) {
        WebView web = webView(activity.findViewById(R.id.web_parent));
        // It returns null while no such WebView exists yet, which is what the polling in the test
        // waits on.
        return web == null ? null : shadowOf(web).getLastLoadedUrl();
    }

    private static WebView webView(View view) {
        // It returns the first WebView in depth-first order whose id is not web_view.
        if (view instanceof WebView && view.getId() != R.id.web_view) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
