/*
 * Single-method callback that hands an int position to its implementers.
 */
package app.ui.listener;

/**
 * 下标监听
 */
public interface IndexListener {
    void onIndexChanged(int position);
}
