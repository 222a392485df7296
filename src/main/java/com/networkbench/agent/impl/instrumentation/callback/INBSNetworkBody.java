package com.networkbench.agent.impl.instrumentation.callback;

/**
 * flutter摘要回调接口，用户接到跨应用化数据包摘要信息，用户自己处理。
 */
public interface INBSNetworkBody {
	/**
	 * @param url
	 * @param body
	 * @return 用户处理包体后的结果
	 */
	public String processBody(String url, String body);
}
