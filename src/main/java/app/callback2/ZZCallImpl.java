/*
 * Wraps a Retrofit call that returns ZZRespData envelopes so that results reach a ZZCallback on
 * the main thread. enqueue records the start time, posts a start task and forwards the request to
 * the Retrofit call. Its callback sorts each outcome into success (HTTP 200 with respCode 0 or an
 * empty body), fail (HTTP 200 with a non-zero respCode) or error (transport failure, null response
 * or another HTTP code), then posts a matching task. The main-thread methods offer each result
 * first to the static global handler and then to the callback, unless shouldDispatch returns true.
 * Most methods begin with a PatchProxy check that lets an installed patch supply the result
 * instead.
 */
package app.callback2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.module.network.retrofitzz.ZZCallback;
import com.ralsavex.module.network.retrofitzz.ZZRespData;
import com.ralsavex.module.network.retrofitzz.exception.ZZHttpCodeInvalid;

import java.io.IOException;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZZCallImpl<T> implements NetworkCall<T> {
    @NonNull
    public final Call<ZZRespData<T>> delegate;

    //change quick redirect flag
    public static ChangeQuickRedirect changeQuickRedirect;

    public ZZCallback<T> callback;
    /**
     * Static and bound to the main looper, so every task posted from OkHttp's callback thread runs
     * on the main thread in the order it was posted.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Holds the start time from enqueue until an outcome arrives, then the elapsed time. A call
     * enqueued at 1000 ms and answered at 1350 ms ends up holding 350, which the global handler
     * receives.
     */
    public TimestampHolder timing = new TimestampHolder();

    public ZZCallImpl(@NonNull Call<ZZRespData<T>> delegate) {
        this.delegate = delegate;
    }

    /**
     * Shared by all calls. When it is set, each main-thread method offers its result here first,
     * and a true return from handleSuccess or handleError keeps that result from the callback.
     */
    public static ZZCallback.GlobalResponseHandler fallbackCallback = null;


    @Override
    public void enqueue(final ZZCallback<T> callback) {

        // When a patch takes over enqueue, the call is neither timed nor sent.
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 22497, new Class[]{ZZCallback.class}, Void.TYPE).isSupported) {
            return;
        }

        // Stored before anything is posted, so the main-thread methods and shouldDispatch can read
        // it.
        this.callback = callback;

        this.timing.setTimestamp(SystemClock.elapsedRealtime());


        // A second patch point can replace the posting of the start task; the request is sent
        // either way.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22498, new Class[0], Void.TYPE).isSupported) {
            mainHandler.post(new StartCallbackTask(this));
        }


        //透传到底层实现
        delegate.enqueue(new Callback<ZZRespData<T>>() {
            @Override
            public void onResponse(Call<ZZRespData<T>> call, Response<ZZRespData<T>> response2) {

                if (PatchProxy.proxy(new Object[]{call, response2}, this, changeQuickRedirect, false, 22515, new Class[]{Call.class, Response.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Turns the start time into a duration before any dispatch, so handlers see how
                // long the call took.
                timing.setTimestamp(SystemClock.elapsedRealtime() - timing.getTimestamp());


                if (response2 != null) {
                    response2.raw().headers();
                    response2.code();
                }

                // Only HTTP 200 counts as a reply. A 204, for example, becomes an error with the
                // message HttpCode=204.
                if (response2 == null) {
                    dispatchFailure(new NullPointerException("ResponseIsNull"), timing);
                } else if (response2.code() != 200) {
                    dispatchFailure(new ZZHttpCodeInvalid("HttpCode=" + response2.code()), timing);
                } else {
                    ZZRespData<T> respData = response2.body();
                    if (respData == null) {//后台返回体空白也是可行的（http code == 200）
                        dispatchSuccess(null);
                    } else {
                        // A 200 reply is split by the server's own code: 0 means success and any
                        // other value goes to fail. In both cases the callback receives the raw
                        // envelope first.
                        if (respData.respCode != 0) {
                            if (callback != null) {
                                callback.setRawResponseData(respData);
                            }
                            dispatchFail(response2.body());
                        } else {
                            if (callback != null) {
                                callback.setRawResponseData(respData);
                            }
                            dispatchSuccess(response2.body());
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<ZZRespData<T>> call, Throwable t) {

                if (PatchProxy.proxy(new Object[]{call, t}, this, changeQuickRedirect, false, 22516, new Class[]{Call.class, Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Uses the same duration step as onResponse, so errors carry the elapsed time too.
                timing.setTimestamp(SystemClock.elapsedRealtime() - timing.getTimestamp());


                dispatchFailure(t, timing);
            }
        });
    }

    /**
     * Cancelling the delegate makes shouldDispatch drop later results meant for the callback. The
     * global handler still sees them, because it is checked before shouldDispatch.
     */
    @Override
    public void cancel() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22504, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        delegate.cancel();
    }

    // true when there is no callback, the callback does not want results, or the call was canceled
    public final boolean shouldDispatch() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22502, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        ZZCallback<T> callback = this.callback;
        if (callback != null && callback.isShouldCallback()) {
            // patchable cancellation check
            PatchProxyResult canceledResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22505, new Class[0], Boolean.TYPE);
            // A patch may supply the canceled flag; otherwise the delegate's flag is used. The
            // method returns false, meaning dispatch, only when there is a callback that wants
            // results and the call is not canceled.
            if (canceledResult.isSupported ? !((Boolean) canceledResult.result) : !delegate.isCanceled()) {
                return false;
            }
        }
        return true;
    }

    public final String requestUrl() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22507, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // The URL is appended to an empty builder, so the result is just the URL's string form.
        StringBuilder append = new StringBuilder().append("");
        PatchProxyResult requestResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22506, new Class[0], Request.class);
        return append.append((requestResult.isSupported ? (Request) requestResult.result : delegate.request()).url()).toString();
    }

    private void dispatchSuccess(final ZZRespData<T> t) {

        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 22499, new Class[]{ZZRespData.class}, Void.TYPE).isSupported) {
            return;
        }


        mainHandler.post(new SuccessCallbackTask(this, t));
    }

    private void dispatchFail(final ZZRespData<T> t) {

        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 22500, new Class[]{ZZRespData.class}, Void.TYPE).isSupported) {
            return;
        }


        mainHandler.post(new FailCallbackTask(this, t));
    }

    private void dispatchFailure(final Throwable throwable, final TimestampHolder timestampHolder) {

        if (PatchProxy.proxy(new Object[]{throwable, timestampHolder}, this, changeQuickRedirect, false, 22501, new Class[]{Throwable.class, TimestampHolder.class}, Void.TYPE).isSupported) {
            return;
        }


        mainHandler.post(new ErrorCallbackTask(this, throwable, timestampHolder));
    }

    /**
     * Runs on the main thread when the request is handed to OkHttp; the global handler, when
     * one is set, sees every request.
     */
    public final void startCallback() {
        if (fallbackCallback != null) {
            fallbackCallback.handleRequest(delegate.request());
        }
    }

    /**
     * Runs on the main thread with a reply whose respCode is 0. The global handler may take the
     * reply; otherwise it goes to the callback unless shouldDispatch says to drop it.
     */
    public final void successCallback(ZZRespData<T> response) {
        // Both success and fail go through handleSuccess, which receives the envelope and the
        // timing that by now holds the duration.
        if (fallbackCallback != null && fallbackCallback.handleSuccess(delegate.request(), response, timing)) {
            return;
        }
        if (shouldDispatch()) {
            return;
        }
        // response is null only when the 200 reply had an empty body; in that case the callback
        // receives null.
        callback.success(response == null ? null : response.respData);
    }

    /**
     * Runs on the main thread with a reply whose respCode is not 0; the callback gets the code
     * and the server's message.
     */
    public final void failCallback(ZZRespData<T> response) {
        if (fallbackCallback != null && fallbackCallback.handleSuccess(delegate.request(), response, timing)) {
            return;
        }
        if (shouldDispatch()) {
            return;
        }
        // response is the non-null body passed from onResponse, so its code and message can be
        // read directly.
        callback.fail(response.respCode, response.errMsg);
    }

    /**
     * Runs on the main thread when the call failed: transport error, HTTP code other than 200
     * or no body.
     */
    public final void errorCallback(Throwable throwable, TimestampHolder timestampHolder) {
        // The timing passed in here is the same object as the timing field.
        if (fallbackCallback != null && fallbackCallback.handleError(delegate.request(), throwable, timestampHolder)) {
            return;
        }
        if (shouldDispatch()) {
            return;
        }
        callback.error(throwable);
    }

    @Override
    public Response<ZZRespData<T>> execute() throws IOException {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22496, new Class[0], Response.class);
        if (result.isSupported) {
            return (Response) result.result;
        }
        // Runs the call on the calling thread and returns Retrofit's response unchanged. There is
        // no timing, no status sorting, no global handler and no main-thread posting.
        return delegate.execute();
    }

}
