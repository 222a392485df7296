/*
 * A Handler that reports the outcome of an image save on the looper it was built with. The
 * message's what code picks the outcome and obj carries the file path. Code 0 shows a long "saved"
 * toast and then asks the media scanner to index the file. Code 1 shows a short "already saved"
 * toast. Any other code shows a generic failure toast. notifySystemScanFile is static and can also
 * be called on its own.
 */
package app.image.fresco2;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import app.res.strings.StringIds;
import app.base.util.ContextResources;
import app.base.util.ServiceRegistry;
import app.base.util.StringUtils;

import java.net.URLConnection;

@NBSInstrumented
public class ImageSaveHandler extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The context is read from ServiceRegistry once, when the handler is constructed, and is used
     * for every toast and scan.
     */
    public Context mContext = ((ContextResources) ServiceRegistry.contextResources).getContext();
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    public ImageSaveHandler(Looper mainLooper) {
        super(mainLooper);
    }

    /**
     * Asks MediaScannerConnection to index filePath, with a MIME type only when the extension is
     * one of three known image suffixes.
     */
    public static void notifySystemScanFile(Context context, String filePath) {
        if (PatchProxy.proxy(new Object[]{context, filePath}, null, ImageSaveHandler.changeQuickRedirect, true, 29955, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null context or a blank path returns silently without scanning.
        if (context == null || ((StringUtils) ServiceRegistry.stringUtils).isBlank(filePath, false)) {
            return;
        }
        try {
            String[] strArr = null;
            // The suffix checks are case-sensitive, so a path such as "a.JPG" gets no MIME type.
            if (!TextUtils.isEmpty(filePath)) {
                String mimeType = null;
                if (filePath.endsWith(".jpg")) {
                    mimeType = URLConnection.guessContentTypeFromName("jpg");
                } else if (filePath.endsWith(".png")) {
                    mimeType = URLConnection.guessContentTypeFromName("png");
                } else if (filePath.endsWith(".jpeg")) {
                    mimeType = URLConnection.guessContentTypeFromName("jpeg");
                }
                // When the lookup yields null or empty, strArr stays null and scanFile gets no
                // MIME types.
                if (!TextUtils.isEmpty(mimeType)) {
                    strArr = new String[]{mimeType};
                }
            }
            MediaScannerConnection.scanFile(context, new String[]{filePath}, strArr, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        NBSRunnableInstrumentation.preRunMethod(this);
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 29954, new Class[]{Message.class}, Void.TYPE).isSupported) {
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        super.handleMessage(msg);
        // msg.obj must be a String, because any other non-null object throws ClassCastException
        // here before the switch runs.
        String path = (String) msg.obj;
        switch (msg.what) {
            // The path is inserted into the format string, and only this branch triggers a media
            // scan.
            case 0: {
                Toast.makeText(mContext, mContext.getResources().getString(StringIds.image_save_complete, path), Toast.LENGTH_LONG).show();
                notifySystemScanFile(mContext, path);
                break;
            }
            case 1: {
                Toast.makeText(mContext, mContext.getResources().getString(StringIds.image_has_save, path), Toast.LENGTH_SHORT).show();
                break;
            }
            // Every what value other than 0 and 1 lands here, and the path is not shown.
            default:
                Toast.makeText(mContext, StringIds.image_save_fail, Toast.LENGTH_SHORT).show();
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
