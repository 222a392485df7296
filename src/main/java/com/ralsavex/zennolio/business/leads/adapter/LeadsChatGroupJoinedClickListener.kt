package com.ralsavex.zennolio.business.leads.adapter

import android.content.Intent
import android.net.Uri
import android.view.View
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.business.leads.fragment.LeadsChatGroupFragment
import com.ralsavex.zennolio.business.leads.fragment.LeadsChatGroupJoinedFragment
import com.ralsavex.zennolio.business.leads.vo.LeadsChatGroupTrackClickType
import com.ralsavex.zennolio.userpermission.UserPermissionHelper
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode

/**
 * Click on a card of the joined chat groups strip. The card is resolved from the holder at click
 * time; a joined group is entered, so the click takes the same path as the list's enter button:
 * the card click is tracked, then the enter-group permission is checked before the group's
 * action url opens.
 */
class LeadsChatGroupJoinedClickListener(
    private val holder: LeadsChatGroupJoinedAdapter.ViewHolder
) : View.OnClickListener {

    override fun onClick(view: View?) {
        AutoTrackClick.autoTrackOnClick(view)
        val adapter = holder.bindingAdapter as? LeadsChatGroupJoinedAdapter ?: return
        val position = holder.bindingAdapterPosition
        val item = adapter.getItem(position) ?: return
        adapter.clickCallback?.track(LeadsChatGroupTrackClickType.CARD_CLICK, position, item)
        val actionUrl = item.actionUrl
        if (actionUrl.isNullOrEmpty()) return
        val fragment = adapter.fragment
        UserPermissionHelper.checkPermission(
            fragment,
            UserPermissionSceneCode.MARKET_ENTER_GROUP.sceneCode,
            object : DefaultPermissionResultListener() {
                override fun onGranted(grantedData: UserPermissionGrantedVo2) {
                    super.onGranted(grantedData)
                    // The hosting page remembers the group, so its card is refreshed on return.
                    if (fragment is LeadsChatGroupFragment) {
                        fragment.setNotifyId(item.imGroupChatId)
                    }
                    if (fragment is LeadsChatGroupJoinedFragment) {
                        fragment.setNotifyId(item.imGroupChatId)
                    }
                    fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(actionUrl)))
                }
            },
            null
        )
    }
}
