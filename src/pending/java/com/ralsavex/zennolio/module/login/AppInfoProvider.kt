/*
 * Supplies the app info DAO from the AppInfoHolder instance, returning null when that instance is
 * absent.
 */
package com.ralsavex.zennolio.module.login

import com.ralsavex.hunter.login.db.AppInfoDao
import lib.shared.jump.core.api.IAppInfoProvider
import lib.shared.jump.core.info.AppInfoHolder

class AppInfoProvider : IAppInfoProvider {

    override fun getAppInfoDao(): AppInfoDao? {
        val dao = AppInfoHolder.instance()?.appInfoDao
        return dao
    }
}
