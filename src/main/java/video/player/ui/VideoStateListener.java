/*
 * Declares an interface with no methods, constants or nested types.
 */
package video.player.ui;

public interface VideoStateListener {
}
