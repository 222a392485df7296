/*
 * Stand-in for com.mob.tools.utils.DH (MobTech device helper): queued device queries answered in
 * one response, in the order they were asked.
 */
package com.mob.tools.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class DH {

    public static RequestBuilder requester(Context context) {
        return new RequestBuilder(context);
    }

    public interface DHResponder {
        void onResponse(DHResponse response);
    }

    public static class RequestBuilder {
        private final Context context;
        private final List<String> installQueries = new ArrayList<String>();

        RequestBuilder(Context context) {
            this.context = context;
        }

        public RequestBuilder isPackageInstalled(String packageName) {
            installQueries.add(packageName);
            return this;
        }

        public void request(DHResponder responder) {
            boolean[] installed = new boolean[installQueries.size()];
            PackageManager pm = context.getPackageManager();
            for (int i = 0; i < installed.length; i++) {
                try {
                    pm.getPackageInfo(installQueries.get(i), 0);
                    installed[i] = true;
                } catch (Throwable t) {
                    installed[i] = false;
                }
            }
            responder.onResponse(new DHResponse(installed));
        }
    }

    public static class DHResponse {
        private final boolean[] installed;

        DHResponse(boolean[] installed) {
            this.installed = installed;
        }

        /**
         * index is the position of the isPackageInstalled query in the request.
         */
        public boolean isPackageInstalled(int index) {
            return index < installed.length && installed[index];
        }
    }
}
