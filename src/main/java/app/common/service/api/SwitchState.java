package app.common.service.api;

/**
 * Type of the registry's two preference switches (ServiceRegistry.SWITCH_ON / SWITCH_OFF); the
 * objects are PrefsStore instances, and callers cast to that.
 */
@Deprecated
public interface SwitchState {
}
