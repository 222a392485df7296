package com.ralsavex.zpm.zpmheat.ext

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.heat.touch.InterceptClickListener
import app.heat.touch.InterceptLongClickListener
import app.heat.touch.InterceptTouchListener
import com.meituan.robust.ChangeQuickRedirect

/**
 * Container for the heat map: it keeps the touch, click and long-click listeners set on it and
 * installs the app/heat/touch wrappers in their place, so each event passes the wrapper (patch hook,
 * click auto-tracking) before it reaches the caller's listener. A null listener removes both.
 */
open class InterceptTouchViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    var touchListener: View.OnTouchListener? = null
        private set

    var clickListener: View.OnClickListener? = null
        private set

    var longClickListener: View.OnLongClickListener? = null
        private set

    override fun setOnTouchListener(l: View.OnTouchListener?) {
        touchListener = l
        super.setOnTouchListener(if (l == null) null else InterceptTouchListener(this))
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        clickListener = l
        super.setOnClickListener(if (l == null) null else InterceptClickListener(this))
    }

    override fun setOnLongClickListener(l: View.OnLongClickListener?) {
        longClickListener = l
        super.setOnLongClickListener(if (l == null) null else InterceptLongClickListener(this))
    }
}
