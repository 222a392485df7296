/*
 * Single callback that receives a ReqError raised by a request.
 */
package com.ralsavex.netcontroller.interfaces;

import com.ralsavex.netcontroller.error.ReqError;

/**
 * 仅外部出现错误
 */
public interface IReqErrorCaller {
    void call(ReqError error);
}
