/*
 * Holds extra error details. The boxed Boolean lets the flag be absent (null).
 */
package com.ralsavex.module.network.retrofitzz;

import androidx.annotation.Keep;

@Keep
public class ZZErrorData {

    /**
     * 接口出错时是否需要关闭当前页面
     */
    public Boolean closeCurrentPage;
}
