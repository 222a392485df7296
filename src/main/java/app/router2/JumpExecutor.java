/*
 * Carries out a jump route: it resolves a context from the sender, finds the route line and auth
 * rule for the bus, then starts an activity or hands off to a RouteJumper. Checks run in a fixed
 * order: route lookup (-2), then auth (-1), then jumper creation or start (-4). Each failure goes
 * through reportJumpFailure, which logs a mapped code, tells the hook and fails the bus. The class
 * reads static tables and appContext filled by RouteDispatcher.init, so that must run first.
 */
package app.router2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zzrouter.vo.RouteBus;

import apm.log.ApmLog;
import app.router.RouteJumper;
import app.router.error.ErrorCodeMapper;
import app.router.model.RouteAuth;
import app.router.model.RouteLine;

/**
 * 跳转具体逻辑
 */
public class JumpExecutor {
    public static JumpExecutor instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static JumpExecutor getInstance() {
        if (instance == null) {
            instance = new JumpExecutor();
        }
        return instance;
    }

    /**
     * Opens the route line "/group/page" of the bus. The route's auth mask must hold the bus's jump
     * source. An Activity line (type 0) gets an intent with the bus's extras; a jumper line (type 1)
     * builds its own, and a null intent means the jumper has done the work itself.
     */
    public final void exec(Object sender, RouteBus routeBus) {
        // A Fragment gives its host activity, which is null once detached. That case, and a sender
        // that is neither Fragment nor Context, falls back to the application context.
        Context context = sender instanceof Fragment ? ((Fragment) sender).getActivity()
                : sender instanceof Context ? (Context) sender : null;
        if (context == null) {
            context = RouteDispatcher.appContext;
        }
        String key = "/" + routeBus.group + "/" + routeBus.page;
        RouteLine line = LineCenter.lines.get(key);
        if (line == null || line.targetClass == null) {
            reportJumpFailure(context, routeBus, -2);
            return;
        }
        RouteAuth auth = AuthCenter.instance.authMap.get(key);
        // A route with no auth entry is open to every source. With an entry, the bus's source bits
        // must overlap the mask: mask 0x6 admits source 0x2 but rejects 0x1, since 0x6 & 0x1 is 0.
        if (auth != null && (auth.authMask & routeBus.jumpSource) == 0) {
            reportJumpFailure(context, routeBus, -1);
            return;
        }
        // beforeJump runs only after both checks pass. A later -4 failure can still follow it, and
        // afterJump then never runs.
        if (RouteDispatcher.routeHook != null) {
            RouteDispatcher.routeHook.beforeJump(context, routeBus);
        }
        Intent intent;
        if (line.type == 1) {
            try {
                // newInstance needs an accessible no-argument constructor. A failure there, an
                // exception from injection, or one from jump itself all end as -4.
                RouteJumper jumper = (RouteJumper) line.targetClass.newInstance();
                // A jumper's @RouteParam fields are filled from the route's query, as an activity's are.
                RouteDispatcher.injectParams(jumper, routeBus.extras);
                intent = jumper.jump(context, routeBus);
            } catch (Exception e) {
                reportJumpFailure(context, routeBus, -4);
                return;
            }
        } else {
            intent = new Intent(context, line.targetClass);
            if (routeBus.extras != null) {
                intent.putExtras(routeBus.extras);
            }
        }
        // A null intent from a jumper skips execute and still counts as success.
        if (intent != null && !execute(sender, context, intent, routeBus)) {
            reportJumpFailure(context, routeBus, -4);
            return;
        }
        if (RouteDispatcher.routeHook != null) {
            RouteDispatcher.routeHook.afterJump(context, routeBus);
        }
        routeBus.notifySuccess();
    }

    /**
     * @return true: success false: fail
     */
    public final boolean execute(Object obj, Context context, Intent intent, RouteBus routeBus){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj,context,intent,routeBus},this,changeQuickRedirect,false,35151,new Class[]{Object.class,Context.class,Intent.class,RouteBus.class},Boolean.TYPE);
        if(result.isSupported){
            return ((Boolean) result.result).booleanValue();
        }
        if(intent == null){
            return false;
        }
        // setFlags replaces every flag already on the intent, including any that a jumper set.
        if(routeBus.intentFlags != 0){
            intent.setFlags(routeBus.intentFlags);
        }
        if(obj instanceof Activity){
            // Only a positive request code starts the activity for a result; 0 or a negative code
            // starts it plainly.
            if(routeBus.requestCode > 0) {
                ((Activity) obj).startActivityForResult(intent, routeBus.requestCode);
            } else {
                ((Activity) obj).startActivity(intent);
            }
            // The animation override works here because it directly follows the start call.
            applyTransition((Activity) obj, routeBus.getEnterAnimation(), routeBus.getExitAnimation());
            return true;
        }
        if(obj instanceof Fragment){
            if(routeBus.requestCode > 0) {
                ((Fragment)obj).startActivityForResult(intent, routeBus.requestCode);
            } else {
                ((Fragment)obj).startActivity(intent);
            }
            applyTransition(((Fragment)obj).getActivity(), routeBus.getEnterAnimation(), routeBus.getExitAnimation());
            return true;
        }
        // This is reached only when the sender is neither an Activity nor a Fragment, so the
        // resolved context starts the activity; that context may be the application context.
        if(context != null){
            // A non-Activity context cannot start an activity without a new task; the flag is
            // added whenever it is not already set.
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) == 0) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    public final void reportJumpFailure(Context context, @NonNull RouteBus routeBus, int errorCode) {
        if(PatchProxy.proxy(new Object[]{context,routeBus,new Integer(errorCode)},this,changeQuickRedirect,false,35156,new Class[]{Context.class,RouteBus.class,Integer.TYPE},Void.TYPE).isSupported){
            return;
        }
        // The log carries the mapped code, while the hook and the bus callback receive the raw
        // one; for example, -2 is logged as -10100 but passed on as -2.
        ApmLog.logErrorParams("zzrouter", "jumpfail",
                "routerurl", routeBus.getRouteUrl(),
                "errorcode", String.valueOf(ErrorCodeMapper.mapCode(errorCode)));

        if(RouteDispatcher.routeHook != null){
            RouteDispatcher.routeHook.onError(routeBus, errorCode);
        }
        routeBus.notifyFailure(errorCode);
    }

    public final void applyTransition(Activity act, int enterAnim, int exitAnim){
        if(PatchProxy.proxy(new Object[]{act,new Integer(enterAnim),new Integer(exitAnim)},this,changeQuickRedirect,false,35152,new Class[]{Activity.class,Integer.TYPE,Integer.TYPE},Void.TYPE).isSupported){
            return;
        }
        if(act == null){
            return;
        }
        // The override is skipped only when both values are negative. -1 and -1 keep the default
        // transition, while 0 and -1 call it with both values as given.
        if(enterAnim >= 0 || exitAnim >= 0){
            act.overridePendingTransition(enterAnim, exitAnim);
        }
    }
}
