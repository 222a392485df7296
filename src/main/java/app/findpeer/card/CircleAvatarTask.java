/*
 * Crops a downloaded bitmap into a round avatar and swaps it into a card's text as an image span.
 * run looks up the card's key_data TextView through the subscriber and builds a size-by-size
 * circular copy of the bitmap. It wraps that copy in a BitmapDrawable and replaces the
 * OverlapImageSpan with the matching index in the view's tagged SpannableStringBuilder. Each of
 * these steps first offers the call to a hot-patch hook, and skips its own code when a patch
 * handles it.
 */
package app.findpeer.card;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.findpeer.widget.MainFindCard;

public final class CircleAvatarTask implements Runnable {
    /**
     * Supplies the target card and the patch hook that may take over the whole run.
     */
    public final CardBitmapSubscriber subscriber;
    public final Bitmap bitmap;
    /**
     * Side length in pixels of both the cropped avatar and the drawable bounds.
     */
    public final int size;
    /**
     * Matched against OverlapImageSpan.index to choose which placeholder in the text is replaced.
     */
    public final int index;

    public CircleAvatarTask(CardBitmapSubscriber subscriber, Bitmap bitmap, int size, int index) {
        this.subscriber = subscriber;
        this.bitmap = bitmap;
        this.size = size;
        this.index = index;
    }

    @Override
    public final void run() {
        CardBitmapSubscriber subscriber = this.subscriber;
        Bitmap bitmap = this.bitmap;
        int size = this.size;
        int index = this.index;
        if (PatchProxy.proxy(new Object[]{bitmap, new Integer(size), new Integer(index)}, subscriber,
                CardBitmapSubscriber.changeQuickRedirect, false, 4904, new Class[]{Bitmap.class, int.class, int.class},
                void.class).isSupported) {
            return;
        }
        TextView view = (TextView) subscriber.card.findViewById(R.id.key_data);
        // With no target view or no usable source bitmap there is nothing to draw into or from, so
        // the task ends before any allocation.
        if (view == null || bitmap == null || bitmap.isRecycled()) {
            return;
        }
        MainFindCard card = subscriber.card;
        Bitmap avatar;
        // The static patch hook is tried before the instance one. A supported result from either
        // becomes the avatar and skips the local crop.
        PatchProxyResult staticResult = PatchProxy.proxy(new Object[]{card, bitmap, new Integer(size)}, null,
                MainFindCard.changeQuickRedirect, true, 4899, new Class[]{MainFindCard.class, Bitmap.class, int.class},
                Bitmap.class);
        if (staticResult.isSupported) {
            avatar = (Bitmap) staticResult.result;
        } else {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{bitmap, new Integer(size)}, card,
                    MainFindCard.changeQuickRedirect, false, 4896, new Class[]{Bitmap.class, int.class}, Bitmap.class);
            if (result.isSupported) {
                avatar = (Bitmap) result.result;
            } else if (!bitmap.isRecycled()) {
                try {
                    // A size of zero or less makes this throw. The catch below turns that into a
                    // null avatar, so no span is changed.
                    Bitmap scaled = Bitmap.createScaledBitmap(bitmap, size, size, true);
                    if (scaled != null && !scaled.isRecycled()) {
                        avatar = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                        if (avatar != null) {
                            // Draw a circle, then keep only the part of the scaled bitmap inside it
                            Canvas canvas = new Canvas(avatar);
                            Paint paint = new Paint();
                            Rect rect = new Rect(0, 0, size, size);
                            paint.setAntiAlias(true);
                            // Clearing to fully transparent leaves the corners outside the circle
                            // see-through.
                            canvas.drawARGB(0, 0, 0, 0);
                            // For size 48 the radius is 24.0, so the circle centred at (24, 24)
                            // touches all four edges.
                            float radius = size / 2.0F;
                            canvas.drawCircle(radius, radius, radius, paint);
                            // SRC_IN keeps bitmap pixels only where the circle was drawn, which
                            // masks the scaled image to a disc.
                            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                            canvas.drawBitmap(scaled, rect, rect, paint);
                            if (!scaled.isRecycled()) {
                                // Once drawn into the avatar, the scaled copy is no longer needed;
                                // the avatar itself is kept for the drawable.
                                scaled.recycle();
                            }
                        } else {
                            if (!scaled.isRecycled()) {
                                scaled.recycle();
                            }
                            avatar = null;
                        }
                    } else {
                        avatar = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    avatar = null;
                }
            } else {
                avatar = null;
            }
        }
        if (avatar != null) {
            BitmapDrawable drawable = new BitmapDrawable(card.getResources(), avatar);
            // Fixing the bounds makes the span draw the avatar as a size-by-size square.
            drawable.setBounds(0, 0, size, size);
            if (!PatchProxy.proxy(new Object[]{card, view, new Integer(index), drawable, new Integer(size)}, null,
                    MainFindCard.changeQuickRedirect, true, 4900,
                    new Class[]{MainFindCard.class, TextView.class, int.class, Drawable.class, int.class},
                    void.class).isSupported
                    && !PatchProxy.proxy(new Object[]{view, new Integer(index), drawable, new Integer(size)}, card,
                    MainFindCard.changeQuickRedirect, false, 4897,
                    new Class[]{TextView.class, int.class, Drawable.class, int.class}, void.class).isSupported) {
                Object tag = view.getTag();
                // The span list lives in the view's tag; a tag of any other type leaves the text
                // untouched.
                if (tag instanceof SpannableStringBuilder) {
                    // Swap the placeholder span with the same index for one showing the avatar
                    SpannableStringBuilder builder = (SpannableStringBuilder) tag;
                    MainFindCard.OverlapImageSpan[] spans = builder.getSpans(0, builder.length(), MainFindCard.OverlapImageSpan.class);
                    for (MainFindCard.OverlapImageSpan span : spans) {
                        if (span.index == index) {
                            int spanStart = builder.getSpanStart(span);
                            int spanEnd = builder.getSpanEnd(span);
                            // The replacement reuses the old start and end so the surrounding text
                            // keeps its place; flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The
                            // loop breaks after the first span with this index, so only that span
                            // is replaced.
                            builder.removeSpan(span);
                            builder.setSpan(new MainFindCard.OverlapImageSpan(drawable, index), spanStart, spanEnd, 33);
                            view.setText(builder);
                            break;
                        }
                    }
                }
            }
        }
        // Once the view and bitmap checks have passed, the source bitmap is recycled whether or
        // not a circular avatar was made.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
