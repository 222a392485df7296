/*
 * Reports whether an activity is usable: non-null, not finishing and not destroyed.
 */
@file:JvmName("ActivityUtils")

package app.util2

import android.app.Activity

/**
 * 判断Activity是否Destroy
 */
fun isActivityAlive(mActivity: Activity?): Boolean {
    return if (mActivity == null) {
        false
    } else !mActivity.isFinishing && !mActivity.isDestroyed
}
