/*
 * Shows a bottom dialog for picking a head image from the camera or the photo gallery, or for
 * cancelling. The static show method first checks the camera permissions. If they are held it
 * shows the dialog at the bottom. Otherwise it requests them through the activity and shows the
 * dialog only if they are granted, or shows a toast if they are denied. Each button dismisses the
 * dialog first. The camera and photo buttons then open an ImageSelectUtil picker and pass the
 * first returned path to the listener with OPEN_CAMERA or OPEN_PHOTO. Cancel passes CANCEL with an
 * empty path.
 */
package com.lorleria.qybaseutil.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.lorleria.qybaseutil.R;
import com.lorleria.qybaseutil.app.BaseDialog;
import com.lorleria.qybaseutil.permission.PermissionListener;
import com.lorleria.qybaseutil.permission.PermissionUtil;
import com.lorleria.qybaseutil.qymediachoice.entity.MediaInfoEntity;
import com.lorleria.qybaseutil.qymediachoice.qyinterface.CallbackLisener;
import com.lorleria.qybaseutil.util.ImageSelectUtil;
import com.lorleria.qybaseutil.util.ToastUtils;

import java.util.List;

public class UploadUserHeadDialog extends BaseDialog{

    /**
     * Ids passed as the first argument of OnEvent (callers take a positive id as a picked image).
     */
    public static final int OPEN_CAMERA = 1;
    public static final int OPEN_PHOTO = 2;
    public static final int CANCEL = 0;

    /**
     * Called without a null check in all three button handlers, so it must be non-null.
     */
    private OnEventLisener onEventLisener;
    private Context context;

    public UploadUserHeadDialog(Context context, int themeId, int layout, OnEventLisener onEventLisener) {
        super(context, themeId, layout);
        this.onEventLisener = onEventLisener;
        this.context = context;
    }

    /**
     * When permissions are missing, context is cast to Activity, so it must then be an Activity.
     */
    public static void show(final Context context, final OnEventLisener onEventLisener){
        if (PermissionUtil.hasPermissions(context, PermissionUtil.camera_permissions)){
            UploadUserHeadDialog dialog = new UploadUserHeadDialog(context, R.style.bottom_dialog, R.layout.upload_head_user_head_dialog,onEventLisener);
            dialog.setGravity(Gravity.BOTTOM);
            dialog.show();
        }
        else {
            PermissionUtil.requestPermission((Activity) context, new PermissionListener() {
                @Override
                public void permissionGranted(String[] permission) {
                    // Builds the dialog the same way as the branch above, once the user grants the
                    // permissions.
                    UploadUserHeadDialog dialog = new UploadUserHeadDialog(context, R.style.bottom_dialog, R.layout.upload_head_user_head_dialog,onEventLisener);
                    dialog.setGravity(Gravity.BOTTOM);
                    dialog.show();
                }

                @Override
                public void permissionDenied(String[] permission) {
                    ToastUtils.showToast("请在设置中打开必要权限", Toast.LENGTH_SHORT);
                }
            }, PermissionUtil.camera_permissions);
        }
    }

    @Override
    public void OnBindViewHolder(ViewHolder holder) {
        holder.setOnClickListener(R.id.tv_open_camera, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog is gone however the picker ends.
                dismiss();
                ImageSelectUtil.openCamera(context, true, new CallbackLisener() {
                    @Override
                    public void success(List<MediaInfoEntity> mediaInfos) {
                        // Only the first returned item is used. A null or empty list sends no
                        // event.
                        if (mediaInfos != null && mediaInfos.size() > 0){
                            onEventLisener.OnEvent(OPEN_CAMERA,mediaInfos.get(0).getPath());
                        }
                    }

                    @Override
                    public void error() {
                    }
                });
            }
        });
        holder.setOnClickListener(R.id.tv_open_photo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Casts context to Activity, unlike the camera branch, which passes the plain
                // context.
                ImageSelectUtil.openSinglePhoto((Activity) context,false,true,new CallbackLisener() {
                    @Override
                    public void success(List<MediaInfoEntity> mediaInfos) {
                        if (mediaInfos != null && mediaInfos.size() > 0){
                            onEventLisener.OnEvent(OPEN_PHOTO,mediaInfos.get(0).getPath());
                        }
                    }

                    @Override
                    public void error() {

                    }
                });
            }
        });
        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The empty path goes with CANCEL, so callers get no image path on cancel.
                onEventLisener.OnEvent(CANCEL,"");
            }
        });
    }

    public interface OnEventLisener{
        void OnEvent(int id, String path);
    }
}
