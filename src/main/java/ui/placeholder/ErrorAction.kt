/*
 * Singleton action that PlaceholderRetryListener dispatches for a retry in the ERROR state.
 */
package ui.placeholder

import app.action.Action

object ErrorAction : ActionBase(), Action
