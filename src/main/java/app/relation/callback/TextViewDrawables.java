/*
 * Places a drawable resource at the start (left) of a TextView. It sets the bounds first, because
 * setCompoundDrawables draws a drawable only at the bounds already set.
 */
package app.relation.callback;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TextViewDrawables {
    /************** robust 补丁注入字段  **************/
    public static ChangeQuickRedirect changeQuickRedirect;//启用hotfix 需要配置项

    /**
     * 通过资源id设置textView左侧的图片
     */
    public static void setDrawableRes(TextView textView, int drawableRes) {
        if (PatchProxy.proxy(new Object[]{textView, new Integer(drawableRes)}, null, changeQuickRedirect, true, 17993, new Class[]{TextView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            // The drawable is resolved with the TextView's own context, so that view's theme
            // applies.
            Drawable drawable = ContextCompat.getDrawable(textView.getContext(), drawableRes);
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bd = (BitmapDrawable) drawable;
                // Bitmap drawables take the bitmap size; others take their intrinsic size, since a
                // drawable with empty bounds draws nothing.
                drawable.setBounds(0, 0, bd.getBitmap().getWidth(), bd.getBitmap().getHeight());
            } else if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            // The padding value is in pixels, not dp, so the gap looks narrower on denser screens.
            textView.setCompoundDrawablePadding(8);
            // This replaces any top, right and bottom compound drawables with none, and a null
            // drawable clears the left one too.
            textView.setCompoundDrawables(drawable, null, null, null);
        }
    }
}
