/*
 * A ReqError whose code and description are both caller-supplied strings.
 */
package com.ralsavex.netcontroller.error;

/**
 * 失败的结果会返回一个错误字符串
 */
public class StringDesReqError extends ReqError {

    public StringDesReqError(String errCode, String errDes) {
        super(errCode, errDes);
    }

}
