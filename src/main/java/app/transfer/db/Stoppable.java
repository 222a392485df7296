/*
 * Lets a running transfer be stopped, handing a boolean result to stop.
 */
package app.transfer.db;

public interface Stoppable {
    void stop(boolean result);
}
