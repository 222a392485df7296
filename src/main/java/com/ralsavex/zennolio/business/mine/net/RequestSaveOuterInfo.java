/*
 * Request body that carries only a nickname and profile photo, which the constructor copies into a
 * new param.
 */
package com.ralsavex.zennolio.business.mine.net;

import androidx.annotation.Keep;

@Keep
public class RequestSaveOuterInfo {
    public Param param;

    public RequestSaveOuterInfo(String nickName, String profilePhoto) {
        param = new Param();
        param.nickname = nickName;
        param.profilePhoto = profilePhoto;
    }

    /**
     * Param is non-static, so it can only be created through an outer instance, which the
     * constructor supplies.
     */
    @Keep
    public class Param {
        public String nickname;
        public String profilePhoto;
    }
}
