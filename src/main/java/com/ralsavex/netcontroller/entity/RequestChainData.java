package com.ralsavex.netcontroller.entity;

import androidx.annotation.Nullable;

import java.util.Map;

/**
 * package: com.ralsavex.netcontroller.entity
 * className: RequestChainData
 * Description:
 */
public class RequestChainData {

    /**
     * 响应的headers
     */
    @Nullable
    public Map<String, String> responseHeaders = null;

    /**
     * http的response code
     */
    public int responseHttpStatusCode = 0;

}
