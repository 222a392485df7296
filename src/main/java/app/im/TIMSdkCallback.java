package app.im;

import com.tencent.imsdk.v2.V2TIMSDKListener;

/**
 * The IM SDK listener that ImClient registers once with V2TIMManager, beside its conversation
 * listener; it keeps the client it belongs to. Connection and login events keep the SDK's default
 * handling (ImClient's observers have handlers only for conversation sync).
 */
public class TIMSdkCallback extends V2TIMSDKListener {
	public final ImClient manager;

	public TIMSdkCallback(ImClient manager) {
		this.manager = manager;
	}
}
