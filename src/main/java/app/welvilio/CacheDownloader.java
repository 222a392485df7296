/*
 * Downloads a URL into a DiskLruCache entry shared by the whole process, keyed by the MD5 hex of
 * the URL, and reports to the config's listeners through Logger2.post. download posts start first,
 * then checks the URL, the cacheEnabled flag, the cache directory and free space, creating the
 * shared cache on first use; any error ends in a -1000 result. A non-empty cached entry is
 * returned at once. Otherwise the body is streamed into a cache editor, progress goes out as
 * ProgressRunnable tasks holding a DownloadState, and the result carries code 0, -1101 or -1102.
 */
package app.welvilio;

import android.os.StatFs;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.io.File;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.List;
import java.util.Objects;

import app.util.CoroutineExtKt;
import okio.BufferedSink;
import app.util.Logger2;
import video.cache.VideoCacheDir;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.cache.DiskLruCache;
import okhttp3.internal.io.FileSystem;

import okio.ByteString;

public class CacheDownloader {

    /**
     * Created by the first download call under the class lock; its directory and size limit then
     * apply to every later call, whatever cacheDir those calls pass.
     */
    public static DiskLruCache diskCache = null;
    /**
     * The last whole-number percent posted. Progress is posted only when this changes, and the
     * progress tasks can reach it through DownloadState.owner.
     */
    public long lastPercent = -1;

    @WorkerThread
    public void download(String url, @NonNull final HttpClientConfig config) {
        final List<ProgressListener> listeners = config.listeners;
        final long start = System.currentTimeMillis();
        final File rootCacheDir = config.cacheDir;
        // start is posted before any check, so listeners see it even for calls that fail at once.
        Logger2.post(new Runnable() {
            @Override
            public void run() {
                for (ProgressListener listener : listeners) {
                    listener.start();
                }
            }
        });
        boolean connected = config.cacheEnabled;

        // Each later check replaces the message, so only the last failing check is reported: the
        // URL message is dropped when cacheEnabled is false, and a missing directory or low space
        // overrides both.
        String error = TextUtils.isEmpty(url) || !url.toLowerCase().startsWith("http") ? "error url , ulr = " + url : null;
        error = connected ? error : "networkInfo is connected or connecting is false";
        if (rootCacheDir == null) {
            error = "cacheDir is null or can't write null";
        } else {
            StatFs statFs = new StatFs(rootCacheDir.getAbsolutePath());
            long blockSize = statFs.getBlockSizeLong();
            long availableBlocks = statFs.getAvailableBlocksLong();
            // 20 MiB is 20,971,520 bytes; for example, 5,000 free blocks of 4,096 bytes give
            // 20,480,000, which fails the check.
            long needSize = 20 * 1024 * 1024L;
            if (availableBlocks * blockSize < needSize) {
                error = rootCacheDir.getAbsolutePath() + " Not enough space for environment , free size = " + availableBlocks + " , need min size = " + needSize;
            }
        }
        try {
            synchronized (CacheDownloader.class) {
                if (diskCache == null) {
                    // The size limit is 200 MiB when VideoCacheDir.externalStorage is set and 50
                    // MiB otherwise; DiskLruCache evicts least recently used entries once this
                    // limit is passed.
                    long oneBlockSize = VideoCacheDir.externalStorage ? 200 * 1024 * 1024 : 50 * 1024 * 1024;
                    diskCache = DiskLruCache.create(FileSystem.SYSTEM, rootCacheDir, 1, 1, oneBlockSize);
                }
            }
        } catch (Exception e) {
            // A creation failure is appended to any earlier message instead of replacing it, so it
            // also leads to the -1000 result.
            error = error + "\n" + e;
        }
        if (!TextUtils.isEmpty(error)) {
            final DownloadResult result = new DownloadResult();
            result.code = -1000;
            result.error = error;
            result.duration = System.currentTimeMillis() - start;
            result.url = url;
            result.absolutePath = null;
            Logger2.post(new Runnable() {
                @Override
                public void run() {
                    for (ProgressListener listener : listeners) {
                        listener.onResult(result);
                    }
                }
            });
            return;
        }
        final OkHttpClient client = config.client;

        Objects.requireNonNull(config.base);

        String originSz;
        try {
            // The MD5 hex digest is 32 lowercase hex characters, which fits DiskLruCache's key
            // rules and gives the same key for the same URL.
            MessageDigest _messageDigest = MessageDigest.getInstance("MD5");
            _messageDigest.update(url.getBytes());
            originSz = ByteString.of(_messageDigest.digest()).hex();
        } catch (Exception e) {
            originSz = null;
        }
        final String key = originSz;
        final DownloadState state = new DownloadState(this, listeners, key);

        final DownloadResult result = new DownloadResult();
        result.url = url;
        // With one value per entry, DiskLruCache stores the committed body as "<key>.0", which is
        // why ".0" is appended to the path below.
        final File file = new File(rootCacheDir, key);
        boolean cacheFileExist = false;
        DiskLruCache.Snapshot snapshot = null;
        try {
            snapshot = diskCache.get(key);
            if (snapshot != null) {
                // A zero-length entry counts as a miss and is downloaded again.
                if (snapshot.getLength(0) > 0) {
                    cacheFileExist = true;
                    try {
                        diskCache.flush();
                    } catch (Exception eflush) { /*ignored*/}
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The snapshot holds open streams on the entry files, so it is closed on every path
            // before going on.
            if (snapshot != null) {
                snapshot.close();
                snapshot = null;
            }
        }

        if (cacheFileExist) {
            result.code = 0;
            result.error = "SUCCESS";
            result.duration = System.currentTimeMillis() - start;
            result.absolutePath = file.getAbsolutePath() + ".0";
            final long cachedLength = new File(result.absolutePath).length();
            Logger2.post(new Runnable() {
                @Override
                public void run() {
                    for (ProgressListener listener : listeners) {
                        // Both sizes are the length of the cached "<key>.0" file.
                        listener.onProgress(key, cachedLength, cachedLength, 1f);
                        listener.onResult(result);
                    }
                }
            });

            return;
        }

        Response response = null;
        BufferedSink sinker = null;
        DiskLruCache.Editor editor = null;
        try {
            String targetUrl = url;
            boolean isWOS = url.contains("zzwos.58.com");
            if (isWOS) {
                // Requests to this host are sent to the other host over https, while the cache key
                // still comes from the original URL.
                targetUrl = url.replaceFirst("https?://zzwos\\.58\\.com", "https://zzwos.58cdn.com.cn");
            }
            Request request = new Request.Builder().url(targetUrl).build();
            response = client.newCall(request).execute();

            if (response.isSuccessful()) {

                // edit returns null while another editor holds this key, and the
                // NullPointerException that follows ends in the -1102 path.
                editor = diskCache.edit(key);
                sinker = CoroutineExtKt.buffer(editor.newSink(0));

                ResponseBody body = response.body();
                long contentLength = body.contentLength();
                InputStream inputStream = body.byteStream();
                byte[] buffer = new byte[4096 * 4];
                long bytesRead = 0;
                int len;

                while ((len = inputStream.read(buffer)) != -1) {
                    sinker.write(buffer, 0, len);
                    // Flushing after each 16 KB chunk keeps the entry file current. Because
                    // progress is posted only on a change of whole-number percent, a
                    // 20,000,000-byte body takes about 1,221 reads but far fewer posts.
                    sinker.flush();
                    bytesRead += len;

                    // With an unknown length (-1) no progress is posted; with length 0 this
                    // throws and reports -1102. Example: 5,000,000 of 20,000,000 bytes gives 25.
                    if (contentLength < 0) {
                        continue;
                    }
                    long newLastPercent = bytesRead * 100 / contentLength;
                    if (this.lastPercent != newLastPercent) {
                        this.lastPercent = newLastPercent;
                        Logger2.post(new ProgressRunnable(state, newLastPercent, bytesRead, contentLength));
                    }
                }

                //请求完成之后，关闭文件套接字
                editor.commit();

                // Flushing writes out the cache journal; a failure here leaves the result
                // unchanged.
                try {
                    diskCache.flush();
                } catch (Exception eflush) { /*ignored*/}

                if (sinker != null) {
                    try {
                        sinker.close();
                    } catch (Exception e) { /*ignored*/}
                }
                if (response != null) {
                    try {
                        response.close();
                    } catch (Exception e) { /*ignored*/}
                }

                // With both set to null, the close after this branch runs only for an unsuccessful
                // response.
                sinker = null;
                response = null;

                result.duration = System.currentTimeMillis() - start;
                result.code = 0;
                result.error = "SUCCESS";
                result.absolutePath = file.getAbsolutePath() + ".0";
            } else {
                // A non-2xx response writes nothing to the cache and reports only the status code.
                result.code = -1101;
                result.duration = System.currentTimeMillis() - start;
                result.error = "http response code = " + response.code();
            }
            if (response != null) {
                try {
                    response.close();
                } catch (Exception e) { /*ignored*/}
            }

            final List<ProgressListener> listCopy = listeners;
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    for (ProgressListener listener : listCopy) {
                        listener.onResult(result);
                    }
                }
            };
            Logger2.post(runnable);
        } catch (Exception e) {
            String message = "bytesRead response 7 " + e;
            if (editor != null) {
                try {
                    // Aborting discards the partial entry, so a later call does not find a
                    // truncated body.
                    editor.abort();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            result.code = -1102;
            result.duration = System.currentTimeMillis() - start;
            result.error = "wos download exception " + e.toString();
            if (sinker != null) {
                try {
                    sinker.close();
                } catch (Exception e1) { /*ignored*/}
            }
            if (response != null) {
                try {
                    response.close();
                } catch (Exception e2) { /*ignored*/}
            }

            final List<ProgressListener> listCopy = listeners;
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    for (ProgressListener listener : listCopy) {
                        listener.onResult(result);
                    }
                }
            };
            Logger2.post(runnable);
        } catch (Throwable t) {
            // non-exception failures still release resources and report before being rethrown
            if (sinker != null) {
                try {
                    sinker.close();
                } catch (Exception e1) { /*ignored*/}
            }
            if (response != null) {
                try {
                    response.close();
                } catch (Exception e2) { /*ignored*/}
            }

            final List<ProgressListener> listCopy = listeners;
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    for (ProgressListener listener : listCopy) {
                        listener.onResult(result);
                    }
                }
            };
            // result keeps whatever code was set before the failure, or -1000 if none was set, and
            // listeners receive it before the Throwable is rethrown.
            Logger2.post(runnable);
            throw t;
        }
    }
}
