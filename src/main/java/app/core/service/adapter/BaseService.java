package app.core.service.adapter;

import app.common.api.GsonHelper;
import app.common.api.ResourceProvider;
import app.common.service.api.SwitchState;
import app.service.adapter.ServiceRegistry;

/**
 * The registry entries DeviceInfoProvider reads: privatePrefs is the clearable preference store,
 * filePrefs the one kept across clears (both PrefsStore), strings the text checks and app the
 * application resources.
 */
@Deprecated
final class BaseService {
    static final SwitchState privatePrefs = ServiceRegistry.SWITCH_ON;
    static final SwitchState filePrefs = ServiceRegistry.SWITCH_OFF;

    static GsonHelper strings() {
        return ServiceRegistry.getRouteService();
    }

    static ResourceProvider app() {
        return ServiceRegistry.getBaseService();
    }
}
