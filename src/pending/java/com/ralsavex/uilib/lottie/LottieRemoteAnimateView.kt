/*
 * A Lottie animation view that loads its image assets remotely and passes the outcome to an
 * optional loadCallback.
 */
package com.ralsavex.uilib.lottie

import android.content.Context
import android.util.AttributeSet

import com.airbnb.lottie.LottieAnimationView

import app.lottie.remote.LoadCallback
import app.lottie.remote.RemoteAssetBinder
import app.core.ui.lottie.RemoteAssetDelegateProvider

class LottieRemoteAnimateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LottieAnimationView(context, attrs, defStyle), LoadCallback {

    /**
     * Read again on each forward, so it can be set or replaced at any time.
     */
    var loadCallback: LoadCallback? = null

    init {
        enableMergePathsForKitKatAndAbove(true)
        setImageAssetDelegate(RemoteAssetDelegateProvider)
        addLottieOnCompositionLoadedListener(RemoteAssetBinder(this, this))
    }

    /**
     * Does nothing when no loadCallback is set; the same holds for loadFailed.
     */
    override fun loadComplete() {
        loadCallback?.run {
            loadComplete()
        }
    }

    override fun loadFailed() {
        loadCallback?.run {
            loadFailed()
        }
    }
}
