/*
 * Shows a looping loading animation in a fixed 50dp square and ties playback to the view's state.
 * It plays when attached while visible or when made visible, and pauses when detached or hidden.
 * Each override first asks PatchProxy whether changeQuickRedirect handles the call, and returns
 * early if so.
 */
package com.ralsavex.uilib.zzplaceholder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.base.util.ServiceRegistry
import app.resources2.StringResources
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ZZLottieAnimationLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LottieAnimationView(context, attrs, defStyleAttr) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        // 50dp square
        val px: Int = ServiceRegistry.dimens.dpToPx(50f)
        // The size is set at construction; a parent that supplies its own LayoutParams when adding
        // the view replaces it.
        layoutParams = ViewGroup.LayoutParams(px, px)
        setAnimation(StringResources.loading_placeholder)
        // The animation loops without end, so the pause calls below are what stop it from running
        // while off screen or hidden.
        repeatCount = LottieDrawable.INFINITE
    }

    public override fun onAttachedToWindow() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 32005, arrayOf<Class<*>?>(), Void.TYPE).isSupported) {
            return
        }
        super.onAttachedToWindow()
        // Attaching a hidden view does not start playback; setVisibility starts it later.
        if (visibility == View.VISIBLE) {
            playAnimation()
        }
    }

    public override fun onDetachedFromWindow() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 32006, arrayOf<Class<*>?>(), Void.TYPE).isSupported) {
            return
        }
        super.onDetachedFromWindow()
        pauseAnimation()
    }

    override fun setVisibility(visibility: Int) {
        if (PatchProxy.proxy(arrayOf<Int>(visibility), this, changeQuickRedirect, false, 32007, arrayOf<Class<*>?>(Integer.TYPE), Void.TYPE).isSupported) {
            return
        }
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            playAnimation()
        } else {
            pauseAnimation()
        }
    }
}
