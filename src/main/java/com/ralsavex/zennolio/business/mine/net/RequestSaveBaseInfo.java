/*
 * Request body that wraps a nickname, sex code, position and profile photo in one param object for
 * a base-profile save.
 */
package com.ralsavex.zennolio.business.mine.net;

import androidx.annotation.Keep;

@Keep
public class RequestSaveBaseInfo {
    public Param param = new Param();

    /**
     * The constructor replaces the Param from the field initializer, so a null argument leaves
     * param null.
     */
    public RequestSaveBaseInfo(Param param) {
        this.param = param;
    }

    @Keep
    public static class Param {
        public String nickname;
        public Integer sexCode;
        public String companyPosition;
        public String profilePhoto;
    }
}
