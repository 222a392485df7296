package lib.common.base.device.info;

/**
 * Holds the device info of the process; reading instance makes sure DeviceInfo.instance is set up.
 */
public final class DeviceInfoRegistry {

    public static final DeviceInfoRegistry instance = new DeviceInfoRegistry();

    public final DeviceInfo deviceInfo = DeviceInfo.instance;

    private DeviceInfoRegistry() {
    }
}
