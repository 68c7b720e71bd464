/*
 * Checks input against a regex and strips html markup down to plain text.
 */
package com.lorleria.qybaseutil.verify;

import java.util.regex.Pattern;

public class UserVerify {

    /**
     * 输入是否完整匹配正则，输入为空返回 false
     */
    public static boolean VerifyText(String regex, String text) {
        if (text == null) return false;
        // Requires a whole-string match: \d{4} accepts "1234" but not "12345".
        return Pattern.matches(regex, text);
    }

    /**
     * 去掉 html 标签（含 script、style 内容），用于分享文字等
     */
    public static String delHTMLTag(String html) {
        if (html == null) return "";
        // (?is) makes the match case-insensitive and lets . span line breaks, and the lazy .*?
        // removes each script block separately.
        String text = html.replaceAll("(?is)<script[^>]*?>.*?</script>", "");
        text = text.replaceAll("(?is)<style[^>]*?>.*?</style>", "");
        text = text.replaceAll("(?s)<[^>]+>", "");
        text = text.replace("&nbsp;", " ");
        return text.trim();
    }
}
