/*
 * Measures like a FrameLayout, then adds the status bar height from ServiceRegistry.deviceInfo to
 * its measured height and keeps the measured width.
 */
package com.ralsavex.zennolio.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.base.util.DeviceInfo
import app.base.util.ServiceRegistry
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class HeaderFitStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) :
    FrameLayout(context, attrs, defStyleAttr) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.proxy(arrayOf(widthMeasureSpec, heightMeasureSpec), this, changeQuickRedirect, false, 14089, arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }
        // Children are measured against the original spec, so the added height is not offered to
        // them; it is added after they are measured, even for an EXACTLY height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Layout editor previews keep the plain FrameLayout size and skip the device lookup.
        if (isInEditMode) {
            return
        }
        // 高度额外加上状态栏高度
        setMeasuredDimension(
            measuredWidth,
            (ServiceRegistry.deviceInfo as DeviceInfo).statusBarHeight + measuredHeight
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
