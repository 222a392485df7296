/*
 * Holds media capture, editing and selection settings as fixed values. A Builder collects them
 * through public fields or chained setters, and build() passes the builder to the private
 * constructor, which copies each value into a read-only field. Audio is the only setting whose
 * setter checks VideoCaptureSupport, so it stays off when the capture fragment class could not be
 * loaded.
 */
package app.media.model

import com.ralsavex.module.media.store.base.TemplateModel
import media.capture.support.VideoCaptureSupport

/**
 * Can only be created through Builder.build(), because the constructor is private.
 */
class MediaConfig private constructor(builder: Builder) {
    /**
     * Each field below is read from the builder once, at construction, so changing the builder
     * afterwards does not affect an instance already built.
     */
    @JvmField
    val enableCrop: Boolean = builder.enableCrop
    @JvmField
    val enableAudio: Boolean = builder.enableAudio
    @JvmField
    val maxCount: Int = builder.maxCount
    @JvmField
    val maxDuration: Int = builder.maxDuration
    @JvmField
    val minDuration: Int = builder.minDuration
    @JvmField
    val enableFlash: Boolean = builder.enableFlash
    @JvmField
    val threadCount: Int = builder.threadCount
    @JvmField
    val bitRate: Int = builder.bitRate
    @JvmField
    val template: TemplateModel? = builder.template
    @JvmField
    val autoSubmit: Boolean = builder.autoSubmit
    @JvmField
    val maxSelect: Int = builder.maxSelect

    class Builder {
        /**
         * 是否要编辑
         */
        @JvmField
        var enableCrop = false

        /**
         * 是否需要声音
         */
        @JvmField
        var enableAudio = false

        /**
         * 每次最多拍摄多少个
         */
        @JvmField
        var maxCount = 100

        /**
         * 最长拍摄时间
         */
        @JvmField
        var maxDuration = 30

        /**
         * 最短拍摄时间
         */
        @JvmField
        var minDuration = 2

        /**
         * 是否打开拍摄闪光灯
         */
        @JvmField
        var enableFlash = false

        /**
         * 拍摄和压缩线程池线程数量
         */
        @JvmField
        var threadCount = 4

        /**
         * 视频压缩的输出比特率
         */
        @JvmField
        var bitRate = 9600

        /**
         * 视频编辑模板
         */
        @JvmField
        var template: TemplateModel? = null

        /**
         * 是否需要提交功能
         */
        @JvmField
        var autoSubmit = false

        /**
         * 最大选择数量
         */
        @JvmField
        var maxSelect = 3

        /**
         * Stores true only when the argument is true and VideoCaptureSupport.isAvailable() also
         * returns true; for example, passing true when the class lookup failed stores false.
         */
        fun setAudioEnabled(enableAudio: Boolean): Builder {
            this.enableAudio = enableAudio && VideoCaptureSupport.isAvailable()
            return this
        }

        /**
         * Each setter writes its value as given and returns the same builder through apply, so
         * calls can be chained.
         */
        fun setEnableCrop(enableCrop: Boolean) = apply { this.enableCrop = enableCrop }
        fun setMaxCount(maxCount: Int) = apply { this.maxCount = maxCount }
        fun setMaxDuration(maxDuration: Int) = apply { this.maxDuration = maxDuration }
        fun setMinDuration(minDuration: Int) = apply { this.minDuration = minDuration }
        fun setEnableFlash(enableFlash: Boolean) = apply { this.enableFlash = enableFlash }
        fun setThreadCount(threadCount: Int) = apply { this.threadCount = threadCount }
        fun setBitRate(bitRate: Int) = apply { this.bitRate = bitRate }
        fun setTemplate(template: TemplateModel?) = apply { this.template = template }
        fun setMaxSelect(maxSelect: Int) = apply { this.maxSelect = maxSelect }
        fun setAutoSubmit(autoSubmit: Boolean) = apply { this.autoSubmit = autoSubmit }

        /**
         * Each call creates a new MediaConfig from the builder's current values, so one builder
         * can produce several configs.
         */
        fun build(): MediaConfig {
            return MediaConfig(this)
        }
    }

    companion object {
        fun createBuilder(): Builder {
            return Builder()
        }

        /**
         * Same as createBuilder(): every call returns a new Builder with default values.
         */
        fun builder(): Builder = createBuilder()
    }
}
