/*
 * Callback interface that receives scroll changes as a single int direction value.
 */
package app.scroll.listener;

public interface ScrollListener {
    void onScrollChanged(int direction);
}
