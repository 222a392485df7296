/*
 * Turns a push image URL into a small square Bitmap, caching downloads on disk. loadBitmap asks
 * getCacheFile for a file named by the CRC32 of the URL. It reuses that file when it holds more
 * than 128 bytes; otherwise it downloads over HTTP into a side file, renames it into place and
 * decodes it downsampled through decodeSampledBitmap. getCacheFile picks and creates the
 * push_image directory and clears files accepted by StaleFileFilter before naming the entry, and
 * loadBitmap falls back to an app icon when nothing decodes. Every method first passes its
 * arguments and its own number to PatchProxy.proxy and, when the result is supported, returns that
 * result instead of running its body.
 */
package app.push.image;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import app.log.Logger2;
import lanvolor.core.PushConstants;
import lanvolor.core.PushEvents;
import lanvolor.core.PushLogger;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.CRC32;

@NBSInstrumented
public class PushBitmapUtil {
    /**
     * Shared by every PatchProxy.proxy call below; a method runs its own body only when the
     * returned result is not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Closes without throwing: null is ignored and an IOException is only logged, so it can run in
     * a finally block whether the stream was already closed or never opened.
     */
    public static void closeQuietly(Closeable close) {
        if (PatchProxy.proxy(new Object[]{close},null, changeQuickRedirect,true,23210,new Class[]{Closeable.class}, Void.TYPE).isSupported) {
            return;
        }

        try {
            if (close != null) {
                close.close();
            }
        } catch (IOException e) {
            PushEvents.logError(PushConstants.logTag, e);
        }
    }

    /**
     * Decodes the file at the path in two passes: the first reads only the bounds, the second
     * decodes with a sample size chosen so the result lands near the requested width and height.
     */
    public static Bitmap decodeSampledBitmap(String pathResId, int width, int height) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pathResId, width, height},null, changeQuickRedirect, true,23204, new Class[]{String.class, int.class, int.class}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        } else {
            // Raw height and width of image
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // With bounds-only decoding no pixels are allocated; the call just fills outWidth and
            // outHeight.
            options.inJustDecodeBounds = true;
            NBSBitmapFactoryInstrumentation.decodeFile(pathResId, options);

            // Calculate inSampleSize
            if (options.outWidth > width || options.outHeight > height) {
                // Calculate ratios of height and width to requested height and width
                final int widthRatio = Math.round(options.outWidth / (float) width);
                final int heightRatio = Math.round(options.outHeight / (float) height);
                // The smaller ratio keeps both sides at or above roughly the requested size; e.g.
                // a 1000x600 image asked for 136x136 gives round(7.35)=7 and round(4.41)=4, so it
                // is sampled by 4 to about 250x150.
                options.inSampleSize = Math.min(widthRatio, heightRatio);
            } else {
                // Images that already fit both bounds decode at full size.
                options.inSampleSize = 1;
            }

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            return NBSBitmapFactoryInstrumentation.decodeFile(pathResId, options);
        }
    }

    /**
     * Network and file errors are caught and logged rather than thrown, and the icon fallback at
     * the end covers any path that produced no bitmap.
     */
    @NonNull
    public static Bitmap loadBitmap(@NonNull final Context context, String imageUrl) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, imageUrl},null, changeQuickRedirect, true,23205, new Class[]{Context.class, String.class}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        } else {
            final float density = context.getResources().getDisplayMetrics().density;
            // Converts 68 dp to pixels with rounding: at density 2.0, 68*2+0.5 = 136.5, truncated
            // to 136.
            int imageSize = (int)(68.0F * density + 0.5F);
            Bitmap bitmap = null;
            File destFile = null;
            InputStream in = null;
            FileOutputStream fos = null;
            HttpURLConnection connection = null;

            try {
                destFile = getCacheFile(context, imageUrl);
                String absolutePath = destFile != null ? destFile.getAbsolutePath() : null;
                // getCacheFile creates an empty placeholder, so this length check is what marks a
                // completed download; files of 128 bytes or less are fetched again.
                if (destFile != null && destFile.exists() && destFile.length() > 128L) {
                    Logger2.v(PushLogger.tag + "文件已存在, path = %s", new Object[]{absolutePath});
                    bitmap = decodeSampledBitmap(absolutePath, imageSize, imageSize);
                } else {
                    URL url = new URL(imageUrl);
                    connection = (HttpURLConnection)NBSInstrumentation.openConnection(url.openConnection());
                    // Both timeouts are 8 seconds; a timeout throws and lands in the catch below.
                    connection.setConnectTimeout(8000);
                    connection.setReadTimeout(8000);
                    int code = connection.getResponseCode();
                    // Any status other than 200 leaves bitmap null, which leads to the icon
                    // fallback after the try.
                    if (code == 200) {
                        in = connection.getInputStream();
                        if (destFile != null) {
                            // download into a side file first, then move it over the cache file
                            File cacheFile = new File(absolutePath + "~");
                            // A side file left by an earlier attempt is reused; FileOutputStream
                            // below truncates it anyway.
                            if (!cacheFile.exists()) {
                                boolean createFile = cacheFile.createNewFile();
                                Logger2.v(PushLogger.tag + "cacheFile = %s，createFile = %s", new Object[]{cacheFile, createFile});
                            }

                            fos = new FileOutputStream(cacheFile);
                            byte[] buf = new byte[16384];

                            int have;
                            while ((have = in.read(buf)) != -1) {
                                fos.write(buf, 0, have);
                            }

                            // Closed here so the bytes are on disk before the rename and decode;
                            // the second close in finally then does nothing.
                            fos.close();
                            Logger2.v(PushLogger.tag + "save success，absolutePath = %s", new Object[]{absolutePath});
                            // The rename has to replace the placeholder from getCacheFile; on
                            // failure the event is logged and the image is still decoded from the
                            // side file, which stays in place.
                            if (cacheFile.renameTo(destFile)) {
                                bitmap = decodeSampledBitmap(absolutePath, imageSize, imageSize);
                            } else {
                                PushEvents.logError("RENAME_TO", new Throwable("rename to " + absolutePath + "fail"));
                                bitmap = decodeSampledBitmap(cacheFile.getAbsolutePath(), imageSize, imageSize);
                            }
                        } else {
                            // Without a cache file the response is decoded straight from the
                            // stream at full size, with no sampling.
                            bitmap = NBSBitmapFactoryInstrumentation.decodeStream(in);
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure, even one raised before the download began, removes the cache file
                // so the next call starts over.
                if (destFile != null && destFile.exists()) {
                    boolean delete = destFile.delete();
                    Logger2.v(PushLogger.tag + "delete file，delete = %s，destFile = %s", new Object[]{delete, destFile});
                }

                Logger2.logThrowable(30, PushLogger.tag, e);
            } finally {
                // fos is still null when the download never started; closeQuietly accepts that.
                closeQuietly(fos);
                if (connection != null) {
                    connection.disconnect();
                }

            }

            // A null bitmap comes from a non-200 response, a caught exception or a failed decode.
            if (bitmap == null || bitmap.isRecycled()) {
                PushEvents.logError("RENAME_TO", new Throwable("bitmap is empty, set to default"));
                // The icon fallback is its own patch point with its own number, separate from the
                // download logic.
                PatchProxyResult iconResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 23206, new Class[]{Context.class}, Bitmap.class);
                if (iconResult.isSupported) {
                    bitmap = (Bitmap) iconResult.result;
                } else {
                    // fall back to the application icon, or the bundled notification icon
                    ApplicationInfo applicationInfo = context.getApplicationInfo();
                    int icon = applicationInfo.icon;
                    // With no icon resource id set, the icon comes from the package manager; only
                    // a BitmapDrawable yields a bitmap directly, and any other drawable type falls
                    // back to the bundled notification icon.
                    if (icon == 0) {
                        Drawable drawable = applicationInfo.loadIcon(context.getPackageManager());
                        if (drawable instanceof BitmapDrawable) {
                            bitmap = ((BitmapDrawable) drawable).getBitmap();
                        } else {
                            bitmap = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.icon_small_notification);
                        }
                    } else {
                        bitmap = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), icon);
                        // decodeResource returns null for resources that are not bitmaps, such as
                        // vector icons, so the bundled notification icon covers that case too.
                        if (bitmap == null) {
                            bitmap = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.icon_small_notification);
                        }
                    }
                }
            }

            return bitmap;
        }
    }

    /**
     * Maps a URL to its cache file, creating the directory and an empty file as needed; returns
     * null for an empty URL or when no directory is available, and throws IOException only from
     * createNewFile.
     */
    @Nullable
    public static File getCacheFile(Context context, String imageUrl) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, imageUrl}, null, changeQuickRedirect, true, 23207, new Class[]{Context.class, String.class}, File.class);
        if (proxyResult.isSupported) {
            return (File) proxyResult.result;
        }
        File destFile;
        if (TextUtils.isEmpty(imageUrl)) {
            destFile = null;
        } else {
            CRC32 readCrc32 = new CRC32();
            // The name is the unsigned CRC32 of the URL bytes in the platform default charset, a
            // decimal number from 0 to 4294967295, followed by .temp; it depends only on the URL,
            // so the same URL always maps to the same file.
            readCrc32.update(imageUrl.getBytes());
            long crc32 = readCrc32.getValue();
            PatchProxyResult dirProxyResult = PatchProxy.proxy(new Object[]{context, "push_image"}, null, changeQuickRedirect, true, 23209, new Class[]{Context.class, String.class}, File.class);
            File cacheDirectory;
            if (dirProxyResult.isSupported) {
                cacheDirectory = (File) dirProxyResult.result;
            } else {
                // Uses the external app files dir when external storage is mounted, otherwise a
                // subfolder of the internal cache dir; getExternalFilesDir can still return null,
                // which is handled below.
                if ("mounted".equals(Environment.getExternalStorageState())) {
                    cacheDirectory = context.getExternalFilesDir("push_image");
                } else {
                    cacheDirectory = new File(context.getCacheDir(), "push_image");
                }

                if (cacheDirectory == null) {
                    PushEvents.logError("PushFileUtil", new Throwable("files dir is null"));
                } else {
                    boolean mkDirs = true;
                    // A regular file sitting on the directory path is deleted; mkDirs only records
                    // the outcome for the log line.
                    if (cacheDirectory.exists()) {
                        if (cacheDirectory.isFile()) {
                            mkDirs = cacheDirectory.delete();
                        }
                    } else {
                        mkDirs = cacheDirectory.mkdirs();
                    }

                    Logger2.v(PushLogger.tag + "LanvoLorFileUtil#mkDir，create dir = %s，state = %s", new Object[]{"push_image", mkDirs});
                }
            }

            if (cacheDirectory != null) {
                // Pruning runs on every lookup, before the entry is named.
                deleteStaleCacheFiles(cacheDirectory);
                destFile = new File(cacheDirectory, crc32 + ".temp");
            } else {
                destFile = null;
            }

            // The empty file created here is what loadBitmap's length check treats as not yet
            // downloaded.
            if (destFile != null && !destFile.exists()) {
                boolean fileCreate = destFile.createNewFile();
                Logger2.v(PushLogger.tag + "destFile = %s，newFile = %s", new Object[]{destFile, fileCreate});
            }

        }
        return destFile;
    }

    /**
     * Deletes each regular file in the directory that StaleFileFilter accepts; a missing
     * directory, a path that is a file, or a null listing from listFiles is skipped silently.
     */
    private static void deleteStaleCacheFiles(@NonNull File cacheDir) {
        if (!PatchProxy.proxy(new Object[]{cacheDir},null, changeQuickRedirect,true,23208,new Class[]{File.class}, Void.TYPE).isSupported) {
            if (cacheDir.exists() && !cacheDir.isFile()) {
                File[] listFile = cacheDir.listFiles(new StaleFileFilter());
                if (listFile != null) {
                    int length = listFile.length;

                    for(int i = 0; i < length; ++i) {
                        File file = listFile[i];
                        if (file != null && file.exists() && file.isFile()) {
                            // A failed delete is only logged, and the loop goes on with the next
                            // file.
                            boolean delete = file.delete();

                            Logger2.v(PushLogger.tag + "delete file = %s，delete = %s", new Object[]{file, delete});
                        }
                    }
                }
            }
        }
    }
}
