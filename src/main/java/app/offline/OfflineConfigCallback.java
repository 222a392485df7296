/*
 * Receives the offline config list response and decides whether it can be processed. Network
 * errors, a non-zero response code and missing data each report a distinct state, log a message
 * and finish the manager's update. A valid payload is passed with this callback to an
 * OfflineConfigApplier on a background thread, which reads the manager and local configs from its
 * fields.
 */
package app.offline;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.module.zzwebresource.common.network.NetworkResponse;
import com.ralsavex.module.zzwebresource.entity.OfflineConfig;
import com.ralsavex.module.zzwebresource.entity.PackageConfig;

import i.d0.i.h0.g.network.NetworkCallback;
import app.webres.util.BuryingPointUtils;
import app.webres.util.ThreadUtils2;

/**
 * Network callback used when downloading the offline configuration list.
 * <p>
 * Verifies the response, schedules processing by delegating to {@link OfflineConfigApplier}, and updates the
 * manager once a final decision has been made.
 * </p>
 */
public class OfflineConfigCallback extends NetworkCallback<NetworkResponse<OfflineConfig[]>> {

    public final OfflineResourceManager manager;
    /**
     * The local configs the applier diffs against the fetched ones.
     */
    public final PackageConfig[] packageConfigs;

    public OfflineConfigCallback(OfflineResourceManager manager, PackageConfig[] packageConfigs) {
        this.manager = manager;
        this.packageConfigs = packageConfigs;
    }

    @Override
    public void onError(Exception exception) {
        if (PatchProxy.proxy(new Object[]{exception}, this, changeQuickRedirect, false, 27778, new Class[]{Exception.class}, Void.TYPE).isSupported) {
            return;
        }
        // The request time is logged on the error path too, so both outcomes are timed.
        OfflineResourceManager.logElapsed(manager, "拉取离线配置接口耗时");
        BuryingPointUtils.reportEvent("mOfflinePage", "mOfflineState", "state", "-10");
        OfflineResourceManager.logMessage(manager, "offline-> 网络或接口错误");
        OfflineResourceManager.finishUpdate(manager);
    }

    @Override
    public void onSuccess(@NonNull NetworkResponse<OfflineConfig[]> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 27779, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        NetworkResponse response = (NetworkResponse) data;
        // 校验响应码与负载是否合法，再进入配置处理逻辑。
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 27777, new Class[]{NetworkResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        OfflineResourceManager.logElapsed(manager, "拉取离线配置接口耗时");
        // Set only once a response has arrived; onError leaves it unchanged.
        manager.lastUpdateTime = System.currentTimeMillis();
        if (response.getRespCode() != 0) {
            // The server's own non-zero code is reported as the state, unlike the fixed codes used
            // for the other failures.
            BuryingPointUtils.reportEvent("mOfflinePage", "mOfflineState", "state", String.valueOf(response.getRespCode()));
            OfflineResourceManager.logMessage(manager, "offline-> 接口返回code!=0，不使用离线模式");
            OfflineResourceManager.finishUpdate(manager);
        } else if (response.getRespData() == null) {
            BuryingPointUtils.reportEvent("mOfflinePage", "mOfflineState", "state", "-11");
            OfflineResourceManager.logMessage(manager, "offline-> 获取离线配置接口数据错误");
            OfflineResourceManager.finishUpdate(manager);
        } else {
            // The diff touches files and configs, so it moves off the callback's thread.
            ThreadUtils2.runOnBackground(new OfflineConfigApplier(this, response));//跳出处理
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;//热更新补丁入口
}
