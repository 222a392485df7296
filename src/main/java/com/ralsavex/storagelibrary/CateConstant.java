package com.ralsavex.storagelibrary;

/**
 * 类目的一些常量
 */
public interface CateConstant {

    /**
     * 默认的类目id
     */
    String DEFAULT_ID = "0";

}
