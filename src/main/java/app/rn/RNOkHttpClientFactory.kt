/*
 * A singleton that hands React Native's network module the client returned by
 * OkHttpClientManager.getClient().
 */
package app.rn

import com.facebook.react.modules.network.OkHttpClientFactory
import app.rn.support.OkHttpClientManager
import okhttp3.OkHttpClient

object RNOkHttpClientFactory : OkHttpClientFactory {

    override fun createNewNetworkModuleClient(): OkHttpClient = OkHttpClientManager.getClient()


}
