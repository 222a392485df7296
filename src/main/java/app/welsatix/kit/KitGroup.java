/*
 * A node in the kit tree that holds child items, loaded from the registry's per-group map on the
 * first request and returned as the same list on every later call.
 */
package app.welsatix.kit;

import android.content.Context;

import androidx.annotation.NonNull;

import app.welsatix.registry.KitRegistry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

//组实例
public class KitGroup extends WelsaTixItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    /*组集*/
    public final List<WelsaTixItem> children = new ArrayList<>();
    /*是否加载*/
    public boolean loaded = false;
    /*是否激活*/
    public boolean enabled = false;

    @Override
    public void onStart(Context context) {
    }

    @NonNull
    public List<WelsaTixItem> getChildren() {
        // If a Robust patch supplies a result, that result is returned and the lazy load below is
        // skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33440, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // The load runs only once, and the registry must hold a list for this exact group
        // instance.
        if (!loaded) {
            //根据组信息获取组内工具
            children.addAll(KitRegistry.getKitsOf(KitGroup.this));
            loaded=true;
        }
        return children;
    }
}
