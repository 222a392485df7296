package app.lib.router.model;

/**
 * The address every route bus carries, type://group/page/action.
 */
public class BaseBus<T extends BaseBus> {
    public String type;
    public String group;
    public String page;
    public String action;

    /**
     * Sets the group (the module part of type://group/page/action).
     */
    @SuppressWarnings("unchecked")
    public T setModule(String module) {
        this.group = module;
        // The cast is unchecked, so a chain returns the subclass only when that subclass names
        // itself as T.
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setPage(String page) {
        this.page = page;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setAction(String action) {
        this.action = action;
        return (T) this;
    }

    @Override
    public String toString() {
        return "type=" + type + " group=" + group + " page=" + page + " action=" + action;
    }
}
