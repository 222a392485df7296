/*
 * Loads one bundled font into a public static Typeface and loads two more without keeping them,
 * all once when the class is first initialized.
 */
package app.image.fresco;

import android.graphics.Typeface;

import com.meituan.robust.ChangeQuickRedirect;

import app.service.adapter.AppServices;

public class FontHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static initializers run in source order, so this field is set before the static block below
     * runs.
     */
    public static final Typeface akrobatTypeface = Typeface.createFromAsset(AppServices.getBaseService().getAppContext().getAssets(), "fonts/Akrobat-Extrabold.ttf");

    static {
        // loaded eagerly, the results are not kept
        Typeface.createFromAsset(AppServices.getBaseService().getAppContext().getAssets(), "fonts/akrobat_extrabold_woff.ttf");
        Typeface.createFromAsset(AppServices.getBaseService().getAppContext().getAssets(), "fonts/Alata-Regular.ttf");
    }
}
