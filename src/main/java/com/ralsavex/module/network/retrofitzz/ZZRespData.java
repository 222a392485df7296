/*
 * Generic response envelope. respCode and errMsg give the outcome, respData holds the typed
 * payload, and errorData holds optional details. toString prints all four fields.
 */
package com.ralsavex.module.network.retrofitzz;

import androidx.annotation.Keep;

@Keep
public class ZZRespData<T> {
    public String errMsg;
    public ZZErrorData errorData;
    public int respCode;
    public T respData;

    @Override
    public String toString() {
        return "ZZRespData{" +
                "respCode=" + respCode +
                ", errMsg='" + errMsg + '\'' +
                ", respData=" + respData +
                ", errorData=" + errorData +
                '}';
    }
}
