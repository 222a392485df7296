/*
 * A no-argument function value whose body is empty, so calling it does nothing.
 */
package com.ralsavex.zennolio.business.selling

val ClueErrorDismissAction = { }
