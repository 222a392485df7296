/*
 * Supplies the push module's request headers through one shared instance, taking them from
 * NetworkHeaderManager unless a hot-fix patch supplies its own map.
 */
package app.header;

import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.module.network.header.NetworkHeaderManager;
import com.ralsavex.module.push.PushConfig;

import java.util.Map;

/**
 * @Description: 推送的请求头
 */
public final class RequestHeaderProvider implements PushConfig.IRequestHeader {
    public static final RequestHeaderProvider INSTANCE = new RequestHeaderProvider();

    @Override
    public final Map requestHeaders() {
        // The patch lookup is keyed on PushInitializer's static redirect field, not on one in this
        // class; a loaded patch's map replaces the default headers.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, PushInitializer.changeQuickRedirect, true, 17087, new Class[0], Map.class);
        return proxyResult.isSupported ? (Map) proxyResult.result : NetworkHeaderManager.INSTANCE.getHeaders();
    }
}
