/*
 * Names each kind of upload request. UploadFactory.create has one case for every constant, spelled
 * as they stand here.
 */
package com.networkbench.agent.impl.harvest.upload;

public enum UploadType {
    REDIRECT,
    INIT_MOBILE,
    METIRC_DATA,
    ACTION_SELECTED,
    UPDATE_HINT,
    CRASH_DATA,
    ANR_DATA,
    USER_ACTION,
    USER_PROFILE,
    CONTROLLER_DATA,
    RESOURE_HOST,
    EXTENSION,
    EXTENSION_SEND,
    TRANSACTION_SPAN_DATA,
    VIDEO_CAPTURE,
    LOG_TASK_URL;
}
