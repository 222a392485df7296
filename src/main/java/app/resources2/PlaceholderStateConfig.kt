/*
 * Maps each placeholder state to a mutable model holding its display content. create builds
 * defaults for the loading, error, failure and empty states. withMessage edits one model's message
 * in place and returns the same config, so calls can be chained. Both methods return the redirect
 * hook's result instead when it reports the call as handled.
 */
package app.resources2

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralsavex.uilib.zzplaceholder.IPlaceHolderLayout
import app.base.util.ServiceRegistry

/** 占位图状态配置 */
class PlaceholderStateConfig(
    val stateModels: Map<IPlaceHolderLayout.State, PlaceholderStateModel>
) {

    /** 修改 [state] 的 [message] */
    fun withMessage(state: IPlaceHolderLayout.State, message: String?): PlaceholderStateConfig {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(state, message),
            this,
            changeQuickRedirect,
            false,
            32036,
            arrayOf<Class<*>>(IPlaceHolderLayout.State::class.java, String::class.java),
            PlaceholderStateConfig::class.java
        )
        if (result.isSupported) {
            return result.result as PlaceholderStateConfig
        }
        // A state that is missing from the map leaves the config unchanged. Because the model is
        // changed in place, every holder of this config or of that model sees the new message.
        val model = stateModels[state]
        model?.message = message
        return this
    }

    companion object PlaceholderConfigCompanion {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * The default message is read from the string resource on each call made without an
         * argument. For example, create(null) gives EMPTY a null message, while FAILURE still
         * shows the empty-data string.
         */
        fun create(message: String? = ServiceRegistry.appInfo.getString2(R.string.zz_place_holder_empty_data)): PlaceholderStateConfig {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(message), this, changeQuickRedirect,
                false, 32042, arrayOf<Class<*>>(
                    String::class.java
                ), PlaceholderStateConfig::class.java
            )
            if (result.isSupported) {
                return result.result as PlaceholderStateConfig
            }
            val map = mutableMapOf(
                IPlaceHolderLayout.State.LOADING to PlaceholderStateModel(imageRes = R.raw.loading_placeholder),
                IPlaceHolderLayout.State.ERROR to PlaceholderStateModel(
                    imageRes = R.raw.network_not_available,
                    message = ServiceRegistry.appInfo.getString2(
                        R.string.zz_place_holder_error_data
                    )
                ),
                IPlaceHolderLayout.State.FAILURE to PlaceholderStateModel(
                    imageRes = R.raw.data_empty,
                    message = ServiceRegistry.appInfo.getString2(
                        R.string.zz_place_holder_empty_data
                    )
                ),
                IPlaceHolderLayout.State.EMPTY to PlaceholderStateModel(
                    imageRes = R.raw.content_empty,
                    message = message
                )
            )
            return PlaceholderStateConfig(map)
        }
    }
}
