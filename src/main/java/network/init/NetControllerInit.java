/*
 * Adds a FilterUrlInterceptor to an OkHttpClient builder through the IInitNetwork init hook,
 * unless the patch check reports the call as handled. That check reads NetControllerModulePlugin's
 * redirect field rather than a field of this class.
 */
package network.init;

import com.meituan.robust.PatchProxy;
import com.ralsavex.module.network.okhttpwrapper.init.IInitNetwork;
import com.ralsavex.netcontroller.FilterUrlInterceptor;
import com.ralsavex.netcontroller.init.NetControllerModulePlugin;

import okhttp3.OkHttpClient;

public final class NetControllerInit implements IInitNetwork {
  public static final NetControllerInit INSTANCE = new NetControllerInit();

  @Override
  public final void init(OkHttpClient.Builder builder) {
    // Robust hot-patch hook; when no patch handles the call, install the URL filter
    if (!PatchProxy.proxy(new Object[]{builder}, null, NetControllerModulePlugin.changeQuickRedirect, true, 28134,
        new Class[]{OkHttpClient.Builder.class}, void.class).isSupported) {
      // OkHttp keeps interceptors in a list, so calling init twice on one builder adds the filter
      // twice.
      builder.addInterceptor(new FilterUrlInterceptor());
    }
  }
}
