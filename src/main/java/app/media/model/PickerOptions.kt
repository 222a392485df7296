/*
 * Bundles the image, video and permission-scene settings for a picker. build() copies the Builder,
 * substituting a default-built ImageOptions, a default-built MediaConfig and the registry's album
 * scene for any of those left unset.
 */
package app.media.model

import com.ralsavex.module.privacy.permission.UsageScene
import privacy.permission.text.PermissionRegistry

class PickerOptions private constructor(builder: Builder) {
    val imageOptions: ImageOptions = builder.imageOptions ?: ImageOptions.newBuilder().build()
    val videoOptions: MediaConfig =
        builder.videoOptions ?: MediaConfig.createBuilder().build()

    /**
     * The !! throws only when no scene was set and the registry's album scene is itself null.
     */
    val usageScene: UsageScene =
        (builder.usageScene ?: PermissionRegistry.UsageScenes.album)!!

    /**
     * Stays null when never set; unlike the fields above, no default replaces it.
     */
    val selectionLimit: Int? = builder.selectionLimit

    class Builder {
        var imageOptions: ImageOptions? = null

        var videoOptions: MediaConfig? = null
        var usageScene: UsageScene? = null
        var selectionLimit: Int? = null

        fun setImageOptions(imageOptions: ImageOptions): Builder {
            this.imageOptions = imageOptions
            return this
        }


        fun setVideoOptions(videoOptions: MediaConfig): Builder {
            this.videoOptions = videoOptions
            return this
        }

        fun setUsageScene(permissionScene: UsageScene): Builder {
            this.usageScene = permissionScene
            return this
        }


        /**
         * Accepts null, which clears a limit that was set earlier.
         */
        fun setSelectionLimit(selectionLimit: Int?): Builder {
            this.selectionLimit = selectionLimit
            return this
        }

        fun build(): PickerOptions {
            return PickerOptions(this)
        }
    }


    companion object {

        fun newBuilder(): Builder {
            return Builder()
        }

        fun builder(): Builder = newBuilder()
    }
}
