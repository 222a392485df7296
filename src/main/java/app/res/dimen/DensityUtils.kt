/*
 * Returns the library-based scale or the raw density, following the same branch as
 * DensityHelper.apply.
 */
package app.res.dimen

internal object DensityUtils {
    fun getDensityScale(): Float {
        return if (SmallestWidthState.hasLibrary) {
            DensityHelper.getScale()
        } else {
            DensityHelper.getDensity()
        }
    }
}
