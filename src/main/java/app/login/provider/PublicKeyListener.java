/*
 * Single-method callback whose only call hands over a PublicKeyVo.
 */
package app.login.provider;

import com.ralsavex.hunter.login.vo.PublicKeyVo;

/**
 * 公钥获取的监听
 */
public interface PublicKeyListener {
    void onPublicKey(PublicKeyVo openPublicKeyString);
}
