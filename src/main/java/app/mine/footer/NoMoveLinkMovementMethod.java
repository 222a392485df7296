/*
 * Makes a TextView's links respond to taps while ignoring drags. Move events are swallowed and
 * reported as handled; every other action goes to LinkMovementMethod's normal link handling.
 */
package app.mine.footer;

import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Title:不可移动连接点击事件
 */
public class NoMoveLinkMovementMethod extends LinkMovementMethod {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static NoMoveLinkMovementMethod instance;

    static {
        new NoCopySpan.Concrete();
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // If an installed patch supports this method, PatchProxy returns the patch's boolean and
        // the normal body is skipped.
        PatchProxyResult proxy =
                PatchProxy.proxy(new Object[]{widget, buffer, event}, this, changeQuickRedirect, false, 8170, new Class[]{TextView.class, Spannable.class, MotionEvent.class}, boolean.class);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Returning true for ACTION_MOVE stops a drag from reaching the superclass's scrolling and
        // selection handling. Down and up still reach super, so a tap fires the link's click.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
