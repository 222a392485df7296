/*
 * Chooses the asset delegate for a loaded composition. If any entry in its d map has a network URL
 * in d and no e value, the view gets a LottieRemoteImageAssetDelegate. Otherwise completion is
 * signalled immediately and the delegate is cleared.
 */
package app.lottie.remote

import android.webkit.URLUtil
import com.airbnb.lottie.LottieAnimationView
import com.ralsavex.uilib.lottie.LottieRemoteAnimateView
import com.ralsavex.uilib.lottie.LottieRemoteImageAssetDelegate
import com.airbnb.lottie.LottieComposition as f0

/**
 * 远程资源委派器绑定工具
 * 统一判定是否需要远程资源委派器，并在需要时绑定到 LottieAnimationView
 *
 */
object RemoteAssetDelegates {
    /**
     * 根据图片资源情况决定是否绑定远程资源委派器。
     * - 存在网络地址且无预置 bitmap/base64 的资源：设置委派并等待；
     * - 否则：回调加载完成并清空委派。
     */
    fun bindRemoteAssetDelegateIfNeeded(
        view: LottieAnimationView,
        loadCallback: LoadCallback,
        composition: f0
    ) {
        val images = composition.d
        // A null or empty map gives false, which leads to the immediate-completion branch.
        val needRemote = images?.isNotEmpty() == true && images.any { img ->
            if (!URLUtil.isNetworkUrl(img.value.d)) return@any false
            val notInlined = img.value.e == null && !(img.value.d.startsWith("data:") && img.value.d.indexOf("base64,") > 0)
            notInlined
        }
        if (needRemote) {
            // The delegate is sized by every entry in composition.d, including entries that need
            // no network load.
            view.setImageAssetDelegate(
                LottieRemoteImageAssetDelegate(
                    loadCallback,
                    composition.d.size
                )
            )
        } else {
            // 无需远程资源，直接标记加载完成
            if (view is LottieRemoteAnimateView) {
                // Completion is reported only for LottieRemoteAnimateView. Any other view gets no
                // callback on this path.
                view.loadCallback?.loadComplete()
            }
            // 清空委派
            view.setImageAssetDelegate(null)
        }
    }
}
