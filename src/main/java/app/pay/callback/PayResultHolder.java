/*
 * Network request that holds a WeChat SDK response in the public resp field, for other code to set
 * and read.
 */
package app.pay.callback;

import com.meituan.robust.ChangeQuickRedirect;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import app.net.request.NetRequest;

public class PayResultHolder extends NetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BaseResp resp;
}
