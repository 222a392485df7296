package app.qrscan.report;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.netcontroller.interfaces.IRequestDefinerImpl;

/**
 * Request definer whose URL is the fixed string below unless a patch supplies one.
 */
public class JudgeUrlDefiner extends IRequestDefinerImpl {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String url() {
        // A supported patch result replaces the URL, so the string below is used only when no
        // patch handles the call.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31834, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "nulljudgeurl";
    }
}
