/*
 * Base class that a route table extends to list its routes and the jump sources each route allows;
 * RouteDispatcher.init copies these into LineCenter and AuthCenter. The constructor builds both
 * lists and then runs initRoutes, registerRoutes and initAuths, which call addRoute and addAuth to
 * append entries.
 */
package app.router;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.router.model.RouteAuth;
import app.router.model.RouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 路由注册模板类
 */
public abstract class RouteRegistry {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<RouteLine> routes;
    public List<RouteAuth> auths;

    /**
     * The lists are created before the three hooks because the hooks append to them. The hooks run
     * before a subclass's own field initializers.
     */
    public RouteRegistry(){
        routes = new ArrayList<>();
        auths = new ArrayList<>();
        initRoutes();
        registerRoutes();
        initAuths();
    }

    public abstract void initRoutes();

    /**
     * Tables that fill routes and auths apart (RouteTable) override these two.
     */
    public void registerRoutes() {
    }

    public void initAuths() {
    }

    /**
     * 增加权限：允许打开 /host/path 的跳转来源（位掩码）
     */
    public void addAuth(String host, String path, long authMask) {
        RouteAuth routeAuth = new RouteAuth();
        routeAuth.host = host;
        routeAuth.path = path;
        routeAuth.authMask = authMask;
        // Duplicates are kept here; AuthCenter later keys entries by "/host/path", so the last
        // entry for a route wins.
        auths.add(routeAuth);
    }

    /**
     * 增加路由
     */
    public void addRoute(String host, String path, String routeRequest, Class targetClass, int jumpType){
        if(PatchProxy.proxy(new Object[]{host,path,routeRequest,targetClass,new Integer(jumpType)},this,changeQuickRedirect,false,35134,new Class[]{String.class,String.class,String.class,Class.class,Integer.TYPE},Void.TYPE).isSupported){
            return;
        }
        RouteLine routeLine = new RouteLine();
        routeLine.host = host;
        routeLine.path = path;
        routeLine.name = routeRequest;
        routeLine.targetClass = targetClass;
        routeLine.type = jumpType;
        routes.add(routeLine);
    }

    public abstract String getScheme();
}
