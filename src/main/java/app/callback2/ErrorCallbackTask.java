/*
 * Packages one error callback as a Runnable: it keeps the call, the throwable and the error
 * response, and run() hands the throwable and response to the call's errorCallback.
 */
package app.callback2;

public final class ErrorCallbackTask implements Runnable {
    public final ZZCallImpl call;
    public final Throwable throwable;
    public final TimestampHolder errorResponse;

    public ErrorCallbackTask(ZZCallImpl call, Throwable throwable, TimestampHolder errorResponse) {
        this.call = call;
        this.throwable = throwable;
        this.errorResponse = errorResponse;
    }

    @Override
    public final void run() {
        this.call.errorCallback(this.throwable, this.errorResponse);
    }
}
