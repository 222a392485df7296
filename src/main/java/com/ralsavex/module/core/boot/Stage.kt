package com.ralsavex.module.core.boot

import androidx.annotation.Keep

/**
 * which stage of the privacy state that task should run
 */
@Keep
enum class Stage {

    /**
     * first init
     */
    PRIVACY_INIT,

    /**
     * not grant privacy yet
     */
    PRIVACY_NOT_GRANTED,

    /**
     * have granted privacy already
     */
    PRIVACY_GRANTED

}
