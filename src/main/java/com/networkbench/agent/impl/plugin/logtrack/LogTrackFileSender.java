/*
 * Uploads local log files, one per sendLog call, to a log-track endpoint and cleans the files up
 * afterwards. sendLog checks the upload switch, then sendFileByAction reads the whole file into
 * memory and hashes it with the SM hash or DigestUtil, depending on the agent config. It then
 * builds the URL and headers and posts the body through doPostRequest. doPostRequest stores the
 * HTTP status in httpResponseCode, and handleUploadResponse reads it, so the response must be
 * handled right after the post that produced it. A 409 reply pauses uploads for a server-given
 * time, and a 200 reply is checked for an error code that triggers agent re-initialisation.
 */
package com.networkbench.agent.impl.plugin.logtrack;

import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.InitUrlConnection;
import com.networkbench.agent.impl.harvest.NBSUploadDataInterface;
import com.networkbench.agent.impl.harvest.process.LogTrackDataProcess;
import com.networkbench.agent.impl.logtrack.SendLogRunnable;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.ConvertUtils;
import com.networkbench.agent.impl.util.DigestUtil;
import com.networkbench.agent.impl.util.Logger;
import com.networkbench.agent.impl.util.TextUtil;
import com.networkbench.agent.impl.util.sm.SmHashUtil;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * An instance is handed by LogTrackWrapper to Logan.s as the runnable for each requested date.
 */
public class LogTrackFileSender extends SendLogRunnable implements NBSUploadDataInterface {
    private static final String TAG = "LogTrackSendLogRunnable";
    private static final String FILE_COPY_SUFFIX = ".copy";
    private InitUrlConnection connection;
    private LogTrackDataProcess dataProcess;
    private String taskId;
    private String secretKey;
    /**
     * Status of the most recent post: written by doPostRequest and read by handleUploadResponse
     * for the same upload.
     */
    private int httpResponseCode;
    /**
     * Requested dates as epoch-millisecond strings, in the given order; only the last entry is
     * used, to flag the final upload as completed.
     */
    private List<String> fileDates;

    public LogTrackFileSender(LogTrackDataProcess dataProcess,
                              String app,
                              String userKey,
                              String deviceId,
                              String taskId,
                              String secretKey,
                              String[] logFileList) {
        this.dataProcess = dataProcess;
        connection = new InitUrlConnection(app, userKey, deviceId);
        // A null task id and a null key become empty strings, so no header value is ever null.
        this.taskId = taskId == null ? "" : taskId;
        this.secretKey = secretKey == null ? "" : secretKey;
        // The key is kept upper-cased; in SM mode buildUploadHeaders upper-cases it again, which
        // leaves it unchanged.
        this.secretKey = this.secretKey.toUpperCase();
        fileDates = new ArrayList<>();
        addFileDates(logFileList);
        Logger.debug(TAG, "taskId is:" + taskId);
    }

    /**
     * Returns true only when the post got a non-blank response body; any read, hash or network
     * failure is logged and yields false.
     */
    private boolean sendFileByAction(File logFile) {
        FileInputStream fileInputStream = null;
        ByteArrayOutputStream output = null;
        byte responseArr[] = null;
        boolean isSuccess = false;
        try {
            fileInputStream = new FileInputStream(logFile);
            output = new ByteArrayOutputStream();
            int readCount = -1;
            byte byBuffer[] = new byte[2048];
            while ((readCount = fileInputStream.read(byBuffer)) != -1) {
                output.write(byBuffer, 0, readCount);
            }
            output.flush();
            byte postBodyBytes[] = output.toByteArray();
            if (postBodyBytes == null) {
                postBodyBytes = new byte[0];
            }
            // An empty file is still posted, but with an empty Abstract header instead of a hash
            // of zero bytes.
            String bodyAbstract = "";
            if (postBodyBytes.length != 0) {
                // In SM mode the digest is the SM hash as upper-case hex; otherwise DigestUtil's
                // digest is used as it is.
                if (AgentConfig.getInstance().isSymmetrySmEncrypt) {
                    bodyAbstract = ConvertUtils.bytesToHex(SmHashUtil.hash(postBodyBytes)).toUpperCase();
                } else {
                    bodyAbstract = DigestUtil.digest(postBodyBytes);
                    Logger.debug(TAG, "not sm bodyAbstract:" + bodyAbstract);
                }
            }
            String uploadUrl = buildUploadUrl(logFile.getName());
            HashMap<String, String> header = buildUploadHeaders(logFile.getName(), bodyAbstract);
            responseArr = doPostRequest(uploadUrl, postBodyBytes, header);
            // Must come directly after doPostRequest, because it branches on the status code that
            // call stored in the field.
            isSuccess = handleUploadResponse(responseArr);
            return isSuccess;
        } catch (FileNotFoundException notFound) {
            Logger.error(TAG, "doSendFileByAction error", notFound);
        } catch (Throwable t) {
            Logger.error(TAG, "doSendFileByAction error", t);
        }  finally {
            closeQuietly(fileInputStream);
            closeQuietly(output);
        }
        return isSuccess;
    }

    /**
     * Parses a 200 reply as JSON shaped like {"result":{"errorCode":n}}. Only errorCode 465 has an
     * effect: it asks the harvester to re-initialise the agent at once. Other codes, missing
     * fields and non-JSON bodies are ignored after a debug log.
     */
    private void handleErrorCodeResponse(byte data[]) {
        try {
            if (data != null) {
                String strData = new String(data);
                JSONObject json = new JSONObject(strData);
                JSONObject result = json.getJSONObject("result");
                int errorCode = result.getInt("errorCode");
                if (errorCode == 465) {
                    Harvest.getInstance().getHarvester().immediatelyInitMobileAgent();
                }
            }
        } catch (Throwable t) {
            Logger.debug(TAG, "response data error:", t);
        }
    }

    /**
     * Turns each yyyy-MM-dd string into the epoch milliseconds of local midnight, as a decimal
     * string, so it can be matched against file names in buildUploadUrl. The try wraps the whole
     * loop, so the first unparsable entry stops the rest from being added, while earlier dates
     * stay in the list. A null array also ends in the catch.
     */
    public void addFileDates(String strings[]) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            for (String s : strings) {
                String timestamp = Long.toString(sdf.parse(s).getTime());
                Logger.debug(TAG, "add file " + timestamp);
                fileDates.add(timestamp);
            }
        } catch (Throwable t) {
            Logger.error(TAG, "parse date error", t);
        }
    }

    @Override
    public boolean isEnableUpload() {
        return AgentConfig.getInstance().isLogTrackUploadEnabled();
    }

    /**
     * finish() runs whether or not the upload was enabled or succeeded, and only then are files
     * cleaned up.
     */
    public void sendLog(File file) {
        boolean isSuccess = false;
        if (isEnableUpload()) {
            isSuccess = sendFileByAction(file);
        }
        Logger.debug(TAG, "upload log file result is：" + isSuccess + ", logFileName:" + file.getName());
        finish();
        // A name containing .copy is treated as a copy of the file at getRealFilePath. Such a copy
        // is always deleted, and only on success is the original trimmed by the copy's length. The
        // length is read before the delete. A plain file is deleted only after a successful
        // upload, so a failed one stays on disk.
        if (file.getName().contains(FILE_COPY_SUFFIX)) {
            if (isSuccess) {
                ConvertUtils.trimUploadedLog(file.length(),getRealFilePath(file));
            }
            file.delete();
        } else if (isSuccess) {
            file.delete();
        }
    }

    /**
     * Same directory, name without its .copy part, e.g. dir/12345.copy maps to dir/12345.
     */
    private String getRealFilePath(File orgFile) {
        String realPath = orgFile.getParent() + File.separator + formatLogFileName(orgFile.getName());
        Logger.debug(TAG, "real src path is:" + realPath);
        return realPath;
    }

    /**
     * Exactly one of SymmetryKey or SecretKey is sent, chosen by the SM switch; X-File-Date
     * carries the file name without .copy, which buildUploadUrl also compares against the
     * requested dates.
     */
    private HashMap<String, String> buildUploadHeaders(String logFileName, String requestBodyAbstract) {
        HashMap<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("X-Task-Id", taskId);
        if (AgentConfig.getInstance().isSymmetrySmEncrypt) {
            requestHeaders.put("SymmetryKey", secretKey.toUpperCase());
            Logger.debug(TAG, "sm encrypt key is set");
        } else {
            requestHeaders.put("SecretKey", secretKey);
            Logger.debug(TAG, "log secretKey not encrypt");
        }
        requestHeaders.put("Abstract", requestBodyAbstract);
        requestHeaders.put("X-File-Date", formatLogFileName(logFileName));
        return requestHeaders;
    }

    /**
     * Keeps the text before the first .copy match, e.g. 12345.copy becomes 12345; a name without
     * it is returned unchanged.
     */
    public String formatLogFileName(String logFile) {
        if (logFile.contains(FILE_COPY_SUFFIX)) {
            String splits[] = logFile.split(FILE_COPY_SUFFIX);
            if (splits != null && splits.length > 0) {
                logFile = splits[0];
            }
        }
        return logFile;
    }

    private String buildUploadUrl(String logFile) {
        String formatLogFile = formatLogFileName(logFile);
        if (formatLogFile == null) {
            Logger.error(TAG, "error formatLogFile is null");
            return "";
        }
        // completed=1 marks the upload of the last requested date file
        int isCompleted = 0;
        // Example: with dates [A, B] and file B.copy, the formatted name B equals the last entry,
        // so completed=1; file A gives completed=0.
        if (fileDates.size() > 0) {
            String lastDate = fileDates.get(fileDates.size() - 1);
            if (lastDate.equals(formatLogFile)) {
                isCompleted = 1;
            }
        }
        // The flag is appended with &, so the endpoint from dataProcess is used as already
        // carrying a query string, e.g. base?x=1 becomes base?x=1&completed=0.
        MessageFormat urlFormat = new MessageFormat("{0}&completed={1}");
        return urlFormat.format(new Object[]{dataProcess.getUploadUrl(), isCompleted});
    }

    private void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable t) {
                Logger.error(TAG, "closeStream failed", t);
            }
        }
    }

    /**
     * Posts the body with the given headers and returns the response bytes, or null when any step
     * throws. Only a 409 reply is read from the error stream. For other error statuses
     * getInputStream throws, so those posts return null and count as failures.
     */
    private byte[] doPostRequest(String uploadUrl, byte body[], Map<String, String> headers) {
        HttpURLConnection connection = null;
        OutputStream outputStream = null;
        byte responseArr[] = null;
        InputStream inputStream = null;
        ByteArrayOutputStream output = null;
        try {
            Logger.debug(TAG, "log upload url is:" + uploadUrl);
            connection = this.connection.configureConnectionForLogTrack(uploadUrl);
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                connection.addRequestProperty(key, value);
            }
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            outputStream = connection.getOutputStream();
            outputStream.write(body);
            outputStream.flush();
            // Stored in the field so handleUploadResponse can branch on it after this method
            // returns.
            httpResponseCode = connection.getResponseCode();
            output = new ByteArrayOutputStream();
            if (httpResponseCode == 409) {
                inputStream = connection.getErrorStream();
            } else {
                inputStream = connection.getInputStream();
            }
            int readCount = -1;
            byte byBuffer[] = new byte[2048];
            while ((readCount = inputStream.read(byBuffer)) != -1) {
                output.write(byBuffer, 0, readCount);
            }
            responseArr = output.toByteArray();
        } catch (ProtocolException ex) {
            Logger.error(TAG, "doPostRequest error", ex);
        } catch (MalformedURLException ex) {
            Logger.error(TAG, "doPostRequest error", ex);
        } catch (Throwable t) {
            Logger.error(TAG, "doPostRequest error", t);
        } finally {
            closeQuietly(outputStream);
            closeQuietly(inputStream);
            closeQuietly(output);
            // Disconnecting in finally releases the connection on success and on every caught
            // failure.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return responseArr;
    }

    /**
     * Reads disabledTimeout in minutes from the 409 body, e.g. 30 becomes 1,800,000 ms for
     * doDisabledTimeout. A null body, non-JSON text or a missing field falls back to a one-day
     * pause.
     */
    private void handleDisabledTimeoutResponse(byte data[]) {
        try {
            if (data != null) {
                String strData = new String(data);
                JSONObject json = new JSONObject(strData);
                int disabledTimeout = json.getInt("disabledTimeout");
                Harvest.getInstance().getHarvester().doDisabledTimeout(TimeUnit.MINUTES.toMillis(disabledTimeout));
            } else {
                disableUploadForOneDay();
            }
        } catch (Throwable t) {
            Logger.debug(TAG, "response data error:", t);
            disableUploadForOneDay();
        }
    }

    /**
     * The return value depends only on a non-blank body. The status code only picks the side
     * effect: 409 pauses uploads, and 200 is checked for an error code.
     */
    private boolean handleUploadResponse(byte data[]) {
        boolean result = false;
        if (data != null) {
            String strData = new String(data);
            result = !TextUtil.isBlank(strData);
            Logger.debug(TAG, "response data is:" + strData);
        }
        // 409: the server disables uploading for the timeout given in the response
        if (httpResponseCode == 409) {
            handleDisabledTimeoutResponse(data);
        }
        if (httpResponseCode == 200) {
            handleErrorCodeResponse(data);
        }
        return result;
    }

    /**
     * One day is 86,400,000 ms.
     */
    private void disableUploadForOneDay() {
        Harvest.getInstance().getHarvester().doDisabledTimeout(TimeUnit.DAYS.toMillis(1));
    }
}
