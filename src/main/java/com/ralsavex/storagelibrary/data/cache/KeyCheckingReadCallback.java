/*
 * Wraps another file read callback so cached file content is checked for expiry before delivery:
 * empty or expired content reaches the wrapped callback as null and the key's cache entry is
 * removed, while live content is passed on with its expiry information stripped.
 */
package com.ralsavex.storagelibrary.data.cache;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.storagelibrary.file.ZZFileStorage;

import java.io.File;

public class KeyCheckingReadCallback implements ZZFileStorage.FileStorageReadCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final AndroidCache   cache;
    private final ZZFileStorage.FileStorageReadCallback callback;
    private final String      key;

    public KeyCheckingReadCallback(AndroidCache cache, ZZFileStorage.FileStorageReadCallback callback, String key) {
        this.cache    = cache;
        this.callback = callback;
        this.key      = key;
    }

    @Override
    public void fileReadCompleted(String fileContent, File file) {

        if (!PatchProxy.proxy(new Object[]{fileContent,file }, this, changeQuickRedirect, false, 28666, new Class[]{String.class,File.class}, Void.TYPE).isSupported) {
            // The expiry check reads the raw content, so it must run before clearExpiryInfo
            // removes that information.
            if (TextUtils.isEmpty(fileContent) || AndroidCache.Utils.isExpired(fileContent)) {
                callback.fileReadCompleted(null,file);
                cache.remove(key);
            } else {
                String content = AndroidCache.Utils.clearExpiryInfo(fileContent);
                callback.fileReadCompleted(content,file);
            }
        }
    }
}
