/*
 * Declares an empty class with no members, state or behaviour.
 */
package app.zpm.track

class RedirectHolder
