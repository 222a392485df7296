/*
 * Hands the ImageInfo from both intermediate and final image callbacks to the held
 * ZZWrapContentDraweeView through applyImageInfo. The view therefore receives sizes from
 * progressive frames as well as from the finished image. A null imageInfo is passed on as is.
 */
package app.image.fresco2

import android.graphics.drawable.Animatable
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.ralsavex.uilib.image.ZZWrapContentDraweeView

/**
 * 自适应内容的 Drawee 视图监听器
 *
 * 功能：监听图片加载过程，将图片信息交给 ZZWrapContentDraweeView 处理
 * 继承自 BaseControllerListener，处理 onFinalImageSet 和 onIntermediateImageSet 事件
 *
 */
class WrapContentDraweeListener(@JvmField val view: ZZWrapContentDraweeView) : BaseControllerListener<ImageInfo>() {

    /**
     * The animatable and the id are not used here; only the image info reaches the view.
     */
    override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
        view.applyImageInfo(imageInfo)
    }

    override fun onIntermediateImageSet(id: String, imageInfo: ImageInfo?) {
        view.applyImageInfo(imageInfo)
    }
}
