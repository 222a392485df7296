package app.common.api;

import app.privacy.device.DeviceInfoProvider;

/**
 * 文件信息接口
 */
@Deprecated
public interface FileInfo {
    /**
     * Describes a file by name, path, dimensions and type; callers should check isValid before
     * relying on the rest.
     */
    boolean isValid();

    String getFileName();

    String getFilePath();

    int[] getDimensions();

    int getFileType();

    /**
     * The device brand under the name callers read it by; "" until privacy consent is given.
     */
    default String getDeviceBrand() {
        return DeviceInfoProvider.INSTANCE.getBrand();
    }

    /**
     * The screen width in pixels under the name callers read it by.
     */
    default int getScreenWidth() {
        return app.base.util.ServiceRegistry.deviceInfo.getScreenWidth();
    }

    /**
     * The device's id as the registration requests send it: the same id as getFileName.
     */
    default String getDeviceToken() {
        return getFileName();
    }
}
