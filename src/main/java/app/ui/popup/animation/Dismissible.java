/*
 * Single-method contract for closing a popup, given a Runnable.
 */
package app.ui.popup.animation;

public interface Dismissible {
    void dismiss(Runnable dismiss);
}
