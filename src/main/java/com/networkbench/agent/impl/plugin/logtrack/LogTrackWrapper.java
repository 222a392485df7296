/*
 * Connects the agent's log-track feature to the Logan logging module. It checks once whether the
 * module is present, and if not, logging, flushing and sending end without any Logan call. The
 * constructor derives the IV from the configured 32-character key and initialises Logan with
 * paths, key, IV and size limits. Each log call filters by the configured level mask, truncates
 * tag and message, writes through Logan and flushes at once. Sending selects stored log dates in a
 * time range and passes them, one per call, to Logan.s with a LogTrackFileSender that uploads each
 * file.
 */
package com.networkbench.agent.impl.plugin.logtrack;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.logtrack.Logan;
import com.networkbench.agent.impl.logtrack.LoganConfig;
import com.networkbench.agent.impl.logtrack.SendLogCallback;
import com.networkbench.agent.impl.logtrack.SendLogRunnable;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.ConvertUtils;
import com.networkbench.agent.impl.util.Logger;
import com.networkbench.agent.impl.util.OfflineUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class LogTrackWrapper {
    private static final String TAG = "LogTrackWrapper";
    private static final String LOG_DIR_NAME = "nbs_logtrack_v1";
    /**
     * Logan.STACK_INVOKE_INDEX becomes this base plus stackIndexOffset, e.g. offset 2 gives 10.
     * The value is static, so a later change to the offset takes effect only after
     * setStackInvokeIndex runs again.
     */
    private static int STACK_INVOKE_BASE = 8;
    public static int stackIndexOffset = 0;
    /**
     * Tags are cut to 128 characters and messages to 4096 before they reach Logan.
     */
    private static int MAX_TAG_LENGTH = 128;
    private static int MAX_MESSAGE_LENGTH = 1024 * 4;
    /**
     * 100 MiB, i.e. 104,857,600 bytes, passed to Logan as the minimum free storage.
     */
    private static final long MIN_SDCARD_SPACE = 100 * 1024 * 1024L;
    /**
     * Set once from ConvertUtils.isModuleExist; when false, no method here calls Logan.
     */
    public boolean loganModuleExist;
    private LogTrackConfig config;
    private OfflineUtil fileConfig;
    private String secretKey;
    /**
     * First 16 characters of secretKey, or empty when the key is not exactly 32 characters long.
     */
    private String iv16;
    /**
     * Used by sendLogFiles instead of secretKey when SM encryption is on; empty until
     * setSm2SecretKey is called.
     */
    private String sm2SecretKey = "";
    /**
     * Held as Object and cast only after an instanceof check; the callback is created only when
     * the module exists.
     */
    private Object sendLogCallback;
    /**
     * Holds the sender built by the latest sendLogFiles call.
     */
    private Object sendLogRunnable;

    public LogTrackWrapper(String entryModuleName, OfflineUtil fileConfig, LogTrackConfig config) {
        loganModuleExist = ConvertUtils.isModuleExist(entryModuleName);
        Logger.debug(TAG, "isLoganModuleExist is " + loganModuleExist);
        this.fileConfig = fileConfig;
        if (loganModuleExist) {
            sendLogCallback = new LogLevels();
        }
        this.config = config;
        secretKey = config.getSecretKey();
        // Must run before initLogan, which reads iv16 as the encryption IV.
        iv16 = buildIv16();
        Logger.debug(TAG, "secret key and iv16 initialized");
        initLogan(config);
    }

    /**
     * Example: a 32-character key yields its first 16 characters. A null key or any other length
     * logs an error and yields an empty string, which then reaches Logan as an empty key and IV.
     */
    private String buildIv16() {
        if (secretKey == null || secretKey.length() != 32) {
            Logger.error(TAG, "error, secretKey32 is invalid");
            return "";
        }
        return secretKey.substring(0, 16);
    }

    private String getLogPath() {
        return fileConfig.getLogRootPath() + File.separator + LOG_DIR_NAME;
    }

    public String getSecretKey() {
        return secretKey;
    }

    /**
     * Info
     *
     * @param msg    日志正文
     * @param tag    日志标签
     */
    public void logInfo(String msg, String tag, int isMain) {
        // Nothing is logged when the module is missing or INFO's bit is clear in the mask;
        // otherwise the entry is written and flushed at once.
        if (!isLevelEnabled(LogTrackConfig.LogLevel.INFO)) {
            return;
        }
        Logger.debug(TAG, "info log is:" + msg + ", tag is:" + tag);
        Logan.i(truncate(msg, MAX_MESSAGE_LENGTH), truncate(tag, MAX_TAG_LENGTH), isMain);
        flushLog();
    }

    /**
     * Warning
     */
    public void logWarning(String msg, String tag, int isMain) {
        if (!isLevelEnabled(LogTrackConfig.LogLevel.WARM)) {
            return;
        }
        Logger.debug(TAG, "warning log is:" + msg + ", tag is:" + tag);
        Logan.w(truncate(msg, MAX_MESSAGE_LENGTH), truncate(tag, MAX_TAG_LENGTH), isMain);
        flushLog();
    }

    public void setSm2SecretKey(String sm2SecretKey) {
        this.sm2SecretKey = sm2SecretKey;
        Logger.debug(TAG, "sm2EncryptSecretKey is set");
    }

    public void initLogan(LogTrackConfig loganConfig) {
        if (!loganModuleExist) {
            return;
        }
        // Key and IV both come from the first 16 key characters. maxFileSizeMb is converted to
        // bytes, e.g. 10 becomes 10,485,760, with the final multiplication done in long.
        LoganConfig config = new LoganConfig.Builder()
                .setCachePath(fileConfig.getCachePath())
                .setPath(getLogPath())
                .setEncryptKey16(buildIv16().getBytes())
                .setEncryptIV16(iv16.getBytes())
                .setMaxFile(loganConfig.maxFileSizeMb * 1024 * 1024L)
                .setMinSDCard(MIN_SDCARD_SPACE)
                .build();
        // The stack index is set before Logan.init, so Logan starts with it in place.
        setStackInvokeIndex(stackIndexOffset);
        Logan.init(config);
    }

    /**
     * Error
     */
    public void logError(String msg, String tag, int isMain) {
        if (!isLevelEnabled(LogTrackConfig.LogLevel.ERROR)) {
            return;
        }
        Logger.debug(TAG, "error log is:" + msg + ", tag is:" + tag);
        Logan.e(truncate(msg, MAX_MESSAGE_LENGTH), truncate(tag, MAX_TAG_LENGTH), isMain);
        flushLog();
    }

    /**
     * 把缓存数据刷到硬盘文件
     */
    public void flushLog() {
        if (!loganModuleExist) {
            return;
        }
        Logger.debug(TAG, "flush log to file");
        Logan.f();
    }

    /**
     * Never returns null: a missing module gives an empty map.
     */
    public Map<String, Long> getLogFilesInfo() {
        if (!loganModuleExist) {
            return new HashMap<>();
        }
        Map<String, Long> fileInfos = Logan.getAllFilesInfo();
        // A null map from Logan is replaced with an empty one, so callers can iterate without
        // checks.
        if (fileInfos == null) {
            Logger.warning(TAG, "logTrack get all file info is empty");
            fileInfos = new HashMap<>();
        }
        return fileInfos;
    }

    // The index is always computed from the static offset; the argument is only logged.
    public void setStackInvokeIndex(int nInxIndex){
        if(!loganModuleExist){
            return;
        }
        Logger.debug(TAG,"setLoganStackInvokeIndex nInxIndex:"+nInxIndex);
        Logan.STACK_INVOKE_INDEX = STACK_INVOKE_BASE + stackIndexOffset;
    }
    /**
     * Debug
     */
    public void logDebug(String msg, String tag, int isMain) {
        if (!isLevelEnabled(LogTrackConfig.LogLevel.DEBUG)) {
            return;
        }
        Logger.debug(TAG, "debug log is:" + msg + ", tag is:" + tag);
        Logan.d(truncate(msg, MAX_MESSAGE_LENGTH), truncate(tag, MAX_TAG_LENGTH), isMain);
        flushLog();
    }

    public boolean isLevelEnabled(LogTrackConfig.LogLevel level) {
        if (!loganModuleExist) {
            return false;
        }
        // A level is on when its value shares a bit with config.levelMask, e.g. mask 0b0101
        // enables a level of value 0b0100 but not one of value 0b0010.
        return (config.levelMask & level.getValue()) != 0;
    }

    public void sendLogsByDate(long logStartDate, long logEndDate, String keyWords) {
        // Dates are chosen by LogFileDateSelector from the files Logan reports under the log path;
        // an empty selection sends nothing.
        LogFileDateSelector selector = new LogFileDateSelector(logStartDate, logEndDate, getLogFilesInfo(), getLogPath());
        String dates[] = selector.selectDates();
        if (dates.length == 0) {
            Logger.debug(TAG, "log date file is empty");
            return;
        }
        sendLogFiles(dates, keyWords);
    }
    private void sendLogFiles(String dates[], String keyWords) {
        if (!loganModuleExist) {
            return;
        }
        String secret = secretKey;
        // In SM mode sm2SecretKey becomes the key that the sender puts in its upload headers.
        if (AgentConfig.getInstance().isSymmetrySmEncrypt) {
            secret = sm2SecretKey;
        }
        // One sender is built with all dates, so it can flag the upload of the last date as
        // completed.
        sendLogRunnable = new LogTrackFileSender(Harvest.getInstance().getHarvestConnection().getLogTrackDataProcess(),
                ConvertUtils.getAppHeaderValue(),
                NBSAgent.getDeviceInformation().initUserHeaderValue(),
                AgentConfig.getInstance().getDeviceId(),
                keyWords,
                secret,
                dates);
        if (sendLogRunnable instanceof SendLogRunnable) {
            // Each date is passed as its own single-element array, and all of them share the same
            // sender.
            for (int index = 0; index < dates.length; index++) {
                String lastAlphaDate = dates[index];
                Logger.debug(TAG, "current date file is :" + lastAlphaDate);
                Logan.s(new String[]{lastAlphaDate}, (SendLogRunnable) sendLogRunnable);
            }
        } else {
            Logger.error(TAG, "error sendLogRunnable is not instanceof SendLogRunnable");
        }
    }

    private void sendLogsWithCallback(String date, String keyWord, String status, String type, String appId, String userId, String token) {
        if (!loganModuleExist) {
            return;
        }
        // The callback exists only when the module does, and instanceof is false for null, so a
        // missing callback is logged instead of passed on.
        if (sendLogCallback instanceof SendLogCallback) {
            Logan.s(date, keyWord, status, type, appId, userId, token, (SendLogCallback) sendLogCallback);
        } else {
            Logger.error(TAG, "error sendLogCallback is not instanceof SendLogCallback");
        }
    }
    private void sendLogsWithHeaders(String url, String localPath, Map<String, String> headerDataMap) {
        if (!loganModuleExist) {
            return;
        }
        if (sendLogCallback instanceof SendLogCallback) {
            Logan.s(url, localPath, headerDataMap, (SendLogCallback) sendLogCallback);
        } else {
            Logger.error(TAG, "error sendLogCallback is not instanceof SendLogCallback");
        }
    }

    /**
     * Null becomes empty, and longer text keeps only its first count characters, e.g. a
     * 200-character tag with count 128 keeps 128.
     */
    private String truncate(String text, int count) {
        if (text == null) {
            return "";
        }
        if (text.length() > count) {
            return text.substring(0, count);
        }
        return text;
    }
    
}
