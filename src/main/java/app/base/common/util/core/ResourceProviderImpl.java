package app.base.common.util.core;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import app.base.context.AppGlobals;

/**
 * The app's resource provider (ServiceRegistry.resourceProvider): reads the app's resources for
 * views built in code. Colours are resolved against the application's resources, so a colour
 * that has a night or skin variant follows the current configuration.
 */
public class ResourceProviderImpl {

    public Context getContext() {
        return AppGlobals.GlobalsHolder.instance.getApplication();
    }

    /**
     * The colour value of the given colour resource.
     */
    public int getAttrColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }
}
