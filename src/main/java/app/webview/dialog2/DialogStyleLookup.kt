/*
 * Finds the DialogStyleLayout that encloses a web container by walking up its view parents. The
 * dialog abilities use this lookup to tell whether the page is shown inside a dialog.
 */
package app.webview.dialog2

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralsavex.module.dialog_style_layout.DialogStyleLayout
import com.ralsavex.module.webview.container.widget.WebContainerLayout

object DialogStyleLookup {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * 在WebContainerLayout中寻找所属于Dialog的DialogStyleLayout
     * 找不到返回null
     */
    @JvmStatic
    fun findDialogStyleLayout(webContainerLayout: WebContainerLayout):DialogStyleLayout?{
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(webContainerLayout), null, changeQuickRedirect, true, 27247, arrayOf(WebContainerLayout::class.java), DialogStyleLayout::class.java)
        if(result.isSupported ) {
            return result.result as DialogStyleLayout?
        }
        var parent= webContainerLayout.parent
        while (parent != null){
            if(parent is DialogStyleLayout){
                return parent
            }
            // The walk stops at the first parent that is not a View, such as the view root, and
            // then returns null. With nested layouts, the nearest DialogStyleLayout wins.
            parent= if(parent is View) parent.parent else null
        }
        return null
    }
}
