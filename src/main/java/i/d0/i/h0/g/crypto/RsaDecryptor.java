/*
 * Decodes a Base64 X.509 RSA key and runs the given bytes through an RSA cipher in decrypt mode
 * with that key.
 */
package i.d0.i.h0.g.crypto;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaDecryptor extends Base64Helper {

    public static byte[] rsaDecrypt(byte[] content, String publicKey) throws Exception {
        byte[] keyBytes = decodeBase64(publicKey);
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        //取公钥
        PublicKey rsaPublicKey = keyFactory.generatePublic(x509KeySpec);
        //对数据解密
        Cipher cipher = Cipher.getInstance(keyFactory.getAlgorithm());
        cipher.init(Cipher.DECRYPT_MODE, rsaPublicKey);
        return cipher.doFinal(content);
    }

}
