/*
 * Binds BaseApolloConfigStorageManager to a value type T and adds no members.
 */
package i.d0.i.b.apolloconfig

import com.ralsavex.module.apollo.api.business.BaseApolloConfigStorageManager

class ApolloConfigStorage<T : Any?> : BaseApolloConfigStorageManager<T>()
