package app.text.filter

/**
 * Empty object with no members; it carries no state.
 */
object PublishSingleton
