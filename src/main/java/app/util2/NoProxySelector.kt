/*
 * Answers every URI with a direct connection and ignores reports of failed connections.
 */
package app.util2

import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

/**
 * 空的代理选择器
 */
class NoProxySelector : ProxySelector() {

	override fun select(uri: URI): List<Proxy> {
		// 始终直连，不使用代理
		return listOf(Proxy.NO_PROXY)
	}

	override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) {
		// 不做任何操作
	}
}
