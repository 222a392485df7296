/*
 * Wires the prerender hooks into the activity lifecycle. Each FragmentActivity gets the shared
 * fragment callback on creation and loses it after destruction. Every resumed activity is offered
 * for template adding.
 */
package com.ralsavex.module.webview.common.init

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * Activity生命周期回调：注册Fragment生命周期监听，页面恢复时添加预渲染模板
 */
class PageShowLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

	override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
		if (activity is FragmentActivity) {
			// Passing true also covers fragments in nested child fragment managers.
			activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
				PageShowPrerender.fragmentLifecycleCallback,
				true
			)
		}
	}

	/**
	 * Unregisters only after destruction completes, so fragment teardown events still reach the
	 * callback.
	 */
	override fun onActivityPostDestroyed(activity: Activity) {
		if (activity is FragmentActivity) {
			activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(
				PageShowPrerender.fragmentLifecycleCallback
			)
		}
	}

	/**
	 * Runs for every activity type, not only FragmentActivity.
	 */
	override fun onActivityResumed(activity: Activity) {
		PageShowPrerender.autoAddPrerenderTemplate(activity)
	}

	override fun onActivityDestroyed(activity: Activity) {
	}

	override fun onActivityPaused(activity: Activity) {
	}

	override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
	}

	override fun onActivityStarted(activity: Activity) {
	}

	override fun onActivityStopped(activity: Activity) {
	}
}
