/*
 * Produces a ModelAdapter through a () -> Any? function object, with invoke delegating to create;
 * both steps let a Robust patch return its own value first, and only then run the default code.
 */
package com.ralsavex.zennolio.ai.fragment

import android.view.Gravity

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.common.uilib.filter.panel.commodity.adapter.ModelAdapter

object ModelSelectDialogFragmentModelAdapter : () -> Any? {


    override fun invoke(): Any? {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2735, arrayOf(), Any::class.java)
        if (result.isSupported) {
            return result.result
        }
        return this.create()
    }

    fun create(): ModelAdapter {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2734, arrayOf(), ModelAdapter::class.java)
        if (result.isSupported) {
            return result.result as ModelAdapter
        }
        // Single selection and centered gravity are applied only on the unpatched path; a patched
        // create returns before them, so it must configure its own adapter.
        return ModelAdapter().also { adapter ->
            adapter.useMultiple = false
            adapter.modelGravity = Gravity.CENTER
        }
    }

    /**
     * Hook set by Robust hot patches to redirect the calls above.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

}
