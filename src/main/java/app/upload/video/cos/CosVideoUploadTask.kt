/*
 * Uploads a request's file to COS in fixed order: check the file, fetch a federation token, ask
 * the server for a remote file name, build a COS service from the token's region and credentials,
 * and hand a put request to TransferService. Progress and results come back through SDK callbacks,
 * which report to the UploadTask base through onUploadProgress, onUploadSuccess and onUploadFail.
 * Cancellation is checked after every blocking step and inside every callback, so a canceled task
 * reports nothing further, and taskLock pairs cancel with the creation of the SDK task.
 */
package app.upload.video.cos

import android.net.Uri
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.model.`object`.PutObjectRequest
import com.tencent.cos.xml.transfer.COSUploadTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferService
import com.ralsavex.module.media.upload.base.UploadException
import com.ralsavex.module.media.upload.base.UploadTask
import com.ralsavex.module.media.upload.video.cos.CosUploadException
import app.log.Logger2
import media.upload.base.UploadLogger
import media.upload.base.UploadRequest
import media.upload.base.UploadResult
import referer.lifecycle.RefererProvider

class CosVideoUploadTask(request: UploadRequest) : UploadTask<UploadRequest, UploadResult>(request) {

    private val TAG: String = UploadLogger.formatTag("Video-Cos")

    /**
     * Null until the transfer starts; written only under taskLock.
     */
    private var uploadTask: COSUploadTask? = null

    private val taskLock = Any()

    override fun cancel() {
        // Holding taskLock means either the SDK task already exists and is canceled here, or run
        // sees isCanceled inside its lock before creating one.
        synchronized(taskLock) {
            super.cancel()
            uploadTask?.cancel()
        }
    }

    override fun run() {
        // Returns without any callback when canceled beforehand or when the thread is interrupted.
        if (isCanceled || Thread.currentThread().isInterrupted) {
            Logger2.log(30, "$TAG ---> is canceled")
            return
        }
        val videoFile = request.uploadFile
        if (!videoFile.isFile || !videoFile.exists()) {
            onUploadFail(UploadException("-10000", "file not exist"))
            return
        }
        // Blocking network call, marked for worker threads, so run is expected off the main
        // thread.
        val federationToken = CosApi.TokenProvider.fetchFederationToken()
        if (isCanceled) {
            return
        }
        // A missing or invalid token fails with -10205; a missing file name below fails with
        // -10206.
        if (federationToken == null || !federationToken.isValid()) {
            onUploadFail(UploadException("-10205", "get federation token failed"))
            return
        }
        val remoteFileName = CosApi.TokenProvider.fetchCosFileNameSync(videoFile)
        // ! 执行被取消的话立即返回，不要反馈给业务方
        if (isCanceled) {
            return
        }
        if (remoteFileName.isNullOrEmpty()) {
            onUploadFail(UploadException("-10206", "generate remote file name failed"))
            return
        }
        val remotePath = federationToken.generateCosPath(remoteFileName, videoFile)
        // The same referer value is sent under two header names, built once per header.
        val serviceConfig = CosXmlServiceConfig.Builder()
            .setRegion(federationToken.region)
            .isHttps(true)
            .addHeader("zzreferer", RefererProvider.buildReferer())
            .addHeader("referer", RefererProvider.buildReferer())
            .builder()
        // The provider starts from this token's credentials and refetches a token only after they
        // stop being valid.
        val credentialsProvider = CosCredentialProvider(CredentialsFactory.fromToken(federationToken))
        val cosXmlService = CosXmlService(request.context, serviceConfig, credentialsProvider)
        val transferConfig = TransferConfig.Builder().build()
        val transferService = TransferService(cosXmlService, transferConfig)
        synchronized(taskLock) {
            // Rechecking inside the lock covers a cancel that lands between the earlier checks and
            // task creation.
            if (isCanceled) {
                return
            }
            uploadTask = transferService.upload(PutObjectRequest(federationToken.bucket, remotePath, videoFile.absolutePath))
        }
        // Multiplying by 1.0 makes the fraction floating point, so 512 of 2048 bytes reports 0.25.
        uploadTask?.setCosXmlProgressListener { complete, target ->
            // ! 执行被取消的话立即返回，不要反馈给业务方
            if (isCanceled) {
                return@setCosXmlProgressListener
            }
            onUploadProgress(complete * 1.0 / target)
        }
        uploadTask?.setCosXmlResultListener(object : CosXmlResultListener {
            override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
                // ! 执行被取消的话立即返回，不要反馈给业务方
                if (isCanceled) {
                    return
                }
                // A transfer that finishes without an accessUrl is still reported as failure
                // -10203.
                val uploadResult = if (result.accessUrl.isNullOrEmpty()) {
                    onUploadFail(UploadException("-10203", "accessUrl is empty"))
                    return
                } else {
                    val host = Uri.parse(result.accessUrl).host
                    val cosOriginDomain = federationToken.originDomain
                    // Replaces the URL host with the token's originDomain, for example
                    // a.example.com becoming b.example.com; String.replace swaps every occurrence
                    // of that text in the URL, not only in the authority.
                    if (host != null && host.isNotEmpty() && cosOriginDomain != null && cosOriginDomain.isNotEmpty()) {
                        UploadResult(result.accessUrl.replace(host, cosOriginDomain))
                    } else {
                        // Reached only when the host or originDomain is missing or empty; the SDK
                        // URL is then returned unchanged.
                        Logger2.log(30, "$TAG ---> upload success, replace host: $host -> $cosOriginDomain")
                        UploadResult(result.accessUrl)
                    }
                }
                onUploadSuccess(uploadResult)
            }

            override fun onFail(request: CosXmlRequest, exception: CosXmlClientException?, serviceException: CosXmlServiceException?) {
                // ! 执行被取消的话立即返回，不要反馈给业务方
                if (isCanceled) {
                    return
                }
                // Uses the client exception's message first, then the service exception's, else
                // "unknown", and keeps both exceptions under the same -10203 code.
                onUploadFail(CosUploadException(
                    "-10203",
                    exception?.message ?: (serviceException?.message ?: "unknown"),
                    exception,
                    serviceException
                ))
            }
        })
    }
}
