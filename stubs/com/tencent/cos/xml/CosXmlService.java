/* Stand-in for com.tencent.cos.xml.CosXmlService of the Tencent COS XML SDK: no COS server is reached here; a bucket is a folder in the app's files, and objects are stored there under their keys. */
package com.tencent.cos.xml;

import android.content.Context;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import java.io.File;

public class CosXmlService {
    private final Context context;
    private final CosXmlServiceConfig config;
    private final BasicLifecycleCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider credentialProvider) {
        this.context = context;
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    public CosXmlServiceConfig getConfig() {
        return config;
    }

    public BasicLifecycleCredentialProvider getCredentialProvider() {
        return credentialProvider;
    }

    public File objectFile(String bucket, String cosPath) {
        return new File(new File(new File(context.getFilesDir(), "cos"), bucket), cosPath.startsWith("/") ? cosPath.substring(1) : cosPath);
    }

    public String objectUrl(String bucket, String cosPath) {
        String path = cosPath.startsWith("/") ? cosPath.substring(1) : cosPath;
        return (config.isHttps() ? "https://" : "http://") + bucket + ".cos." + config.getRegion() + ".myqcloud.com/" + path;
    }
}
