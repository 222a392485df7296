/*
 * Receives the fetched public key and, when it is non-null, opens the login dialog through
 * LoginDialogHelper using the two tags, fragment manager and container id captured at
 * construction. A null key does nothing.
 */
package app.config.callback;

import androidx.fragment.app.FragmentManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.hunter.login.vo.PublicKeyVo;

import app.login.provider.PublicKeyListener;

/**
 * 获取到publicKey后的处理类
 */
public class PublicKeyResultHandler implements PublicKeyListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FragmentManager fragmentManager;
    public final String sourceTag;
    public final String targetTag;
    public final int containerId;

    public PublicKeyResultHandler(String sourceTag, String targetTag, FragmentManager fragmentManager, int containerId) {
        this.sourceTag = sourceTag;
        this.targetTag = targetTag;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }


    @Override
    public void onPublicKey(PublicKeyVo vo) {
        if (PatchProxy.proxy(new Object[]{vo}, this, changeQuickRedirect, false, 18981, new Class[]{PublicKeyVo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (vo != null) {
            try {
                // Any Exception from showing the dialog is printed and swallowed, so it does not
                // reach the request callback.
                LoginDialogHelper.showLoginDialog(sourceTag, targetTag, vo, fragmentManager, containerId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
