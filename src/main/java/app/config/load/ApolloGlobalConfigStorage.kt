/*
 * Storage for ApolloGlobalConfigVo on BaseConfigStorageManager, differing from the sibling
 * storages only in the key createKey returns.
 */
package app.config.load

import com.ralsavex.zennolio.apollo.interfaces.BaseConfigStorageManager
import com.ralsavex.zennolio.apollo.vo.ApolloGlobalConfigVo

class ApolloGlobalConfigStorage : BaseConfigStorageManager<ApolloGlobalConfigVo>() {
    override fun createKey(): String = "ApolloGlobalConfig"
}
