package app.image.fresco;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 圆角矩形裁切
 */
@TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
public class RoundRectOutline extends ViewOutlineProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    public float radius;

    public RoundRectOutline(float radius) {
        this.radius = radius;
    }

    /**
     * Called to get the provider to populate the Outline.
     *
     * @param view    The view requesting the outline.
     * @param outline The outline to populate.
     */
    @Override
    public void getOutline(View view, Outline outline) {
        if (!PatchProxy.proxy(new Object[]{view, outline}, (Object) this, changeQuickRedirect, false, 31364, new Class[]{View.class, Outline.class}, Void.TYPE).isSupported) {
            // Uses the view's current size, so the outline follows later size changes as long as
            // it is recomputed.
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), this.radius);
        }
    }
}
