package app.platform.login.module.util;

import androidx.fragment.app.FragmentManager;

import app.core.feature.login.helper.PhoneValidator;
import app.dialog.model.DialogArgs;
import app.dialog3.DialogLauncher;

/**
 * Mobile-number checks and the "no code received" help of the captcha pages.
 */
public final class MobileCaptchaHelper {

    private MobileCaptchaHelper() {
    }

    public static boolean isValidMobile(String mobile) {
        return PhoneValidator.isValidMobile(mobile);
    }

    /**
     * Tells the user what to check when the SMS code does not arrive.
     */
    public static void showCaptchaDialog(FragmentManager fragmentManager) {
        DialogLauncher dialogLauncher = DialogLauncher.create();
        dialogLauncher.tag = "titleContentSingleBtnType";
        DialogArgs<Object> dialogArgs = new DialogArgs<>();
        dialogArgs.title = "收不到验证码？";
        dialogArgs.content = "请确认手机号填写正确、手机信号良好且未拦截短信，稍后重新获取验证码。";
        dialogArgs.buttons = new String[]{"我知道了"};
        dialogLauncher.dialogData = dialogArgs;
        dialogLauncher.show(fragmentManager);
    }
}
