/*
 * Stand-in for the upload session of the Tencent Cloud VOD short-video upload SDK (renamed package, served by no
 * registry): it only holds the upload signature.
 */
package app.video.upload.cloud;

public class UploadSession {
    public String signature;

    public UploadSession(String signature) {
        this.signature = signature;
    }
}
