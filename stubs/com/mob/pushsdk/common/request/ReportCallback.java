/*
 * Stand-in for the MobPush SDK's request callback (com.mob.pushsdk.common.request.ReportCallback;
 * the SDK's files also import it from base.async, base.net, base.task and common.task). Every
 * method is optional: a failure goes on to onRetryFailure, a completion to onSuccess.
 */
package com.mob.pushsdk.common.request;

public class ReportCallback {

    public void onSuccess(Object result) {
    }

    public void onFailure(int code, Throwable throwable) {
        onRetryFailure(code, throwable);
    }

    public void onRetryFailure(int code, Throwable throwable) {
    }

    public void onComplete(Object result) {
        onSuccess(result);
    }
}
