/*
 * Receives either a typed result or an error message string when an asynchronous request finishes.
 */
package app.qrscan.report;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onError(String errMsg);
}
