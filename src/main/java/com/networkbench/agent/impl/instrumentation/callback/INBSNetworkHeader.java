package com.networkbench.agent.impl.instrumentation.callback;

import java.util.Map;

/**
 * flutter跨应用化回调接口，用户接到跨应用化包头信息，用户自己处理。
 */
public interface INBSNetworkHeader {

	/**
	 * @param url
	 * @param headers
	 * @return 用户处理包头后的结果
	 */
	public Map<String, String> processHeaderMap(String url, Map<String, String> headers);
}
