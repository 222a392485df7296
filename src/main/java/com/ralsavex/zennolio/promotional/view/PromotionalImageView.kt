/*
 * Image view for a promotional picture whose visibility and image are decided in refresh. It shows
 * only after setShow(true), and then only when the data is flagged shown and has an image URL
 * (loaded by Glide) or a placeholder resource is set. Data arrives directly or from LiveData
 * observed under a lifecycle owner, and every setter except the click-tracking one re-runs
 * refresh. A click on shown data with a jump URL navigates at once when there is no scene code;
 * otherwise it first checks that scene's permission and navigates in GrantedJumpCallback.
 */
package com.ralsavex.zennolio.promotional.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.permission.PermissionChecker
import app.router2.RouteDispatcher
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.promotional.vo.PromotionalImageVo
import com.bumptech.glide.Glide

/**
 * 运营图片，点击后跳转到配置的链接
 */
@NBSInstrumented
class PromotionalImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    companion object {

        @JvmField
        var changeQuickRedirect:ChangeQuickRedirect? = null
    }

    init {
        setOnClickListener {
            // Every exit path below calls onClickEventExit to close the enter made here.
            NBSActionInstrumentation.onClickEventEnter(it)
            if (PatchProxy.proxy(arrayOf(this, context, it), null, changeQuickRedirect, true, 17310, arrayOf(PromotionalImageView::class.java, Context::class.java, View::class.java), Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            AutoTrackClick.autoTrackOnClick(it)
            // Clicks do nothing without data or when the data is not flagged shown.
            val img = promotionalImage ?: run {
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }

            if (img.isShow != true) {
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }

            // The tracking runnable runs before the jump URL check, so a shown image without a URL
            // still counts a click.
            trackSingleClickRunnable?.run()

            val jumpUrl = img.jumpUrl ?: run {
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }

            val sceneCode = img.sceneCode
            // A null or empty scene code skips the permission check. Otherwise navigation waits
            // for the granted callback.
            if (sceneCode.isNullOrEmpty()) {
                RouteDispatcher.buildBusFromString(jumpUrl).navigate(context)
            } else {
                PermissionChecker.with(this)
                    .withSceneId(sceneCode)
                    .check(GrantedJumpCallback(jumpUrl, context))
            }
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    private var promotionalImage: PromotionalImageVo? = null

    private var trackSingleClickRunnable: Runnable? = null

    /**
     * Starts false, so the view stays GONE until setShow(true), even if data was set earlier.
     */
    private var isShow: Boolean? = false

    /**
     * 站位图 默认隐藏
     *
     * 当 [promotionalImage] 为空，或者没图片时，
     * 当设置了[placeholderImageResource]就显示站位图
     * 没设置站位图则隐藏
     */
    @DrawableRes
    private var placeholderImageResource: Int = -1

    fun getData(): PromotionalImageVo? {
        return promotionalImage
    }

    fun isShow(): Boolean? {
        return isShow
    }

    fun setData(promotionalImage: PromotionalImageVo?) {
        if (PatchProxy.proxy(arrayOf(promotionalImage), this, changeQuickRedirect, false, 17306, arrayOf(PromotionalImageVo::class.java), Void.TYPE).isSupported) {
            return
        }
        this.promotionalImage = promotionalImage
        refresh()
    }

    fun setData(lifecycleOwner: LifecycleOwner, liveData: LiveData<out PromotionalImageVo?>) {
        if (PatchProxy.proxy(arrayOf(lifecycleOwner, liveData), this, changeQuickRedirect, false, 17305, arrayOf(LifecycleOwner::class.java, LiveData::class.java), Void.TYPE).isSupported) {
            return
        }
        // Each emission, including null, replaces the data and refreshes. The observer stops with
        // the owner's lifecycle.
        liveData.observe(lifecycleOwner) { it ->
            promotionalImage = it
            refresh()

        }
    }

    fun setPlaceholderImageResource(@DrawableRes placeholderImageResource: Int) {
        if (PatchProxy.proxy(arrayOf(placeholderImageResource), this, changeQuickRedirect, false, 17308, arrayOf(Int::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }
        this.placeholderImageResource = placeholderImageResource
        refresh()
    }

    fun setShow(isShow: Boolean) {
        if (PatchProxy.proxy(arrayOf((if (isShow) 1 else 0).toByte()), this, changeQuickRedirect, false, 17307, arrayOf(Boolean::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }
        this.isShow = isShow
        refresh()
    }

    fun setTrackSingleClickRunnable(trackSingleClickRunnable: Runnable) {
        if (PatchProxy.proxy(arrayOf(trackSingleClickRunnable), this, changeQuickRedirect, false, 17309, arrayOf(Runnable::class.java), Void.TYPE).isSupported) {
            return
        }
        // Does not refresh, since it only affects clicks.
        this.trackSingleClickRunnable = trackSingleClickRunnable
    }

    private fun refresh() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 17304, arrayOf(), Void.TYPE).isSupported) {
            return
        }
        val data = promotionalImage
        // The view-level flag comes first: when it is not true, the view is GONE whatever the data
        // or placeholder.
        if (isShow != true) {
            visibility = View.GONE
            return
        }

        // Example: with setShow(true) and data whose isShow is true but whose imgUrl is empty, the
        // first branch fails. With the placeholder still -1 the view goes GONE; with a resource
        // set, that placeholder is shown instead.
        if (data != null
            && data.isShow == true
            && !data.imgUrl.isNullOrEmpty()
        ) {

            visibility = View.VISIBLE

            Glide.with(context)
                .load(data.imgUrl)
                .into(this)

        } else if (placeholderImageResource < 0) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            Glide.with(context)
                .load(placeholderImageResource)
                .into(this)
        }
    }

}
