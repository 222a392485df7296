/*
 * Declares an empty interface with no methods; ActivityLifecycleDispatcher implements it.
 */
package app.api;

public interface DomainService {
}
