/*
 * Receives the outcome of an image pipeline request for a MainFindCard avatar. When a usable
 * bitmap arrives, it copies the pixels and posts a CircleAvatarTask to the card's message queue
 * with the stored width and height. On success and on failure alike, it closes a data source and
 * releases that source's result reference.
 */
package app.findpeer.card;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.zennolio.business.findpeer.widget.MainFindCard;

public class CardBitmapSubscriber extends BaseBitmapDataSubscriber {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MainFindCard card;
    public final int width;
    public final int height;
    /**
     * The data source given at construction; onNewResultImpl closes this one rather than any
     * source passed to the callback.
     */
    public final DataSource source;

    public CardBitmapSubscriber(MainFindCard card, int width, int height, DataSource source) {
        this.card = card;
        this.width = width;
        this.height = height;
        this.source = source;
    }

    @Override
    public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> source) {
        // When a patch handles this call, its result stands and the body below is skipped.
        if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 4903, new Class[]{DataSource.class}, Void.TYPE).isSupported) {
            return;
        }
        source.close();
        CloseableReference.closeSafely(source.getResult());
    }

    @Override
    public void onNewResultImpl(@Nullable Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 4902, new Class[]{Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or recycled bitmap posts no task, but the source is still closed below.
        if (bitmap != null && !bitmap.isRecycled()) {
            Bitmap copy = null;
            try {
                // The pipeline's bitmap is only valid during this callback, since its reference is
                // released at the end of the method. The immutable copy outlives it and is what
                // the task receives.
                copy = bitmap.copy(bitmap.getConfig(), false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If copying throws, the trace is printed and copy stays null, so no task is posted.
            if (copy != null) {
                card.post(new CircleAvatarTask(this, copy, width, height));
            }
        }
        // This runs whether or not a task was posted, so the pipeline's reference is released on
        // every path past the patch check.
        source.close();
        CloseableReference.closeSafely((CloseableReference) source.getResult());
    }
}
