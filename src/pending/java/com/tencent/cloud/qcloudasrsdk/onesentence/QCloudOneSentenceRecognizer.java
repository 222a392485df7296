/*
 * Runs one-sentence speech recognition from a URL, a byte array, or a microphone recording. A
 * recording goes to a timestamped .pcm file, and when it stops that file is read back as bytes.
 * Every path ends in recognize(params), which stamps credentials and a server-adjusted timestamp
 * onto the shared params object, validates it and hands it to an async task. The task's result
 * comes back through recognizeResult and is delivered to the listener on the main thread, posting
 * through the main handler when called from another thread. The Activity constructors start a
 * server-time request first, and diffTime stays -1 until that reply arrives.
 */
package com.tencent.cloud.qcloudasrsdk.onesentence;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.tencent.cloud.qcloudasrsdk.onesentence.common.CommonUtils;
import com.tencent.cloud.qcloudasrsdk.onesentence.common.QCloudSourceType;
import com.tencent.cloud.qcloudasrsdk.onesentence.network.QCloudOneSentenceRecognitionParams;
import com.tencent.cloud.qcloudasrsdk.onesentence.network.QCloudRecognizeBaseAsyncTask;
import com.tencent.cloud.qcloudasrsdk.onesentence.network.QCloudRecognizeBaseAsyncTaskListener;
import com.tencent.cloud.qcloudasrsdk.onesentence.network.QCloudServiceTimeClient;
import com.tencent.cloud.qcloudasrsdk.onesentence.network.QCloudServiceTimeListener;
import com.tencent.cloud.qcloudasrsdk.onesentence.network.QCloudServiceTimeManager;
import com.tencent.cloud.qcloudasrsdk.onesentence.network.utils.QCloudParamsValidator;
import com.tencent.cloud.qcloudasrsdk.onesentence.recorder.QCloudRecorder;
import com.tencent.cloud.qcloudasrsdk.onesentence.utils.AAILogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;

public class QCloudOneSentenceRecognizer
        extends QCloudBaseRecognizer
        implements QCloudRecognizeBaseAsyncTaskListener {
    private static final String TAG = "QCloudOneSentenceRecognizer";
    private static final String RECORD_FILE_DIR = "recordmp3";
    private static final SimpleDateFormat formater = new SimpleDateFormat("yyyyMMddHHmmss");
    private ServiceConnection conn;
    private Intent intent;
    private QCloudRecognizeBaseAsyncTask request;
    private QCloudOneSentenceRecognizerListener callback;
    private QCloudOneSentenceRecognizerAudioPathListener mQCloudOneSentenceRecognizerAudioPathListener;
    private QCloudParamsValidator paramsValidator = new QCloudParamsValidator();
    private QCloudRecorder recoder = new QCloudRecorder();
    private int maxAudioDuration = 59;
    private int maxAudionLength = 3145628;

    /**
     * Shared request object reused by every call: the URL and byte overloads and setDefaultParams
     * all mutate it in place, so filter, hotword and engine settings carry over from one
     * recognition to the next.
     */
    private QCloudOneSentenceRecognitionParams params = (QCloudOneSentenceRecognitionParams) QCloudOneSentenceRecognitionParams.defaultRequestParams();

    // 服务器与本地的时间差
    private long diffTime = -1;

    /**
     * Set by getRecordFilePath, read by recognizeWithRecorData and passed to the audio-path
     * listener; stays empty until the first recording is prepared.
     */
    private String voicePath = "";

    public QCloudOneSentenceRecognizer(final String appId, final String secretId, final String secretKey) {
        super(appId, secretId, secretKey);
    }

    public QCloudOneSentenceRecognizer(final String appId, final String secretId, final String secretKey, final String token) {
        super(appId, secretId, secretKey, token);
    }

    public QCloudOneSentenceRecognizer(final Activity activity, final String appId, final String secretId,
                                       final String secretKey) {
        super(activity, appId, secretId, secretKey);
        // 获取服务器时间
        initServiceTime();
    }

    public QCloudOneSentenceRecognizer(final Activity activity, final String appId, final String secretId,
                                       final String secretKey, final String token) {
        super(activity, appId, secretId, secretKey, token);
        // 获取服务器时间
        initServiceTime();
    }

    /**
     * Delivers the outcome first and then the latest recording path to the optional audio-path
     * listener. Off the main thread both calls are posted in one Runnable, so they keep that
     * order. With no callback set, nothing is delivered, not even the path.
     */
    private void callback(final String result, final Exception e) {
        if (callback != null) {
            if (isMainThread()) {
                callback.recognizeResult(this, result, e);
                if (mQCloudOneSentenceRecognizerAudioPathListener != null) {
                    mQCloudOneSentenceRecognizerAudioPathListener.callBackAudioPath(voicePath);
                }
            } else {
                QCloudMainHandler.getInstance().post(new Runnable() {
                    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                    @Override
                    public void run() {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        callback.recognizeResult(QCloudOneSentenceRecognizer.this, result, e);
                        if (mQCloudOneSentenceRecognizerAudioPathListener != null) {
                            mQCloudOneSentenceRecognizerAudioPathListener.callBackAudioPath(voicePath);
                        }
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                });
            }
        }
    }


    // 音频文件的路径
    private String getRecordFilePath() {
        // Uses the app's external files directory when it is available; when getExternalFilesDir
        // returns null, the empty string sends it to the internal files directory instead.
        String recorderDir;
        Context context = getActivity();
        File filesDir = context.getExternalFilesDir(null);
        if (null != filesDir) {
            recorderDir = filesDir + File.separator + RECORD_FILE_DIR;
        } else {
            recorderDir = "";
        }
        if (TextUtils.isEmpty(recorderDir)) {
            recorderDir = context.getFilesDir() + File.separator + RECORD_FILE_DIR;
        }
        File file = new File(recorderDir);
        if (!file.exists()) {
            // Creates the recordmp3 directory on first use so the recorder can write into it.
            file.mkdirs();
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        // The name has second resolution, so two recordings started within the same second get the
        // same file name.
        String time = formatter.format(Long.valueOf(System.currentTimeMillis()));
        // Other methods read voicePath, not the returned string, so this assignment is what ties
        // the recorder, the reader and the path listener to the same file.
        voicePath = recorderDir + File.separator + time + ".pcm";
        return file.getAbsolutePath() + File.separator + time + ".pcm";
    }

    /**
     * Credentials from the recognizer overwrite whatever the params carried. The timestamp is
     * local epoch seconds plus diffTime: for example, local 1000 with diffTime 30 gives 1030.
     * Validation throws before any task is created, and the result later arrives through
     * recognizeResult.
     */
    public void recognize(
            final QCloudOneSentenceRecognitionParams params)
            throws Exception {
        params.setSecretId(this.getSecretId());
        params.setSecretKey(this.getSecretKey());
        params.setToken(this.getToken());
        System.out.println("before recognize thread id:" + Thread.currentThread().getId() + " name:" + Thread.currentThread().getName());
        try {
            AAILogger.d(TAG, "recognize: diffTime=" + diffTime);
            params.setTimestamp(System.currentTimeMillis() / 1000 + diffTime);
            AAILogger.d(TAG, "recognize: getTimestamp=" + params.getTimestamp());
            paramsValidator.validParams(params);
            final QCloudRecognizeBaseAsyncTask request =
                    new QCloudRecognizeBaseAsyncTask(
                            params, this, this.getSecretKey()
                    );
            // Returns at once; recognizeResult is called when the task finishes.
            request.execute();
        } finally {
            AAILogger.d(TAG, "finally recognize thread id:" + Thread.currentThread().getId() + " name:" + Thread.currentThread().getName());
        }
    }

    /**
     * Switches the shared params to URL source, so later calls see this URL and engine type unless
     * they overwrite them.
     */
    public void recognize(
            final String url,
            final String voiceFormat,
            final String engineType)
            throws Exception {
        try {
            params.setUrl(url);
            params.setVoiceFormat(voiceFormat);
            params.setSourceType(QCloudSourceType.QCloudSourceTypeUrl);
            params.setEngSerViceType(engineType);
            this.recognize(params);
        } catch (final Exception e) {
            throw e;
        }
    }

    /**
     * Any failure, including a validation error thrown by recognize(params), reaches the caller
     * wrapped in a RuntimeException.
     */
    public void recognize(
            final byte[] data,
            final String voiceFormat,
            final String engineType)
            throws Exception {
        try {
            params.setData(data);
            params.setVoiceFormat(voiceFormat);
            params.setSourceType(QCloudSourceType.QCloudSourceTypeData);
            params.setEngSerViceType(engineType);
            if (params.getHotwordId() != null) {
                params.setHotwordId(params.getHotwordId());
            }
            this.recognize(params);
        } catch (NullPointerException e) {
            RuntimeException runtimeException = new RuntimeException(e);
            throw runtimeException;
        } catch (final Exception e) {
            RuntimeException runtimeException = new RuntimeException(e);
            throw runtimeException;
        } finally {
            AAILogger.d(TAG, "recognize finally");
        }
    }

    /**
     * Returns the live shared object, so edits made through it affect every later request.
     */
    public QCloudOneSentenceRecognitionParams getDefaultParams() {
        return params;
    }

    /**
     * A null engineType leaves the current engine type in place, while hotwordId is stored even
     * when it is null.
     */
    public void setDefaultParams(final int filterDirty, final int filterModal,
                                 final int filterPunc,
                                 final int convertNumMode, final String hotwordId,
                                 final String engineType) {
        this.params.setFilterDirty(filterDirty);
        this.params.setFilterModal(filterModal);
        this.params.setFilterPunc(filterPunc);
        this.params.setConvertNumMode(convertNumMode);
        this.params.setHotwordId(hotwordId);
        if (engineType != null) {
            this.params.setEngSerViceType(engineType);
        }
    }

    public void setDefaultParams(int filterDirty, int filterModal, int filterPunc, int convertNumMode, String hotwordId) {
        this.params.setFilterDirty(filterDirty);
        this.params.setFilterModal(filterModal);
        this.params.setFilterPunc(filterPunc);
        this.params.setConvertNumMode(convertNumMode);
        this.params.setHotwordId(hotwordId);
    }

    public void setCallback(final QCloudOneSentenceRecognizerListener callback) {
        this.callback = callback;
    }

    public void setQCloudOneSentenceRecognizerAudioPathListener(QCloudOneSentenceRecognizerAudioPathListener mQCloudOneSentenceRecognizerAudioPathListener) {
        this.mQCloudOneSentenceRecognizerAudioPathListener = mQCloudOneSentenceRecognizerAudioPathListener;
    }

    public static String getVersion() {
        return "v3.1.38";
    }

    /**
     * Nulling conn after unbinding means a repeated call does not unbind again.
     */
    public void clear() {
        if (this.conn != null) {
            this.getActivity().unbindService(conn);
            this.conn = null;
        }
    }

    /**
     * Completion entry for the async task: the request argument is dropped and the result goes
     * through callback for main-thread delivery.
     */
    @Override
    public void recognizeResult(
            final QCloudRecognizeBaseAsyncTask request,
            final String result,
            final Exception error) {
        callback(result, error);
    }

    /**
     * Picks a new file path before anything else, so voicePath names this recording even when
     * permission is missing. Without RECORD_AUDIO the listener gets error -1001 directly, with a
     * null recognizer, and no recording starts. Exceptions from starting the recorder are logged
     * here, not thrown to the caller.
     */
    public void recognizeWithRecorder() throws Exception {
        try {
            this.getRecordFilePath();
            AAILogger.d(TAG, "record temp file path: " + voicePath);
            if (ContextCompat.checkSelfPermission(this.getActivity(), android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                String errorMessage = CommonUtils.constructErrorMessage(-1001,
                        "请检查是否已授予录音权限");
                Exception error = new Exception(errorMessage);
                callback.recognizeResult(null, "", error);
                return;
            }
            this.recoder.start(voicePath, new QCloudRecorder.Listener() {
                // Runs when the recorder has started; didStartRecord is posted to the main thread
                // when needed.
                public void onSuccess() {
                    if (callback != null) {
                        if (isMainThread()) {
                            callback.didStartRecord();
                        } else {
                            QCloudMainHandler.getInstance().post(new Runnable() {
                                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                                public void run() {
                                    NBSRunnableInstrumentation.preRunMethod(this);
                                    callback.didStartRecord();
                                    NBSRunnableInstrumentation.sufRunMethod(this);
                                }
                            });
                        }
                    }
                }

                // Volume is forwarded on whatever thread the recorder calls from, without
                // switching to the main thread.
                public void onVolume(int volume) {
                    if (callback != null) {
                        callback.didUpdateVolume(volume);
                    }
                }
            });
        } catch (final Exception e) {
            AAILogger.e(TAG, "recognizeWithRecorder error: " + Log.getStackTraceString(e));
        }
    }

    /**
     * Stops the recorder, reads the file and starts the recognition request before didStopRecord
     * is delivered.
     */
    public void stopRecognizeWithRecorder() {
        this.stopRecorder();
        if (callback != null) {
            if (isMainThread()) {
                callback.didStopRecord();
            } else {
                QCloudMainHandler.getInstance().post(new Runnable() {
                    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                    public void run() {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        callback.didStopRecord();
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                });
            }
        }
    }

    /**
     * Only asks when the offset is still unknown (-1). For example, server time 1000 against local
     * 990 gives diffTime 10, and a zero reply is treated as no offset. The value is also stored in
     * the shared time manager.
     */
    private void initServiceTime() {
        if (diffTime == -1) {
            QCloudServiceTimeClient client = new QCloudServiceTimeClient();
            client.requestServiceTime();
            client.setServiceTimeListener(new QCloudServiceTimeListener() {
                @Override
                public void onServiceTime(long serviceTime) {
                    // diffTime : 本地与服务器的时间差
                    if (serviceTime != 0) {
                        diffTime = serviceTime - System.currentTimeMillis() / 1000;
                        AAILogger.d(TAG, "onServiceTime: diffTime=" + diffTime);
                    } else {
                        diffTime = 0;
                    }
                    QCloudServiceTimeManager.getInstance().setDiffTime(diffTime);
                }
            });
        }
    }

    /**
     * Recognition starts only if stopping succeeds. A recorder InnerException becomes an error
     * callback carrying its code and message; other exceptions are only printed.
     */
    private void stopRecorder() {
        try {
            this.recoder.stop();
            // 然后开始识别
            recognizeWithRecorData();
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof QCloudRecorder.InnerException) {
                QCloudRecorder.InnerException ex = (QCloudRecorder.InnerException) e;
                String errorMessage = CommonUtils.constructErrorMessage(ex.code, ex.message);
                Exception error = new Exception(errorMessage);
                callback("录音发生错误", error);
            }
        }
    }

    /**
     * Reads the whole recording into an array sized by available(). A read that returns 0 reports
     * -1002 and sends no request; other errors are only logged, and the stream is closed whenever
     * it was opened.
     */
    private void recognizeWithRecorData() {
        FileInputStream fis = null;
        try {
            File file = new File(voicePath);
            fis = new FileInputStream(file);
            int length = fis.available();
            byte[] audiodata = new byte[length];
            int dataread = fis.read(audiodata);
            if (dataread == 0) {
                String errorMessage = CommonUtils.constructErrorMessage(-1002,
                        "音频数据为空，请检查录音设备是否正常");
                Exception error = new Exception(errorMessage);
                callback("音频数据为空，请检查录音设备是否正常", error);
                return;
            }
            // Sends the bytes as pcm, reusing the engine type already held in the shared params.
            recognize(audiodata, "pcm", params.getEngSerViceType());

        } catch (Exception e) {
            AAILogger.e(TAG, "recognizeWithRecorData: " + Log.getStackTraceString(e));
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    AAILogger.e(TAG, "recognizeWithRecorData: " + Log.getStackTraceString(e));
                }
            }
        }
    }
}
