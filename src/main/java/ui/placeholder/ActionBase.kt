/*
 * Sealed parent of the placeholder state actions, and itself a Model.
 */
package ui.placeholder

import app.action.Model

sealed class ActionBase : Model()
