package app.core.feature.login.helper;

import java.util.regex.Pattern;

/**
 * Checks a mainland mobile number as the login and register pages accept it: 11 digits starting
 * with 1.
 */
public final class PhoneValidator {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    private PhoneValidator() {
    }

    public static boolean isValidPhone(String phone) {
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }

    public static boolean isValidMobile(String phone) {
        return isValidPhone(phone);
    }

    public static boolean isValid(String phone) {
        return isValidPhone(phone);
    }

    /**
     * The "no code received" help of the captcha pages.
     */
    public static void showTipDialog(androidx.fragment.app.FragmentManager fragmentManager) {
        app.platform.login.module.util.MobileCaptchaHelper.showCaptchaDialog(fragmentManager);
    }
}
