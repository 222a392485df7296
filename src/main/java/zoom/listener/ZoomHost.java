/*
 * Empty marker type; ScaleGestureHandler casts its host to Attacher.
 */
package zoom.listener;

public interface ZoomHost {

}
