/*
 * Provides helpers for turning a view into a poster image and saving it. captureView renders a
 * view into a new Bitmap, and bitmapToBytes encodes a Bitmap as PNG bytes. savePoster takes such
 * bytes, asks for storage write permission and hands the outcome to SavePosterListener, which
 * starts the BitmapSaver pipeline. Each method first offers the call to PatchProxy and returns the
 * patched result when one is supported.
 */
package i.d0.b.s.poster;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.fragment.app.FragmentActivity;

import app.common.privacy.permission.PermissionKit;
import app.permission.request.PermissionInfo2;
import app.permission.request.PermissionManager;
import app.privacy.permission.event.PermissionDescriptions;
import privacy.permission.text.PermissionRegistry;
import app.share.ShareCallback;
import app.log.Logger2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.module.privacy.permission.RequestParams;

import java.io.ByteArrayOutputStream;

public class PosterImageUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    public static byte[] bitmapToBytes(Bitmap bitmap, boolean recycle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bitmap, new Byte(recycle ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 2346, new Class[]{Bitmap.class, Boolean.TYPE}, byte[].class);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 80 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, byteArrayOutputStream);
        if (recycle) {
            bitmap.recycle();
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // Closing a ByteArrayOutputStream has no effect; a failure here is only logged and the
        // bytes are still returned.
        try {
            byteArrayOutputStream.close();
        } catch (Exception e2) {
            Logger2.logException("", e2);
        }
        return byteArray;
    }

    @WorkerThread
    public static Bitmap captureView(@NonNull View view) throws Throwable {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2348, new Class[]{View.class}, Bitmap.class);
        if (proxy.isSupported) {
            return (Bitmap) proxy.result;
        }
        Bitmap bitmap;
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{view, config}, null, changeQuickRedirect, true, 2347, new Class[]{View.class, Bitmap.Config.class}, Bitmap.class);
        if (proxy2.isSupported) {
            bitmap = (Bitmap) proxy2.result;
        } else {
            // ARGB_8888 uses four bytes per pixel, so a 1080 by 1920 view needs about 8.3 MB. A
            // view that has not been laid out yet has zero width or height, and createBitmap
            // throws for that size.
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), config);
            view.draw(new Canvas(bitmap));
        }
        return bitmap;
    }

    public static void savePoster(@NonNull FragmentActivity fragmentActivity, @NonNull byte[] bArr, @NonNull ShareCallback shareCallback) {
        if (!PatchProxy.proxy(new Object[]{fragmentActivity, bArr, shareCallback}, null, changeQuickRedirect, true, 2349, new Class[]{FragmentActivity.class, byte[].class, ShareCallback.class}, Void.TYPE).isSupported) {
            // A null array is reported through the callback with an error message, and no
            // permission request is made.
            if (bArr == null) {
                shareCallback.onError("参数错误");
                return;
            }
            FragmentActivity fragmentActivity2 = fragmentActivity;
            // Only WRITE_EXTERNAL_STORAGE is requested, tagged with the share usage scene and a
            // description built from the storage permission's name.
            RequestParams requestParams = RequestParams.create().setUsageScene(PermissionRegistry.UsageScenes.share).addPermission(new PermissionInfo2("android.permission.WRITE_EXTERNAL_STORAGE", PermissionDescriptions.buildPermissionDescription(PermissionRegistry.PermissionDetails.storage.getName(), "分享图片")));
            // value unused; the read only touches PermissionKit
            ChangeQuickRedirect permissionKitRedirect = PermissionKit.changeQuickRedirect;
            // The grant or denial arrives later in SavePosterListener.onResult, which carries the
            // bytes, the activity and the callback forward.
            PermissionManager.INSTANCE.requestPermission(fragmentActivity2, requestParams, new SavePosterListener(bArr, fragmentActivity2, shareCallback));
        }
    }
}
