/*
 * Callback for a Boolean check on a target package that decides how a request to that target
 * continues. A true result answers the caller with an empty map. Otherwise, if the scanner has no
 * package-type map yet, a service scan runs first through ServiceScanner$6$1. If the map exists
 * and a callback was supplied, the request goes to the target through ServiceScanner$6$2.
 */
package cn.peldevo.mgs.ids;

import app.analytics.AppUtils;
import cn.peldevo.tools.utils.ResultCallback;

import java.util.HashMap;

public class ServiceScanner$6 extends ResultCallback<Boolean> {
    public final ServiceScanner this$0;
    public final ResultCallback val$callback;
    public final String val$requestArg;
    public final String val$requestExtra;
    public final int val$requestType;
    public final String val$targetPackage;

    public ServiceScanner$6(ServiceScanner this$0, String str, ResultCallback callback, int i, String str2, String str3) {
        this.this$0 = this$0;
        this.val$targetPackage = str;
        this.val$callback = callback;
        this.val$requestType = i;
        this.val$requestArg = str2;
        this.val$requestExtra = str3;
    }

    @Override
    public void onResult(Boolean isLt) {
        IdsLogger.getInstance().debug(AppUtils.newBuilderFromString("[GD]target: ").append(this.val$targetPackage).append(", isLv: ").append(isLt).toString());
        if (isLt) {
            if (this.val$callback != null) {
                this.val$callback.onResult(new HashMap<>());
            }
        } else if (ServiceScanner.getPackageTypes(this.this$0) == null) {
            // This scan runs even when val$callback is null, which fills the package-type map.
            ServiceScanner.scanServices(this.this$0, new ServiceScanner$6$1(this));
        } else if (this.val$callback != null) {
            ServiceScanner.requestFromTarget(this.this$0, this.val$requestType, this.val$targetPackage, this.val$requestArg, this.val$requestExtra, new ServiceScanner$6$2(this));
        }
    }
}
