package com.ralsavex.uilib.pulltorefresh

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.ralsavex.uilib.R
import com.ralsavex.uilib.playWithRestoreListener
import kotlin.math.roundToInt

@SuppressLint("ViewConstructor")
class LoadingLayoutWithLottie(
    context: Context?,
    mode: PullToRefreshBase.Mode?,
    scrollDirection: PullToRefreshBase.Orientation?,
    attrs: TypedArray?,
) :
    LoadingLayout(context, mode, scrollDirection, attrs) {

    /**
     * Highest frame a pull can reach, also passed as the frame argument to
     * playWithRestoreListener.
     */
    val pullMaxFrame = 30
    /**
     * Pull progress below this fraction keeps the animation on frame 0.
     */
    val startAnimScale = 0.5

    private lateinit var lottieView: LottieAnimationView

    override fun setup(
        context: Context?,
        mode: PullToRefreshBase.Mode?,
        scrollDirection: PullToRefreshBase.Orientation?,
        attrs: TypedArray?
    ) {
        e = mode
        f = scrollDirection
        LayoutInflater.from(context).inflate(R.layout.uilib_pull_to_refresh_header_with_lottie, this)
        lottieView = findViewById(R.id.ptr_lottie_view)
        g = findViewById(R.id.fl_inner)

        val lp = g.layoutParams as FrameLayout.LayoutParams
        when (mode) {
            // PULL_FROM_END puts the container at TOP (vertical) or LEFT (horizontal). Every other
            // mode, null included, puts it at BOTTOM or RIGHT.
            PullToRefreshBase.Mode.PULL_FROM_END -> lp.gravity = if (scrollDirection == PullToRefreshBase.Orientation.VERTICAL) Gravity.TOP else Gravity.LEFT
            else -> lp.gravity = if (scrollDirection == PullToRefreshBase.Orientation.VERTICAL) Gravity.BOTTOM else Gravity.RIGHT
        }
        setLoadingDrawable(getResources().getDrawable(getDefaultDrawableResId()));
        l()
    }

    /**
     * With the values above the scale is 30 / 0.5 = 60, so frame = 60p − 30. For example, p = 0.5
     * gives 0, p = 0.75 gives 15 and p = 1 gives 30. Any p of 1 or more is clamped to 30.
     */
    override fun setPullProgress(progress: Float) {
        // Below startAnimScale stay on frame 0, then map the rest of the pull linearly onto frames up to pullMaxFrame
        val frame = if (progress < startAnimScale) 0 else if (progress >= 1f) pullMaxFrame else ((progress * (pullMaxFrame / (1f - startAnimScale))) + (pullMaxFrame - (pullMaxFrame / (1f - startAnimScale)))).roundToInt()
        // The frame is set directly, so the view shows a still frame rather than playing.
        lottieView.frame = frame
    }

    override fun getDefaultDrawableResId(): Int {
        return R.drawable.ic_user_default
    }

    override fun onReleaseToRefresh() {}
    override fun onPullToRefresh() {}
    override fun startAnimation() {
        playWithRestoreListener(lottieView, pullMaxFrame)
    }

    override fun onDrawableSet(imageDrawable: Drawable?) {}
    /**
     * Stops any playback started by startAnimation, so the next pull can set frames again.
     */
    override fun onReset() {
        lottieView.cancelAnimation()
    }

    override fun onRelease() {
        lottieView.cancelAnimation()
    }
}
