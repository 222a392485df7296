/*
 * Image span that draws an emoji drawable at a fixed pixel height in place of text. getDrawable
 * loads the resource once, scales its width to keep the aspect ratio and offsets it to sit centred
 * in boxHeight. getCachedDrawable puts a weak reference in front of that, and draw translates the
 * canvas and paints within the drawable's bounds. The platform's getSize reads those same bounds,
 * so layout width follows drawWidth.
 */
package app.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

import app.shared.outline.common.OutlineHelper;

/**
 * 将emoji在SpanString中用指定大小的图片代替
 * Description: EmojiSpan
 *
 */
public class EmojiSpan extends DynamicDrawableSpan {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final Context context;
    public final int resId;
    public final int size;
    public int drawWidth;
    public int drawHeight;
    public WeakReference<Drawable> drawableRef;

    public Drawable drawable;
    /**
     * Set only when getDrawable loads the resource; draw fetches the drawable first, so the value
     * is ready when used.
     */
    public int verticalOffset;
    public final int boxHeight;

    /**
     * Creates a new drawable span
     *
     * @param context           the application context
     * @param resId             the res id for your drawable
     * @param size              the height (px) for the smileys, the width follows the drawable's aspect ratio
     * @param verticalAlignment the vertical alignment of the span
     * @param boxHeight         the height (px) of the box the smileys are centered in
     */
    public EmojiSpan(final Context context, final int resId, final int size, final int verticalAlignment, final int boxHeight) {
        super(verticalAlignment);
        this.context = context;
        this.resId = resId;
        this.size = size;
        this.drawHeight = size;
        this.drawWidth = size;
        this.boxHeight = boxHeight;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (PatchProxy.proxy(new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this, changeQuickRedirect, false, 29820, new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE).isSupported) {
            return;
        }
        final Drawable drawable = getCachedDrawable();
        canvas.save();

        // Moves the drawable so its bounds bottom lands on the line bottom: with bottom 100 and
        // bounds bottom 54 the shift is 46.
        final int baseline = bottom - drawable.getBounds().bottom;

        // For alignment 1 the shift is taken from OutlineHelper.centerBetween over top and bottom,
        // less half the bounds height, less verticalOffset; any other alignment uses the baseline
        // shift.
        canvas.translate(x, mVerticalAlignment == 1 ? OutlineHelper.centerBetween(bottom, top, 2, top) - (drawable.getBounds().bottom - drawable.getBounds().top) / 2 - verticalOffset : baseline);

        drawable.draw(canvas);

        // Restoring drops the translation so later drawing on the shared canvas is not moved.
        canvas.restore();
    }

    /**
     * The cached drawable to avoid unnecessary calls to
     * {@link DynamicDrawableSpan#getDrawable()}
     *
     * @return the cached drawable
     */
    private Drawable getCachedDrawable() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29821, new Class[0], Drawable.class);
        if (proxy.isSupported) {
            return (Drawable) proxy.result;
        }
        WeakReference<Drawable> wr = this.drawableRef;
        Drawable d = null;

        // If the reference was never set or has been cleared, getDrawable is called again and
        // rewrapped; in the other branch d is still null, so it reads the existing reference.
        if (wr == null || wr.get() == null) {
            d = getDrawable();
            this.drawableRef = new WeakReference(d);
            d = this.drawableRef.get();
        } else if (d == null) {
            d = this.drawableRef.get();
        }

        return d;
    }

    @Override
    public Drawable getDrawable() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29819, new Class[0], Drawable.class);
        if (proxy.isSupported) {
            return (Drawable) proxy.result;
        }
        if (this.drawable == null) {
            try {
                this.drawable = this.context.getResources().getDrawable(this.resId);
                drawHeight = drawWidth = size;
                // Width keeps the aspect ratio using integer division: size 48 with an intrinsic
                // 72x64 gives 48*72/64 = 54.
                drawWidth = (this.drawWidth = drawWidth * this.drawable.getIntrinsicWidth() / this.drawable.getIntrinsicHeight());
                // Centres the image in the box: a box of 60 and a height of 48 give offset 6 and
                // bounds (0, 6, 54, 54).
                verticalOffset = (this.boxHeight - this.drawHeight) / 2;
                this.drawable.setBounds(0, verticalOffset, this.drawWidth, this.drawHeight + verticalOffset);
            } catch (Exception e) {
                this.drawable = new ColorDrawable(Color.TRANSPARENT);
            }
        }
        return this.drawable;
    }
}
