/*
 * Shows the associate list in place of the main container when a PublishSearchVo arrives. The
 * fragment's associate adapter is filled with the vo's data or, when that data counts as empty,
 * cleared and given the fragment's empty view.
 */
package com.ralsavex.zennolio.business.publish.search

import android.view.View

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.publish.vo.PublishSearchVo

import app.base.util.ServiceRegistry

import kotlin.jvm.functions.Function1

internal class PublishSearchAssociateListener(private val fragment: PublishSearchFragment) : Function1<PublishSearchVo, Unit> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(searchVo: PublishSearchVo) {
        if (PatchProxy.proxy(arrayOf(searchVo), this, changeQuickRedirect, false, 9761, arrayOf<Class<*>>(PublishSearchVo::class.java), Void.TYPE).isSupported) {
            return
        }

        // The main container is hidden before the associate container is shown, so only the
        // associate container is visible after this call.
        fragment.mBinding.container.visibility = View.GONE
        fragment.mBinding.containerAssociate.visibility = View.VISIBLE
        if (ServiceRegistry.collections.isCollectionEmpty(searchVo.data)) {
            fragment.mAssociateAdapter.setNewData(null)
            fragment.mAssociateAdapter.setEmptyView(fragment.mEmptyView)
        } else {
            fragment.mAssociateAdapter.setNewData(searchVo.data)
        }
    }
}
