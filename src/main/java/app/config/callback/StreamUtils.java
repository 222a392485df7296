/*
 * Provides closeQuietly, which closes an input stream while ignoring a null stream and any
 * IOException from close.
 */
package app.config.callback;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 流的管理类
 */
public class StreamUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        char dirSeparator = File.separatorChar;
        StringWriter buf = new StringWriter(4);
        PrintWriter out = new PrintWriter(buf);
        out.println();
        buf.toString();
    }

    /**
     * Only IOException is swallowed; a runtime exception thrown by close still propagates to the
     * caller.
     */
    public static void closeQuietly(InputStream closeable) {
        if (PatchProxy.proxy(new Object[]{closeable}, null, changeQuickRedirect, true, 18867, new Class[]{InputStream.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
        }
    }
}
