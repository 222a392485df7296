/*
 * Builds Tencent COS session credentials from a FederationToken. A null token gives null secrets
 * and zero start and expiry times.
 */
package app.upload.video.cos

import com.tencent.qcloud.core.auth.SessionQCloudCredentials
import com.ralsavex.module.media.upload.video.cos.FederationToken

object CredentialsFactory {
    @JvmStatic
    fun fromToken(token: FederationToken?): SessionQCloudCredentials {
        return SessionQCloudCredentials(
            token?.tmpSecretId,
            token?.tmpSecretKey,
            token?.token,
            token?.startTime ?: 0L,
            token?.expiredTime ?: 0L
        )
    }
}
