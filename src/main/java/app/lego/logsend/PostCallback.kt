/*
 * An OkHttp callback that only logs: a failed call logs its exception and an answered call logs
 * its HTTP status code, with no other effect.
 */
package app.lego.logsend

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

internal class PostCallback(private val networkClient: NetworkClient) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        networkClient.logger.run { warn("LegoNetworkClient", "postException onFailure $e") }
    }

    override fun onResponse(call: Call, response: Response) {
        networkClient.logger.run { warn("LegoNetworkClient", "postException onResponse ${response.code()}") }
    }

}
