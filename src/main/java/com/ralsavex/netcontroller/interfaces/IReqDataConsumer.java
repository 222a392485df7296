/*
 * Receiving end of a node chain: it takes data or a ReqError.
 */
package com.ralsavex.netcontroller.interfaces;

import com.ralsavex.netcontroller.error.ReqError;

public interface IReqDataConsumer<T> {

    void consumer(T data);

    void onError(ReqError error);
}
