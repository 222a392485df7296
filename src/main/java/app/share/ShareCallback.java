/*
 * Receives one share outcome: success with a result, cancellation, or an error message.
 */
package app.share;

public interface ShareCallback {

    void onSuccess(String result);
    void onCancel();
    void onError(String errorMsg);
}
