package com.ralsavex.zennolio.module.network.header

import webcontainer.ability.PlainLegacyAbility
import com.ralsavex.storagelibrary.dao.AppInfoDaoUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// "ppu" and "uid" go to the network headers, any other key to the app info table;
// the request is then answered on the main thread.
suspend fun shellWrite(key: String, value: String?, req: PlainLegacyAbility<ShellWriteReadAbility.ShellWriteParam>) {
    when {
        key.equals("ppu", ignoreCase = true) -> {
            if (value.isNullOrEmpty()) {
                NetworkHeaderManager.TokenCache.clearPpu()
            } else {
                NetworkHeaderManager.TokenCache.writePpu(value)
            }
        }
        key.equals("uid", ignoreCase = true) -> {
            if (value.isNullOrEmpty()) {
                NetworkHeaderManager.SessionCache.clearUid()
            } else {
                NetworkHeaderManager.SessionCache.writeUid(value)
            }
        }
        else -> {
            AppInfoDaoUtil.getInstance().insertOrReplace("ShellAbility_$key", value)
        }
    }
    withContext(Dispatchers.Main) {
        shellWriteRequest(req)
    }
}
