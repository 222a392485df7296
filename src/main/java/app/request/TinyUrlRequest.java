/*
 * Describes a link-shortening request for the network layer: the setters add form body fields, and
 * url() names the longToTiny endpoint. Each method first asks PatchProxy whether a hot patch
 * handles the call, and if so returns the patched result instead of running its own body.
 */
package app.request;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.netcontroller.interfaces.IRequestDefinerImpl;

import app.share.task.UrlUtils;

public class TinyUrlRequest extends IRequestDefinerImpl {

    public static ChangeQuickRedirect changeQuickRedirect;

    public TinyUrlRequest setBusinessType(String businessType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{businessType}, this, changeQuickRedirect, false, 1890, new Class[]{String.class}, TinyUrlRequest.class);
        if (result.isSupported) {
            return (TinyUrlRequest) result.result;
        }
        // Empty or null business types are left out of the body rather than sent blank.
        if (!TextUtils.isEmpty(businessType)) {
            this.entity.addBody("businessType", businessType);
        }
        return this;
    }

    public TinyUrlRequest setUrl(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 1889, new Class[]{String.class}, TinyUrlRequest.class);
        if (result.isSupported) {
            return (TinyUrlRequest) result.result;
        }
        if (!TextUtils.isEmpty(url)) {
            // Links without a zzfrom parameter get zzfrom=LinkCopy added through UrlUtils. Links
            // that already carry zzfrom keep their own value.
            if (!url.contains("zzfrom")) {
                url = UrlUtils.addParam(url, "zzfrom=LinkCopy");
            }
            this.entity.addBody("url", url);
        }
        return this;
    }

    @Override
    public String url() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1888, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "longToTiny";
    }
}
