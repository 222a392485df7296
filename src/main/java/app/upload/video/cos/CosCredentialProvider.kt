/*
 * Supplies credentials to the COS SDK: the ones given at construction while they remain valid,
 * otherwise a freshly fetched federation token converted by CredentialsFactory, fetched
 * synchronously.
 */
package app.upload.video.cos

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials

class CosCredentialProvider(
    private val credentials: QCloudLifecycleCredentials
) : BasicLifecycleCredentialProvider() {
    override fun fetchNewCredentials(): QCloudLifecycleCredentials {
        return if (credentials.isValid) credentials else CredentialsFactory.fromToken(CosApi.TokenProvider.fetchFederationToken())
    }
}
