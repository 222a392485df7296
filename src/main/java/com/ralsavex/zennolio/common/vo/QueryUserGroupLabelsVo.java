/*
 * Plain data holder for a nickname, notes, three int flags and a list of group labels, with every
 * field public.
 */
package com.ralsavex.zennolio.common.vo;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class QueryUserGroupLabelsVo {
    public static final int BLOCK_CHECKED = 1;
    public static final int INVISIBLE_CHECKED = 1;
    public static final int BLACK_CHECKED = 1;


    public String nickname;
    public String notes;
    public int isBlock;
    public int isInvisible;
    public int isBlack;
    public List<GroupLabel> groupLabels;

    /**
     * GroupLabel is a non-static inner class, so code that creates one needs an enclosing
     * QueryUserGroupLabelsVo instance.
     */
    @Keep
    public class GroupLabel {

        public String labelId;
        public String labelName;
        public boolean isRelated;
    }
}
