/*
 * Drives the wallet screens against the local test server as a user with a balance of 500. The
 * first test checks the balance and the income and expense rows, including which rows open an
 * order. It then walks the payment-password form through each refusal and submits with the SMS
 * code. The second test decodes the payment QR bitmap with ZXing and checks it against the
 * server's pay code. It then publishes two amounts to a RabbitMQ direct exchange, one routed to
 * another user and one to this user; only the second may reach the screen.
 */
package com.zennedor.convenience.activity.person;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.zennedor.convenience.R;
import com.zennedor.convenience.ServerTestCase;
import com.zennedor.convenience.activity.MainActivity;
import com.zennedor.convenience.util.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

import server.ConvenienceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J58 wallet (balance, income and expense, payment password) and J59 the payment QR code paid over RabbitMQ. */
@Config(qualifiers = "h2000dp")
public class WalletJobsTest extends ServerTestCase {

    private MainActivity main;

    /**
     * Runs before each test, so each starts logged in with the person tab loaded.
     */
    @Before
    public void mine() throws Exception {
        login("13800000000"); // 张阿姨: 500 福币
        main = start(MainActivity.class, null);
        click(main, R.id.rb_person);
        untilShown(main, "张阿姨");
    }

    /** J58: balance, income and expense rows (expenses open their orders), then a new six-digit payment password with the SMS code. */
    @Test
    public void walletDetailsAndPaymentPassword() throws Exception {
        click(main, R.id.re_money);
        MyMoneyActivity wallet = next(main, MyMoneyActivity.class);
        // The balance is shown with two decimals: 500 becomes "500.00".
        until("the balance", () -> text(wallet, R.id.tv_balance).equals("500.00"));

        click(wallet, R.id.tv_mingxi);
        MoneyDetailedActivity details = next(wallet, MoneyDetailedActivity.class);
        until("income", () -> !find(page(details), "+610.80").isEmpty());
        while (shadowOf(details).getNextStartedActivity() != null) ; // what the screen asked for on start (permissions)
        // Tapping an income row must start nothing; the loop above drained the start-up requests,
        // so a null here means the tap itself asked for nothing.
        clickText(page(details), "服务站充值");
        assertNull(shadowOf(details).getNextStartedActivity());
        // The 支出 tab replaces the list, which is why the income row is then gone.
        tab(details, "支出");
        until("expenses", () -> !find(page(details), "-30.80").isEmpty());
        assertTrue(find(page(details), "+610.80").isEmpty());
        // Expense rows open by order kind: -30.80 opens goods order od1, and -80.00 opens service
        // order od3.
        row(page(details), "-30.80").performClick();
        assertEquals("od1", next(details, GoodsIndentInfoActivity.class).getIntent().getStringExtra("id"));
        row(page(details), "-80.00").performClick();
        assertEquals("od3", next(details, ServiceIndentInfoActivity.class).getIntent().getStringExtra("id"));

        click(wallet, R.id.tv_modify_pwd);
        ModifyPaymentPwdActivity pwd = next(wallet, ModifyPaymentPwdActivity.class);
        assertEquals("13800000000", text(pwd, R.id.et_phone));
        // Each row holds the new password, the confirmation and the expected refusal. The order
        // follows the form's checks: empty, five digits instead of six, a mismatch, then a missing
        // code once both passwords pass.
        String[][] tries = {{"", "", "密码不能为空"}, {"65432", "65432", "密码必须由6位数字组成"},
                {"654321", "654312", "两次密码不相同"}, {"654321", "654321", "验证码不能为空"}};
        for (String[] t : tries) {
            type(pwd, R.id.et_new_pwd, t[0]);
            type(pwd, R.id.et_confirm_pwd, t[1]);
            refused(pwd, R.id.tv_submit, t[2]);
        }
        click(pwd, R.id.tv_msg_code);
        // Waits until the server has issued a code and the button has left its idle label, which
        // shows the countdown began.
        until("the SMS code", () -> ConvenienceServer.lastSmsCode() != null && !text(pwd, R.id.tv_msg_code).equals("获取验证码"));
        type(pwd, R.id.et_code, ConvenienceServer.lastSmsCode());
        click(pwd, R.id.tv_submit);
        untilToast("修改成功");
        assertTrue(pwd.isFinishing());
        assertTrue(server().rows("users").contains("\"payPas\":\"c33367701511b4f6020ec61ded352059\"")); // MD5 of 654321
    }

    /** J59: the QR code shows the server's pay code; the merchant's payment for another user is not shown, this user's opens 支付成功 with the amount. */
    @Test
    public void paymentCodeIsShownAndThePaymentArrives() throws Exception {
        // The test plays the merchant on the broker at localhost; try-with-resources closes the
        // channel and the connection even when an assertion fails.
        ConnectionFactory factory = new ConnectionFactory();
        factory.setHost("127.0.0.1");
        try (Connection connection = factory.newConnection(); Channel merchant = connection.createChannel()) {
            // A direct exchange delivers a message only to queues bound with exactly its routing
            // key, which here is a user id.
            merchant.exchangeDeclare("pay_direct_exchange", "direct", true);

            click(main, R.id.re_payment);
            // The controller is kept so the screen can be destroyed at the end of the test.
            ActivityController<PaymentCodeActivity> controller = host(main, PaymentCodeActivity.class);
            PaymentCodeActivity code = controller.get();
            // Publishing waits for the connection toast, because a direct exchange drops a message
            // that has no bound queue.
            untilToast("连接成功");
            ImageView qr = code.findViewById(R.id.im_content);
            until("the QR code", () -> qr.getDrawable() instanceof BitmapDrawable);
            String content = decode(((BitmapDrawable) qr.getDrawable()).getBitmap());
            // The pay code is "PAY", then this user's id, then exactly twelve digits.
            assertTrue(content, content.matches("PAY" + UserUtil.getUserId() + "\\d{12}"));
            assertTrue(server().rows("users").contains("\"payCode\":\"" + content + "\""));

            // Routing key u2 targets another user, so this message must not finish the screen or
            // change the amount shown.
            merchant.basicPublish("pay_direct_exchange", "u2", null, "12.00".getBytes(StandardCharsets.UTF_8));
            merchant.basicPublish("pay_direct_exchange", UserUtil.getUserId(), null, "36.50".getBytes(StandardCharsets.UTF_8));
            until("paid", code::isFinishing);
            PaySuccessActivity paid = next(code, PaySuccessActivity.class);
            // The amount arrives as the text "36.50" and is shown with a ￥ prefix.
            assertEquals("￥36.50", ((TextView) paid.findViewById(R.id.tvMoney)).getText().toString());
            controller.destroy();
        }
    }

    /**
     * Copies the bitmap's pixels row by row (the stride equals the width) into an int array. It
     * wraps them as a luminance source, binarizes them with HybridBinarizer and reads them as a QR
     * code; ZXing throws when no code is found, which fails the test.
     */
    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }
}
