package com.zennedor.convenience.activity.happiness;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.zennedor.convenience.activity.community.CommunityTestCase;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Helpers of the happiness job tests (J50-J54). */
public abstract class HappinessTestCase extends CommunityTestCase {

    /** In the picker the last tap opened, turns every wheel to these values and confirms. */
    public static void choose(Activity activity, int... values) {
        View root = activity.getWindow().getDecorView();
        List<NumberPicker> wheels = wheels(root);
        assertTrue("no picker shows", wheels.size() >= values.length && values.length > 0);
        for (int i = 0; i < values.length; i++) wheels.get(i).setValue(values[i]);
        clickText(root, "确定");
    }

    /** Taps send and checks that this is the message that stops it. */
    public static void refused(Activity activity, int send, String message) {
        click(activity, send);
        assertEquals(message, toast());
    }

    private static List<NumberPicker> wheels(View view) {
        List<NumberPicker> found = new ArrayList<>();
        if (view instanceof NumberPicker) found.add((NumberPicker) view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(wheels(((ViewGroup) view).getChildAt(i)));
        return found;
    }
}
