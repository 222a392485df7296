/*
 * Holds an authorization scene's key, display name and alert text, each nullable.
 */
package com.ralsavex.module.webview.common.model

import androidx.annotation.Keep

@Keep
class SceneAuthForWeb {
    var authScene: String? = null

    var authSceneName: String? = null

    var authAlertContent: String? = null

}
