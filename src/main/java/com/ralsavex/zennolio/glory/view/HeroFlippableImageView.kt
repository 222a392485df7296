/*
 * A square image view that spins its picture one full turn around the Y axis when tapped or once a
 * Glide load finishes, then reports completion through a callback. setUrl loads the URL into the
 * inner AppCompatImageView. When the drawable is ready, a main-thread coroutine waits 100 ms and
 * calls autoFlip, which starts the single shared animator only while isAnimating is false. The
 * animator's end listener clears that flag and posts onComplete to the same scope. Detaching drops
 * pending launches and resets the rotation, while ON_DESTROY from a LifecycleOwner context cancels
 * the scope for good.
 */
package com.ralsavex.zennolio.glory.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.base.util.ServiceRegistry
import app.tracking.click.callback.CompletionCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HeroFlippableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleEventObserver {
    /**
     * SupervisorJob keeps one failed child from cancelling the others. After cancel() on
     * ON_DESTROY, no later launch on this scope starts.
     */
    private val viewScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private lateinit var frontImageView: AppCompatImageView
    private var flipAnimator: ObjectAnimator? = null
    /**
     * Set in flip and cleared by the end listener or clearAnimations. It keeps taps and finished
     * loads from restarting a spin midway.
     */
    private var isAnimating = false
    private var mCallback: CompletionCallback? = null

    companion object {
        private const val TIME_FLIP = 1000L // 单次翻转动画时间(ms)
        /**
         * A large camera distance keeps the rotationY spin from looking stretched by perspective.
         */
        private const val CAMERA_DISTANCE = 12000f
    }

    init {
        // This must run before initAnimators, because the animator targets the lateinit
        // frontImageView and would throw if it were unset.
        initViews()
        initAnimators()
        setOnClickListener {
            autoFlip()
        }
        // 监听生命周期
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(this)
        }
    }

    private fun autoFlip() {
        if (!isAnimating) flip()
    }

    /**
     * 清理所有动画状态
     */
    private fun clearAnimations() {
        // Cancelling a running animator also fires onAnimationEnd, so the end listener runs and
        // queues mCallback.
        flipAnimator?.cancel()
        isAnimating = false
    }

    private fun flip() {
        if (isAnimating) return

        isAnimating = true // 增加防重
        flipAnimator?.start()
    }

    private fun initAnimators() {
        // Going from 0 to 360 degrees leaves the image facing front again after TIME_FLIP ms.
        flipAnimator = ObjectAnimator.ofFloat(frontImageView, "rotationY", 0f, 360f).apply {
            duration = TIME_FLIP
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    isAnimating = false
                    // The callback goes through viewScope, so it is dropped if the scope is
                    // cancelled before it runs.
                    viewScope.launch { mCallback?.onComplete() }
                }
            })
        }
    }

    private fun initViews() {
        frontImageView = AppCompatImageView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.FIT_CENTER
        }.also {
            addView(it)
        }
        frontImageView.cameraDistance = CAMERA_DISTANCE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pending launches (the delayed flip, the completion callback) are dropped on detach, but
        // the view scope stays usable, so they work again once the view is attached again.
        clearAnimations()
        viewScope.coroutineContext.cancelChildren()
        // Without this reset, an image stopped mid-spin could stay at an angle, for example 90
        // degrees edge-on and so invisible.
        frontImageView.rotationY = 0f
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // 清理所有动画
            viewScope.cancel()
            clearAnimations()
            if (context is LifecycleOwner) {
                (context as LifecycleOwner).lifecycle.removeObserver(this)
            }
        }
    }

    fun setUrl(imgUrl: String?) {
        if (flipAnimator?.isRunning == true) {
            // This clears isAnimating, so the check below lets the new load proceed. A null URL
            // leaves the current image as it is.
            clearAnimations()
        }
        if (!isAnimating && imgUrl != null) {
            val dimensionUtil = ServiceRegistry.dimensionUtil
            Glide.with(this).asDrawable().load(imgUrl)
                .centerCrop()
                .override(dimensionUtil.dp2px(165f), dimensionUtil.dp2px(165f))
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide finish its own failure handling. No flip is
                        // started on failure.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The flip starts after the first frame is ready, with a 100 ms pause. If
                        // the view scope was cancelled on ON_DESTROY, this launch never runs, so a
                        // late load does not animate. A detach drops only a launch still pending.
                        viewScope.launch {
                            delay(100)
                            autoFlip()
                        }
                        // Returning false lets Glide place the drawable into frontImageView
                        // itself.
                        return false
                    }
                })
                .into(frontImageView)
        }
    }

    fun setViewCallBack(callback: CompletionCallback) {
        // This replaces any earlier callback, so only the latest one receives onComplete.
        mCallback = callback
    }
}
