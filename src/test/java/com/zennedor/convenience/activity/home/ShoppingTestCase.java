package com.zennedor.convenience.activity.home;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.zennedor.convenience.R;
import com.zennedor.convenience.ServerTestCase;
import com.zennedor.convenience.activity.MainActivity;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNotNull;

/** The shopping jobs (goods, cart, collections): the device near the first station and the user's taps they share. */
public abstract class ShoppingTestCase extends ServerTestCase {

    @Before
    public void device() {
        deviceAt(30.2650, 120.1495);
    }

    /** The app after start: the Home tab with the station from the server. */
    protected static MainActivity home() {
        MainActivity main = start(MainActivity.class, null);
        until("the station from the server", () -> "宝石服务站".equals(text(main, R.id.tv_site)));
        return main;
    }

    /** Taps the row or button that shows the text (the nearest clickable view around it). */
    protected static void tap(View root, String text) {
        until("a view showing " + text, () -> !find(root, text).isEmpty());
        View view = find(root, text).get(0);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    protected static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The dialog on screen now. */
    protected static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        return dialog;
    }

    protected static View dialogView() {
        return dialog().getWindow().getDecorView();
    }

    /** Presses the view with the id on the dialog on screen now. */
    protected static void press(int id) {
        View view = dialog().findViewById(id);
        assertNotNull("no view " + id + " on the dialog", view);
        view.performClick();
        idle();
    }
}
