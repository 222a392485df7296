/*
 * Stores ppu under the NetworkHeaderManager_ppu key through AppInfoDaoUtil; cachedCookie is left
 * unchanged.
 */
package com.ralsavex.zennolio.module.network.header

import com.ralsavex.storagelibrary.dao.AppInfoDaoUtil

suspend fun NetworkHeaderManager.TokenCache.writePpu(ppu: String) {
    AppInfoDaoUtil.getInstance().insertOrReplace("NetworkHeaderManager_ppu", ppu)
}
