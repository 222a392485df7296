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

    /** The object itself, for callers that reach the config through an instance. */
    val instance: CoverageConfig get() = this

    @Volatile
    private var deviceIdInitDone = false

    /**
     * The stored device id without making one: null or empty on an install whose device id has
     * not been made yet (DeviceIdInitAction then asks for the OAID first).
     */
    fun getConfigValue(): String? = ServiceRegistry.falseModeSwitch.getString(KEY_DEVICE_ID, null)

    /** Marks that the device id start-up step has run in this process. */
    fun setFlag(done: Boolean) {
        deviceIdInitDone = done
    }

    private const val KEY_DEVICE_ID = "coverage_device_id"
}
