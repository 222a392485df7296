/*
 * Holds the jump-source rules for each route, keyed "/host/path", in the shared instance that
 * JumpExecutor checks before each jump. RouteDispatcher.init passes the registry's auth list to
 * init. init indexes each non-null entry and, when debug logging is on, prints each entry's key
 * and mask.
 */
package app.router2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.analytics.AppUtils;
import app.log.Logger2;
import app.router.model.RouteAuth;
import app.router.model.RouteItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 封装 auth 数据
 */
public class AuthCenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static AuthCenter instance = new AuthCenter();
    /**
     * Unlike LineCenter's table, this map is never cleared, so a second init merges into it and a
     * repeated key keeps the last entry.
     */
    public Map<String, RouteAuth> authMap;

    public AuthCenter(){
        authMap = new HashMap<>();
    }

    /**
     * 初始化内部数据
     */
    void init(List<RouteAuth> auths){
        if(PatchProxy.proxy(new Object[]{auths},this,changeQuickRedirect,false,35136,new Class[]{List.class},Void.TYPE).isSupported){
            return;
        }
        if(auths == null){
            return;
        }
        for(RouteAuth auth : auths){
            if(auth == null){
                continue;
            }
            authMap.put(buildKey(auth), auth);
        }

        if(Logger2.isLoggable(10)){
            Logger2.log(10, "[ZZRouter] AuthCenter.init() Begin -------------");
            // This loop skips null entries the way the indexing loop does.
            for(RouteAuth auth : auths){
                if(auth == null){
                    continue;
                }
                // The mask is printed in hex, so a mask of 5 shows as "auth=0x5".
                Logger2.log(10, AppUtils.newBuilderFromString("[ZZRouter] RouteAuth: ").append(auth.getKey()).append(" auth=0x").append(Long.toHexString(auth.authMask)).toString());
            }
            Logger2.log(10, "[ZZRouter] AuthCenter.init() Finish -------------");
        }
    }

    public String buildKey(RouteItem item){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item},this,changeQuickRedirect,false,35139,new Class[]{RouteItem.class},String.class);
        if(result.isSupported){
            return (String) result.result;
        }
        // A null item keys as the empty string. Host "user" and path "profile" give
        // "/user/profile", the same form JumpExecutor builds from a bus's group and page.
        if(item == null){
            return "";
        }
        return AppUtils.newBuilderFromString("/").append(item.host).append("/").append(item.path).toString();
    }
}
