package app.qrscan.report;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.netcontroller.interfaces.ICancellable;
import com.ralsavex.netcontroller.interfaces.IRequestDefinerImpl;

/**
 * Request definer whose URL is the fixed string below unless a patch supplies one.
 */
public class JudgeUrlDefiner extends IRequestDefinerImpl {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The scanned or pasted content the server is asked to judge.
     */
    public JudgeUrlDefiner setContent(String content) {
        this.entity.addBody("content", content);
        return this;
    }

    /**
     * Sends the content to be judged; the network outcome reaches the callback through
     * CommandRequestCallback.
     */
    public void send(ICancellable cancellable, ResultCallback<?> callback) {
        send(cancellable, new CommandRequestCallback(this, callback));
    }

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
