/*
 * Immutable record of one locally served resource: its URL, MIME type, charset, size, save time,
 * the bizId and version of its offline package, and how long interception took.
 */
package i.d0.i.h0.g.model;

import org.jetbrains.annotations.NotNull;

public final class ResourceMeta {

    /**
     * 外部资源的 URL
     */
    @NotNull
    public final String url;

    /**
     * 外部资源的 MIME 类型
     */
    @NotNull
    public final String mimeType;

    /**
     * 外部资源的 charset 类型
     */
    @NotNull
    public final String encoding;

    /**
     * 外部资源大小
     */
    public final long size;

    /**
     * 本地资源保存时间戳
     */
    public final long timestamp;

    /**
     * 离线包的 bizId 与版本号（取自资源所在目录 ./bizid/version/）
     */
    public final String bizId;
    public final String version;

    /**
     * 拦截并生成响应的耗时，毫秒
     */
    public final long costTime;

    /**
     * Assigns each argument unchanged and checks nothing at runtime.
     */
    public ResourceMeta(@NotNull String url, @NotNull String mimeType, @NotNull String encoding, long size, long timestamp, String bizId, String version, long costTime) {
        this.url = url;
        this.mimeType = mimeType;
        this.encoding = encoding;
        this.size = size;
        this.timestamp = timestamp;
        this.bizId = bizId;
        this.version = version;
        this.costTime = costTime;
    }
}
