/*
 * Reads the host app's version name and an MD5 fingerprint of its signing certificate through the
 * package manager of the application in SdkHolder.current, which must already be set. The version
 * lookup caches its PackageInfo. The signature lookup fetches package info with signatures on
 * every call and hands the first certificate to parseSignature.
 */
package app.net.security.impl

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.net.security.SdkHolder
import java.io.ByteArrayInputStream
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

public object AppUtils {
    /**
     * Cached only after a successful lookup; while it stays null, each versionName read asks the
     * package manager again.
     */
    private var packageInfo: PackageInfo? = null

    /** 获取当前应用版本号  */
    val versionName: String
        get() {
            if (packageInfo == null) {
                try {
                    packageInfo = SdkHolder.current!!.application.packageManager
                            .getPackageInfo(SdkHolder.current!!.application.packageName, 0)
                } catch (ex: Throwable) {
                    ex.printStackTrace()
                }
            }
            // Falls back to an empty string when the lookup failed or the package declares no
            // version name.
            var versionName = ""
            if (packageInfo != null && packageInfo!!.versionName != null) {
                versionName = packageInfo!!.versionName
            }
            return versionName
        }

    /**
     * 获取签名信息的MD5值
     */
    val signature: String?
        get() {
            var ret: String? = null
            try {
                val packageInfo = SdkHolder.current!!.application.packageManager
                        .getPackageInfo(SdkHolder.current!!.application.packageName, PackageManager.GET_SIGNATURES)

                // Only the first signer's certificate is used. Any failure, including an empty
                // signatures array, is reported through delegate.json and yields null.
                ret = parseSignature(packageInfo.signatures[0].toByteArray())
            } catch (e: Throwable) {
                SdkHolder.current!!.delegate.json
                        .onError("#zzhotfix#AppUtils#getSingInfo error", e)
            }

            return ret
        }

    /**
     * 解析签名信息为摘要MD5值
     */
    private fun parseSignature(signature: ByteArray): String? {
        var ret: String? = null
        try {
            val certFactory = CertificateFactory
                    .getInstance("X.509")
            val x509Cert = certFactory
                    .generateCertificate(ByteArrayInputStream(signature)) as X509Certificate
            val encoded = x509Cert.encoded
            // The MD5 is taken over the hex text of the encoded certificate, not over its raw
            // bytes, so the result is the 32-character hex digest of that string.
            ret = Md5Utils.md5(Md5Utils.bytesToHex(encoded))
        } catch (e: Throwable) {
            SdkHolder.current!!.delegate.json
                    .onError("#zzhotfix#AppUtils#parseSignature error", e)
        }

        return ret
    }
}
