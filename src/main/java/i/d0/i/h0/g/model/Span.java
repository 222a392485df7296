/*
 * Immutable type built from a start and an end long value.
 */
package i.d0.i.h0.g.model;

public final class Span {

    public Span(long start, long end) {
    }
}
