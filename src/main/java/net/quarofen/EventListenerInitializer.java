/*
 * Plugs the shared MultiEventListener fan-out into an OkHttp client builder, so calls made by a
 * client built from it report their lifecycle events to the dispatcher and, through it, to every
 * listener in the shared list.
 */
package net.quarofen;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.module.network.okhttpwrapper.init.IInitNetwork;

import okhttp3.OkHttpClient;

public class EventListenerInitializer implements IInitNetwork {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(OkHttpClient.Builder builder) {
        // When the Robust redirect handles init, isSupported is true and the default wiring below
        // is skipped entirely.
        if (PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 22452,
                new Class[]{OkHttpClient.Builder.class}, void.class).isSupported) {
            return;
        }
        // 获取单例（可被补丁替换）
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, MultiEventListener.changeQuickRedirect, true, 22431,
                new Class[0], MultiEventListener.class);
        // The redirected instance is used only if the accessor hook handled the lookup; otherwise
        // the holder's singleton is used, so all clients wired here share one listener list.
        builder.eventListener((result.isSupported ? (MultiEventListener) result.result
                : MultiEventListener.InstanceHolder.instance).dispatcher);
    }
}
