/*
 * Describes one download as a fixed url and target file pair; describe renders the pair for logs
 * and prints null for a missing target.
 */
package app.download;

import java.io.File;

/**
 * 一次文件下载：从 url 下载到 target
 */
public class FileDownloader {

    public final String url;

    public final File target;

    public FileDownloader(String url, File target) {
        this.url = url;
        this.target = target;
    }

    /**
     * 供日志使用的描述，如 "https://a/b.zip -> /data/b.zip"
     */
    public String describe() {
        return url + " -> " + (target == null ? null : target.getAbsolutePath());
    }
}
