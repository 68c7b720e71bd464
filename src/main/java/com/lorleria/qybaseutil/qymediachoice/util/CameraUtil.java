/*
 * Launches the system camera, video recorder and sound recorder, and creates the files and URIs
 * they write to. It also reads the device's image, video and audio libraries into
 * MediaChoiceEntity lists. Each getAll method starts a background thread that counts rows, queries
 * them in pages of 30 through queryPage, and posts each page to the caller's Handler as a SUCCESS
 * message followed by END, or sends EMPTY when the count is zero. The capture methods return the
 * output URI they created, which the caller keeps to find the result afterwards. fileToUri and
 * createImageFile supply the file naming and FileProvider handling used by the capture paths.
 */
package com.lorleria.qybaseutil.qymediachoice.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.lorleria.qybaseutil.permission.PermissionUtil;
import com.lorleria.qybaseutil.qymediachoice.config.MediaType;
import com.lorleria.qybaseutil.qymediachoice.config.QyMediaChoiceConfig;
import com.lorleria.qybaseutil.qymediachoice.entity.MediaChoiceEntity;
import com.lorleria.qybaseutil.util.AppUtil;
import com.lorleria.qybaseutil.util.FileSizeUtil;
import com.lorleria.qybaseutil.util.FileUtil;
import com.lorleria.qybaseutil.util.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CameraUtil {

    /**
     * Message codes for the Handler given to getAllPhoto: SUCCESS carries one page's
     * List<MediaChoiceEntity> in obj, ERROR marks a page whose query returned null, END follows
     * the last page, and EMPTY replaces all of them when the count is zero.
     */
    public static final int PHOTO_SEND_SUCCESS = 101;
    public static final int PHOTO_SEND_EMPTY = 102;
    public static final int PHOTO_SEND_ERROR = 103;
    public static final int PHOTO_SEND_END = 104;

    /**
     * Same protocol as the photo codes, for getAllVideo; the 2xx range keeps them apart if one
     * Handler serves several loaders.
     */
    public static final int VIDEO_SEND_SUCCESS = 201;
    public static final int VIDEO_SEND_EMPTY = 202;
    public static final int VIDEO_SEND_ERROR = 203;
    public static final int VIDEO_SEND_END = 204;

    /**
     * Same protocol again, for getAllMusic.
     */
    public static final int MUSIC_SEND_SUCCESS = 301;
    public static final int MUSIC_SEND_EMPTY = 302;
    public static final int MUSIC_SEND_ERROR = 303;
    public static final int MUSIC_SEND_END = 304;

    /*
     * 调用相机拍照，返回实体路径Uri
     * */
    public static Uri startOpenCamera(Context context, int PHOTOGRAPH) {
        // Without camera permission nothing is launched, a toast is shown and null is returned.
        // When no app can handle the capture intent, null is also returned, but without a toast.
        boolean max_permission22 = PermissionUtil.hasPermissions(context, PermissionUtil.camera_permissions);
        Uri uri = null;
        if (max_permission22) {
            //Android原声相机
            Intent mIntaent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (mIntaent.resolveActivity(context.getPackageManager()) != null) {
                // The output file is created before the camera starts, so it exists even if the
                // user cancels. The returned URI is the caller's only handle on it, because with
                // EXTRA_OUTPUT the camera writes the full image there.
                uri = fileToUri(context, QyMediaChoiceConfig.getInstance().getPhotographPath(), MediaType.IMAGE);
                // PHOTOGRAPH comes back as the request code in onActivityResult; context must be
                // an Activity, since it is cast to one to start the capture.
                mIntaent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                ((Activity) context).startActivityForResult(mIntaent, PHOTOGRAPH);
            }
        } else {
            ToastUtils.showToast("未获取到拍照权限", 1);
        }
        return uri;
    }

    /*
     * 调用相机获取视频，返回实体路径Uri
     * */
    public static Uri startOpenCameraVideo(Context context, int RECORDING) {
        // Same flow as startOpenCamera, using the video permission set, the video save directory
        // and the configured length limit.
        boolean max_permission22 = PermissionUtil.hasPermissions(context, PermissionUtil.video_permissions);
        Uri uri = null;
        if (max_permission22) {
            //Android原声相机
            Intent mIntaent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            if (mIntaent.resolveActivity(context.getPackageManager()) != null) {
                uri = fileToUri(context, QyMediaChoiceConfig.getInstance().getSaveVideoPath(), MediaType.VIDEO);
                mIntaent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                mIntaent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, QyMediaChoiceConfig.getInstance().getRecordVideoSecond());//限制时长
                mIntaent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);  //设置1：最高品质 0：较低品质
                ((Activity) context).startActivityForResult(mIntaent, RECORDING);
            }
        } else {
            ToastUtils.showToast("未获取到视频录制权限", 1);
        }
        return uri;
    }


    /*
     * 调用原生相机录音
     * */
    public static void startOpenViceo(Context context, int code) {
        // Unlike the photo and video paths, no output URI is created or passed, so this method
        // returns nothing and where the audio is stored is left to the recorder app.
        boolean max_permission22 = PermissionUtil.hasPermissions(context, PermissionUtil.viceo_permissions);
        if (max_permission22) {
            Intent intent = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                ((Activity) context).startActivityForResult(intent, code);
            }
        } else {
            ToastUtils.showToast("未获取到音频录制权限", 1);
        }
    }

    /*
     * 分页获取相册列表中所有的图片
     * */
    private static void getSystemAllPhoto(Context context, Handler handler) {
        Uri originUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // A null cursor from the count query also yields 0 and therefore PHOTO_SEND_EMPTY.
        int number = getResCount(context, originUri);
        if (number > 0) {
            int requestRequsetNumber = 30;
            // Example: 65 images give ceil(65 / 30.0) = 3 pages at offsets 0, 30 and 60, and the
            // last page holds 5 rows.
            int pages = (int) (Math.ceil(number * 1.0 / requestRequsetNumber));
            for (int currentPage = 0; currentPage < pages; currentPage++) {
                // Paging uses LIMIT and OFFSET. Ordering by _ID
                // keeps consecutive pages from overlapping.
                Cursor cursor = queryPage(context, originUri, MediaStore.Images.Media._ID, requestRequsetNumber, currentPage * requestRequsetNumber);
                List<MediaChoiceEntity> list = new ArrayList<>();
                // A failed page posts ERROR, but the loop goes on to later pages and END is still
                // sent afterwards.
                if (cursor == null) {
                    handler.sendEmptyMessage(PHOTO_SEND_ERROR);
                } else {
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        // Rows whose DATA path is empty or no longer a regular file are skipped,
                        // so a SUCCESS list can hold fewer than 30 entries, or none.
                        if (TextUtils.isEmpty(path) || !(new File(path)).isFile()) {
                            continue;
                        }
                        MediaChoiceEntity entity = new MediaChoiceEntity();
                        entity.setPath(path);
                        entity.setSize(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)));
                        entity.setViewType("view");
                        entity.setMediaType(MediaType.IMAGE);
                        entity.setCheck(false);
                        list.add(entity);
                    }
                    // A new list is built for every page, so a list already posted is never
                    // modified by later pages; the cursor is closed only after its page is sent.
                    Message message = new Message();
                    message.what = PHOTO_SEND_SUCCESS;
                    message.obj = list;
                    handler.sendMessage(message);
                    cursor.close();
                }
            }
            handler.sendEmptyMessage(PHOTO_SEND_END);
        } else {
            handler.sendEmptyMessage(PHOTO_SEND_EMPTY);
        }
    }

    /*
     * 分页获取系统中的所有视频信息
     * */
    private static void getSystemAllVideo(Context context, Handler handler) {
        // Mirrors getSystemAllPhoto with the video table and VIDEO_* codes, and also copies
        // DURATION from each row.
        Uri originUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        int number = getResCount(context, originUri);
        if (number > 0) {
            int requestRequsetNumber = 30;
            int pages = (int) (Math.ceil(number * 1.0 / requestRequsetNumber));
            for (int currentPage = 0; currentPage < pages; currentPage++) {
                Cursor cursor = queryPage(context, originUri, MediaStore.Video.Media._ID, requestRequsetNumber, currentPage * requestRequsetNumber);
                List<MediaChoiceEntity> list = new ArrayList<>();
                if (cursor == null) {
                    handler.sendEmptyMessage(VIDEO_SEND_ERROR);
                } else {
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                        if (TextUtils.isEmpty(path) || !(new File(path)).isFile()) {
                            continue;
                        }
                        MediaChoiceEntity entity = new MediaChoiceEntity();
                        entity.setPath(path);
                        entity.setSize(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)));
                        entity.setDuration(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));
                        entity.setViewType("view");
                        entity.setMediaType(MediaType.VIDEO);
                        entity.setCheck(false);
                        list.add(entity);
                    }
                    Message message = new Message();
                    message.what = VIDEO_SEND_SUCCESS;
                    message.obj = list;
                    handler.sendMessage(message);
                    cursor.close();
                }
            }
            handler.sendEmptyMessage(VIDEO_SEND_END);
        } else {
            handler.sendEmptyMessage(VIDEO_SEND_EMPTY);
        }
    }

    /*
     * 分页获取系统中的所有音频信息
     * */
    private static void getSystemAllMusic(Context context, Handler handler) {
        // Mirrors getSystemAllVideo with the audio table, MediaType.MUSIC and MUSIC_* codes.
        Uri originUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        int number = getResCount(context, originUri);
        if (number > 0) {
            int requestRequsetNumber = 30;
            int pages = (int) (Math.ceil(number * 1.0 / requestRequsetNumber));
            for (int currentPage = 0; currentPage < pages; currentPage++) {
                Cursor cursor = queryPage(context, originUri, MediaStore.Audio.Media._ID, requestRequsetNumber, currentPage * requestRequsetNumber);
                List<MediaChoiceEntity> list = new ArrayList<>();
                if (cursor == null) {
                    handler.sendEmptyMessage(MUSIC_SEND_ERROR);
                } else {
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                        if (TextUtils.isEmpty(path) || !(new File(path)).isFile()) {
                            continue;
                        }
                        MediaChoiceEntity entity = new MediaChoiceEntity();
                        entity.setPath(path);
                        entity.setSize(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)));
                        entity.setDuration(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)));
                        entity.setViewType("view");
                        entity.setMediaType(MediaType.MUSIC);
                        entity.setCheck(false);
                        list.add(entity);
                    }
                    Message message = new Message();
                    message.what = MUSIC_SEND_SUCCESS;
                    message.obj = list;
                    handler.sendMessage(message);
                    cursor.close();
                }
            }
            handler.sendEmptyMessage(MUSIC_SEND_END);
        } else {
            handler.sendEmptyMessage(MUSIC_SEND_EMPTY);
        }
    }

    /**
     * 创建本地临时文件
     *
     * @param mImageFilePath 媒体对象存储路径
     */
    public static File createImageFile(MediaType type, String mImageFilePath) {
        File image = null;
        StringBuffer stringBuffer = new StringBuffer();
        String avatar = null;
        // Any type not listed here leaves the prefix empty, which File.createTempFile rejects with
        // an IllegalArgumentException that is not caught here.
        switch (type) {
            case IMAGE:
                // The prefix is a type tag plus the current time in milliseconds, and
                // createTempFile inserts random digits before the suffix, giving names like
                // JPEG_<millis><digits>.jpg that stay unique within one millisecond.
                stringBuffer.append("JPEG_" + System.currentTimeMillis());
                avatar = ".jpg";
                break;
            case VIDEO:
                stringBuffer.append("VIDEO_" + System.currentTimeMillis());
                avatar = ".mp4";
                break;
            case MUSIC:
                stringBuffer.append("MUSIC_" + System.currentTimeMillis());
                avatar = ".mp3";
                break;
        }
        File storageDir = new File(mImageFilePath);
        // The directory must already exist; an IOException, for example from a missing or
        // unwritable directory, is printed and null is returned.
        try {
            image = File.createTempFile(
                    stringBuffer.toString(), /* prefix */
                    avatar, /* suffix */
                    storageDir /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    private static Cursor queryPage(Context context, Uri uri, String idColumn, int limit, int offset) {
        String sortOrder = idColumn + " ASC";
        // From Android 11, sort, limit and offset go in the query-argument Bundle. Older versions
        // append them to the sort-order string, e.g. "_id ASC limit 30 offset 60" for the third
        // page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Bundle args = new Bundle();
            args.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortOrder);
            args.putInt(ContentResolver.QUERY_ARG_LIMIT, limit);
            args.putInt(ContentResolver.QUERY_ARG_OFFSET, offset);
            return context.getContentResolver().query(uri, null, args, null);
        }
        return context.getContentResolver().query(uri, null, null, null, sortOrder + " limit " + limit + " offset " + offset);
    }

    /*
     * 查询指定路劲，返回值为资源的总量
     * */
    public static int getResCount(Context context, Uri uri) {
        // Queries every row with no projection or selection only to read getCount; a null cursor
        // counts as 0.
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        int num = 0;
        if (cursor != null) {
            num = cursor.getCount();
            cursor.close();
        }
        return num;
    }

    /**
     * 获取相册列表中的所有图片
     */
    public static void getAllPhoto(Context context, Handler handler) {
        // Each call starts its own thread, so overlapping calls that share one Handler post their
        // pages interleaved.
        new Thread(new Runnable() {
            @Override
            public void run() {
                getSystemAllPhoto(context, handler);
            }
        }).start();
    }

    /**
     * 获取系统中所有视频的信息
     */
    public static void getAllVideo(Context context, Handler handler) {
        // Same threading as getAllPhoto.
        new Thread(new Runnable() {
            @Override
            public void run() {
                getSystemAllVideo(context, handler);
            }
        }).start();
    }

    /**
     * 获取系统中所有音频的信息
     */
    public static void getAllMusic(Context context, Handler handler) {
        // Same threading as getAllPhoto.
        new Thread(new Runnable() {
            @Override
            public void run() {
                getSystemAllMusic(context, handler);
            }
        }).start();
    }


    /**
     * 将照片保存到相册
     */
    public static void galleryAddPic(Uri contentUri, Context context) {
        // Asks the media scanner to index the file behind contentUri so that later MediaStore
        // queries, such as getAllPhoto, can find it.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

    /**
     * 创建文件并根据文件返回uri
     *
     * @param imageFile 实体路径
     */
    public static Uri fileToUri(Context context, String imageFile, MediaType mediaType) {
        // From Android 7.0 a FileProvider content URI is returned, because a file URI handed to
        // another app's intent is refused there. The authority, package name plus ".provider",
        // must match a declared provider whose paths cover the directory, or getUriForFile throws
        // IllegalArgumentException.
        File file = createImageFile(mediaType, imageFile);
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果sdk版本高于等于7.0
            imageUri = QyFileProvider.getUriForFile(context, AppUtil.getAppPackageName() + ".provider", file);
        } else {
            //如果sdk版本低于7.0
            imageUri = Uri.fromFile(file);
        }
        return imageUri;
    }


    /**
     * 根据文件（夹）路径生成FileProvider类型Uri路径（兼容7.0文件provider小于7.0文件）
     *
     * @param context   上下文
     * @param imageFile 文件（夹）路径
     * @param isFile    提供进来的路径是否为具体文件类型还是文件夹
     * @return 文件provider路径
     */
    public static Uri fileToUri(Context context, String imageFile, boolean isFile) {
        File file = new File(imageFile);
        Uri imageUri;
        // Here a content URI is produced only when isFile is false, so a path marked as a concrete
        // file gets a file URI on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !isFile) {
            //如果sdk版本高于等于7.0
            imageUri = QyFileProvider.getUriForFile(context, AppUtil.getAppPackageName() + ".provider", file);
        } else {
            //如果sdk版本低于7.0或为具体文件
            imageUri = Uri.fromFile(file);
        }
        return imageUri;
    }

    /**
     * 创建文件并根据文件返回uri
     *
     * @param imageFile 实体路径
     */
    public static Uri fileToUri(Context context, String imageFile, MediaType mediaType, boolean isFile) {
        // Creates a new temp file like the three-argument MediaType overload, but applies the
        // isFile rule, so passing true yields a file URI even on 7.0 and later.
        File file = createImageFile(mediaType, imageFile);
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !isFile) {
            //如果sdk版本高于等于7.0
            imageUri = QyFileProvider.getUriForFile(context, AppUtil.getAppPackageName() + ".provider", file);
        } else {
            //如果sdk版本低于7.0或为具体文件
            imageUri = Uri.fromFile(file);
        }
        return imageUri;
    }


    /**
     * 获取相机拍完照返回的信息
     */
    public static MediaChoiceEntity getMediaInfo(MediaType mediaType, String mediaPath) {
        // The library loaders set check to false, but this entity starts checked. It also gets a
        // creation time: the current milliseconds as a string.
        MediaChoiceEntity entity = new MediaChoiceEntity();
        entity.setCheck(true);
        entity.setPath(mediaPath);
        entity.setViewType("view");
        entity.setCreateTime(System.currentTimeMillis() + "");
        entity.setMediaType(mediaType);
        MediaPlayer mediaPlayer = null;
        try {
            // MediaPlayer is prepared only to read the duration. The size is set first inside the
            // same try, so a failure to prepare leaves only the duration at its default.
            entity.setSize(FileSizeUtil.getFileSize(new File(mediaPath)));
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(mediaPath);
            mediaPlayer.prepare();
            entity.setDuration(mediaPlayer.getDuration());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Release runs even after a failed prepare, so the player's native resources are
            // always freed.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        }
        return entity;
    }


    //将Android 7.0以上文件路径转变为之前，并非转变为File。
    public static String UriToFile(String path) {
        // Returns null, empty or marker-free paths unchanged. Otherwise every occurrence of
        // camera_photos is replaced with the external storage root, so "/camera_photos/a.jpg"
        // becomes that root followed by "/a.jpg".
        if (!TextUtils.isEmpty(path) && path.contains("camera_photos")) {
            path = path.replaceAll("camera_photos", Environment.getExternalStorageDirectory().getAbsolutePath());
        }
        return path;
    }

    /**
     * 获取视频第一帧图片
     */
    public static String getVideoCoverPath(Context context, String videoPath, String videoCoverPath) {
        // If setDataSource or getFrameAtTime throws, the retriever is still released and the
        // exception reaches the caller; a failure in release itself is only printed.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        Bitmap bitmap;
        try {
            media.setDataSource(videoPath);// videoPath 本地视频的路径
            bitmap = media.getFrameAtTime();
        } finally {
            try {
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The cover is saved under videoCoverPath as cover_<millis>.jpg. The full path is returned
        // when FileUtil.saveBitmap succeeds, and an empty string when it reports failure.
        String coverFileName = "cover_" + System.currentTimeMillis() + ".jpg";
        if (FileUtil.saveBitmap(context, bitmap, videoCoverPath, coverFileName)) {
            return new File(videoCoverPath, coverFileName).getPath();
        } else {
            return "";
        }
    }

}
