/*
 * Handles the batched response to the package lookups issued by ServiceScanner$10. For each
 * exported package it reads the application metadata looking for a version value, trying three
 * keys in turn. Response index i is paired with the i-th entry of val$exportedPackages. Matches go
 * into the outer responder's shared results list and seen set, and each match's key type is stored
 * in the scanner's package-type map. If a callback is set, it gets val$results once, whether the
 * loop finishes or throws.
 */
package cn.peldevo.mgs.ids;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import cn.peldevo.commons.StringCodec;
import cn.peldevo.tools.FlyLog;
import cn.peldevo.tools.PackageUtils;
import cn.peldevo.tools.utils.DH;

import java.util.HashMap;
import java.util.List;

public class ServiceScanner$10$1 implements DH.DHResponder {
    public final ServiceScanner$10 this$1;
    public final List val$exportedPackages;

    public ServiceScanner$10$1(ServiceScanner$10 this$1, List list) {
        this.this$1 = this$1;
        this.val$exportedPackages = list;
    }

    @Override
    public void onResponse(DH.DHResponse res) {
        try {
            for (int i = 0; i < this.val$exportedPackages.size(); i++) {
                Bundle metaData;
                // the i-th response belongs to the i-th requested package
                String packageName = (String) this.val$exportedPackages.get(i);
                ApplicationInfo appInfo = PackageUtils.getApplicationInfo(res.getMpfof(i), packageName);
                if (appInfo != null) {
                    metaData = appInfo.metaData;
                } else {
                    metaData = null;
                }
                // Type stays 1 when the value comes from the second key. It becomes 0 for
                // "fly_id_ver" and 2 when the third key is tried.
                int type = 1;
                if (metaData != null && !metaData.isEmpty()) {
                    Object verCode = metaData.get("fly_id_ver");
                    if (verCode == null) {
                        verCode = metaData.get(StringCodec.decode("010(fhfmhhfjfkfefjff-h!fl"));
                    } else {
                        type = 0;
                    }
                    if (verCode == null) {
                        verCode = metaData.get(StringCodec.decode("017:fhfmhhfjglfi-f=flfefjffEhAflhkfkfm]g"));
                        // This point is reached only when neither earlier key matched. Type
                        // becomes 2 even if this lookup also misses, but then nothing is recorded.
                        type = 2;
                    }
                    // The seen set stops a package from being recorded twice, for example when it
                    // offers several exported services. Excluded packages are never added.
                    if (verCode != null && !this.this$1.val$seen.contains(packageName) && !ServiceScanner.isExcludedPackage(this.this$1.this$0, packageName)) {
                        this.this$1.val$seen.add(packageName);
                        String ver = String.valueOf(verCode);
                        HashMap<String, String> result = new HashMap<>();
                        result.put("appPackage", packageName);
                        result.put("targetVer", ver);
                        this.this$1.val$results.add(result);
                        // The map was replaced with a fresh HashMap in ServiceScanner$10 before
                        // this request was sent, so it holds only entries from this scan.
                        ServiceScanner.getPackageTypes(this.this$1.this$0).put(packageName, type);
                    }
                }
            }
            if (this.this$1.val$callback != null) {
                this.this$1.val$callback.onResult(this.this$1.val$results);
            }
        } catch (Throwable th) {
            FlyLog.getInstance().d(th);
            // After a failure the callback still receives the entries collected before the
            // exception.
            if (this.this$1.val$callback != null) {
                this.this$1.val$callback.onResult(this.this$1.val$results);
            }
        }
    }
}
