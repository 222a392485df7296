/*
 * Declares the singleton object ConfigHolder, which has no members.
 */
package app.config.scope

object ConfigHolder {

}
