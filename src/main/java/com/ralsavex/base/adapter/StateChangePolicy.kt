/*
 * Names the ways an adapter can apply incoming state changes.
 */
package com.ralsavex.base.adapter

enum class StateChangePolicy {

    IMMEDIATELY,

    DELAY_LOADING,

    CHANGE_ALL_NOT_DIFF,

    SYNC_DIFF
}
