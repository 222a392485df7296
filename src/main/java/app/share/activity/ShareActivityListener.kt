/*
 * No-op base for Activity lifecycle and result hooks; subclasses such as ShareActivityHandler
 * override only the events they need.
 */
package app.share.activity

import android.app.Activity
import android.content.Intent

abstract class ShareActivityListener {

	open fun onStart(activity: Activity) {
	}

	open fun onDestroy() {
	}

	open fun onCreate(activity: Activity) {
	}

	open fun onResume(activity: Activity) {
	}

	open fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, intent: Intent?) {
	}
}
