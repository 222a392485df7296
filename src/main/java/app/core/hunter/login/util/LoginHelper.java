package app.core.hunter.login.util;

import androidx.fragment.app.FragmentManager;

import app.platform.login.module.util.MobileCaptchaHelper;

/**
 * Mobile-number check and the "no code received" help of the phone login page.
 */
public final class LoginHelper {

    private LoginHelper() {
    }

    public static boolean isValidMobile(String mobile) {
        return MobileCaptchaHelper.isValidMobile(mobile);
    }

    public static void showCaptureFailDialog(FragmentManager fragmentManager) {
        MobileCaptchaHelper.showCaptchaDialog(fragmentManager);
    }
}
