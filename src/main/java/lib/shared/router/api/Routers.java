package lib.shared.router.api;

import android.net.Uri;

import app.router2.RouteDispatcher;

/**
 * The router as pages reach it: a URL in the app's own scheme is a route and opens its page.
 */
public final class Routers {

    private static final RouteService ROUTE_SERVICE = new RouteService();

    private Routers() {
    }

    public static RouteService getRouteService() {
        return ROUTE_SERVICE;
    }

    public static final class RouteService {
        /**
         * Opens the page of a URL in the app's route scheme; false for any other URL, which the
         * caller shows itself.
         */
        public boolean interceptUrl(String url) {
            if (url == null || RouteDispatcher.scheme == null) {
                return false;
            }
            Uri uri = Uri.parse(url);
            if (!Uri.parse(RouteDispatcher.scheme).getScheme().equalsIgnoreCase(uri.getScheme())) {
                return false;
            }
            RouteDispatcher.buildBusFromUri(uri).jumpFromContext(RouteDispatcher.appContext);
            return true;
        }
    }
}
