/*
 * Closed set of placements for a tip relative to its anchor; HighlightParams tries End, then
 * Start, by default.
 */
package highlight.guide.config

/**
 *  className:Alignment
 */
sealed class Alignment {
    object Top : Alignment()
    object Bottom : Alignment()
    object Left : Alignment()
    object Right : Alignment()
    object Center : Alignment()
    object Start : Alignment()
    object End : Alignment()
    object Full : Alignment()
}
