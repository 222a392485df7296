/*
 * Process-wide table from action id strings to the ApiInvoker instances registered for them.
 * register appends an invoker unless an equal one is already listed, and unregister removes it,
 * dropping the key once its list is empty. getApis returns the stored list itself, so callers see
 * later changes to it. register and unregister ignore empty ids, and getApis returns null for
 * them.
 */
package app.router.registry;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.router.invoke.ApiInvoker;
import app.log.Logger2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ApiRegistry {

    public static volatile ApiRegistry instance;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each list is created on the first register for its key and removed by unregister once
     * emptied, so these methods never leave a key mapped to an empty list.
     */
    public ConcurrentHashMap<String,List<ApiInvoker>> handlers= new ConcurrentHashMap<>() ;
    /**
     * 单例
     */
    public static ApiRegistry getInstance() {
        PatchProxyResult proxyResult=PatchProxy.proxy(new Object[0],null, changeQuickRedirect,true,28270,new Class[] {},ApiRegistry.class);
        if(proxyResult.isSupported) {

            return(ApiRegistry)proxyResult.result;
        }
        // Double-checked locking; instance is volatile, so a thread that sees it non-null also
        // sees it fully constructed.
        if (instance == null) {
            synchronized (ApiRegistry.class) {
                if (instance == null) {
                    instance = new ApiRegistry();
                }
            }
        }

        return instance;

    }

    /**
     * 注册ApiInvoker
     */
    public final void register(String actionId, ApiInvoker apiInvoke) {
        if(PatchProxy.proxy(new Object[]{actionId,apiInvoke},this, changeQuickRedirect,false,28272,new Class[] {String.class,ApiInvoker.class},Void.TYPE).isSupported) {

            return;
        }
        if (!TextUtils.isEmpty(actionId)) {
            Logger2.logFormat(20, "API ROUTER: add api method, actionId:%s", actionId);
            List<ApiInvoker> apis = handlers.get(actionId);
            // The first invoker for this id creates its list.
            if (apis == null) {
                List<ApiInvoker> apis2 = new ArrayList();
                apis2.add(apiInvoke);
                this.handlers.put(actionId, apis2);
            } else if (!apis.contains(apiInvoke)) {
                apis.add(apiInvoke);
            }
        }
    }

    public List<ApiInvoker> getApis(String actionId) {
        PatchProxyResult proxyResult=PatchProxy.proxy(new Object[]{actionId},this, changeQuickRedirect,false,28271,new Class[] {String.class},List.class);
        if(proxyResult.isSupported) {

            return(List)proxyResult.result;
        }
        if (TextUtils.isEmpty(actionId)) {

            return null;
        }

        // Returns the live stored list, or null for an unknown id.
        return this.handlers.get(actionId);
    }

    /**
     * 移除ApiInvoker
     */
    public final void unregister(String actionId, ApiInvoker apiInvoke) {
        if(PatchProxy.proxy(new Object[]{actionId,apiInvoke},this, changeQuickRedirect,false,28273,new Class[] {String.class,ApiInvoker.class},Void.TYPE).isSupported) {

            return;
        }
        if (!TextUtils.isEmpty(actionId)) {
            Logger2.logFormat(20, "API ROUTER: remove api method, actionId:%s", actionId);
            List<ApiInvoker> apis = (List) this.handlers.get(actionId);
            if (apis != null && !apis.isEmpty()) {
                // remove uses equals, so a different but equal ApiInvoker removes the registered
                // one.
                apis.remove(apiInvoke);
                if (apis.isEmpty()) {
                    this.handlers.remove(actionId);
                }
            }
        }
    }
}
