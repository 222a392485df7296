/*
 * First stage of a service scan. For each action from ServiceScanner.getServiceActions(), it
 * collects the resolved services that belong to other packages and resets the scanner's
 * package-type map. It then builds one batched DH request covering the package of each exported
 * foreign service. ServiceScanner$10$1 handles that request's response and fills the shared
 * results list. When nothing needs looking up, or an exception occurs, the callback receives
 * val$results directly here.
 */
package cn.peldevo.mgs.ids;

import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import cn.peldevo.FlySDK;
import cn.peldevo.tools.FlyLog;
import cn.peldevo.tools.utils.DH;
import cn.peldevo.tools.utils.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class ServiceScanner$10 implements DH.DHResponder {
    public final ServiceScanner this$0;
    public final ResultCallback val$callback;
    public final List val$results;
    public final Set val$seen;
    public final String val$selfPackage;
    public final List val$services;

    public ServiceScanner$10(ServiceScanner this$0, String str, List list, Set set, List list2, ResultCallback callback) {
        this.this$0 = this$0;
        this.val$selfPackage = str;
        this.val$services = list;
        this.val$seen = set;
        this.val$results = list2;
        this.val$callback = callback;
    }

    @Override
    public void onResponse(DH.DHResponse res) {
        try {
            // 按各个动作查询设备上的服务，排除自身包名
            for (int i = 0; i < ServiceScanner.getServiceActions().length; i++) {
                // Response index i corresponds to the i-th action, so the loop bound must match
                // the number of queries in the request.
                List<ResolveInfo> resolveInfos = res.queryIntentServices(i);
                if (resolveInfos != null && resolveInfos.size() > 0) {
                    for (ResolveInfo resolveInfo : resolveInfos) {
                        // Services of the scanning app's own package are skipped so it never
                        // reports itself.
                        if (!this.val$selfPackage.equals(resolveInfo.serviceInfo.packageName)) {
                            this.val$services.add(resolveInfo);
                        }
                    }
                }
            }
            // 重置包名与元数据类型的映射
            ServiceScanner.setPackageTypes(this.this$0, new HashMap());
            if (this.val$services == null || ServiceScanner.getPackageTypes(this.this$0) == null) {
                if (this.val$callback != null) {
                    this.val$callback.onResult(this.val$results);
                    return;
                }
                return;
            }
            DH.RequestBuilder dhBuilder = null;
            ArrayList<String> packages = new ArrayList<>();

            for (ResolveInfo resolveInfo2 : (List<ResolveInfo>) this.val$services) {
                ServiceInfo service = resolveInfo2.serviceInfo;
                if (service.exported) {
                    if (!this.val$selfPackage.equals(service.packageName)) {
                        // The builder is created lazily. It stays null when no exported foreign
                        // service exists, which leads to the direct callback below.
                        if (dhBuilder == null) {
                            dhBuilder = DH.requester(FlySDK.getContext());
                        }
                        // Each getMpfof call adds one lookup in the same order as the packages
                        // list. ServiceScanner$10$1 relies on that order to pair response i with
                        // package i. A package offering several exported services is added once
                        // per service; the seen set later drops the repeats.
                        dhBuilder = dhBuilder.getMpfof(true, resolveInfo2.serviceInfo.packageName, 128);
                        packages.add(resolveInfo2.serviceInfo.packageName);
                    }
                }
            }
            if (dhBuilder != null) {
                // The callback is not invoked here; ServiceScanner$10$1 calls it after processing
                // the response.
                dhBuilder.request(new ServiceScanner$10$1(this, packages));
            } else if (this.val$callback != null) {
                this.val$callback.onResult(this.val$results);
            }
        } catch (Throwable th) {
            FlyLog.getInstance().d(th);
            if (this.val$callback != null) {
                this.val$callback.onResult(this.val$results);
            }
        }
    }
}
