/* Stand-in for com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider of the Tencent QCloud foundation: fetches new credentials when the held ones are no longer valid. */
package com.tencent.qcloud.core.auth;

public abstract class BasicLifecycleCredentialProvider {
    private QCloudLifecycleCredentials credentials;

    protected abstract QCloudLifecycleCredentials fetchNewCredentials() throws Exception;

    public synchronized QCloudLifecycleCredentials getCredentials() throws Exception {
        if (credentials == null || !credentials.isValid()) credentials = fetchNewCredentials();
        return credentials;
    }
}
