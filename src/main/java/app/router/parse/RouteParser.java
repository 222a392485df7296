package app.router.parse;

import android.net.Uri;

import com.ralsavex.zzrouter.vo.RouteBus;

import java.util.List;

import app.lib.router.util.UrlCodec;

/**
 * Reads route addresses of the form scheme://type/group/page/action?key=value into a RouteBus.
 */
public final class RouteParser {

    /**
     * Null when the uri is not a full route address (host and three path segments).
     */
    public static RouteBus parseUri(Uri uri) {
        if (uri == null || uri.getHost() == null) {
            return null;
        }
        List<String> segments = uri.getPathSegments();
        if (segments == null || segments.size() < 3) {
            return null;
        }
        RouteBus bus = new RouteBus();
        bus.type = uri.getHost();
        bus.group = segments.get(0);
        bus.page = segments.get(1);
        bus.action = segments.get(2);
        bus.uri = uri;
        for (String key : uri.getQueryParameterNames()) {
            bus.extras.putString(key, uri.getQueryParameter(key));
        }
        return bus;
    }

    /**
     * What follows the router's scheme for a web url: the scheme (RouteTable.getScheme) already ends
     * with the web page route and its "?url=", so only the encoded url.
     */
    public static String toRoutePath(String url) {
        return UrlCodec.encode(url);
    }
}
