/*
 * Declares an empty internal object that is visible only within the library group.
 */
package app.image.util

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal object ImageDefaults
