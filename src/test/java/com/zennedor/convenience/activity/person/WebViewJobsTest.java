/*
 * Opens WebViewActivity once per page title and checks the title bar text and that the HTML loaded
 * into the WebView holds the fragment the server keeps for that page.
 */
package com.zennedor.convenience.activity.person;

import android.webkit.WebView;

import com.zennedor.convenience.R;
import com.zennedor.convenience.ServerTestCase;
import com.lorleria.qybaseutil.view.AppTitleBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J06: each static text page shows its title and the HTML the server keeps under that page's code. */
public class WebViewJobsTest extends ServerTestCase {

    @Test
    public void eachTitleShowsItsTextFromTheServer() {
        // Each pair is the title passed as the extra and a fragment expected in the loaded HTML;
        // contains lets the page wrap it in more markup.
        String[][] pages = {
                {"用户协议", "<h3>用户协议</h3><p>使用本应用即表示你同意遵守社区服务平台的各项规则。</p>"},
                {"隐私政策", "<h3>隐私政策</h3><p>我们只在提供服务所必需的范围内使用你的手机号和位置信息。</p>"},
                {"商务合作", "<h3>商务合作</h3><p>商家入驻与合作请拨打 0571-87000000。</p>"},
                {"技术支持", "<h3>技术支持</h3>"},
                {"软件介绍", "<h3>软件介绍</h3>"},
                {"福币共享协议", "<h3>福币共享协议</h3>"},
        };
        for (String[] page : pages) {
            WebViewActivity web = start(WebViewActivity.class, extras("title", page[0]));
            assertEquals(page[0], ((AppTitleBar) web.findViewById(R.id.titleBar)).getTitleText().getText().toString());
            WebView view = web.findViewById(R.id.web_view);
            // The HTML arrives after a server request, so the shadow's last loadDataWithBaseURL
            // call is polled; it is null before the first load.
            until(page[0] + " text", () -> {
                ShadowWebView.LoadDataWithBaseURL shown = shadowOf(view).getLastLoadDataWithBaseURL();
                return shown != null && shown.data.contains(page[1]);
            });
        }
    }
}
