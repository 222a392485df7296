/*
 * Glide target loading a GIF for an animated text span: when the predicate still accepts the URL,
 * the result is sized to the span, wired to its callback, stored, started, and the text is
 * reassigned to redraw. Cleared or failed loads ask the span to reload.
 */
package app.countdown

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * gif文本目标内容
 */
class GifTextTarget(
		private val predicate: (url: String) -> Boolean,
		private val url: String,
		private val host: AnimatedImageSpan
) : CustomTarget<GifDrawable>() {

	override fun onResourceReady(resource: GifDrawable, pGlideAnimation: Transition<in GifDrawable>?) {
		// A rejected URL drops the result and leaves the span untouched.
		if (predicate(url)) {
			val w = host.targetWidthPx
			val h1 = host.targetHeightPx
			resource.setBounds(0, 0, w, h1)
			// Routing callbacks through the span lets each GIF frame reach the text view.
			resource.callback = host.callback
			// 保存至host数据
			host.drawable = resource
			// 触发动画
			resource.start()
			// 刷新内容
			host.textView?.let { it.text = it.text }
		}
	}

	override fun onStart() {
		// 添加请求至host中
		host.request = request
	}

	override fun onLoadCleared(placeholder: Drawable?) {
		AnimatedImageSpan.reload(host)
	}

	override fun onLoadFailed(errorDrawable: Drawable?) {
		AnimatedImageSpan.reload(host)
	}
}
