package app.router.model;

/**
 * The jump sources allowed for a route, as a bit mask.
 */
public class RouteAuth extends RouteItem {
    public long authMask;
}
