package app.welsatix.list;

/**
 * One row of a kit list, wrapping the object it shows.
 */
public class BaseListItem<T> {
    public T item;

    public BaseListItem() {
    }

    public BaseListItem(T item) {
        this.item = item;
    }
}
