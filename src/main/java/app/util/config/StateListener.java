/*
 * Single-method callback that receives one boolean state value per change.
 */
package app.util.config;

public interface StateListener {
    void onChanged(boolean state);
}
