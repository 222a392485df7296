/*
 * Provides a no-argument callback that shows the temporary prerender scene templates of a
 * PrerenderConfig in a dialog. The dialog is shown on the debugger fragment's parent fragment
 * manager. invoke forwards to showTemplates unless the patch proxy handles the call. showTemplates
 * builds the text through BindConfigData3Content, with one block per scene.
 */
package com.ralsavex.module.webview.debugger.plugin.prerender

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.webview.container.widget.InternalCommonDialog
import com.ralsavex.module.webview.prerender.PrerenderConfig
import app.webview.callback.DialogBuilder
import kotlin.jvm.internal.Lambda

class BindConfigData3(
    private val config: PrerenderConfig,
    private val fragment: WebPrerenderDebuggerFragment,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 27181, arrayOf<Class<*>>(), Any::class.java).isSupported) {
            return
        } else {
            showTemplates()
        }

    }

    fun showTemplates() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 27180, arrayOf<Class<*>>(), Void.TYPE).isSupported) return
        // 只展示模版列表非空的场景
        val tmpTempRenders = config.tempPreRenderList?.filter {
            !it.list.isNullOrEmpty()
        }?.joinToString("\n", transform = BindConfigData3Content(fragment))
        // Two cases fall back to the fixed empty-templates message: a null tempPreRenderList, and
        // an empty joined string, e.g. when every scene was filtered out and joinToString returned
        // "".
        val templatesText = tmpTempRenders.takeUnless {
            it.isNullOrEmpty()
        } ?: "场景模版为空！"

        val title = "场景模版"
        val builder = DialogBuilder.create().apply {
            this.title = title
            this.message = templatesText
        }
        val dialog = InternalCommonDialog.newInstance(builder.setButtons(emptyList()))
        val fragmentManager = fragment.parentFragmentManager
        // This fixed tag identifies the template dialog within the parent fragment manager.
        dialog.show(fragmentManager, "WebPrerenderDebuggerFragmentTempTemplate")
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
