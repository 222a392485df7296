/*
 * Exposes the current user's login session, backed by the UserLoginInfo singleton. Access goes
 * through a lazily created, process-wide instance that also registers itself with ApiRouter under
 * controller "loginInfo", so other modules can ask "isLogin". Getters and setters delegate
 * straight to UserLoginInfo and are synchronized on the service instance, while isLoggedIn is not.
 * Callers must go through getInstance() for the router registration to happen.
 */
package app.config.callback;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.hunter.login.vo.UserLoginInfo;
import com.ralsavex.router.api.anotation.ApiController;
import com.ralsavex.router.api.anotation.ApiMethod;

import app.api2.ApiRouter;
import app.router.invoke.ApiReq;

/**
 * 登录信息的管理类
 */
@ApiController(controller = "loginInfo", module = "mainApp")
public class LoginInfoService {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Marked volatile so the double-checked locking in getInstance publishes a fully built
     * instance to other threads.
     */
    public static volatile LoginInfoService instance;
    public UserLoginInfo userLoginInfo = UserLoginInfo.getInstance();

    public static LoginInfoService getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18909, new Class[0], LoginInfoService.class);
        if (proxyResult.isSupported) {
            return (LoginInfoService) proxyResult.result;
        }
        // Double-checked locking: the unsynchronized check skips the lock once the instance
        // exists, and the second check inside the lock ensures only one thread creates and
        // registers it.
        if (instance == null) {
            synchronized (LoginInfoService.class) {
                if (instance == null) {
                    instance = new LoginInfoService();
                    instance.userLoginInfo = UserLoginInfo.getInstance();
                    // Registration happens only here and only once, so the router holds this
                    // single instance.
                    ApiRouter.getInstance().register(instance);
                }
            }
        }
        return instance;
    }

    public synchronized String getPpu() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18919, new Class[0], String.class);
        return proxyResult.isSupported ? (String) proxyResult.result : userLoginInfo.getPpu();
    }

    public synchronized void setPpu(String ppu) {
        if (PatchProxy.proxy(new Object[]{ppu}, this, changeQuickRedirect, false, 18917, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        userLoginInfo.setPPU(ppu);
    }

    public synchronized String getUid() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18921, new Class[0], String.class);
        return proxyResult.isSupported ? (String) proxyResult.result : userLoginInfo.getUid();
    }

    public synchronized String getUnionID() {
        return userLoginInfo.getUnionID();
    }

    public boolean isLoggedIn() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18949, new Class[0], Boolean.TYPE);
        // Not synchronized, unlike the other accessors, so it can run while another thread holds
        // the lock in setPpu or removeUserInfo.
        return proxyResult.isSupported ? ((Boolean) proxyResult.result).booleanValue() : userLoginInfo.haveLogged();
    }

    public synchronized void removeUserInfo(boolean isReLogin) {
        // The boolean is boxed as a Byte for the patch check, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{new Byte(isReLogin ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 18930, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.userLoginInfo.removeUserInfo(isReLogin);
    }

    /**
     * Router entry for action "isLogin", declared with workThread = false. It replies with the
     * login flag and does nothing for a null request.
     */
    @ApiMethod(action = "isLogin", workThread = false)
    public void isLogin(ApiReq req) {
        if (PatchProxy.proxy(new Object[]{req}, this, changeQuickRedirect, false, 18957, new Class[]{ApiReq.class}, Void.TYPE).isSupported) {
            return;
        }
        if (req != null) {
            req.sendResult(isLoggedIn());
        }
    }
}
