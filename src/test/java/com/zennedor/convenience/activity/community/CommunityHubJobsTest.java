package com.zennedor.convenience.activity.community;

import android.os.Bundle;
import android.widget.TextView;

import com.zennedor.convenience.R;
import com.zennedor.convenience.ServerTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CommunityHubJobsTest extends ServerTestCase {

    @Test
    public void hub() {
        Bundle b = new Bundle();
        b.putString("id", "a7");
        CommunityListActivity hub = start(CommunityListActivity.class, b);
        untilShown(hub, "居委会成员");
        assertEquals("宝石社区", ((TextView) hub.findViewById(R.id.tv_name)).getText().toString());
    }
}
