/*
 * Holds the views of one scene row and turns PrivacySwitchView callbacks into position-based calls
 * to the lambdas the adapter supplies. ItemSwitchListener asks onInterceptListener whether a
 * toggle should be blocked. It forwards only user-made check changes to onCheckedChangeListener,
 * keyed by the holder's current layout position.
 */
package com.ralsavex.module.privacy.permission.page

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.privacy.permission.common.PrivacySwitchView

import app.permission.request.ViewIds

class PermissionSceneViewHolder(itemView: View, onCheckedChangeListener: (Int, Boolean) -> Unit, onInterceptListener: (Int) -> Boolean) : RecyclerView.ViewHolder(itemView) {

    /**
     * Each lookup yields null if the item layout lacks the id, so callers must use safe calls.
     */
    val line: View? = itemView.findViewById<View>(ViewIds.permission_line)
    val name: TextView? = itemView.findViewById<TextView>(ViewIds.permission_name)
    val description: TextView? = itemView.findViewById<TextView>(ViewIds.permission_description)
    val switch: PrivacySwitchView? = itemView.findViewById<PrivacySwitchView>(ViewIds.permission_switch)

    init {
        // The listener is attached once per holder and reads the position only when a callback
        // fires, so it stays correct after the holder is rebound to another row.
        switch?.setOnCheckedChangeListener2(
            ItemSwitchListener(onCheckedChangeListener, this, onInterceptListener)
        )
    }

    class ItemSwitchListener(
        val onCheckedChangeListener: (Int, Boolean) -> Unit, val holder: PermissionSceneViewHolder,
        val onInterceptListener: (Int) -> Boolean
    ) : PrivacySwitchView.PrivacySwitchListener {
        override fun shouldIntercept(): Boolean {
            val proxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 22964, arrayOfNulls<Class<*>>(0), Boolean::class.javaPrimitiveType)
            if (proxyResult.isSupported) {
                return proxyResult.result as Boolean
            }
            // layoutPosition is RecyclerView.NO_POSITION (-1) when the holder is not laid out, and
            // that value is passed on unchanged.
            return onInterceptListener.invoke(holder.layoutPosition)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onCheckedChanged(isChecked: Boolean, isFromUser: Boolean) {
            // The two booleans are handed to PatchProxy as bytes 1 or 0.
            if (PatchProxy.proxy(arrayOf<Any>(if (isChecked) 1.toByte() else 0.toByte(), if (isFromUser) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 22963, arrayOf<Class<*>?>(Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType), Void.TYPE).isSupported) {
                return
            }
            // Changes the user did not make, such as setting the checked state while binding, are
            // ignored so they do not reach the callback.
            if (isFromUser) {
                onCheckedChangeListener.invoke(holder.layoutPosition, isChecked)
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
