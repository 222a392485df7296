/*
 * Starts account-and-password login by requesting a public key. The response goes to
 * PublicKeyRequestCaller, which hands the key to PublicKeyResultHandler, which then calls
 * showLoginDialog with the values captured here. The callback chain runs when the request's
 * response arrives.
 */
package app.config.callback;

import androidx.fragment.app.FragmentManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.hunter.login.vo.PublicKeyVo;

import app.service.adapter.AppContext;
import bellania.login.PublicKeyRequest;

import com.ralsavex.netcontroller.entity.FormRequestEntity;

/**
 * 登录等辅助
 */
public class LoginDialogHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void showLoginDialog(String tag, String type, PublicKeyVo publicKeyVo, FragmentManager fragmentManager, int id) throws Exception {
        // Two Robust patch checks guard this method; if either patch handles the call, the
        // top-activity lookup below is skipped.
        if (PatchProxy.proxy(new Object[]{tag, type, publicKeyVo, fragmentManager, new Integer(id)}, null, changeQuickRedirect, true, 18980, new Class[]{String.class, String.class, PublicKeyVo.class, FragmentManager.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[]{tag, type, publicKeyVo, fragmentManager, new Integer(id)}, null, changeQuickRedirect, true, 18977, new Class[]{String.class, String.class, PublicKeyVo.class, FragmentManager.class, Integer.TYPE}, Void.TYPE).isSupported) {
            AppContext.getBaseService().getTopActivity();
        }
    }

    /**
     * 账号密码登录：先取 publicKey，取到后由 PublicKeyResultHandler 带着账号、密码和目标页交给
     * showLoginDialog。
     */
    public static void showLoginConfirmationDialog(String userName, String password, FragmentManager fragmentManager, int targetPage) {
        // By position, the handler stores userName as sourceTag, password as targetTag and
        // targetPage as containerId, and later passes them to showLoginDialog as tag, type and id.
        FormRequestEntity.get().addReqParamInfo(PublicKeyRequest.class).send(null,
                new PublicKeyRequestCaller(new PublicKeyResultHandler(userName, password, fragmentManager, targetPage)));
    }
}
