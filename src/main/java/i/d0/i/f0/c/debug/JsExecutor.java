package i.d0.i.f0.c.debug;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holds the patch redirect of the debug page's script runs, whose results go to
 * {@link PatchedStringCallback}.
 */
public final class JsExecutor {
    public static ChangeQuickRedirect changeQuickRedirect;

    private JsExecutor() {
    }
}
