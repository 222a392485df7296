/*
 * Holds the per-activity values that VisibleFrameCheck reads when deciding on keyboard changes:
 * the decor view, the screen height, a threshold derived from it, and the last recorded keyboard
 * height.
 */
package app.keyboard;

import android.app.Activity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public class SoftKeyboardMonitor {

    public Activity activity;
    public View decorView;
    public int keyboardHeight;   // 键盘高度
    public int screenHeight;
    public int keyboardThreshold;
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface SoftKeyboardCallback {
        void onKeyboardShown();

        void onKeyboardHeightChanged(int height);
    }

    public SoftKeyboardMonitor(Activity activity) {
        this.activity = activity;
        screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        // This is one sixth of the screen height, using integer division: 1920 px gives 320.
        keyboardThreshold = screenHeight / 6;
        decorView = this.activity.getWindow().getDecorView();
    }


}
