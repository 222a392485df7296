/*
 * Deletes the value stored under the NetworkHeaderManager_ppu key through AppInfoDaoUtil.
 */
package com.ralsavex.zennolio.module.network.header

import com.ralsavex.storagelibrary.dao.AppInfoDaoUtil

suspend fun NetworkHeaderManager.TokenCache.clearPpu() {
    AppInfoDaoUtil.getInstance().delete("NetworkHeaderManager_ppu")
}
