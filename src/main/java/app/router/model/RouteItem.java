package app.router.model;

/**
 * One route of the router's tables, named by host and path.
 */
public class RouteItem {
    public String host;
    public String path;

    /**
     * "/host/path", the key the router's tables use.
     */
    public String getKey() {
        return "/" + host + "/" + path;
    }
}
