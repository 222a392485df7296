/*
 * Holds a snapshot of a view's layout: a bounds rectangle, two-element window and screen location
 * arrays, a mode, current and previous indices that both start at -1, a scale and an enabled flag.
 */
package app.view.rect;

import android.graphics.Rect;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Objects;

public class ViewLayoutState {

    /*
     *
     * 视图状态
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Rect bounds = new Rect();

    public int[] windowLocation = new int[2];

    public int[] screenLocation = new int[2];

    public int mode = 1;

    public int currentIndex = -1;

    public int lastIndex = -1;

    public float scale = 1.0f;
    public boolean enabled = true;

    public static void refresh(ViewLayoutState state) {
        if (PatchProxy.proxy(new Object[]{state}, null, changeQuickRedirect, true, 28799, new Class[]{ViewLayoutState.class}, Void.TYPE).isSupported) {
            return;
        }
        // Throws a NullPointerException for a null state. This check runs after the static patch
        // check, so a patch handler can still receive null.
        Objects.requireNonNull(state);
        // A second proxy check keyed on the instance; when it is supported, the body is skipped.
        if (!PatchProxy.proxy(new Object[0], state, changeQuickRedirect, false, 28788, new Class[0], Void.TYPE).isSupported) {
            int index = state.currentIndex;
        }
    }
}
