/*
 * Stand-in for com.vivo.push.listener.IPushQueryActionListener (vivo push SDK): the answer to a
 * query such as PushClient.getRegId; onSuccess gets the value, onFail an Integer error code.
 */
package com.vivo.push.listener;

public interface IPushQueryActionListener {
    void onSuccess(Object result);

    void onFail(Object errorCode);
}
