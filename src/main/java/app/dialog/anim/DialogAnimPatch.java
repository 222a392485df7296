package app.dialog.anim;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;

import app.router2.RouteDispatcher;

/**
 * Description: 弹框动画
 *
 */
public class DialogAnimPatch {
    /**
     * Static hook field read by PatchProxy calls on this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fills the fragment's annotated (@RouteParam) fields from its arguments, or from the host
     * activity's extras when it has none; called once its view is inflated.
     */
    public static void initAnnotation(Fragment fragment, View view) {
        RouteDispatcher.injectFragment(fragment);
    }
}
