/*
 * Supplies the item view for the floating leads-publish shortcuts by inflating
 * ItemShortcutsLeadsPublishFloatingBinding. Everything this class does not override is inherited
 * from ShortcutsAdapter.
 */
package com.ralsavex.zennolio.business.clue.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.common.adapter.ShortcutsAdapter
import com.ralsavex.zennolio.databinding.ItemShortcutsLeadsPublishFloatingBinding

class LeadsPublishFloatingShortcutsAdapter : ShortcutsAdapter() {

    override fun onCreateView(parent: ViewGroup, viewType: Int): View {
        val patch = PatchProxy.proxy(
            arrayOf(parent, viewType), this, changeQuickRedirect, false, 3272,
            arrayOf(ViewGroup::class.java, Int::class.javaPrimitiveType), View::class.java
        )
        // A patch that handles the call supplies the View, which is returned in place of
        // inflating.
        if (patch.isSupported) {
            return patch.result as View
        }

        // attachToParent is false, so the parent only supplies the layout params and the caller
        // attaches the returned root.
        return ItemShortcutsLeadsPublishFloatingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).root
    }

    companion object {
        /**
         * Static hook that PatchProxy checks; while it is null, onCreateView runs its own body.
         */
        @kotlin.jvm.JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
