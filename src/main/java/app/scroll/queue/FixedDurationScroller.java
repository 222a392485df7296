/*
 * Scroller whose scrolls always last a fixed, adjustable duration. Both startScroll overloads pass
 * the duration field to the five-argument base method.
 */
package app.scroll.queue;

import android.content.Context;
import android.widget.Scroller;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FixedDurationScroller extends Scroller {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Scroller durations are in milliseconds, so this default is 800 ms. Changing the field
     * affects scrolls started after the change.
     */
    public int duration = 800;

    public FixedDurationScroller(Context context) {
        super(context);
    }

    // The requested duration is ignored; every scroll uses the fixed duration field
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        if (PatchProxy.proxy(new Object[]{startX, startY, dx, dy, duration}, this, changeQuickRedirect, false, 14469, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        if (!PatchProxy.proxy(new Object[]{startX, startY, dx, dy}, this, changeQuickRedirect, false, 14470, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // This overload would otherwise use Scroller's default duration. Here it uses the same
            // field, so both entry points animate for the same time.
            super.startScroll(startX, startY, dx, dy, this.duration);
        }
    }
}
