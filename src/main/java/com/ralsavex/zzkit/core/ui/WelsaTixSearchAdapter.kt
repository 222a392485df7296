/*
 * Reuses WelsaTixAdapter's binding for search results, then puts group, text, switch and more rows
 * at level 0. Switch and more rows also show their item's group name.
 */
package com.ralsavex.zzkit.core.ui

import android.content.Context

import app.welsatix.kit.WelsaTixItem

class WelsaTixSearchAdapter(context: Context) : WelsaTixAdapter(context) {

    override fun onBindGroup(holder: GroupViewHolder, kit: WelsaTixItem) {
        super.onBindGroup(holder, kit)
        // The base binding runs first, so any level it set is replaced by 0.
        holder.setLevel(0)
    }

    override fun onBindText(holder: BaseViewHolder, item: WelsaTixItem) {
        super.onBindText(holder, item)
        holder.setLevel(0)
    }

    override fun onBindSwitch(holder: SwitchViewHolder, item: WelsaTixItem) {
        super.onBindSwitch(holder, item)
        holder.setLevel(0)
        // Only switch and more rows get the group name; group and text rows do not.
        holder.setGroupName(item.groupName)
    }

    override fun onBindMore(holder: MoreViewHolder, item: WelsaTixItem) {
        super.onBindMore(holder, item)
        holder.setLevel(0)
        holder.setGroupName(item.groupName)
    }
}
