/* Stand-in for com.tencent.cos.xml.transfer.COSUploadTask of the Tencent COS XML SDK: copies the file into the bucket folder, reporting progress, then the result; listeners set after it ended still get the result. */
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class COSUploadTask {
    private final CosXmlService service;
    private final TransferConfig config;
    private final PutObjectRequest request;
    private CosXmlProgressListener progressListener;
    private CosXmlResultListener resultListener;
    private CosXmlResult result;
    private CosXmlClientException failure;
    private volatile boolean cancelled;

    COSUploadTask(CosXmlService service, TransferConfig config, PutObjectRequest request) {
        this.service = service;
        this.config = config;
        this.request = request;
    }

    public synchronized void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        synchronized (this) {
            resultListener = listener;
            if (result == null && failure == null) return;
        }
        report();
    }

    /** Stops the copy; the result listener then gets a client failure. */
    public void cancel() {
        cancelled = true;
    }

    void run() {
        try {
            // Credentials are fetched here but never used, whereas the real SDK signs each request
            // with them.
            service.getCredentialProvider().getCredentials();
            File src = new File(request.getSrcPath());
            File dst = service.objectFile(request.getBucket(), request.getCosPath());
            dst.getParentFile().mkdirs();
            long total = src.length();
            long done = 0;
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
                byte[] buffer = new byte[config.bufferSize];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    if (cancelled) throw new java.io.IOException("cancelled");
                    out.write(buffer, 0, n);
                    done += n;
                    CosXmlProgressListener p;
                    synchronized (this) {
                        p = progressListener;
                    }
                    if (p != null) p.onProgress(done, total);
                }
            }
            CosXmlResult r = new CosXmlResult();
            // The status is fixed at 200 in this stub, while the real SDK takes httpCode from the
            // server's response.
            r.httpCode = 200;
            r.accessUrl = service.objectUrl(request.getBucket(), request.getCosPath());
            synchronized (this) {
                result = r;
            }
        } catch (Exception e) {
            synchronized (this) {
                // Every failure here, cancellation included, becomes a client exception with code
                // -1, and onFail never gets a service exception; the real SDK reports server-side
                // errors as CosXmlServiceException.
                failure = new CosXmlClientException(-1, String.valueOf(e.getMessage()), e);
            }
        }
        report();
    }

    private void report() {
        CosXmlResultListener l;
        CosXmlResult r;
        CosXmlClientException f;
        synchronized (this) {
            l = resultListener;
            r = result;
            f = failure;
            if (l == null) return;
            resultListener = null;
        }
        if (r != null) l.onSuccess(request, r);
        else l.onFail(request, f, null);
    }
}
