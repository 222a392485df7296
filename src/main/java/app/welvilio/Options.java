package app.welvilio;

/**
 * Extra options handed to {@link HttpClientConfig} next to its builder; it carries none yet, so
 * callers pass null.
 */
public final class Options {
}
