/*
 * An empty marker interface with no methods, adding no behavior.
 */
package app.push;

public interface PushMarker {

}
