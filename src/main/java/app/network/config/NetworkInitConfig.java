/*
 * Holds the startup settings for the network layer: a skip flag and an ordered list of
 * IInitNetwork steps that are each given an OkHttpClient.Builder. A config is made either through
 * the nested builder or through the no-argument constructor. The builder collects steps with
 * addNetwork, and its build() never yields a null list. The no-argument constructor gives no skip
 * and an empty list.
 */
package app.network.config;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.module.network.okhttpwrapper.init.IInitNetwork;

import java.util.ArrayList;
import java.util.List;

/**
 * Summary: 初始化配置
 */
public class NetworkInitConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    final public boolean skipInit;
    /**
     * The list itself stays mutable and is the same object the builder held, so later addNetwork
     * calls on that builder also show up here.
     */
    final public List<IInitNetwork> networkInits;

    public static class NetworkInitConfigBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean skipInit = false;
        /**
         * Set from the app config's debug flag by NetControllerModulePlugin.
         */
        public boolean skipPreviewHostReq = false;
        public List<IInitNetwork> networkInits = null;

        public NetworkInitConfigBuilder addNetwork(IInitNetwork initNetwork) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{initNetwork}, this, changeQuickRedirect, false, 22459,
                new Class[]{IInitNetwork.class}, NetworkInitConfigBuilder.class);
            if (result.isSupported) {
                return (NetworkInitConfigBuilder) result.result;
            }
            if (this.networkInits == null) {
                this.networkInits = new ArrayList<>();
            }
            // Steps keep insertion order, and adding the same step twice keeps both entries.
            this.networkInits.add(initNetwork);
            return this;
        }


        public NetworkInitConfig build() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22460,
                new Class[0], NetworkInitConfig.class);
            if (result.isSupported) {
                return (NetworkInitConfig) result.result;
            }
            if (this.networkInits == null) {
                this.networkInits = new ArrayList<>();
            }
            return new NetworkInitConfig(this);
        }

        public NetworkInitConfigBuilder(NetworkInitConfig init) {
            if (init != null) {
                this.skipInit = init.skipInit;
                // Copies the list reference, not its items, so addNetwork on this builder also
                // appends to init's list. A null init leaves the defaults false and null.
                this.networkInits = init.networkInits;
            }
        }

        public NetworkInitConfigBuilder() {
        }

    }

    NetworkInitConfig(NetworkInitConfigBuilder builder) {
        this.skipInit = builder.skipInit;
        this.networkInits = builder.networkInits;
    }

    public NetworkInitConfig() {
        this.skipInit = false;
        this.networkInits = new ArrayList<>();
    }
}
