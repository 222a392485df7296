/*
 * Both checks reach system classes by reflection and catch every Throwable, so on devices without
 * those classes they return their fallback instead of throwing.
 */
package app.base.modules.device.system

/**
 * 设备系统信息
 */
object DeviceUtils {

    /**
     * 鸿蒙系统信息
     */
    @JvmField
    val harmonyOS = HarmonyOS()

    class HarmonyOS {
        /**
         * 是否是鸿蒙系统：华为的 BuildEx 报告的系统品牌为 harmony；取不到（非华为设备）时为 false
         */
        fun isHarmonyOS(): Boolean {
            return try {
                val cls = Class.forName("com.huawei.system.BuildEx")
                "harmony" == cls.getMethod("getOsBrand").invoke(cls)
            } catch (t: Throwable) {
                false
            }
        }

        /**
         * 鸿蒙系统的主版本号（系统属性 hw_sc.build.platform.version，如 "2.0.0" 为 2）；取不到时为 0
         */
        fun getHarmonyOSVersion(): Int {
            return try {
                val cls = Class.forName("android.os.SystemProperties")
                val version = cls.getMethod("get", String::class.java).invoke(null, "hw_sc.build.platform.version") as? String
                // Reads the part before the first dot: "3.1" gives 3, a value with no dot is read
                // whole, and "" or "x.1" fail toIntOrNull and give 0.
                version?.substringBefore('.')?.toIntOrNull() ?: 0
            } catch (t: Throwable) {
                0
            }
        }
    }
}
