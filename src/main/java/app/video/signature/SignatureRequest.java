/*
 * Defines the request that fetches a video upload signature. Its response is typed as SignatureVo,
 * and SignatureCallback is how results reach the caller.
 */
package app.video.signature;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.netcontroller.interfaces.ITypeableRequestDefiner;
import com.ralsavex.video.vo.SignatureVo;

/**
 * 获取视频上传签名的请求定义
 */
public class SignatureRequest extends ITypeableRequestDefiner<SignatureVo> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String url() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32489, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The fixed request path is used unless a patch supplies another one.
        return "nullgetvideorandomstr";
    }

    /**
     * SignatureRequestHandler calls onSuccess only with a non-empty signature; every other outcome
     * arrives through onFail.
     */
    public interface SignatureCallback {
        void onFail(int code, String msg);

        void onSuccess(@NonNull String signature);
    }
}
