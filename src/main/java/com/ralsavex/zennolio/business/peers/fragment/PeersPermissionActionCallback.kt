/*
 * Resumes a feed action that was waiting on a permission check, choosing what to do by the scene
 * code it was built with. Card and user-card clicks open the item through the fragment. The like
 * scene toggles approval through the view model. The banner, call and message scenes route, dial
 * or open a chat. Scenes that need a row position return silently when it is null, and any other
 * scene code does nothing.
 */
package com.ralsavex.zennolio.business.peers.fragment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.peers.vo.PeersDataVo
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import com.ralsavex.zennolio.util.CommonUtils
import app.ui.strings.ImSessionManager
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.router2.RouteDispatcher

class PeersPermissionActionCallback(
    private val code: UserPermissionSceneCode,
    private val position: Int?,
    private val fragment: PeersFragment,
    private val vo: PeersDataVo,
    private val extra: String?
) : DefaultPermissionResultListener() {
    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        if (PatchProxy.proxy(arrayOf<Any>(grantedData), this, changeQuickRedirect, false, 8782, arrayOf<Class<*>>(UserPermissionGrantedVo2::class.java), Void.TYPE).isSupported) {
            return
        }
        super.onGranted(grantedData)
        // branches are keyed by the scene code, not by the enum's ordinals
        when (code) {
            UserPermissionSceneCode.BROWSE_CIRCLES_CLICK_CONTENT_CARD -> {
                val position = position ?: return
                fragment.handReadPeer(vo, position, extra)
            }
            UserPermissionSceneCode.BROWSE_CIRCLES_LIKE -> {
                val id = vo.contentId
                val position = position ?: return
                if (id.isNullOrEmpty()) return
                // postApprove and putCancelApprove receive only the fragment and the id, so the
                // row is kept in mAppProvePosition alongside the request.
                fragment.mAppProvePosition = position
                // isThumb picks the direction: an item not yet liked gets an approve request, and
                // a liked one gets a cancel request.
                if (!vo.isThumb) {
                    fragment.mPeersViewModel.postApprove(this.fragment,
                        id)
                } else {
                    fragment.mPeersViewModel.putCancelApprove(this.fragment,
                        id)
                }
            }
            UserPermissionSceneCode.BROWSE_CIRCLES_CLICK_USER_CARD -> {
                val position = position ?: return
                fragment.handleProfileUser(vo, position)
            }
            // Unlike the card and like scenes, the banner, call and message scenes do not need a
            // row position.
            UserPermissionSceneCode.BROWSE_CIRCLES_ADVERTISEMENT_BANNER -> {
                val link = vo.banner
                RouteDispatcher.buildBusFromString(link?.jumpUrl).navigate(fragment)
            }
            UserPermissionSceneCode.BROWSE_CIRCLES_CLICK_CALL_PHONE -> {
                // viewLifecycleOwner exists only while the fragment has a view, so this branch
                // requires the view to be alive when the grant arrives.
                CommonUtils.dialPhone(fragment.viewLifecycleOwner, vo.uid)
            }
            UserPermissionSceneCode.BROWSE_CIRCLES_CLICK_SEND_IM -> {
                // No chat is opened when uid is null.
                vo.uid?.let { ImSessionManager.openC2CChat(it) }
            }
            else -> {
                return
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
