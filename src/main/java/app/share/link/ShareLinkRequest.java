/*
 * Defines a network request whose response is typed as ShareLinkContentVo. url() gives the request
 * name, which is a fixed string unless PatchProxy supplies another.
 */
package app.share.link;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.base.share.vo.ShareLinkContentVo;
import com.ralsavex.netcontroller.interfaces.ITypeableRequestDefiner;

public class ShareLinkRequest extends ITypeableRequestDefiner<ShareLinkContentVo> {
	public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String url() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2245, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "getmsharecommon";
    }
}
