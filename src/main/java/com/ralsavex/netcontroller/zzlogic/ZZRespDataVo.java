/*
 * Response envelope the JSON node fills. ZZRespDataNode treats respCode 0 as success and passes
 * errMsg or respData on; errorData is carried but is not read there.
 */
package com.ralsavex.netcontroller.zzlogic;

/**
 * zz返回数据实体
 *
 */
@Deprecated
public class ZZRespDataVo<K> {

    public int respCode;

    public String errMsg;

    public K respData;

    public ZZErrorData errorData;

    public String getErrMsg() {
        return errMsg;
    }

    public ZZErrorData getErrorData() {
        return errorData;
    }

    public int getRespCode() {
        return respCode;
    }

    public K getRespData() {
        return respData;
    }
}
