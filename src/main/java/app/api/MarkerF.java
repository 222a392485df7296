package app.api;

/**
 * The type Configurable declares; it is the registry's ThreadProvider.
 */
public interface MarkerF extends ThreadProvider {
}
