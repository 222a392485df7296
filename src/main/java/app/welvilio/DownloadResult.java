/*
 * Holds the outcome of one download: code 0 on success, -1000 for setup failures (also the
 * default), -1101 for a non-2xx response and -1102 for an exception, along with the cached file
 * path, message, elapsed milliseconds and URL.
 */
package app.welvilio;

public class DownloadResult {
    public int code = -1000;
    public String absolutePath;
    public String error;
    public long duration;
    /**
     * 访问的文件URL
     */
    public String url;
    /**
     * 访问的服务器IP地址
     */
    private String ip;
    /**
     * 访问的服务器Host
     */
    private String host;

    @Override
    public String toString() {
        return "WelviLioResult{" +
                "code=" + code +
                ", absolutePath='" + absolutePath + '\'' +
                ", error='" + error + '\'' +
                ", duration=" + duration +
                ", host='" + host + '\'' +
                ", ip='" + ip + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
