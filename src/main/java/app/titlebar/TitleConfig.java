/*
 * Holds one title string resource ID, which @StringRes marks for lint checks.
 */
package app.titlebar;

import androidx.annotation.StringRes;

public class TitleConfig {
    public
    @StringRes
    int titleResId;

}
