/*
 * Shows a placeholder for each non-success State, filling an animation, subtitle, up to two
 * buttons and a title from the matching entry in placeholderModel, and positions the content
 * container inside its ConstraintLayout. setState hands off to setView, which rebuilds the visible
 * children and then calls handlePlaceMode. handlePlaceMode also runs when placeMode changes and on
 * every layout change while attached; it applies new constraints only when the chosen mode differs
 * from currentPlaceMode. bindView must set viewBinding before any of these paths run.
 */
package com.ralsavex.uilib.zzplaceholder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.uilib.zzplaceholder.databinding.LayoutZzPlaceHolderBinding
import app.base.util.ServiceRegistry
import app.resources2.ColorResources
import app.resources2.LayoutIds
import app.resources2.PlaceholderStateConfig
import app.resources2.PlaceholderStateModel
import app.resources2.applyConstraints
import app.resources2.clearTopAndBottom

/**
 * 自定义占位图实现，可以切换显示不同的图标以及文案.
 */
@NBSInstrumented
class ZZPlaceholderLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IPlaceHolderLayout(context, attrs, defStyleAttr), View.OnLayoutChangeListener {

    /**
     * Set only by bindView; setState, setView and handlePlaceMode read it, so calling them first
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: LayoutZzPlaceHolderBinding

    /** 当前的占位图模式，如果是自动时会根据布局自动切换到合适的位置，可以设置当前的落位模式. */
    var placeMode: PlaceMode = PlaceMode.AUTO
        set(value) {
            field = value
            // Runs after the assignment so it reads the new mode; it still does nothing while the
            // state is null or SUCCESS or the placeholder is disabled.
            handlePlaceMode()
        }

    /** 当前实际执行的落位模式，由placeMode决定 */
    private var currentPlaceMode: PlaceMode? = null

    /** 占位图更加细粒度的数据配置，可以完整的指定每环节的所有文案，以及显示不同类型动画. */
    var placeholderModel = PlaceholderStateConfig.create()
        set(value) {
            field = value
            // Re-renders the current state from the new config; with a null or SUCCESS state
            // nothing is redrawn.
            setState(currentState)
        }

    init {
        // Keeps any background already supplied, for example through attributes, and only falls
        // back to the default color when there is none.
        if (background == null) {
            setPlaceHolderBackgroundColor(ServiceRegistry.appInfo.getColor2(ColorResources.zzWhiteColorForBackground))
        }
    }

    /** 指定当前占位图所需要显示的状态内容 */
    private fun setView(state: State) {
        // When PatchProxy reports the call as supported, the body is skipped; every overridden
        // method here begins with the same check.
        if (PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 32019, arrayOf(
                State::class.java
            ), Void.TYPE).isSupported) {
            return
        }

        // Hides every child of both containers first, so nothing from the previous state remains;
        // each section below re-shows only what the model supplies.
        viewBinding.placeholderContainer.children.forEach {
            it.isGone = true
        }
        viewBinding.btnContainer.children.forEach {
            it.isGone = true
        }

        // With no model for this state all content stays hidden, and handlePlaceMode is not
        // reached.
        val stateModel: PlaceholderStateModel = placeholderModel.stateModels[state] ?: return

        // set lottie animation
        if (!stateModel.animationUrl.isNullOrEmpty()) {
            // A non-empty URL takes precedence over imageRes; if neither is set, the animation
            // view stays hidden.
            viewBinding.lottieAnimation.setAnimationFromUrl(stateModel.animationUrl)
        } else if (stateModel.imageRes != 0) {
            viewBinding.lottieAnimation.setAnimation(stateModel.imageRes)
        }
        if (!stateModel.animationUrl.isNullOrEmpty() || stateModel.imageRes != 0) {
            viewBinding.lottieAnimation.isVisible = true
            // 处理一下加载的动画的大小
            viewBinding.lottieAnimation.layoutParams.apply {
                // LOADING gets a 50dp square animation and every other state a 150dp square.
                if (state == State.LOADING) {
                    val dimensionUtil = ServiceRegistry.dimensionUtil
                    height = dimensionUtil.dp2px(50f)
                    width = dimensionUtil.dp2px(50f)
                } else {
                    val dimensionUtil = ServiceRegistry.dimensionUtil
                    height = dimensionUtil.dp2px(150f)
                    width = dimensionUtil.dp2px(150f)
                }
            }.also {
                // Reassigning the same params object makes the view pick up the new size.
                viewBinding.lottieAnimation.layoutParams = it
            }
        }

        // bind subtitle
        if (!stateModel.message.isNullOrEmpty()) {
            viewBinding.subtitle.apply {
                isVisible = true
                text = stateModel.message
            }
        }

        // set button
        if (!stateModel.buttonDescription.isNullOrEmpty()) {
            // The positive button takes buttonDescription with secondaryButtonListener, while the
            // negative button below takes buttonText with buttonListener.
            viewBinding.btnPositive.apply {
                isVisible = true
                text = stateModel.buttonDescription
                setOnClickListener(stateModel.secondaryButtonListener)
            }
        }
        if (!stateModel.buttonText.isNullOrEmpty()) {
            viewBinding.btnNegative.apply {
                isVisible = true
                text = stateModel.buttonText
                setOnClickListener(stateModel.buttonListener)
            }
        }
        // The container itself is not hidden by the loops above, so its visibility is derived
        // here: gone only when neither button was shown.
        viewBinding.btnContainer.isGone = !viewBinding.btnPositive.isVisible && !viewBinding.btnNegative.isVisible

        // bind title
        if (!stateModel.title.isNullOrEmpty()) {
            viewBinding.title.apply {
                isVisible = true
                text = stateModel.title
            }
        }
        // Content size may have changed, so placement is re-evaluated; heights can still be stale
        // until the next layout pass, which triggers onLayoutChange again.
        handlePlaceMode()
    }

    override fun setState(state: State?) {
        if (PatchProxy.proxy(arrayOf<Any?>(state), this, changeQuickRedirect, false, 32018, arrayOf(
                State::class.java
            ), Void.TYPE).isSupported) {
            return
        }
        // Null or SUCCESS returns without touching visibility, leaving the view as it was.
        if (state == null || state == State.SUCCESS) {
            return
        }
        // When disabled, setting a state shows nothing.
        if (placeholderEnabled) {
            viewBinding.root.isVisible = true
            setView(state)
        }
    }

    override fun bindView(rootView: View) {
        if (PatchProxy.proxy(arrayOf<Any>(rootView), this, changeQuickRedirect, false, 32016, arrayOf(
                View::class.java
            ), Void.TYPE).isSupported) {
            return
        }
        viewBinding = LayoutZzPlaceHolderBinding.bind(rootView)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.layout_zz_place_holder
    }

    override fun setSubtitle(state: State?, subtitle: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(state, subtitle), this, changeQuickRedirect, false, 32017, arrayOf(
                State::class.java, String::class.java
            ), Void.TYPE).isSupported) {
            return
        }
        if (state == null || state == State.SUCCESS || subtitle == null) {
            return
        }
        // Only updates the model; the displayed text changes on the next setState or
        // placeholderModel assignment. A state with no model is ignored.
        placeholderModel.stateModels[state]?.message = subtitle
    }

    override fun onAttachedToWindow() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 32014, arrayOf(), Void.TYPE).isSupported) {
            return
        }
        super.onAttachedToWindow()
        // Registered while attached and removed in onDetachedFromWindow, so placement follows size
        // changes only while on screen.
        addOnLayoutChangeListener(this)
    }

    override fun onDetachedFromWindow() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 32015, arrayOf(), Void.TYPE).isSupported) {
            return
        }
        super.onDetachedFromWindow()
        removeOnLayoutChangeListener(this)
    }

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        if (PatchProxy.proxy(
                arrayOf(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom),
                this,
                changeQuickRedirect,
                false,
                32025,
                arrayOf(
                    View::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Also fires for bounds changes caused by its own constraint updates; the currentPlaceMode
        // check keeps that from looping.
        handlePlaceMode()
    }

    fun handlePlaceMode() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 32021, emptyArray<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        if (state == null || state == State.SUCCESS) {
            return
        }
        if (!placeholderEnabled) {
            return
        }
        // Local copy shadows the property so the chosen mode can be adjusted without triggering
        // its setter.
        var placeMode: PlaceMode = this.placeMode
        if (placeMode == PlaceMode.AUTO) {
            val height = viewBinding.placeholderLayout.height
            val placeholderHeight = viewBinding.placeholderContainer.height
            // 如果内容占用高度大于布局高度50%，内容应该垂直居中
            if (placeholderHeight * 2 > height && height >= placeholderHeight) {
                placeMode = PlaceMode.CENTER
            } else if (height < placeholderHeight) {
                placeMode = PlaceMode.TOP
            } else {
                placeMode = PlaceMode.TOP_MARGIN_20
            }
        }
        // Loading is always centered, overriding even an explicitly set placeMode.
        if (state == State.LOADING) {
            placeMode = PlaceMode.CENTER
        }
        // 实际值不变则直接返回
        if (placeMode == currentPlaceMode) {
            return
        }
        currentPlaceMode = placeMode

        // 根据不同模式，设置不同相对于布局的位置
        when (placeMode) {
            PlaceMode.TOP -> {
                // Clearing the old top and bottom links first stops a previous centering from
                // pulling the container down.
                viewBinding.placeholderLayout.applyConstraints {
                    clearTopAndBottom(viewBinding.placeholderContainer)
                    connect(viewBinding.placeholderContainer.id, TOP, PARENT_ID, TOP, 0)
                }
            }

            PlaceMode.CENTER -> {
                viewBinding.placeholderLayout.applyConstraints {
                    // Links both top and bottom to the parent, so the container sits midway.
                    centerVertically(viewBinding.placeholderContainer.id, PARENT_ID)
                }
            }

            else -> {
                // Any remaining mode, including TOP_MARGIN_20, pins the container's top to the
                // bottom of guideline20Percent.
                viewBinding.placeholderLayout.applyConstraints {
                    clearTopAndBottom(viewBinding.placeholderContainer)
                    connect(
                        viewBinding.placeholderContainer.id,
                        TOP,
                        viewBinding.guideline20Percent.id,
                        BOTTOM,
                        0
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Shared by every instance and read by each PatchProxy check; it is null unless assigned
         * elsewhere.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
