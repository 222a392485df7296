/*
 * Adds prerender templates when a page is shown, keyed by the page id from its tracking
 * annotation. Activities reach autoAddPrerenderTemplate on resume. Fragments reach it on resume
 * while visible, and again each time a global layout listener sees them become visible. The shared
 * fragment callback keeps one listener per fragment so it can be detached when the view goes.
 * Interceptors can veto each template offered for the scene.
 */
package com.ralsavex.module.webview.common.init

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import com.ralsavex.module.webview.prerender.TemplateModel
import com.ralsavex.module.webview.prerender.WebPrerender
import app.webview.prerender.PageShowScene
import app.zpm.track.PageTracker2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 页面展示时，按页面id自动添加预渲染模板
 */
internal object PageShowPrerender {

	private val initialized = AtomicBoolean(false)

	/**
	 * An empty list vetoes nothing, because any returns false.
	 */
	private val interceptors by lazy { mutableListOf<Interceptor>() }

	val lifecycleCallbacks: Application.ActivityLifecycleCallbacks = PageShowLifecycleCallbacks()

	interface Interceptor {
		/**
		 * 模板拦截器
		 * @param pageId 页面id
		 * @param template 预渲染模板
		 * @return true:拦截模板
		 */
		fun intercept(pageId: String?, template: TemplateModel): Boolean
	}

	private class FragmentVisibilityListener(private val fragment: Fragment) :
		ViewTreeObserver.OnGlobalLayoutListener {

		/**
		 * Starts as null, so the first layout already counts as a change. A visible fragment then
		 * adds templates once; later passes add them only on a hidden-to-visible flip.
		 */
		private var lastVisible: Boolean? = null

		override fun onGlobalLayout() {
			val visible = fragment.isVisible
			if (visible != lastVisible) {
				if (visible) {
					autoAddPrerenderTemplate(fragment)
				}
				lastVisible = visible
			}
		}
	}

	internal val fragmentLifecycleCallback by lazy {
		object : FragmentManager.FragmentLifecycleCallbacks() {

			/**
			 * Keyed by fragment so the listener attached to its view can be found and removed
			 * later.
			 */
			private val globalLayoutListener = HashMap<Fragment, FragmentVisibilityListener>()

			override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
				if (fragment.isVisible) {
					autoAddPrerenderTemplate(fragment)
				}
			}

			override fun onFragmentViewCreated(
				fm: FragmentManager,
				f: Fragment,
				v: View,
				savedInstanceState: Bundle?
			) {
				val listener = FragmentVisibilityListener(f)
				v.viewTreeObserver.addOnGlobalLayoutListener(listener)
				globalLayoutListener[f] = listener
			}

			override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
				// Removing the entry also drops the map's reference to the fragment.
				val listener = globalLayoutListener.remove(f)
				f.view?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
			}
		}
	}

	internal fun autoAddPrerenderTemplate(page: Any?) {
		val pageId: String? = PageTracker2.getPageAnnotation(page)?.id
		// Pages without an annotation id are skipped.
		if (pageId.isNullOrEmpty()) {
			return
		}
		val pageName = page!!::class.simpleName
		// A fragment resolves to its host activity, which is null if it is detached. Any other
		// page type passes null.
		val activity =
			if (page is FragmentActivity) page else if (page is Fragment) page.activity else null
		WebPrerender.addTemplateByScene(activity, PageShowScene(pageId)) { template ->
			interceptors.any {
				it.intercept(pageId, template)
			}
		}
	}
}
