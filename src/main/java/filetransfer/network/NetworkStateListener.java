/*
 * Receives network changes: the new network type, or a separate signal when connectivity is lost.
 */
package filetransfer.network;

import com.ralsavex.module.filetransfer.netmonitor.NetUtils;

/**
 * 类描述：网络状态监听
 */
public interface NetworkStateListener {
	/**
	 * 网络状态改变时的回调
	 */
	void onNetworkChanged(NetUtils.NetType netType);
	void onNetworkLost();
}
