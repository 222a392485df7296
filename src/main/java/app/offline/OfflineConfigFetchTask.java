/*
 * Runs after offline initialization to ask the server for the current offline-package configs. It
 * takes the resource manager from the init task and the configs that passed the local check. It
 * builds an OfflineConfigCallback from both and posts a form carrying the configured type. Each
 * step sits behind a PatchProxy check, so an installed patch can replace it.
 */
package app.offline;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.ralsavex.module.zzwebresource.entity.PackageConfig;

import app.module.web.resource.WebResourceManager;
import i.d0.i.h0.g.network.NetworkCallback;
import i.d0.i.h0.g.network.NetworkRequest;

import okhttp3.FormBody;

@NBSInstrumented
public class OfflineConfigFetchTask implements Runnable {
	public static ChangeQuickRedirect changeQuickRedirect;
	public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
	/**
	 * Configs left after the init task's integrity check, handed unchanged to the callback
	 * together with the manager.
	 */
	public final PackageConfig[] finalPackageConfigs;
	public final OfflineInitTask initTask;

	public OfflineConfigFetchTask(OfflineInitTask offlineInitTask, PackageConfig[] finalPackageConfigs) {
		this.initTask = offlineInitTask;
		this.finalPackageConfigs = finalPackageConfigs;
	}

	@Override
	public void run() {
		// preRunMethod and sufRunMethod bracket the run for the monitoring agent. Every exit path,
		// including the early patched return, calls sufRunMethod, so the pair stays matched.
		NBSRunnableInstrumentation.preRunMethod(this);
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27775, new Class[0], Void.TYPE).isSupported) {
			NBSRunnableInstrumentation.sufRunMethod(this);
			return;
		}

		OfflineResourceManager manager = initTask.resourceManager;
		PackageConfig[] configs = finalPackageConfigs;
		// Three nested patch checks guard, in turn, the manager's static entry, its instance
		// method and the request helper. A patch at any level takes over everything beneath it, so
		// the request is posted only when none of the three reports isSupported.
		if (!PatchProxy.proxy(new Object[]{manager, configs}, null, OfflineResourceManager.changeQuickRedirect, true, 27768,
				new Class[]{OfflineResourceManager.class, PackageConfig[].class}, Void.TYPE).isSupported) {
			if (!PatchProxy.proxy(new Object[]{configs}, manager, OfflineResourceManager.changeQuickRedirect, false, 27758,
					new Class[]{PackageConfig[].class}, Void.TYPE).isSupported) {
				OfflineConfigCallback callback = new OfflineConfigCallback(manager, configs);
				if (!PatchProxy.proxy(new Object[]{callback}, null, NetworkRequest.changeQuickRedirect, true, 27883,
						new Class[]{NetworkCallback.class}, Void.TYPE).isSupported) {
					FormBody.Builder builder = new FormBody.Builder();
					PatchProxyResult typeResult = PatchProxy.proxy(new Object[0], null, WebResourceManager.changeQuickRedirect,
							true, 27733, new Class[0], String.class);
					String type;
					// The type is the patched value if a patch supplies one. Otherwise it is the
					// configured offline configType when web resources are enabled, and an empty
					// string when they are not. A null configType also becomes empty, so the form
					// never carries a null value.
					if (typeResult.isSupported) {
						type = (String) typeResult.result;
					} else if (WebResourceManager.isEnabled()) {
						type = WebResourceManager.config.options.offline.configType;
						if (type == null) {
							type = "";
						}
					} else {
						type = "";
					}
					NetworkRequest.post("https://h5offline.example/api/offline/getofflineconfig",
							builder.add("type", type).build(), callback);
				}
			}
		}
		NBSRunnableInstrumentation.sufRunMethod(this);
	}

}
