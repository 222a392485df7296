/*
 * Holds the image-picker settings as a read-only snapshot. Callers fill a Builder through its
 * chainable setters, then build() copies every builder field into the properties. Only
 * templateIndex is adjusted on the way. Builder defaults apply to any field never set.
 */
package app.media.model

import com.ralsavex.module.media.store.base.EditOptions
import com.ralsavex.module.media.store.base.TemplateModel

/**
 * Reads the builder once at construction, so later reassignments on that builder do not reach this
 * instance. templateIndex keeps values from -1 up to one below the template count and turns
 * anything else into 0. With 3 templates, 5 becomes 0 and -1 stays -1. With no templates, every
 * value from 0 up becomes 0 and -1 stays -1.
 */
class ImageOptions private constructor(builder: Builder) {
    // 是否显示拍摄
    val enableCamera: Boolean = builder.enableCamera
    // 是否显示视频
    val enableVideo: Boolean = builder.enableVideo
    // 获取图片选中数量
    val maxCount: Int = builder.maxCount
    // 是否开启裁剪
    val enableCrop: Boolean = builder.enableCrop
    // 是否开启压缩
    val enableCompress: Boolean = builder.enableCompress
    // 是否可多选
    val enableMultiSelect: Boolean = builder.enableMultiSelect
    val title: String? = builder.title
    // show多少张图片为一行
    val columnCount: Int = builder.columnCount
    // 是否显示查看大图
    val showPreview: Boolean = builder.showPreview
    // 是否显示模板
    val templates: MutableList<TemplateModel>? = builder.templates
    // 选择的模板索引
    val templateIndex: Int = if (builder.templateIndex < -1 || builder.templateIndex >= (if (templates != null) templates.size else 0)) 0 else builder.templateIndex
    val showOriginal: Boolean = builder.showOriginal
    val sortMode: Int = builder.sortMode
    // 打开大图的可编辑选项
    val editOptions: EditOptions? = builder.editOptions
    // 提示语
    val hint: String? = builder.hint
    val enableLocation: Boolean = builder.enableLocation


    /**
     * newBuilder and builder are interchangeable; each call returns a fresh Builder holding the
     * defaults.
     */
    companion object {
        fun newBuilder(): Builder {
            return Builder()
        }

        fun builder(): Builder = newBuilder()
    }

    /**
     * Setters return the same Builder through apply, so calls chain; the public vars can also be
     * assigned directly.
     */
    class Builder {
        var enableCamera = true
        var enableVideo = true
        /**
         * maxCount defaults to 12 and columnCount to 2; neither is range-checked here or in
         * build().
         */
        var maxCount = 12
        var enableCrop = true
        var enableCompress = false
        var enableMultiSelect = false
        var title: String? = null
        var columnCount = 2
        var showPreview = true
        var templates: MutableList<TemplateModel>? = null
        var templateIndex: Int = 0
        var showOriginal: Boolean = false
        var sortMode: Int = 0
        var editOptions: EditOptions? = null
        /**
         * hint starts as an empty string rather than null, though setHint(null) can still make it
         * null.
         */
        var hint: String? = ""
        var enableLocation: Boolean = false

        fun setEnableCamera(enableCamera: Boolean) = apply { this.enableCamera = enableCamera }
        fun setEnableVideo(enableVideo: Boolean) = apply { this.enableVideo = enableVideo }
        fun setMaxCount(maxCount: Int) = apply { this.maxCount = maxCount }
        fun setEnableCrop(enableCrop: Boolean) = apply { this.enableCrop = enableCrop }
        fun setEnableCompress(enableCompress: Boolean) = apply { this.enableCompress = enableCompress }
        fun setEnableMultiSelect(enableMultiSelect: Boolean) = apply { this.enableMultiSelect = enableMultiSelect }
        fun setTitle(title: String?) = apply { this.title = title }
        fun setColumnCount(columnCount: Int) = apply { this.columnCount = columnCount }
        fun setShowPreview(showPreview: Boolean) = apply { this.showPreview = showPreview }
        /**
         * Stores a mutable copy of the given list, so later changes to the caller's list do not
         * reach the options; null clears the templates.
         */
        fun setTemplates(templates: List<TemplateModel>?) = apply { this.templates = templates?.toMutableList() }
        fun setTemplateIndex(templateIndex: Int) = apply { this.templateIndex = templateIndex }
        fun setShowOriginal(showOriginal: Boolean) = apply { this.showOriginal = showOriginal }
        fun setSortMode(sortMode: Int) = apply { this.sortMode = sortMode }
        fun setEditOptions(editOptions: EditOptions?) = apply { this.editOptions = editOptions }
        fun setHint(hint: String?) = apply { this.hint = hint }
        fun setEnableLocation(enableLocation: Boolean) = apply { this.enableLocation = enableLocation }

        /**
         * Each call makes a new ImageOptions from the builder's current values, so one builder can
         * produce several instances.
         */
        fun build(): ImageOptions {
            return ImageOptions(this)
        }
    }
}
