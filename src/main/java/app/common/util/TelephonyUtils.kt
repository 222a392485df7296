/*
 * Returns the SIM subscriber id only after privacy consent, and turns each failure into an empty
 * string.
 */
package app.common.util

import android.content.Context
import android.telephony.TelephonyManager
import com.ralsavex.module.privacy.policy.ZZPrivacyPolicy

/**
 * 运营商身份信息（DeviceInfoAbility2 返回给 H5 的 imsi）
 */
object TelephonyUtils {

    /**
     * 国际移动用户识别码；未同意隐私政策、没有读取电话状态的权限或没有 SIM 卡时为空串
     */
    @JvmStatic
    fun getTelephonyIdentitySource(context: Context): String {
        // Checked first, so no telephony call happens before consent.
        if (!ZZPrivacyPolicy.isGranted()) return ""
        return try {
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            // An absent service or one of another type gives null, which orEmpty turns into an
            // empty string.
            manager?.subscriberId.orEmpty()
        } catch (e: SecurityException) {
            ""
        } catch (e: Throwable) {
            ""
        }
    }
}
