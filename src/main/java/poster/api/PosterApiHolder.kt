package poster.api

/**
 * Empty holder object; it declares no members and creates no service.
 */
object PosterApiHolder
