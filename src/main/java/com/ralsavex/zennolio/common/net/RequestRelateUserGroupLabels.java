/*
 * Request body that holds one Param, which carries a target user id, two 0/1 flags, a note text
 * and the group label ids to relate to that user.
 */
package com.ralsavex.zennolio.common.net;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class RequestRelateUserGroupLabels {

    @Keep
    public static class Param {

        public String toUid;

        /**
         * 是否设置为仅自己可见 0 否 1 是
         */
        public int isInvisible;

        /**
         * 是否需要拉黑 0 否 1 是
         */
        public int isBlock;

        public String notes;

        public List<String> relatedGrouplabelIds;
    }

    public Param param;


    public RequestRelateUserGroupLabels(Param param) {
        this.param = param;
    }
}
