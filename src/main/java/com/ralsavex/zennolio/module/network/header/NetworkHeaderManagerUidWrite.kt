/*
 * Stores the given string under the NetworkHeaderManager_uid key, replacing any earlier value.
 */
package com.ralsavex.zennolio.module.network.header

import com.ralsavex.storagelibrary.dao.AppInfoDaoUtil

public suspend fun NetworkHeaderManager.SessionCache.writeUid(ppu: String) {
    AppInfoDaoUtil.getInstance().insertOrReplace("NetworkHeaderManager_uid", ppu)
}
