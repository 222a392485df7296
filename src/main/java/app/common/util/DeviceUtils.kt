/*
 * Reads device facts through the registry's app context: memory through DeviceIdProvider, data
 * partition size through StatFs, and the notification switch through NotificationManagerCompat,
 * turning failures into fallbacks.
 */
package app.common.util

import android.app.ActivityManager
import android.os.Environment
import android.os.StatFs
import androidx.core.app.NotificationManagerCompat
import app.base.util.ServiceRegistry
import app.privacy.device.DeviceIdProvider

/**
 * 设备信息：内存、磁盘总空间、系统通知开关（DeviceInfoAbility2 的 getPhoneInfo / getSysPushSettingState）
 */
object DeviceUtils {

    /** 内存信息（totalMem 为总内存）；未同意隐私政策或读取失败时为 null */
    @JvmStatic
    fun getMemoryInfo(): ActivityManager.MemoryInfo? {
        return DeviceIdProvider.getMemoryInfo2(ServiceRegistry.appInfo.getContext())
    }

    /** 数据分区的磁盘总空间，单位字节；读取失败时为 0 */
    @JvmStatic
    fun getTotalMemory(): Long {
        return try {
            val stat = StatFs(Environment.getDataDirectory().path)
            // Block count times block size gives bytes, e.g. 1,000,000 blocks of 4096 bytes is
            // 4,096,000,000; the Long getters keep large partitions from overflowing an int.
            stat.blockCountLong * stat.blockSizeLong
        } catch (e: Throwable) {
            0L
        }
    }

    /** 系统通知（push 通道）是否开启 */
    @JvmStatic
    fun isNotificationEnabled(): Boolean {
        return try {
            NotificationManagerCompat.from(ServiceRegistry.appInfo.getContext()).areNotificationsEnabled()
        } catch (e: Throwable) {
            // A failed read reports notifications as on, not off.
            true
        }
    }
}
