package app.image.fresco2

import com.meituan.robust.ChangeQuickRedirect

import com.facebook.imagepipeline.image.ImageInfo
import com.ralsavex.uilib.image.ZZSimpleDraweeView

/**
 * 图片设置回调注册表
 *
 * 功能：管理所有图片加载完成后的回调
 * 使用单例设计模式，确保全局唯一
 *
 */
object ImageSetCallbackRegistry {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null


    /**
     * 图片设置回调接口
     *
     * 功能：定义图片加载完成后的回调方法
     *
     */
    interface ImageSetCallback {
        /**
         * 图片设置时调用
         *
         * @param view         加载图片的 SimpleDraweeView 实例
         * @param imageUrl     图片的 URL 地址
         * @param requestId    请求的唯一标识
         * @param imageInfo    图片的详细信息
         */
        fun onImageSet(view: ZZSimpleDraweeView, imageUrl: String?, requestId: String?, imageInfo: ImageInfo?)
    }

    /**
     * LinkedHashSet keeps registration order and drops duplicate registrations of the same
     * callback. The element type allows a null entry.
     */
    @JvmField
    val callbacks: MutableSet<ImageSetCallback?> = LinkedHashSet<ImageSetCallback?>()
}
