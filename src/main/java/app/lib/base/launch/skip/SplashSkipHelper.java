package app.lib.base.launch.skip;

import android.app.Activity;

import app.jump.MainJumper;

/**
 * Leaves the splash at once: stops a running countdown and opens the main screen in place of the
 * launch activity.
 */
public final class SplashSkipHelper {

    private SplashSkipHelper() {
    }

    public static void skip(Activity activity, String jumpUrl) {
        MainJumper.jumpToMain(activity, jumpUrl);
    }
}
