/*
 * Initializes Fresco with a config built from the context and OkHttp client, returning true if it
 * was already or is now initialized, and false, after printing the stack trace, when
 * initialization throws.
 */
package app.image.pipeline

import android.content.Context
import com.facebook.drawee.backends.pipeline.Fresco
import okhttp3.OkHttpClient

/**
 * 初始化Fresco
 */
object FrescoInitializer {
    fun initializeFresco(context: Context, okHttpClient: OkHttpClient): Boolean {
        if (Fresco.hasBeenInitialized()) {
            return true
        }
        try {
            Fresco.initialize(
                    context,
                    FrescoConfigFactory.createImagePipelineConfig(context, okHttpClient)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }
}
