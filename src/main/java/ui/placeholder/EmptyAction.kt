/*
 * Singleton action that PlaceholderRetryListener dispatches for a retry in the EMPTY state.
 */
package ui.placeholder

import app.action.Action

object EmptyAction : ActionBase(), Action
