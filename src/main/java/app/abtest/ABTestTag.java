package app.abtest;

/**
 * Marker interface.
 */
public interface ABTestTag {
}
