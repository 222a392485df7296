/*
 * Wraps a failure callback as a Runnable that, when run, passes the stored response to the call's
 * failCallback and does nothing else.
 */
package app.callback2;

import com.ralsavex.module.network.retrofitzz.ZZRespData;

public final class FailCallbackTask implements Runnable {
    public final ZZCallImpl call;
    public final ZZRespData response;

    public FailCallbackTask(ZZCallImpl call, ZZRespData response) {
        this.call = call;
        this.response = response;
    }

    @Override
    public final void run() {
        this.call.failCallback(this.response);
    }
}
