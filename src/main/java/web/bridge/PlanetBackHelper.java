/*
 * Handles the back button of a floating drag view. handleAppBack reads the shared planetConfig,
 * reports a click, then opens the configured callback URL; when there is no URL or opening it
 * throws, it launches the configured package instead, and each of these branches ends by hiding
 * the view. hideDragView sets the view GONE and, if it is attached, clears planetConfig and
 * detaches it through removeDragView. Each static method first offers the call to the Robust
 * redirect and returns at once when the redirect handles it.
 */
package web.bridge;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.base.planet.DragView;
import com.ralsavex.base.planet.PlanetConfigResponse;

import app.api.AppInfoService;
import app.base.util.DeviceInfo;
import app.base.util.ServiceRegistry;
import i.trace.core.EventReporter;

public class PlanetBackHelper {

    /**
     * Shared by every caller. While it is null, handleAppBack does nothing, and hideDragView sets
     * it back to null.
     */
    public static PlanetConfigResponse planetConfig;

    public int dragBound;
    public int dragStep;
    public int dragUnit;
    public static ChangeQuickRedirect changeQuickRedirect;

    public PlanetBackHelper() {

        dragBound = ((DeviceInfo) ServiceRegistry.deviceInfo).getScreenHeight();

        // Example: a 1920-pixel screen gives dragStep = dragUnit = 640 and then dragBound = 1870,
        // because the thirds are taken before the 50 is subtracted.
        dragStep = dragUnit = dragBound / 3;
        dragBound -= 50;

    }

    @SuppressWarnings("ConstantConditions")
    public static void launchPackage(Activity activity, String packageName) {

        // When a patch has set changeQuickRedirect and supports this method, isSupported is true
        // and the patch runs in place of the body below.
        if (PatchProxy.proxy(new Object[]{activity, packageName}, null, changeQuickRedirect, true, 1120,
                new Class[]{Activity.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        try {
            if (activity == null) {
                return;
            }
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
            // The package manager returns null when the package is not installed or has no
            // launcher entry, and then nothing starts.
            Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launchIntent != null) {
                activity.startActivity(launchIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void handleAppBack(final DragView dragView) {

        if (PatchProxy.proxy(new Object[]{dragView}, null, changeQuickRedirect, true, 1119, new Class[]{DragView.class},
                Void.TYPE).isSupported) {
            return;
        }

        if (planetConfig == null) {
            return;
        }

        AppInfoService appInfo = ServiceRegistry.appInfo;
        // The event is reported before any launch, so it is logged even when neither the URL nor
        // the package opens anything.
        EventReporter.report(
                appInfo.getContext(), "pageAppBack", "appBackBtnClick");

        if (!TextUtils.isEmpty(planetConfig.callbackJumpUrl)) {

            try {

                Uri uri = Uri.parse(planetConfig.callbackJumpUrl);

                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // With the component and selector cleared, the system resolves the target only
                // from the action, the category and the URI.
                intent.setComponent(null);
                intent.setSelector(null);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appInfo.getCurrentActivity().startActivity(intent);

                hideDragView(dragView);

            } catch (Exception e) {

                // Reached when parsing or starting throws, for example when no activity handles
                // the URI; launching the package is the fallback.
                if (!TextUtils.isEmpty(planetConfig.callbackPackageName)) {
                    launchPackage(ServiceRegistry.appInfo.getCurrentActivity(), planetConfig.callbackPackageName);
                }
                hideDragView(dragView);
            }

        } else {

            if (!TextUtils.isEmpty(planetConfig.callbackPackageName)) {
                launchPackage(appInfo.getCurrentActivity(), planetConfig.callbackPackageName);
            }
            hideDragView(dragView);
        }

    }

    public static synchronized void removeDragView(ViewGroup parent, DragView view) {

        if (PatchProxy.proxy(new Object[]{parent, view}, null, changeQuickRedirect, true, 1122,
                new Class[]{ViewGroup.class, DragView.class}, Void.TYPE).isSupported) {
            return;
        }

        if (parent == null) {
            return;
        }

        parent.removeView(view);
    }

    public static synchronized void hideDragView(DragView dragView) {

        if (PatchProxy.proxy(new Object[]{dragView}, null, changeQuickRedirect, true, 1121, new Class[]{DragView.class},
                Void.TYPE).isSupported) {
            return;
        }

        try {
            // A view with no parent is only set GONE, and planetConfig stays set in that case.
            if (dragView != null) {
                dragView.setVisibility(View.GONE);
                if (dragView.getParent() != null) {
                    planetConfig = null;
                    removeDragView((ViewGroup) dragView.getParent(), dragView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
