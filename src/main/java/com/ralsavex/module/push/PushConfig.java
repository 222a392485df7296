/*
 * Collects push settings through a Builder and freezes them into a PushConfig: vendor keys for
 * several push channels, identity values, request params, an init filter and a header supplier.
 * Most setters only store values on the builder. The exceptions are setPushUrlHost and setLogTag,
 * which change global PushConstants at once, and build(), whose constructor writes the debug flag
 * into PushConstants. Because these values are process-wide, the last call or build wins for every
 * config.
 */
package com.ralsavex.module.push;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import lanvolor.core.LegacyMarker;
import lanvolor.core.PushConstants;
import lanvolor.core.PushEvents;

import java.util.Map;

public class PushConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String applicationId;
    public String uid;

    public String devicesId;
    public String alias;
    public String pushAppId;

    public String appType;
    public String miPushId;

    public String miPushKey;
    public String oppoAppKey;
    public String oppoAppSecret;
    public String flymeAppId;
    public String flymeAppSecret;
    public String mobAppKey;
    public String mobAppSecret;
    public String special;
    public String channel;
    public Map<String, String> requestParams;
    public PushInitFilter initFilter;
    public IRequestHeader requestHeader;

    /**
     * Supplies the header map for requests. It stays null on the config unless a non-null supplier
     * was set.
     */
    @Keep
    public interface IRequestHeader {
        Map<String, String> requestHeaders();
    }

    /**
     * Copies each builder value by reference, so the requestParams map stays shared with the
     * caller and with any other config built from the same builder. A null or empty devicesId
     * becomes "", while other unset strings stay null.
     */
    private PushConfig(Builder builder) {
        applicationId = builder.applicationId;
        uid = builder.uid;
        devicesId = TextUtils.isEmpty(builder.devicesId) ? "" : builder.devicesId;
        alias = builder.alias;
        pushAppId = builder.pushAppId;
        appType = builder.appType;
        miPushId = builder.miPushId;
        miPushKey = builder.miPushKey;
        oppoAppKey = builder.oppoAppKey;
        oppoAppSecret = builder.oppoAppSecret;
        flymeAppId = builder.flymeAppId;
        flymeAppSecret = builder.flymeAppSecret;
        mobAppKey = builder.mobAppKey;
        mobAppSecret = builder.mobAppSecret;
        special = builder.special;
        channel = builder.channel;
        requestParams = builder.requestParams;
        initFilter = builder.initFilter;
        // Side effect of building: every new config overwrites the process-wide debug flag, so the
        // latest build decides it.
        PushConstants.debugEnabled = builder.debug;
        this.requestHeader = builder.requestHeader;
    }

    /**
     * If PatchProxy reports the call as supported, its result is returned instead of a new
     * Builder. The same early-return guard opens the other patched methods in this file.
     */
    public static Builder newBuilder(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 23160, new Class[]{Context.class}, Builder.class);
        if(result.isSupported){
          return (Builder) result.result;
        }
        return  new Builder(context);
    }

    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final Context context;
        public String applicationId;
        public String uid;
        public String devicesId;
        public String alias;
        public String pushAppId;
        public String appType;
        public String miPushId;
        public String miPushKey;
        public String oppoAppKey;
        public String oppoAppSecret;
        public String flymeAppId;
        public String flymeAppSecret;
        public String mobAppKey;
        public String mobAppSecret;
        public String special;
        public String channel;
        public boolean debug;
        public PushInitFilter initFilter;
        public IRequestHeader requestHeader;
        public Map<String, String> requestParams;

        /**
         * Private, so builders come only from newBuilder.
         */
        private Builder(Context context) {
            this.context = context;
        }

        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder setUid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder setDevicesID(String devicesId) {
            this.devicesId = devicesId;
            return this;
        }

        /**
         * The alias is stored even when null or empty. That case is only logged through
         * PushEvents.logError, and build() still succeeds.
         */
        public Builder setAlias(String alias) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{alias}, this, changeQuickRedirect, false, 23161, new Class[]{String.class}, Builder.class);
            if(result.isSupported){
              return (Builder) result.result;
            }
            this.alias = alias;
            if (TextUtils.isEmpty(alias)) {
                PushEvents.logError("Builder_setAlias", new Exception("alias is empty or null"));
            }
            return this;
        }

        public Builder setPushAppId(String pushAppId) {
            this.pushAppId = pushAppId;
            return this;
        }

        public Builder setAppType(String appType) {
            this.appType = appType;
            return this;
        }

        public Builder setMiPush(String pushAppId, String pushAppKey) {
            this.miPushId = pushAppId;
            this.miPushKey = pushAppKey;
            return this;
        }

        public Builder setOppoPush(String pushAppKey, String pushAppSecret) {
            this.oppoAppKey = pushAppKey;
            this.oppoAppSecret = pushAppSecret;
            return this;
        }

        public Builder setFlymePush(String pushAppId, String pushAppSecret) {
            this.flymeAppId = pushAppId;
            this.flymeAppSecret = pushAppSecret;
            return this;
        }

        public Builder setMobPush(String pushAppKey, String pushAppSecret) {
            this.mobAppKey = pushAppKey;
            this.mobAppSecret = pushAppSecret;
            return this;
        }

        /**
         * @param host 推送的HOST
         */
        public Builder setPushUrlHost(String host) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{host}, this, changeQuickRedirect, false, 23162, new Class[]{String.class}, Builder.class);
            if(result.isSupported){
               return (Builder) result.result;
            }
            if (host != null && !host.isEmpty()) {
                String host2 = "https://" + host + "/";
                PushConstants.reportDeviceInfoUrl = PushConstants.reportDeviceInfoUrl.replace("https://api.market.example/", host2);
                PushConstants.getChannelUrl = PushConstants.getChannelUrl.replace("https://api.market.example/", host2);
                PushConstants.setTokensUrl = PushConstants.setTokensUrl.replace("https://api.market.example/", host2);
                PushConstants.onClickPushUrl = PushConstants.onClickPushUrl.replace("https://api.market.example/", host2);
            }
            return this;
        }

        /**
         * Replaces any earlier map instead of merging with it, and keeps the caller's map
         * reference.
         */
        public Builder addRequestParams(Map<String, String> requestParams) {
            this.requestParams = requestParams;
            return this;
        }

        /**
         * Returns void, unlike most setters, so it cannot be chained.
         */
        public void setSpecial(String special) {
            this.special = special;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * Writes the global log tag immediately. The tag is not stored on the builder or on the
         * built config.
         */
        public void setLogTag(String tag) {
            PushConstants.logTag = tag;
        }

        public Builder setPushInitFilter(PushInitFilter filter) {
            this.initFilter = filter;
            return this;
        }

        public Builder setRequestHeader(IRequestHeader requestHeader) {
            // Null is ignored, so an earlier header supplier stays in place.
            if (requestHeader != null) {
                this.requestHeader = requestHeader;
            }
            return this;
        }

        @Deprecated
        public Builder setOnPushDispatchListener(LegacyMarker listener) {
            return this;
        }

        public PushConfig build() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23163, new Class[0], PushConfig.class);
            if(result.isSupported){
               return (PushConfig) result.result;
            }
            return new PushConfig(this);
        }
    }
}
