/*
 * A Runnable that only invokes the call's startCallback, so the start notification can be
 * scheduled like any other task.
 */
package app.callback2;

public final class StartCallbackTask implements Runnable {
    public final ZZCallImpl call;

    public StartCallbackTask(ZZCallImpl call) {
        this.call = call;
    }

    @Override
    public final void run() {
        this.call.startCallback();
    }
}
