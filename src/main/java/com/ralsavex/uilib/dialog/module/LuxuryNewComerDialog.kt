package com.ralsavex.uilib.dialog.module

import android.view.View

import androidx.annotation.Keep

import app.router2.RouteDispatcher
import app.core.ui.R
import app.dialog3.BaseDialog
import app.dialog3.DialogPresenter
import app.image.fresco.FrescoImageUtils

import com.ralsavex.uilib.dialog.config.DialogDataType
import com.ralsavex.uilib.image.ZZSimpleDraweeView
import com.ralsavex.uilib.view.ExcludeFontPaddingTextView

/**
 * 高端新用户弹窗
 */
@DialogDataType(name = "luxuryNewComerDialog")
class LuxuryNewComerDialog : BaseDialog<LuxuryNewComerDialog.DialogParams>() {
    var imageView: ZZSimpleDraweeView? = null
    var buttonView: ExcludeFontPaddingTextView? = null
    var closeView: View? = null

    override fun getLayoutId(): Int = R.layout.luxury_new_comer_dialog

    override fun initViews(presenter: DialogPresenter<DialogParams>?, rootView: View) {
        imageView = rootView.findViewById(R.id.sdv_luxury_main_image)
        buttonView = rootView.findViewById(R.id.tv_luxury_button)
        closeView = rootView.findViewById(R.id.view_close)

        // 设置点击监听器
        buttonView?.setOnClickListener(this)
        closeView?.setOnClickListener(this)
    }

    override fun bindData() {
        val c = args ?: return
        val h = c.data ?: return

        // Without an image URL no load is started and the image view keeps its layout default.
        if (!h.imageUrl.isNullOrEmpty()) {
            FrescoImageUtils.loadImageWithoutAnimation(
                imageView,
                FrescoImageUtils.getResizedUrl(h.imageUrl, 0)
            )
        }
        if (!h.buttonText.isNullOrEmpty()) {
            buttonView?.text = h.buttonText
        }
        if (!h.jumpUrl.isNullOrEmpty()) {
            // The link is stored on the button's tag so onClick can read it from the clicked view;
            // with no link the tag stays unset and the click only closes the dialog.
            buttonView?.tag = h.jumpUrl
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_luxury_button -> {
                closeDialog()
                sendResult(1004)
                // The dialog is closed and result 1004 sent before routing, so the result is
                // reported even when the tag holds no link.
                if (v.tag is String) {
                    val jumpUrl = v.tag as String
                    RouteDispatcher.buildBusFromString(jumpUrl).start(v.context)
                }
            }

            // Closing via the close view reports 1000, telling the caller it was dismissed rather
            // than acted on.
            R.id.view_close -> {
                closeDialog()
                sendResult(1000)
            }
        }
    }

    @Keep
    class DialogParams {
        // 顶部主图链接
        var imageUrl: String? = null

        // 按钮文案
        var buttonText: String? = null

        // 按钮跳转链接
        var jumpUrl: String? = null
    }
}
