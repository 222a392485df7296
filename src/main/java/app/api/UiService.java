/*
 * Declares an empty interface with no methods, used as a type marker.
 */
package app.api;

public interface UiService {
}
