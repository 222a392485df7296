/*
 * Callbacks for a swipe menu: item clicks, and menu open and close per position.
 */
package i.d0.q.swipemenu;

public interface SwipeMenuCallback {

    boolean onMenuClick(int position, SwipeMenuHolder menuHolder, int menuPosition);

    void onMenuOpen(int position);

    void onMenuClose(int position);
}
