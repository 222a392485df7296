/*
 * Declares a class with no members of its own that implements RedirectTarget.
 */
package app.core;

import app.core.redirect.RedirectTarget;

public class RedirectRegistry implements RedirectTarget {
}
