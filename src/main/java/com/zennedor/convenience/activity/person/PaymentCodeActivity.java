/*
 * Shows the user's payment QR code, waits for a payment notice, and then moves to the success
 * screen with the amount. initData requests the code string and draws it as a 200 by 200 QR image.
 * Meanwhile, initView starts a background thread that opens a RabbitMQ connection, declares a
 * queue named after the user id, binds it to a direct exchange with that id as the routing key,
 * and consumes from it. Each delivered message goes to the main-thread handler as what 200, and
 * the handler opens PaySuccessActivity and finishes this screen. The subscribe thread and the
 * close thread share the connection and the closed flag, guarded by the activity's monitor.
 */
package com.zennedor.convenience.activity.person;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.UserCodeEntity;
import com.zennedor.convenience.util.UserUtil;
import com.zennedor.convenience.util.ZXingUtils;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.LogUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.DefaultConsumer;
import com.rabbitmq.client.Envelope;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeoutException;

import butterknife.BindView;

/**
 * 功能：付款码
 *
 */
@CreatePresenter(IMvpPresenter.class)
public class PaymentCodeActivity extends CBaseActivity implements IMvpView {
    @BindView(R.id.titleBar)
    AppTitleBar titleBar;
    @BindView(R.id.im_content)
    ImageView im_content;
    @BindView(R.id.content_layout)
    ContentLayout content_layout;
    /**
     * Request type sent with the code request and checked again in onViewResponse.
     */
    private final int GET_USER_CODE = 1;
    private IMvpPresenter presenter;
    /**
     * Written by the subscribe thread and read by the close thread, always together with closed
     * inside a block synchronized on the activity.
     */
    private Connection connection = null;
    private Channel channel = null;
    /**
     * Stays true once closeConn sets it. The subscribe thread checks it to close a connection that
     * finished opening after the screen was destroyed, and to skip the failure toast.
     */
    private volatile boolean closed = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_code;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(),true);
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setModel(this);
        // The handler field is set up when the activity is constructed, so it already exists here.
        // The connection opens on its own thread because Android does not allow network calls on
        // the main thread.
        subscribe(handler);
    }

    @Override
    protected void initData() {
        super.initData();
        // Every callback below replaces the loading view with content, whether the request
        // succeeds, fails or hits a network error.
        content_layout.showLoading();
        presenter.request(RequestType.GET,false,GET_USER_CODE, Api.USER_CODE,null,null);
    }

    public void OnClick(View v){
        switch (v.getId()){
            case R.id.ll_left_btn:
                onBackPressed();
                break;
        }
    }

    @Override
    public void startRequest(int requestType) {

    }

    @Override
    public void onViewResponse(int requestType, String response, HashMap<String, Object> responseHeaders, File file) {
        switch (requestType){
            case GET_USER_CODE:
                content_layout.showContent();
                UserCodeEntity fubiPageEntity = GsonUtil.BeanFormToJson(response, UserCodeEntity.class);
                // On success, msg holds the text encoded into the QR code. Otherwise it holds the
                // error text, which is shown as a toast.
                if (fubiPageEntity.getResultState().equals("1")) {
                    Bitmap mBitmap = ZXingUtils.createQRImage(fubiPageEntity.getMsg(), 200, 200);
                    im_content.setImageBitmap(mBitmap);
                } else {
                    ToastUtils.showToast(fubiPageEntity.getMsg(), 1);
                }
                break;
        }
    }

    @Override
    public void onViewFailure(int requestType, int code, IOException e) {
        content_layout.showContent();
        ToastUtils.showToast("服务器繁忙",1);
    }

    @Override
    public void onViewNetWorkError(int requestType) {
        content_layout.showContent();
        ToastUtils.showToast("网络异常",1);
    }

    //主线程Handler
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // Sent once the consumer is registered, which confirms the subscription is live.
                case 100:
                    ToastUtils.showToast("连接成功",100);
                    break;
                case 200:
                    // Skips a delivery with no payload instead of opening the success screen with
                    // nothing to show.
                    if(null == msg.obj){
                        return;
                    }
                    Bundle mBundle = new Bundle();
                    mBundle.putString("money",msg.obj.toString());
                    mystartActivity(PaySuccessActivity.class,mBundle);
                    LogUtil.V("TAG-","接受到消息="+msg.obj.toString());
                    // Finishing here means that pressing back on the success screen does not
                    // return to this page.
                    finish();
                    break;
            }
        }
    };

    /**
     * 订阅发布消息消费者
     * @param handler handler
     */
    private void subscribe(final Handler handler){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Each setting comes from a system property with a default. With no properties
                    // set, the client targets the local host on the standard port.
                    ConnectionFactory factory = new ConnectionFactory();
                    factory.setHost(System.getProperty("convenience.mq.host", "127.0.0.1"));
                    factory.setPort(Integer.getInteger("convenience.mq.port", 5672));
                    factory.setUsername(System.getProperty("convenience.mq.user", "guest"));
                    factory.setPassword(System.getProperty("convenience.mq.password", "guest"));
                    factory.setVirtualHost(System.getProperty("convenience.mq.vhost", "/"));
                    // With recovery off, a dropped connection is not reopened. subscribe runs only
                    // from initView, so no more notices arrive until the screen is opened again.
                    factory.setAutomaticRecoveryEnabled(false);
                    Connection conn = factory.newConnection();
                    boolean abort;
                    // This check-and-store is atomic with closeConn's set-and-read. If closeConn
                    // ran first, connection stays null and this thread closes conn itself; if this
                    // thread stores first, closeConn finds the connection and closes it. Either
                    // way, only one of the two paths calls close.
                    synchronized (PaymentCodeActivity.this) {
                        abort = closed;
                        if (!abort) {
                            connection = conn;
                        }
                    }
                    if (abort) {
                        conn.close();
                        return;
                    }
                    channel = connection.createChannel();
                    // Allows one unacknowledged message at a time. Because basicConsume uses
                    // auto-ack, each delivery counts as acknowledged as soon as it is sent.
                    channel.basicQos(1);
                    String queueName = "queueName" + System.currentTimeMillis();
                    String userId = UserUtil.getUserId();
                    //声明一个队列
                    AMQP. Queue. DeclareOk dok  = channel . queueDeclare ( userId , false , true , true,  null ) ;
                    //将队列与路由和交换器进行绑定
                    channel.queueBind(dok.getQueue(), "pay_direct_exchange", UserUtil.getUserId());

                    //创建一个消费者
                    DefaultConsumer consumer = new DefaultConsumer(channel){
                        @Override
                        public void handleDelivery(String consumerTag, Envelope envelope, AMQP.BasicProperties properties, byte[] body) throws IOException {
                            super.handleDelivery(consumerTag, envelope, properties, body);
                            // Decodes the payload as UTF-8 text, and that text is what
                            // PaySuccessActivity later shows as the amount.
                            String str = new String(body, "UTF-8");
                            // handleDelivery runs on the client's consumer thread, so the text
                            // goes to the main-thread handler instead of touching views here.
                            Message msg = handler.obtainMessage();
                            msg.obj = str;
                            msg.what = 200;
                            handler.sendMessage(msg);
                        }
                    };
                    // With auto-ack on, a message leaves the queue when it is delivered, even if
                    // the screen never shows it.
                    channel.basicConsume(dok.getQueue(), true, consumer);
                    Message msg = new Message();
                    msg.what = 100;
                    handler.sendMessage(msg);
                }catch(Exception e){
                    e.printStackTrace();
                    // A failure caused by closing during setup is not reported. The toast is
                    // posted through the handler because this code runs off the main thread.
                    if (!closed) {
                        handler.post(() -> ToastUtils.showToast("连接失败",1));
                    }
                }
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing runs on a new thread because closing a connection is a network call.
        closeConn();
    }

    //关闭连接
    public void closeConn(){
        new Thread(()-> {
            try {
                Connection conn;
                synchronized (PaymentCodeActivity.this) {
                    closed = true;
                    conn = connection;
                }
                // conn is null if subscribe never finished connecting. In that case subscribe sees
                // closed and closes its own connection.
                if(conn != null && conn.isOpen()){
                    conn.close();
                }
                if(channel != null && channel.isOpen()){
                    channel.close();
                }
            } catch (IOException | TimeoutException e) {
                e.printStackTrace();
            }
        }).start();
    }
}
