/*
 * Singleton action that PlaceholderRetryListener dispatches for a retry in the LOADING state.
 */
package ui.placeholder

import app.action.Action

object LoadingAction : ActionBase(), Action
