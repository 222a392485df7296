/*
 * A no-argument function value that dismisses the dialog through CommonUtils.
 */
package com.ralsavex.zennolio.business.selling

import com.ralsavex.zennolio.util.CommonUtils

val ClueDismissAction: () -> Unit = { CommonUtils.dismissDialog() }
