/*
 * Holds one shared LogWriter, created once when the interface is initialized.
 */
package app.log2;

public interface LogHolder {
    LogWriter logger = new LogWriter();
}
