/*
 * Stand-in for com.huawei.hms.push.RemoteMessage (Huawei HMS push): a message delivered to
 * HmsMessageService, with its notification part when it has one.
 */
package com.huawei.hms.push;

import java.io.Serializable;

public class RemoteMessage implements Serializable {
    private final Notification notification;

    public RemoteMessage(Notification notification) {
        this.notification = notification;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification implements Serializable {
        private final String title;
        private final int notifyId;

        public Notification(String title, int notifyId) {
            this.title = title;
            this.notifyId = notifyId;
        }

        public String getTitle() {
            return title;
        }

        public int getNotifyId() {
            return notifyId;
        }
    }
}
