/*
 * Storage for ABTestConfigVo built on BaseConfigStorageManager, customised only by the key its
 * createKey returns.
 */
package app.config.load

import com.ralsavex.zennolio.apollo.interfaces.BaseConfigStorageManager
import com.ralsavex.zennolio.apollo.vo.ABTestConfigVo

class ABTestConfigStorage : BaseConfigStorageManager<ABTestConfigVo>() {
    override fun createKey(): String = "ABTestGlobalConfig"
}
