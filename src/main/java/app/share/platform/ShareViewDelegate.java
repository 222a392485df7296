package app.share.platform;

/**
 * What a share channel reports back to the share coordinator (ShareManager) while a share runs.
 */
public interface ShareViewDelegate {

    void cancelShare();

    void notifySuccess();

    void notifyFailure(String text);

    void notifyComplete();
}
