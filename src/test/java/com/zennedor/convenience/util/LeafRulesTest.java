/*
 * Robolectric tests that fix, by example, the outputs of three utils: GoodsTimeFormatUtil for time
 * left and server dates, SpecificationUtil for turning server norms into spec groups, and
 * StringToArrayUtil for comma-separated media paths. Dates are built relative to the current clock
 * through in(), so the check on seconds allows for time passing during the test.
 */
package com.zennedor.convenience.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennedor.convenience.entity.GoodsClassfiyEntity;
import com.zennedor.convenience.view.SpecificationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules of the small utils that list and detail screens show their data with. */
@RunWith(RobolectricTestRunner.class)
public class LeafRulesTest {

    private static final long MINUTE = 60_000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    /**
     * Gives a date the given number of milliseconds from now; a negative value gives a past date.
     */
    private static Date in(long millis) {
        return new Date(System.currentTimeMillis() + millis);
    }

    @Test
    public void timeLeftShowsTheLargestUnitAndPastOrMissingDatesShowNothing() {
        assertEquals("", GoodsTimeFormatUtil.formerlytime(null));
        assertEquals("", GoodsTimeFormatUtil.formerlytime(in(-MINUTE)));
        assertEquals("1年", GoodsTimeFormatUtil.formerlytime(in(365 * DAY)));
        assertEquals("2个月", GoodsTimeFormatUtil.formerlytime(in(65 * DAY)));
        // Only the largest unit is shown: 2 days and 5 hours gives 2天 with the hours dropped, and
        // 5 minutes 30 seconds gives 5分钟.
        assertEquals("2天", GoodsTimeFormatUtil.formerlytime(in(2 * DAY + 5 * HOUR)));
        assertEquals("3小时", GoodsTimeFormatUtil.formerlytime(in(3 * HOUR + 30 * MINUTE)));
        assertEquals("5分钟", GoodsTimeFormatUtil.formerlytime(in(5 * MINUTE + 30_000)));
        // Milliseconds pass between building the date and formatting it, so 30 seconds ahead may
        // show as 29.
        assertTrue(GoodsTimeFormatUtil.formerlytime(in(30_000)).matches("(29|30)秒"));

        // Server times lose their last space-separated part; anything else stays.
        assertEquals("2024-05-20", GoodsTimeFormatUtil.fromatTime("2024-05-20 10:00:00"));
        assertEquals("2024-05-20", GoodsTimeFormatUtil.fromatTime("2024-05-20"));
        assertEquals("", GoodsTimeFormatUtil.fromatTime(null));
    }

    @Test
    public void eachSpecBecomesOneGroupWithItsCommaSeparatedOptionsUnselected() {
        // Gson's fromJson parses leniently, so the single quotes and unquoted keys are accepted.
        List<GoodsClassfiyEntity.NormsList> norms = new Gson().fromJson(
                "[{key:'重量',value:'2.5kg,5kg'},{key:'包装',value:'礼盒'},{key:'口味',value:''},{key:'尺码',value:'S,M,'}]",
                new TypeToken<List<GoodsClassfiyEntity.NormsList>>() {}.getType());
        List<SpecificationView.SpecificationBean> specs = SpecificationUtil.createSpecification(norms);

        // Every norm gives a group, including the one whose value is empty.
        assertEquals(4, specs.size());
        assertEquals("重量", specs.get(0).getSpecificationName());
        assertEquals(2, specs.get(0).getData().size());
        SpecificationView.SpecificationBean.ChildSpecification second =
                (SpecificationView.SpecificationBean.ChildSpecification) specs.get(0).getData().get(1);
        assertEquals("5kg", second.getSpecificationIntro());
        assertEquals(SpecificationView.Status.NORMAL, second.getStatus());
        assertEquals(1, specs.get(1).getData().size());
        // An empty value gives one option with empty text, not an empty group.
        assertEquals("", ((SpecificationView.SpecificationBean.ChildSpecification) specs.get(2).getData().get(0)).getSpecificationIntro());
        // The trailing comma after M adds no third option.
        assertEquals(2, specs.get(3).getData().size());

        // Null norms give an empty list rather than null.
        assertTrue(SpecificationUtil.createSpecification(null).isEmpty());
    }

    @Test
    public void imageListsSplitOnCommasAndUploadsSplitIntoCoverAndVideo() {
        assertArrayEquals(new String[]{"img/a.png", "img/b.png"}, StringToArrayUtil.string2array("img/a.png,img/b.png"));
        assertArrayEquals(new String[]{"img/a.png"}, StringToArrayUtil.string2array("img/a.png"));
        // An empty string gives null, not an empty array.
        assertNull(StringToArrayUtil.string2array(""));

        // The result puts the cover first and the video second, whatever their order in the input;
        // a single path gives null.
        assertArrayEquals(new String[]{"up/cover.jpg", "up/clip.mp4"}, StringToArrayUtil.getVideoOrCove("up/clip.mp4,up/cover.jpg"));
        assertNull(StringToArrayUtil.getVideoOrCove("up/clip.mp4"));

        // A .3gp file counts as video, not only .mp4.
        assertTrue(StringToArrayUtil.isVideo("/sdcard/DCIM/clip.3gp"));
        assertFalse(StringToArrayUtil.isVideo("/sdcard/DCIM/photo.jpg"));
    }
}
