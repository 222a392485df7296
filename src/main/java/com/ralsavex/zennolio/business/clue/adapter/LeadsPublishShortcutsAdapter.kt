/*
 * Supplies the item view for the regular leads-publish shortcuts by inflating
 * ItemShortcutsLeadsPublishBinding. Behaviour beyond view creation is inherited from
 * ShortcutsAdapter.
 */
package com.ralsavex.zennolio.business.clue.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.common.adapter.ShortcutsAdapter
import com.ralsavex.zennolio.databinding.ItemShortcutsLeadsPublishBinding

class LeadsPublishShortcutsAdapter : ShortcutsAdapter() {

    override fun onCreateView(parent: ViewGroup, viewType: Int): View {
        val patch = PatchProxy.proxy(
            arrayOf(parent, viewType), this, changeQuickRedirect, false, 3273,
            arrayOf(ViewGroup::class.java, Int::class.javaPrimitiveType), View::class.java
        )
        // When a patch handles the call, its View result is returned and no layout is inflated.
        if (patch.isSupported) {
            return patch.result as View
        }

        // Inflating against the parent without attaching gives the root correct layout params
        // while leaving attachment to the caller.
        return ItemShortcutsLeadsPublishBinding.inflate(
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
