/*
 * Shows an html fragment in a WebView and reports taps on its images. initView enables JavaScript
 * and registers a bridge object. On each page finish it injects a script that hooks every img, so
 * a tap calls the bridge, which hands the src back on the main thread. InitData loads the wrapped
 * fragment. getImageUrlsFromHtml pulls src values out of the raw html, so a tapped address can be
 * looked up among them.
 */
package com.lorleria.qybaseutil.util;

import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 富文本详情页的 WebView：加载 html 片段，点击其中的图片时回调图片地址
 */
public class WebViewUtil {
    /**
     * Must match the window property used in the injected script, because the bridge is exposed to
     * JavaScript under this name.
     */
    private static final String JS_NAME = "qyImageListener";

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public static void initView(final WebView webView, final WebViewCallBackLisener lisener) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.addJavascriptInterface(new ImageClickInterface(webView, lisener), JS_NAME);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 页面加载完后给每张图片加点击事件，回调 html 中写的 src
                view.loadUrl("javascript:(function(){"
                        + "var imgs=document.getElementsByTagName('img');"
                        + "for(var i=0;i<imgs.length;i++){"
                        + "imgs[i].onclick=function(){window." + JS_NAME + ".openImage(this.getAttribute('src'));};"
                        + "}})()");
            }
        });
    }

    /**
     * 加载 html 片段，图片宽度不超过屏幕
     */
    public static void InitData(WebView webView, String html) {
        String data = "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;}</style>"
                + "</head><body>" + (html == null ? "" : html) + "</body></html>";
        // With a null base URL, relative image paths in the fragment have nothing to resolve
        // against.
        webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
    }

    /**
     * 取出 html 中所有 img 标签的 src
     */
    public static String[] getImageUrlsFromHtml(String html) {
        List<String> urls = new ArrayList<>();
        if (html != null) {
            // Each img tag is found first and its src read second, so tags without src are
            // skipped. For example, <IMG class="a" src='x.png'> yields x.png, and an unquoted
            // value stops at whitespace or >. Order follows the html and duplicates are kept.
            Matcher imgMatcher = Pattern.compile("<img\\b[^>]*>", Pattern.CASE_INSENSITIVE).matcher(html);
            Pattern srcPattern = Pattern.compile("\\bsrc\\s*=\\s*[\"']?([^\"'\\s>]+)", Pattern.CASE_INSENSITIVE);
            while (imgMatcher.find()) {
                Matcher srcMatcher = srcPattern.matcher(imgMatcher.group());
                if (srcMatcher.find()) {
                    urls.add(srcMatcher.group(1));
                }
            }
        }
        return urls.toArray(new String[0]);
    }

    private static class ImageClickInterface {
        private WebView webView;
        private WebViewCallBackLisener lisener;

        ImageClickInterface(WebView webView, WebViewCallBackLisener lisener) {
            this.webView = webView;
            this.lisener = lisener;
        }

        /**
         * Without this annotation the method cannot be called from JavaScript on current Android
         * versions.
         */
        @JavascriptInterface
        public void openImage(final String url) {
            // js 回调在 JavaBridge 线程，切回主线程再通知
            webView.post(new Runnable() {
                @Override
                public void run() {
                    if (lisener != null) {
                        lisener.callBack(url);
                    }
                }
            });
        }
    }

    public interface WebViewCallBackLisener {
        void callBack(String url);
    }
}
