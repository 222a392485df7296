/*
 * Holds a call and its response so the success notification can be scheduled as a Runnable; run()
 * forwards the response to successCallback.
 */
package app.callback2;

import com.ralsavex.module.network.retrofitzz.ZZRespData;

public final class SuccessCallbackTask implements Runnable {
    public final ZZCallImpl call;
    public final ZZRespData response;

    public SuccessCallbackTask(ZZCallImpl call, ZZRespData response) {
        this.call = call;
        this.response = response;
    }

    @Override
    public final void run() {
        this.call.successCallback(this.response);
    }
}
