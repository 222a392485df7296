/*
 * Keeps launch params, refcontent and a from value that defaults to zero.
 */
package com.ralsavex.zpm.appstart

import androidx.lifecycle.ViewModel

class ActivityLaunchViewModel: ViewModel() {
    var params: Map<String, String>? = null

    var refcontent: String? = null

    var from: Int = 0
}
