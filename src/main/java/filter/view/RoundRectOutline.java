/*
 * Gives a view a rounded-rectangle outline that spans its full width and height. The corner radius
 * is read from a linear layout's cornerRadius field each time the outline is requested, unless a
 * patch takes over.
 */
package filter.view;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.zennolio.common.uilib.HTLinearLayout;

/**
 * 自定义圆角的 ViewOutlineProvider provider
 */
public class RoundRectOutline extends ViewOutlineProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final HTLinearLayout layout;

    public RoundRectOutline(HTLinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        if (PatchProxy.proxy(new Object[]{view, outline}, this, changeQuickRedirect, false, 12712, new Class[]{View.class, Outline.class}, Void.TYPE).isSupported) {
            return;
        }
        // The radius is read when the outline is built, so a new cornerRadius shows only once the
        // view's outline is rebuilt.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), this.layout.cornerRadius);
    }
}
