/*
 * Groups fixed constants into nested holder classes: content item kinds, list tab kinds and scene
 * codes. @Keep on each class keeps these classes and their names through code shrinking.
 */
package com.ralsavex.zennolio.common.vo;

import androidx.annotation.Keep;

@Keep
public class EnumVo {

    @Keep
    public static final class ContentType {
        /**
         * The two negative values mark empty placeholders and differ only by whether there was a
         * result; the positive values are the real item kinds.
         */
        public static final int NO_RESULT_ATTACH_EMPTY = -2;
        public static final int HAS_RESULT_ATTACH_EMPTY = -1;
        public static final int USER = 1;
        public static final int AD = 2;
        public static final int USER_LIST = 3;
        public static final int BANNER_LINK = 6;
    }

    @Keep
    public static final class ListTabType {
        public static final int FIND = 1;
        public static final int TRADE = 2;
        public static final int FOLLOW = 3;
        public static final int RECOMMEND = 4;
        public static final int GOODS = 5;
        public static final int GOODS_PUB = 6;
        public static final int CHAT_GROUP = 7;
    }

    @Keep
    public static final class SceneCode {
        /**
         * Scene codes are plain fixed strings; any change alters the value every user of the
         * constant receives.
         */
        public static final String SCENE_MAIN_FIND = "SSFPU";
        public static final String SCENE_MAIN_TRADE = "SSFPF";
        public static final String SCENE_PEERS_FOLLOW = "SCF";
        public static final String SCENE_PEERS_RECOMMEND = "SCU";
    }
}
