/*
 * Runs at module boot under the name given in the Boot annotation, and passes the application
 * context to AppContext.init.
 */
package filetransfer.boot;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.module.core.boot.Boot;

import app.boot3.ModuleConfig;
import app.boot.task.TaskAction;
import app.transfer.db.AppContext;

@Boot(name = "com.ralsavex.module.filetransfer:core:FileTransferBoot")
public class BootInitializer implements TaskAction {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	@Override
	public void execute2(@NonNull ModuleConfig moduleConfig) {
		if (PatchProxy.proxy(new Object[]{moduleConfig}, this, changeQuickRedirect, false, 20132,
				new Class[]{ModuleConfig.class}, void.class).isSupported) {
			return;
		}
		// Passes the application-wide context, which outlives any single activity.
		AppContext.init(moduleConfig.getApplication().getApplicationContext());
	}
}
