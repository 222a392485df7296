package app.titlebar.base;

/**
 * The listener a {@link BaseListItem} holds for the actions of its item; each item type declares
 * the callbacks it reports.
 */
public interface ListItemListener {
}
