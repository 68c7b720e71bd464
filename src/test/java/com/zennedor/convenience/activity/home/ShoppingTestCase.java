package com.zennedor.convenience.activity.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennedor.convenience.R;
import com.zennedor.convenience.ServerTestCase;
import com.zennedor.convenience.activity.MainActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The shopping jobs (goods, cart, collections): the device near the first station and the user's taps they share. */
public abstract class ShoppingTestCase extends ServerTestCase {

    @Before
    public void device() {
        deviceAt(30.2650, 120.1495);
    }

    private static ActivityController<MainActivity> mainScreen;

    /** The app after start: the Home tab with the station from the server. */
    protected static MainActivity home() {
        mainScreen = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        idle();
        MainActivity main = mainScreen.get();
        until("the station from the server", () -> "宝石服务站".equals(text(main, R.id.tv_site)));
        return main;
    }

    /** The host's part for the singleTask MainActivity: the intent that the screen started reaches the open one. */
    protected static MainActivity backToMain(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started by " + from.getClass().getSimpleName(), intent);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        mainScreen.newIntent(intent);
        idle();
        return mainScreen.get();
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
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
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

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Presses the view with the id inside the list row that shows the text. */
    protected static void pressInRow(View root, String text, int id) {
        inRow(root, text, id).performClick();
        idle();
    }

    /** The view with the id inside the list row that shows the text. */
    protected static <V extends View> V inRow(View root, String text, int id) {
        until("a row showing " + text, () -> !find(root, text).isEmpty());
        View row = find(root, text).get(0);
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) row = (View) row.getParent();
        V view = row.findViewById(id);
        assertNotNull("no view " + id + " in the row of " + text, view);
        return view;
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
        press(dialog(), id);
    }

    protected static void press(Dialog dialog, int id) {
        View view = dialog.findViewById(id);
        assertNotNull("no view " + id + " on the dialog", view);
        view.performClick();
        idle();
    }
}
