package com.zennedor.convenience.activity.home;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennedor.convenience.ServerTestCase;

import org.junit.Before;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;

/** The shopping jobs (goods, cart, collections): the device near the first station and the user's taps they share. */
public abstract class ShoppingTestCase extends ServerTestCase {

    @Before
    public void device() {
        deviceAt(30.2650, 120.1495);
    }

    /** Taps the row or button that shows the text, the whole text if one does (the nearest clickable view around it). */
    protected static void tap(View root, String text) {
        until("a view showing " + text, () -> !find(root, text).isEmpty());
        View view = find(root, text).get(0);
        for (TextView exact : find(root, text)) {
            if (exact.getText().toString().equals(text)) {
                view = exact;
                break;
            }
        }
        tap(view);
    }

    protected static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** The view with the id that is on screen (hidden tabs hold views with the same ids). */
    protected static View shown(Activity activity, int id) {
        List<View> all = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, all);
        for (View view : all) if (view.isShown()) return view;
        throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id) + " on screen");
    }

    private static void collect(View view, int id, List<View> out) {
        if (view.getId() == id) out.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, out);
    }

    /** Presses the view with the id inside the list row that shows the text. */
    protected static void pressInRow(View root, String text, int id) {
        inRow(root, text, id).performClick();
        idle();
    }

    /** The view with the id inside the list row that shows the text. */
    protected static <V extends View> V inRow(View root, String text, int id) {
        until("a row showing " + text, () -> !find(root, text).isEmpty());
        V view = row(root, text).findViewById(id);
        assertNotNull("no view " + id + " in the row of " + text, view);
        return view;
    }

    /** Presses the view with the id on the dialog on screen now. */
    protected static void press(int id) {
        press(latestDialog(), id);
    }

    protected static void press(Dialog dialog, int id) {
        View view = dialog.findViewById(id);
        assertNotNull("no view " + id + " on the dialog", view);
        view.performClick();
        idle();
    }
}
