package app.planet.state;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.base.permission.PermissionValue;
import com.ralsavex.module.privacy.permission.RequestParams;
import com.ralsavex.module.privacy.permission.UsageScene;

import java.util.List;

import app.permission.request.PermissionInfo2;
import app.permission.request.PermissionManager;
import app.privacy.permission.event.ResultCallback;

/**
 * Deprecated holder. Its static changeQuickRedirect field is where a Robust patch installs its
 * redirect for this class.
 * Asks for a list of {@link PermissionValue}s in a usage scene through the privacy permission
 * manager.
 */
@Deprecated
public class LegacyStateHolder {
    public static LegacyStateHolder instance;
    /**
     * Stays null until a patch is loaded, and the class's own code runs until then.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static synchronized LegacyStateHolder getInstance() {
        if (instance == null) {
            instance = new LegacyStateHolder();
        }
        return instance;
    }

    /**
     * Requests the values' permissions for the scene; the callback gets true when all are granted
     * (at once when they already are), false otherwise.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void requestPermissions(Activity activity, UsageScene usageScene, List<PermissionValue> permissionValues,
                                   ResultCallback callback) {
        RequestParams params = RequestParams.create().setUsageScene(usageScene);
        for (PermissionValue value : permissionValues) {
            params.addPermission(new PermissionInfo2(value.getPermission(), ""));
        }
        PermissionManager.getInstance().requestPermission((FragmentActivity) activity, params, callback);
    }

}
