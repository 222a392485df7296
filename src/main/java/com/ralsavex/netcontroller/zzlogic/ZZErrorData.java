package com.ralsavex.netcontroller.zzlogic;

import androidx.annotation.Keep;

/**
 * zz错误数据
 *
 */
@Keep
public class ZZErrorData {

    // 此处只记录是否需要关闭当前页面
    public Boolean closeCurrentPage;
}
