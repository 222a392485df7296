package lib.platform.infra.coverage.config

import app.base.util.ServiceRegistry
import java.util.UUID

/**
 * Device ids the app reports with attribution requests: deviceIdProvider gives the install's own
 * device id (made once and kept in the app's key-value store) and, as backup, the Android id.
 */
object CoverageConfig {

    val deviceIdProvider: DeviceIdProvider = DeviceIdProvider()

    /**
     * The coverage side's id of this install (its uid), the same device id as above; web pages
     * get it in their tt parameter.
     */
    val coverageService: CoverageService = CoverageService()

    /** The install's coverage id (the device id above): uid for web pages, getId()/deviceId for LegoBoot and the cookie. */
    class CoverageService {
        val uid: String
            get() = deviceIdProvider.getDeviceId().orEmpty()

        fun getId(): String = deviceIdProvider.getDeviceId().orEmpty()

        val deviceId: String get() = getId()
    }

    class DeviceIdProvider {
        private val lock = Any()

        fun getDeviceId(): String? {
            synchronized(lock) {
                val store = ServiceRegistry.falseModeSwitch
                var id = store.getString(KEY_DEVICE_ID, null)
                if (id.isNullOrEmpty()) {
                    id = UUID.randomUUID().toString().replace("-", "")
                    store.setString(KEY_DEVICE_ID, id)
                }
                return id
            }
        }

        fun getBackupDeviceId(): String? {
            return ServiceRegistry.deviceInfo.getAndroidId()
        }
    }

    /** The same, under the name LegoBoot and the request cookie read it by. */
    val service: CoverageService = coverageService

    private const val KEY_DEVICE_ID = "coverage_device_id"
}
