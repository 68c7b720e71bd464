/*
 * Offers to save the bitmap shown in an ImageView to the image folder and reports the outcome.
 * Show first checks the file permissions, asking for them through the host Activity if needed, and
 * then opens a bottom sheet with confirm and cancel buttons. Confirm closes the sheet, shows a
 * progress dialog with a "saving" tip, and starts a background WorkThread that writes the bitmap.
 * The thread does not touch the UI itself but posts SAVE_SUCCESS or SAVE_ERROR to a Handler on the
 * main looper. That handler passes the result to the progress dialog and, on success, toasts the
 * saved path.
 */
package com.lorleria.qybaseutil.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.lorleria.qybaseutil.R;
import com.lorleria.qybaseutil.app.BaseDialog;
import com.lorleria.qybaseutil.permission.PermissionListener;
import com.lorleria.qybaseutil.permission.PermissionUtil;
import com.lorleria.qybaseutil.util.AppUtil;
import com.lorleria.qybaseutil.util.FileUtil;
import com.lorleria.qybaseutil.util.ToastUtils;

public class SaveImageDialog extends BaseDialog implements SubmitDialog.OnEventLisener {
    /**
     * Message codes passed from WorkThread to QyHander.
     */
    private static final int SAVE_SUCCESS=1,SAVE_ERROR=2;
    private ImageView imageView;
    private SubmitDialog dialog;
    private Context context;
    /**
     * Bound to the context's main looper in the constructor, so handleMessage runs on the UI
     * thread even though messages come from the worker.
     */
    private QyHander handler;
    public SaveImageDialog(Context context, int themeResId, int layoutRes, ImageView imageView) {
        super(context, themeResId, layoutRes);
        this.imageView=imageView;
        this.context=context;
        handler=new QyHander(context.getMainLooper());
        // The progress dialog is created up front, one per SaveImageDialog, and is shown only when
        // confirm is pressed.
        dialog=SubmitDialog.getInstance(context,1).setTipText("正在保存...")
                .setOnEventLisener(this);
    }

    @Override
    public void OnBindViewHolder(ViewHolder holder) {
        holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice sheet closes before the progress dialog appears; the save then runs
                // on a new thread so disk writing does not block the UI thread.
                dismiss();
                dialog.show();
                new Thread(new WorkThread()).start();
            }
        });
        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 显示
     * @param imageView
     */
    public static void Show(final Context context, final ImageView imageView){
        // If the permissions are missing, the request path below casts context to Activity, so
        // callers reaching it must pass an Activity.
        if (PermissionUtil.hasPermissions(context,PermissionUtil.file_permissions)){
            SaveImageDialog dialog=new SaveImageDialog(context,R.style.bottom_dialog, R.layout.save_image_dialog,imageView);
            dialog.setGravity(Gravity.BOTTOM);
            dialog.show();
        }else {
            PermissionUtil.requestPermission((Activity) context, new PermissionListener() {
                @Override
                public void permissionGranted(String[] permissions) {
                    // Builds the same dialog as the granted branch, but only after the user allows
                    // access.
                    SaveImageDialog dialog=new SaveImageDialog(context,R.style.bottom_dialog, R.layout.save_image_dialog,imageView);
                    dialog.setGravity(Gravity.BOTTOM);
                    dialog.show();
                }

                @Override
                public void permissionDenied(String[] permissions) {
                    ToastUtils.showToast("请在设置中打开必要权限",0);
                }
            }, PermissionUtil.file_permissions);
        }

    }

    /**
     * Required by SubmitDialog.OnEventLisener; events from the progress dialog are ignored.
     */
    @Override
    public void OnEvent(int key, boolean b) {

    }
    private class WorkThread implements Runnable{

        @Override
        public void run() {
            if (imageView!=null){
                // The name is the current time in milliseconds plus a fixed suffix, such as
                // <millis>_qy.jpg, so saves made in different milliseconds get different names.
                String to_name=System.currentTimeMillis()+"_qy.jpg";
                Drawable drawable=imageView.getDrawable();
                // Only bitmap-backed drawables can be saved; any other drawable, and a null one,
                // ends in SAVE_ERROR.
                if (drawable instanceof BitmapDrawable){
                    Bitmap bitmap=((BitmapDrawable)drawable).getBitmap();
                    if (FileUtil.saveBitmap(context,bitmap, AppUtil.getImagPath(),to_name)){
                        Message message=new Message();
                        message.what=SAVE_SUCCESS;
                        // The full path, image folder plus file name, travels in obj for the
                        // success toast.
                        message.obj=AppUtil.getImagPath()+to_name;
                        handler.sendMessage(message);
                    }else {
                        handler.sendEmptyMessage(SAVE_ERROR);
                    }
                }else {
                    handler.sendEmptyMessage(SAVE_ERROR);
                }

            }else {
                handler.sendEmptyMessage(SAVE_ERROR);
            }
        }
    }
    private class QyHander extends Handler {
        public QyHander(Looper looper){
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes other than the two defined ones are ignored.
            switch (msg.what){
                case SAVE_SUCCESS:
                    // The progress dialog receives true on success and false on failure.
                    dialog.setCallBack(true);
                    ToastUtils.showToast("图片保存至"+msg.obj,1);
                    break;
                case SAVE_ERROR:
                    dialog.setCallBack(false);
                    break;
            }
        }
    }
}
