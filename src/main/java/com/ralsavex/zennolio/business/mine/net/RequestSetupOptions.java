/*
 * Request body that wraps a single source type, set once by the constructor.
 */
package com.ralsavex.zennolio.business.mine.net;

import androidx.annotation.Keep;

@Keep
public class RequestSetupOptions {
    public Param param;

    public RequestSetupOptions(int sourceType) {
        param = new Param();
        param.sourceType = sourceType;
    }

    @Keep
    public class Param {
        public int sourceType;
    }
}
