/*
 * When permission is granted, opens the user page of the goods item's owner. It flags whether that
 * owner is the logged-in user and passes the fragment's extra params and the literal "21".
 */
package com.ralsavex.zennolio.business.peers.fragment

import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo
import shared.core.account.login.info.LoginInfo
import app.permission.callback.DefaultPermissionResultListener as PermissionCallback
import app.permission.model.UserPermissionGrantedVo2 as GrantedData
import shared.core.app.router.UserPageRouter

class PermissionGrantListener(
  private val vo: MineGoodsItemVo,
  private val fragment: PeersGoodsFragment
) : PermissionCallback() {

  override fun onGranted(grantedData: GrantedData) {
    super.onGranted(grantedData)
    // Nothing opens when the item has no user info or that user has no uid.
    vo.userInfo?.let { fromInfo ->
      fromInfo.uid?.let { targetUid ->
        UserPageRouter.open(
          targetUid,
          fromInfo.uid == LoginInfo.getInstance().getUid(),
          fragment.buildExtraParams(),
          "21"
        )
      }
    }
  }
}
