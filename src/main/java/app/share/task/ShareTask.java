/*
 * Queue entry: the download key used to match duplicates, plus its request config.
 */
package app.share.task;

import app.welvilio.HttpClientConfig;

/**
 * 每次执行的任务封装
 */
public class ShareTask {
    public HttpClientConfig request;
    public String key;
}
