/*
 * Builds a report request whose body carries content, reportType and touid, each set through a
 * setter that returns this for chaining. send wraps the caller's ResultCallback in
 * ReportResponseCallback before sending.
 */
package app.qrscan.report;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.netcontroller.interfaces.ICancellable;
import com.ralsavex.netcontroller.interfaces.IRequestDefinerImpl;

public class ReportRequestDefiner extends IRequestDefinerImpl {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The setters write into entity, which comes from the superclass.
     */
    public ReportRequestDefiner() {
        
    }

    /**
     * The reported content (the url of the scanned result).
     */
    public ReportRequestDefiner setContent(String content) {
        this.entity.addBody("content", content);
        return this;
    }

    /**
     * Adds the value under "reportType" in the request body.
     */
    public ReportRequestDefiner setReportType(String reportType) {
        this.entity.addBody("reportType", reportType);
        return this;
    }

    /**
     * The uid of the user the reported content belongs to.
     */
    public ReportRequestDefiner setTouid(String touid) {
        this.entity.addBody("touid", touid);
        return this;
    }

    /**
     * Sends the report; the network outcome reaches the callback through ReportResponseCallback.
     */
    public void send(ICancellable cancellable, ResultCallback<?> callback) {
        // Passes the wrapper, which implements IReqWithEntityCaller, to send in place of the raw
        // callback.
        send(cancellable, new ReportResponseCallback(this, callback));
    }

    @Override
    public String url() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31863, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // This fixed path is returned unless a patch supplies another value.
        return "nullreportgeneral";
    }

    @Override
    public boolean ignoreRespData() {
        // Returns true, and ReportResponseCallback.onSuccess passes null to its callback rather
        // than any response data.
        return true;
    }
}
