/*
 * Logs the result of each Glide image load for the AI entrance view of a MinePersonalInfoView to
 * ApmLog, tagged with that view's authUid and the request model as the image url. On success it
 * first resizes the entrance image view to fit the drawable.
 */
package app.mine.footer

import android.graphics.drawable.Drawable
import app.util2.ViewAspectHelper
import apm.log.ApmLog
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ralsavex.zennolio.business.mine.view.MinePersonalInfoView

/**
 * AI 入口按钮图片加载监听器，记录下载成功与失败。
 */
class AiEntranceImageListener(
    val personalInfoView: MinePersonalInfoView
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Both values may be null: a null e gives the text "GlideException: null", and a null
        // model logs as "null".
        ApmLog.logError("zennolio_AIEntrance", "downloadError", mutableMapOf(
            "targetUid" to personalInfoView.authUid,
            "imageUrl" to model.toString(),
            "errorMsg" to ("GlideException: ${e?.message}")
        ))
        // Returning false lets Glide carry on with its normal failure handling for the target,
        // such as showing an error drawable.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        ViewAspectHelper.matchSizeToDrawable(
            resource,
            personalInfoView.binding.headView.imgAiEntrance,
            matchWidthDrawable = true
        )

        ApmLog.logInfo("zennolio_AIEntrance", "downloadSuccess", mutableMapOf(
            "targetUid" to personalInfoView.authUid,
            "imageUrl" to model.toString(),
            "width" to resource.intrinsicWidth.toString(),
            "height" to resource.intrinsicHeight.toString()
        ))
        // False means Glide still hands the drawable to the target itself; returning true would
        // leave the image view unset.
        return false
    }
}
