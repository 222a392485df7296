package app.router2;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.zzrouter.vo.RouteBus;

import app.router.model.RouteLine;
import app.router.route.RouteHandler;

/**
 * Runs the "invoke" routes: the line "/group/page" of the bus names a RouteHandler that handles the
 * bus in place, without opening a screen.
 */
public class RouteHolder {
    public static RouteHolder instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static RouteHolder getInstance() {
        if (instance == null) {
            instance = new RouteHolder();
        }
        return instance;
    }

    /**
     * -6 when the route has no invoke line, -4 when its handler cannot be created or fails.
     */
    public void exec(Context context, RouteBus routeBus) {
        RouteLine line = LineCenter.lines.get("/" + routeBus.group + "/" + routeBus.page);
        if (line == null || line.targetClass == null || !RouteHandler.class.isAssignableFrom(line.targetClass)) {
            RouteErrorHandler.handleError(context, routeBus, -6);
            return;
        }
        try {
            ((RouteHandler) line.targetClass.newInstance()).dispatch(context, routeBus);
        } catch (Exception e) {
            RouteErrorHandler.handleError(context, routeBus, -4);
            return;
        }
        routeBus.notifySuccess();
    }
}
