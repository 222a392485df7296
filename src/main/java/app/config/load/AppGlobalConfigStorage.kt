/*
 * Storage for AppGlobalConfigVo on BaseConfigStorageManager, customised only by the key createKey
 * returns.
 */
package app.config.load

import com.ralsavex.zennolio.apollo.interfaces.BaseConfigStorageManager
import com.ralsavex.zennolio.apollo.vo.AppGlobalConfigVo

class AppGlobalConfigStorage : BaseConfigStorageManager<AppGlobalConfigVo>() {
    override fun createKey(): String = "AppGlobalConfig"
}
