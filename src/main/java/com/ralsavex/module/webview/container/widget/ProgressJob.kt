/*
 * Steps the layout's progress from 10 to 90 by 10, one step every 100 ms.
 */
package com.ralsavex.module.webview.container.widget

import kotlinx.coroutines.delay

internal suspend fun WebContainerLayout.progressJob() {
    repeat(9) {
        // 每100ms递增一次
        delay(100)
        setProgressVisible(true)
        setProgress((it + 1) * 10)
    }
}
