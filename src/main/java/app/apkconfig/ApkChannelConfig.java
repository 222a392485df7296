package app.apkconfig;

import android.content.Context;

import java.util.zip.ZipFile;

/**
 * Channel config written into the installed APK: configs[0] is the APK's zip comment, configs[1]
 * the text of its META-INF/channel_config.json entry; either stays null when absent. load fills
 * them; the caller sets loaded.
 */
public final class ApkChannelConfig {
    public static boolean loaded;
    public static final String[] configs = new String[2];

    public static void load(Context context) {
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(context.getApplicationInfo().sourceDir);
            configs[0] = zipFile.getComment();
            java.util.zip.ZipEntry entry = zipFile.getEntry("META-INF/channel_config.json");
            if (entry != null) {
                java.io.InputStream in = zipFile.getInputStream(entry);
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                in.close();
                configs[1] = out.toString("UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (zipFile != null) {
                    zipFile.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
