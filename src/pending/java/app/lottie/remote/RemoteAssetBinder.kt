/*
 * When a Lottie composition finishes loading, passes it to RemoteAssetDelegates together with the
 * view and the callback, which decides whether the view needs a remote image delegate.
 */
package app.lottie.remote

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition as f0
import com.airbnb.lottie.LottieOnCompositionLoadedListener as k0

/**
 * 远程图片资源绑定器
 * 合成结果加载完成后，为 LottieAnimationView 配置远程图片资源委派器。
 */
class RemoteAssetBinder(
    val view: LottieAnimationView,
    val loadCallback: LoadCallback
) : k0 {

    /**
     * 依据合成结果中的图片资源决定是否需要远程资源加载，并配置委派器。
     */
    override fun a(composition: f0) {
        RemoteAssetDelegates.bindRemoteAssetDelegateIfNeeded(view, loadCallback, composition)
    }

}
