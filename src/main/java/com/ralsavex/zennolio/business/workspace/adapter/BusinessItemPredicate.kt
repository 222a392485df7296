/*
 * Returns true only for DashboardAdapter.ItemBusiness instances and false for any other
 * MultiItemEntity.
 */
package com.ralsavex.zennolio.business.workspace.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 判断条目是否为[DashboardAdapter.BusinessItem]
 */
object BusinessItemPredicate : Function1<MultiItemEntity, Boolean> {
    override fun invoke(entity: MultiItemEntity): Boolean {
        return entity is DashboardAdapter.ItemBusiness
    }
}
