/*
 * Abstract base with a public enabled flag, false by default, plus hooks for reporting a pull
 * distance and updating a view.
 */
package app.lottie.anim;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class PullViewBase {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean enabled = false;

    public abstract int getPullDistance();

    public abstract void updateView(View view);

}
