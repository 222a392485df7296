/*
 * An empty interface with no methods.
 */
package i.d0.q.topnotify;

public interface NotifyMarker {

}
