/*
 * Holds one shared ThreadAssert, created once when the interface is initialized.
 */
package app.di.holder;

import app.util.thread.ThreadAssert;

public interface ComponentHolder {
    ThreadAssert impl = new ThreadAssert();
}
