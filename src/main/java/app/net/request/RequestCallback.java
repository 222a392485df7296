/*
 * Receives a finished NetRequest: onCallBack runs on the delivering thread and
 * onMainThreadCallBack runs on the main thread.
 */
package app.net.request;

public interface RequestCallback {
    void onCallBack(NetRequest netRequest);

    void onMainThreadCallBack(NetRequest netRequest);
}
