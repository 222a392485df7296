/*
 * Runnable that adds a draggable promotional image banner to an activity's content frame. It reads
 * the LiveData from the Ref.ObjectRef only when run, so the ref may be filled after the task is
 * built. The banner observes that LiveData with the activity as its lifecycle owner. Nothing is
 * added unless the looked-up view is a FrameLayout and the activity is a LifecycleOwner.
 */
package app.boot2

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.base.util.NumberConverter
import app.base.util.ServiceRegistry
import app.ui.strings.ActivityClassNames
import com.ralsavex.zennolio.common.view.DragGestureDetector
import com.ralsavex.zennolio.promotional.view.PromotionalImageView
import com.ralsavex.zennolio.promotional.vo.PromotionalImageVo
import kotlin.jvm.internal.Ref

public class PromotionalBannerTask(
    private val owner: PromotionBoot,
    private val activity: Activity,
    private val liveData: Ref.ObjectRef<*>
) : Runnable {
    override fun run() {
        // The ref's element is read at run time, not at construction; a null element is cast to
        // null and passed to setData as it is.
        val liveData: LiveData<*>? =
            this.liveData.element as LiveData<*>?
        val contentView: View? = activity.findViewById(ActivityClassNames.HOME_ACTIVITY)
        if (contentView is FrameLayout && activity is LifecycleOwner) {
            val bannerView: PromotionalImageView = PromotionalImageView(activity)
            bannerView.setScaleType(ImageView.ScaleType.FIT_CENTER)
            @Suppress("UNCHECKED_CAST")
            bannerView.setData(activity as LifecycleOwner, liveData as LiveData<PromotionalImageVo>)
            bannerView.setShow(true)

            val h: NumberConverter = ServiceRegistry.platformHelper
            // Every size goes through the platform helper's toInt, so 8 and 65 become its
            // converted int values rather than raw pixels.
            val padding: Int = h.toInt(8.0f)
            val size: Int = h.toInt(65.0f)
            val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
                size, size
            )
            params.gravity = Gravity.BOTTOM or Gravity.END
            // 49f + 48f is added before conversion, so the margin is toInt(97f).
            params.bottomMargin = h.toInt(49f + 48f)
            params.marginEnd = padding
            // The drag handler gets the same padding value as its edges and is attached before the
            // view goes into the frame.
            DragGestureDetector(bannerView).setEdges(padding).attach()
            contentView.addView(bannerView, params)
        }
    }
}
