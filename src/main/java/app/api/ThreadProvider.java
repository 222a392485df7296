package app.api;

/**
 * Marker interface with no members; the registry's threadProvider (Configurable) has this type.
 */
public interface ThreadProvider {
}
