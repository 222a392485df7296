/* Stand-in for com.tencent.ugc.TXUGCBase of the Tencent LiteAV UGC SDK: keeps the licence it is given. */
package com.tencent.ugc;

import android.content.Context;

public class TXUGCBase {
    private static final TXUGCBase INSTANCE = new TXUGCBase();
    private String licenceUrl;
    private String licenceKey;

    public static TXUGCBase getInstance() {
        return INSTANCE;
    }

    public void setLicence(Context context, String url, String key) {
        licenceUrl = url;
        licenceKey = key;
    }

    public String getLicenceUrl() {
        return licenceUrl;
    }
}
