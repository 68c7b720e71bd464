package com.zennedor.convenience.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.zennedor.convenience.R;
import com.zennedor.convenience.ServerTestCase;
import com.zennedor.convenience.activity.MainActivity;
import com.zennedor.convenience.db.HistoryUtil;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J11: search goods, services and merchants from Home, with hot words and the search history. */
public class SearchJobsTest extends ServerTestCase {

    @Before
    public void freshHistory() {
        // Each test is a fresh install: its own database for the history.
        HistoryUtil.instance = null;
    }

    /** Types into the search box and presses the keyboard's search key. */
    private static void search(EditText input, String keyword) {
        input.requestFocus(); // the user taps into the box
        shadowOf((Activity) input.getContext()).setCurrentFocus(input);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /** The texts shown in the tag list, in order. */
    private static List<String> words(View tags) {
        List<String> words = new ArrayList<>();
        for (TextView tag : find(tags, "")) words.add(tag.getText().toString());
        return words;
    }

    /** An empty keyword is refused; a keyword's services and merchants, a new keyword's goods; the history kept newest first, then cleared. */
    @Test
    public void searchTheThreeTabsThenClearTheHistory() {
        deviceAt(30.2650, 120.1495);
        MainActivity main = atStation(start(MainActivity.class, null));
        untilShown(main, "洗衣液2kg（福币兑换）");
        click(main, R.id.re_seacher);
        HistorySeacherActivity history = next(main, HistorySeacherActivity.class);
        untilShown(history, "保洁"); // hot words
        untilShown(history, "苹果");
        EditText input = history.findViewById(R.id.et_input);
        search(input, "  ");
        assertEquals("请输入关键词", toast());

        search(input, "空调");
        Intent asked = shadowOf(history).peekNextStartedActivity();
        assertEquals("st1", asked.getStringExtra("stationId"));
        assertEquals("a7", asked.getStringExtra("comId"));
        SeacherActivity results = next(history, SeacherActivity.class);
        View page = results.getWindow().getDecorView();
        clickText(page, "服务");
        untilShown(results, "空调清洗");
        clickText(page, "商家");
        untilShown(results, "老王家电维修");
        assertTrue(find(page, "宝石馄饨铺").isEmpty());
        search((EditText) results.findViewById(R.id.et_input), "大米"); // a new keyword on the results screen
        clickText(page, "商品");
        untilShown(results, "东北大米10kg");

        results.onBackPressed();
        shadowOf(history).receiveResult(asked, shadowOf(results).getResultCode(), null);
        View tags = history.findViewById(R.id.history_tag);
        until("both keywords in the history", () -> words(tags).equals(Arrays.asList("大米", "空调")));
        clickText(tags, "空调"); // searching it again moves it to the front, once
        asked = shadowOf(history).peekNextStartedActivity();
        SeacherActivity repeated = next(history, SeacherActivity.class);
        repeated.onBackPressed();
        shadowOf(history).receiveResult(asked, shadowOf(repeated).getResultCode(), null);
        until("the repeated keyword first", () -> words(tags).equals(Arrays.asList("空调", "大米")));
        click(history, R.id.delete);
        clickDialog("是否删除历史搜索记录?", R.id.tv_confirm);
        assertTrue(find(tags, "空调").isEmpty());
        refused(history, R.id.delete, "没有可删除的记录");
    }
}
