/*
 * Formats one PrerenderScene as a text block for the scene-template dialog. The block is the scene
 * name, a colon and newline, the fragment's rendering of the template list, and a trailing
 * newline, unless the patch proxy supplies the text.
 */
package com.ralsavex.module.webview.debugger.plugin.prerender

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.webview.prerender.PrerenderScene
import kotlin.jvm.internal.Lambda

class BindConfigData3Content(
    private val fragment: WebPrerenderDebuggerFragment,
) : Lambda<CharSequence>(1), (PrerenderScene) -> CharSequence {

    override fun invoke(scene: PrerenderScene): CharSequence {
        val result = PatchProxy.proxy(arrayOf<Any>(scene), this, changeQuickRedirect, false, 27182, arrayOf<Class<*>>(PrerenderScene::class.java), CharSequence::class.java)
        if (result.isSupported) {
            return result.result as CharSequence
        } else {
            // Joined with "\n", each block's own trailing newline leaves one blank line between
            // scenes.
            return scene.name + "：\n" +
                fragment.templatesFormatToString(scene.list) + "\n"
        }

    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
