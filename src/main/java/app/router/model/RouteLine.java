package app.router.model;

/**
 * A route to a screen: the request name, the class it opens and the jump type.
 */
public class RouteLine extends RouteItem {
    public String name;
    public Class targetClass;
    public int type;
}
