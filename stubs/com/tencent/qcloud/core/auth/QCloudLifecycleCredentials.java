/* Stand-in for com.tencent.qcloud.core.auth.QCloudLifecycleCredentials of the Tencent QCloud foundation: credentials valid for a time window. */
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
    String getSecretId();

    boolean isValid();
}
