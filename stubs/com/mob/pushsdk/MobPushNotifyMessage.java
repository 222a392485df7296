/*
 * Stand-in for com.mob.pushsdk.MobPushNotifyMessage (MobPush SDK): a notification message as the
 * SDK parses it from the push payload (fields filled by Hashon from the stored JSON).
 */
package com.mob.pushsdk;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Read-only holder with no setters or constructor arguments, so each field keeps its Java default
 * (null, 0 or false) unless set reflectively; isClickFromButton is true exactly when clickButton
 * is non-null.
 */
public class MobPushNotifyMessage implements Serializable {
    private String messageId;
    private String mobNotifyId;
    private int channel;
    private int style;
    private int customStyleType;
    private boolean spec;
    private boolean rph;
    private boolean rp;
    private boolean guardMsg;
    private int offlineFlag;
    private String geofenceId;
    private String buttonSkipIntentUri;
    private MobPushNotifyButton clickButton;
    private HashMap<String, String> extrasMap;
    private HashMap<String, Object> serviceTempExtras;
    private HashMap<String, Object> locationInfo;

    public String getMessageId() {
        return messageId;
    }

    public String getMobNotifyId() {
        return mobNotifyId;
    }

    /**
     * 0 for the MobPush TCP channel; other values name vendor channels (3 flyme, 4 fcm).
     */
    public int getChannel() {
        return channel;
    }

    public int getStyle() {
        return style;
    }

    public int getCustomStyleType() {
        return customStyleType;
    }

    public boolean spec() {
        return spec;
    }

    public boolean isRph() {
        return rph;
    }

    public boolean isRp() {
        return rp;
    }

    public boolean isGuardMsg() {
        return guardMsg;
    }

    public int getOfflineFlag() {
        return offlineFlag;
    }

    public String getGeofenceId() {
        return geofenceId;
    }

    public String getButtonSkipIntentUri() {
        return buttonSkipIntentUri;
    }

    public boolean isClickFromButton() {
        return clickButton != null;
    }

    public MobPushNotifyButton getClickButton() {
        return clickButton;
    }

    public HashMap<String, String> getExtrasMap() {
        return extrasMap;
    }

    public HashMap<String, Object> getServiceTempExtras() {
        return serviceTempExtras;
    }

    public HashMap<String, Object> getLocationInfo() {
        return locationInfo;
    }
}
