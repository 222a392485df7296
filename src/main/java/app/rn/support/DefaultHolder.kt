package app.rn.support

/**
 * Holds no members.
 */
object DefaultHolder {

}
