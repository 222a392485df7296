/*
 * Install callback for the OpenInstall SDK, kept as one shared INSTANCE. After the patch hook,
 * which reads OpenInstallRouter's redirect field, it logs the event and hands the data and any
 * error to OpenInstallRouter for parsing.
 */
package app.util2;

import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.model.AppData;
import com.meituan.robust.PatchProxy;

import apm.log.ApmLog;
import app.log.Logger2;

public final class OpenInstallInstallListener implements AppInstallListener {
    public static final OpenInstallInstallListener INSTANCE = new OpenInstallInstallListener();

    @Override
    public final void onInstallFinish(AppData appData, com.fm.openinstall.model.Error error) {
        if (PatchProxy.proxy(new Object[]{appData, error}, null, OpenInstallRouter.changeQuickRedirect, true, 13696, new Class[]{AppData.class, com.fm.openinstall.model.Error.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.log(20, "onInstallFinish");
        OpenInstallRouter.INSTANCE.parseOpenInstallData(appData, error);
        // The router receives the data even when an error is present. A non-null error
        // additionally reports both objects to APM through Reporter.toSafeString.
        if (error != null) {
            ApmLog.logErrorParams("OpenInstall", "LaunchGetInstallError", new String[]{"data", Reporter.INSTANCE.toSafeString(appData), "error", Reporter.INSTANCE.toSafeString(error)});
        }
    }
}
