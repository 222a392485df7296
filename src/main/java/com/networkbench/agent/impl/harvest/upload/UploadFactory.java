/*
 * Maps an upload kind to a new request object and passes the same base URL and parse flag to its
 * constructor. Each call builds a fresh instance.
 */
package com.networkbench.agent.impl.harvest.upload;

public class UploadFactory {

    public static boolean enabled = true;

    public static UploadRequest create(UploadType uploadType, String baseUrl, boolean needParseResult) {
        UploadRequest rv = null;

        // Checked first because a switch on a null enum would throw NullPointerException, so
        // callers get IllegalArgumentException instead.
        if (uploadType == null)
            throw new IllegalArgumentException("error uploadData");

        // Every UploadType constant has a case here. rv stays null only if a constant is added
        // without a matching case, and callers must then handle a null return.
        switch (uploadType) {

            case REDIRECT:
                // baseUrl goes into the constructor's name parameter. ResourceHostUrl,
                // TransactionSpanUrl, UserActionUrl, UserProfileUrl and VideoCaptureDataUrl then
                // overwrite it with setName, while LogTaskUrl keeps it.
                rv = new RedirectUrl(baseUrl, needParseResult);
                break;
            case INIT_MOBILE:
                rv = new InitMobileUrl(baseUrl, needParseResult);
                break;
            case METIRC_DATA:
                rv = new MetricDataUrl(baseUrl, needParseResult);
                break;
            case ACTION_SELECTED:
                rv = new ActionSelectedUrl(baseUrl, needParseResult);
                break;
            case UPDATE_HINT:
                rv = new UpdateHintUrl(baseUrl, needParseResult);
                break;
            case USER_ACTION:
                rv = new UserActionUrl(baseUrl, needParseResult);
                break;
            case USER_PROFILE:
                rv = new UserProfileUrl(baseUrl, needParseResult);
                break;
            case CONTROLLER_DATA:
                rv = new ControllerDataUrl(baseUrl, needParseResult);
                break;
            case CRASH_DATA:
                rv = new CrashDataUrl(baseUrl, needParseResult);
                break;
            case ANR_DATA:
                rv = new AnrDataUrl(baseUrl, needParseResult);
                break;
            case RESOURE_HOST:
                rv = new ResourceHostUrl(baseUrl, needParseResult);
                break;
            case EXTENSION:
                rv = new ExtensionUrl(baseUrl, needParseResult);
                break;
            case EXTENSION_SEND:
                rv = new ExtensionSendUrl(baseUrl, needParseResult);
                break;
            case TRANSACTION_SPAN_DATA:
                rv = new TransactionSpanUrl(baseUrl, needParseResult);
                break;

            case VIDEO_CAPTURE:
                rv = new VideoCaptureDataUrl(baseUrl, needParseResult);
                break;


            case LOG_TASK_URL:
                rv = new LogTaskUrl(baseUrl, needParseResult);
                break;
            default:
                break;
        }
        return rv;
    }
}
