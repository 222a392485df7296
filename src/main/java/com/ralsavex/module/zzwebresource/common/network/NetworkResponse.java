/*
 * Generic reply holder that pairs an integer response code with a payload of type T; until set,
 * these are 0 and null. @Keep stops code shrinking from removing or renaming it.
 */
package com.ralsavex.module.zzwebresource.common.network;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class NetworkResponse<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int respCode;
    private T respData;

    public int getRespCode() {
        return respCode;
    }

    public T getRespData() {
        return respData;
    }

    public void setRespCode(int respCode) {
        this.respCode = respCode;
    }

    public void setRespData(T respData) {
        this.respData = respData;
    }
}
