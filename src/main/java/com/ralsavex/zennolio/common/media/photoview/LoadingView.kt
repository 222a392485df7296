/*
 * Shows a looping loading spinner by installing a LoadingDrawable as the view's background and
 * starting it at construction. onVisibilityChanged then starts or stops that same drawable, so it
 * animates only while the view is visible. Each override first offers the call to PatchProxy with
 * changeQuickRedirect and returns early when the proxy reports the call as supported.
 */
package com.ralsavex.zennolio.common.media.photoview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.R

class LoadingView : View {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    lateinit var spinner: LoadingDrawable

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        val color = ColorStateList
                .valueOf(ContextCompat.getColor(context, R.color.colorAccent))
        spinner = LoadingDrawable(
                color,
                10
        )
        // As the background, the spinner is painted by View's own drawing, which is why onDraw
        // adds nothing beyond super.
        background = spinner
        spinner.start()
    }

    override fun onVisibilityChanged(changedView: View,
                                     visibility: Int) {
        if (PatchProxy.proxy(arrayOf(changedView, visibility), this, changeQuickRedirect, false, 9250, arrayOf(View::class.java, Int::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }

        super.onVisibilityChanged(changedView, visibility)
        // Run the spinner animation only while the view is visible
        if (visibility == View.VISIBLE) {
            // The isRunning checks keep repeated callbacks with the same visibility from
            // restarting a running spinner or stopping an idle one.
            if (!spinner.isRunning()) {
                spinner.start()
            }
        } else {
            if (spinner.isRunning()) {
                spinner.stop()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (PatchProxy.proxy(arrayOf(canvas), this, changeQuickRedirect, false, 9251, arrayOf(Canvas::class.java), Void.TYPE).isSupported) {
            return
        }

        super.onDraw(canvas)
    }
}
