/*
 * Tests the pay-password and quantity dialogs on a bare Robolectric Activity, with no server. Each
 * dialog answers through a callback that appends to answers, so one list string at the end shows
 * every answer in order. Clicks idle the main looper so that work posted by a click, toasts
 * included, is done before the checks.
 */
package com.zennedor.convenience.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.zennedor.convenience.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The input checks of the pay-password and the quantity dialogs, shown as the order and goods screens show them. */
@RunWith(RobolectricTestRunner.class)
public class InputDialogsTest {

    /**
     * A plain Activity is enough as the window the dialogs are shown over.
     */
    private final Activity screen = Robolectric.setupActivity(Activity.class);
    /**
     * JUnit builds a new test instance per test, so this list starts empty in each one.
     */
    private final List<String> answers = new ArrayList<>();

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Idling the main looper runs the work the click handler posted before anything is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text only; the value is read by the next click.
     */
    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    @Test
    public void payPasswordMustBeGivenAndSixLongOrTheUserAsksToResetIt() {
        PayPasswordDialog.Show(screen, (msg, pwd) -> answers.add(msg + ":" + pwd));
        Dialog dialog = ShadowDialog.getLatestDialog();

        // An empty password and then three digits are both refused with a toast, leaving the
        // dialog open and the callback unused.
        click(dialog, R.id.tv_confirm);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(dialog, R.id.et_pwd, "123");
        click(dialog, R.id.tv_confirm);
        assertEquals("密码必须6位", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(answers.isEmpty());

        type(dialog, R.id.et_pwd, "123456");
        click(dialog, R.id.tv_confirm);
        assertFalse(dialog.isShowing());

        // The reset link answers with the message 忘记密码 and a null password, while the earlier
        // confirm answered 确定 with the typed password.
        PayPasswordDialog.Show(screen, (msg, pwd) -> answers.add(msg + ":" + pwd));
        click(ShadowDialog.getLatestDialog(), R.id.tv_reset_pwd);
        assertEquals("[确定:123456, 忘记密码:null]", answers.toString());
    }

    @Test
    public void quantityStaysBetweenOneAndTheStockAndNoStockMeansNoCap() {
        UpdateGoodsNumberDialog.Show(screen, 1, 3, n -> answers.add("" + n));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.et_input);

        // The value stays between 1 and 3 here: subtract at 1 is refused, then adds go 1 to 2 to 3
        // with the stock toast.
        click(dialog, R.id.re_subtract);
        assertEquals("最少要选择一个", ShadowToast.getTextOfLatestToast());
        assertEquals("1", input.getText().toString());
        click(dialog, R.id.re_add);
        assertEquals("2", input.getText().toString());
        click(dialog, R.id.re_add);
        assertEquals("不能超过最大库存", ShadowToast.getTextOfLatestToast());
        assertEquals("3", input.getText().toString());

        // An empty input is refused on confirm and the dialog stays open.
        type(dialog, R.id.et_input, "");
        click(dialog, R.id.tv_confirm);
        assertEquals("数量不能少于0个", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // The typed 8 is accepted but reported as 3 with a stock of 3. With a stock of 0 it is
        // reported as 8, as the final list shows.
        type(dialog, R.id.et_input, "8");
        click(dialog, R.id.tv_confirm);
        assertFalse(dialog.isShowing());

        UpdateGoodsNumberDialog.Show(screen, 1, 0, n -> answers.add("" + n));
        type(ShadowDialog.getLatestDialog(), R.id.et_input, "8");
        click(ShadowDialog.getLatestDialog(), R.id.tv_confirm);
        assertEquals("[3, 8]", answers.toString());
    }
}
