/*
 * Turns a laid-out poster view into a bitmap, the bitmap into PNG bytes, and writes those bytes
 * into the shared image collection through MediaStore. saveToAlbum forwards to saveImage, which
 * checks its input on the caller's thread, writes on a new thread, and posts the outcome of the
 * write to the main thread.
 */
package app.core.base.share.poster;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

import app.share.ShareCallback;

/**
 * 海报图片工具：把海报 View 画成图片、编码为 PNG、保存到系统相册
 */
public class PosterImageUtil {

    /**
     * Bound to the main looper, so callbacks posted through it run on the main thread whichever
     * thread posts them.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Draws the view at its current laid-out size.
     */
    public static Bitmap viewToBitmap(@NonNull View view) {
        // A view that has not been laid out yet has width or height 0, and createBitmap throws for
        // that.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * PNG bytes of the bitmap, null for a missing or recycled bitmap; recycle recycles it afterwards.
     */
    @Nullable
    public static byte[] bitmapToBytes(Bitmap bitmap, boolean recycle) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // Recycling comes after compression because compress must read the pixels first; the
        // caller must not use the bitmap after this.
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /**
     * 保存到相册，结果回到主线程：onSuccess 带图片的 content 地址，失败 onError
     */
    public static void saveToAlbum(@NonNull Activity activity, @Nullable byte[] bytes, @NonNull ShareCallback callback) {
        saveImage(activity, bytes, callback);
    }

    public static void saveImage(@NonNull Activity activity, @Nullable byte[] bytes, @NonNull ShareCallback callback) {
        // This error reaches the callback immediately on the calling thread, unlike the posted
        // results below.
        if (bytes == null || bytes.length == 0) {
            callback.onError("参数错误");
            return;
        }
        // The thread captures the application context's resolver, not the activity itself.
        final ContentResolver resolver = activity.getApplicationContext().getContentResolver();
        new Thread(() -> {
            Uri uri = null;
            try {
                ContentValues values = new ContentValues();
                // The millisecond timestamp keeps repeated saves apart, giving names of the form
                // poster_<millis>.png.
                values.put(MediaStore.Images.Media.DISPLAY_NAME, "poster_" + System.currentTimeMillis() + ".png");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                // RELATIVE_PATH exists only from Android 10 (Q); on earlier versions the file is
                // inserted without a folder hint.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                }
                uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // A null from insert means no row was created; throwing sends that case into the
                // shared catch.
                if (uri == null) {
                    throw new IllegalStateException("无法创建图片文件");
                }
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    if (out == null) {
                        throw new IllegalStateException("无法写入图片文件");
                    }
                    out.write(bytes);
                }
                final String saved = uri.toString();
                MAIN.post(() -> callback.onSuccess(saved));
            } catch (Throwable e) {
                // uri is non-null once the row exists, so a failed write removes the half-made
                // entry rather than leaving an empty image.
                if (uri != null) {
                    resolver.delete(uri, null, null);
                }
                // getMessage can be null, which makes the text end in "null".
                final String message = "保存失败：" + e.getMessage();
                MAIN.post(() -> callback.onError(message));
            }
        }).start();
    }
}
