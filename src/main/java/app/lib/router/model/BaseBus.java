package app.lib.router.model;

/**
 * The address every route bus carries, type://group/page/action, and how it is opened (jumpType).
 */
public class BaseBus<T extends BaseBus> {
    public String type;
    public String group;
    public String page;
    public String action;
    public String jumpType;

    @Override
    public String toString() {
        return "type=" + type + " group=" + group + " page=" + page + " action=" + action;
    }
}
