/*
 * Wake-up callback for the OpenInstall SDK, kept as one shared INSTANCE. After the patch hook,
 * which reads OpenInstallRouter's redirect field, it logs the event and hands the data and any
 * error to OpenInstallRouter for parsing.
 */
package app.util2;

import com.fm.openinstall.listener.AppWakeUpListener;
import com.fm.openinstall.model.AppData;
import com.meituan.robust.PatchProxy;

import apm.log.ApmLog;
import app.log.Logger2;

public final class OpenInstallWakeUpListener implements AppWakeUpListener {
    public static final OpenInstallWakeUpListener INSTANCE = new OpenInstallWakeUpListener();

    @Override
    public final void onWakeUpFinish(AppData appData, com.fm.openinstall.model.Error error) {
        if (PatchProxy.proxy(new Object[]{appData, error}, null, OpenInstallRouter.changeQuickRedirect, true, 13695, new Class[]{AppData.class, com.fm.openinstall.model.Error.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.log(20, "onWakeUpFinish");
        OpenInstallRouter.INSTANCE.parseOpenInstallData(appData, error);
        // Parsing has already run with the error present. A non-null error additionally reports
        // both objects to APM under the wake-up event name.
        if (error != null) {
            ApmLog.logErrorParams("OpenInstall", "LaunchGetWakeUpError", new String[]{"data", Reporter.INSTANCE.toSafeString(appData), "error", Reporter.INSTANCE.toSafeString(error)});
        }
    }
}
