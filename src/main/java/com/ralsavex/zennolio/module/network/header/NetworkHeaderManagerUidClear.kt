/*
 * Deletes the value stored under the NetworkHeaderManager_uid key through AppInfoDaoUtil.
 */
package com.ralsavex.zennolio.module.network.header

import com.ralsavex.storagelibrary.dao.AppInfoDaoUtil

public suspend fun NetworkHeaderManager.SessionCache.clearUid() {
    AppInfoDaoUtil.getInstance().delete("NetworkHeaderManager_uid")
}
