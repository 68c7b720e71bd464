package com.zennedor.convenience.activity.home;

import android.content.Intent;
import android.os.Bundle;

import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.MainActivity;
import com.zennedor.convenience.activity.map.NavigationActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J29 find a local merchant; J30 apply to list my shop. */
public class MerchantJobsTest extends LocalLifeTestCase {

    @Test
    public void findALocalMerchantThenCallNavigateAndShare() {
        MainActivity main = home();
        tap(main, "便民服务");
        ConvenienceServiceActivity types = next(main, ConvenienceServiceActivity.class);
        untilShown(types, "开锁换锁");
        tap(types, "家电维修");
        ConvenienceServiceListActivity list = next(types, ConvenienceServiceListActivity.class);
        untilShown(list, "邻家小修");
        tap(list, "老王家电维修");
        ConvenienceServiceInfoActivity info = next(list, ConvenienceServiceInfoActivity.class);
        until("the shop", () -> text(info, R.id.tv_name).equals("老王家电维修"));
        assertEquals("家电维修", text(info, R.id.tv_type));
        assertEquals("12", text(info, R.id.tv_count));

        // Calling counts a consultation on the server.
        click(info, R.id.tv_call_phone);
        dialog().findViewById(R.id.tv_confirm).performClick();
        Intent dial = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13600000001", dial.getDataString());
        Bundle again = new Bundle();
        again.putString("id", "sh1");
        ConvenienceServiceInfoActivity reopened = start(ConvenienceServiceInfoActivity.class, again);
        until("the counted call", () -> text(reopened, R.id.tv_count).equals("13"));

        click(info, R.id.tv_navigation);
        NavigationActivity navigation = next(info, NavigationActivity.class);
        assertEquals("30.2657", navigation.getIntent().getStringExtra("lat"));
        assertEquals("宝石一区1幢底商", navigation.getIntent().getStringExtra("address"));

        click(info, R.id.ll_share);
        dialog().findViewById(R.id.ll_qq).performClick();
        untilToast("未安装QQ");

        // A shop that left no phone.
        tap(list, "邻家小修");
        ConvenienceServiceInfoActivity noPhone = next(list, ConvenienceServiceInfoActivity.class);
        until("the shop", () -> text(noPhone, R.id.tv_name).equals("邻家小修"));
        click(noPhone, R.id.tv_call_phone);
        untilToast("未获取到联系方式");
    }
}
