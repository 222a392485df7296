/* Stand-in for com.tencent.qcloud.tuicore.push.OfflinePushExtInfo of Tencent TUIKit: the extra part of an offline push, read from its JSON. */
package com.tencent.qcloud.tuicore.push;

import java.io.Serializable;

public class OfflinePushExtInfo implements Serializable {
    private BusinessInfo entity = new BusinessInfo();

    public BusinessInfo getBusinessInfo() {
        return entity;
    }

    public static class BusinessInfo implements Serializable {
        public int version = 1;
        public int chatType;
        public int action;
        public String sender;
        public String nickname;

        public int getVersion() {
            return version;
        }

        public int getChatType() {
            return chatType;
        }

        public int getChatAction() {
            return action;
        }

        public String getSenderId() {
            return sender;
        }

        public String getSenderNickName() {
            return nickname;
        }
    }
}
