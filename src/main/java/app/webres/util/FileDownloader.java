/*
 * Downloads a URL with a shared OkHttp client into a named file, replacing any existing file, and
 * returns whether the body was fully written. Failures are reported as a tracker event through
 * BuryingPointUtils, and every stream is closed in the finally block. download only forwards to
 * downloadFile.
 */
package app.webres.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import i.d0.i.h0.g.network.HttpClientProvider;
import app.analytics.AppUtils;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {

    public static boolean downloadFile(String url, String targetDir, String filename) {
        final String remoteUrl = url.startsWith("http") ? url : AppUtils.concatTwoStrings("https://", url);
        Response resp = null;
        FileOutputStream out = null;
        InputStream in = null;
        try {
            Request req = new Request.Builder().url(remoteUrl).build();
            // execute() runs the call synchronously, so the caller blocks until the response
            // arrives.
            resp = HttpClientProvider.getClient().newCall(req).execute();
            // Only a successful response with a body is written to the target file.
            if (resp.isSuccessful() && null != resp.body()) {
                File file = new File(targetDir, filename);
                if (file.exists()) {
                    file.delete();
                }

                in = resp.body().byteStream();
                out = new FileOutputStream(file);
                byte[] b = new byte[16 * 1024];
                int length;
                while ((length = in.read(b)) != -1) {
                    out.write(b, 0, length);
                }
                out.flush();
                return true;
            }
        } catch (Throwable e) {
            BuryingPointUtils.reportEvent("mOfflinePage",
                    "mRawOfflineDownload",
                    "remoteUrl",
                    remoteUrl,
                    "rawDownload",
                    e.toString());
        } finally {
            FileUtils.closeQuietly(in);
            FileUtils.closeQuietly(out);
            FileUtils.closeQuietly(resp);
        }
        return false;
    }

    public static boolean download(String url, String targetDir, String filename) {
        return downloadFile(url, targetDir, filename);
    }
}
