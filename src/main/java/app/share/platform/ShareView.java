/*
 * Share view type with no members of its own; it only extends ShareViewDelegate.
 */
package app.share.platform;

public interface ShareView extends ShareViewDelegate {
}
