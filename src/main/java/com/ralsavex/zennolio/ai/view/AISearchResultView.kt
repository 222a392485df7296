/*
 * Renders an AI search result into an inflated layout. setData fills the header views, then builds
 * one section view per non-null section, each holding views for its non-null subsections, and
 * hides text views and containers that end up empty. Each new non-null result shows an animated
 * loading image in place of the content for 2500 ms, timed by a main-looper handler that reposts
 * one shared dismiss runnable. The root gets its click listener, which runs the tracking runnable,
 * only when a non-null result is bound.
 */
package com.ralsavex.zennolio.ai.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ai.vo.AISearchResultSectionVo
import com.ralsavex.zennolio.ai.vo.AISearchResultSubsectionVo
import com.ralsavex.zennolio.ai.vo.AISearchResultVo
import com.ralsavex.zennolio.databinding.LayoutAiSearchResultBinding
import com.ralsavex.zennolio.databinding.LayoutAiSearchResultSectionBinding
import com.ralsavex.zennolio.databinding.LayoutAiSearchResultSubsectionBinding

class AISearchResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * The layout is inflated and attached to this view on first access, which happens in init, so
     * the child views exist before any setData call.
     */
    private val bindingLazy by lazy { LayoutAiSearchResultBinding.inflate(LayoutInflater.from(context), this, true) }
    private val mBinding get() = bindingLazy
    private val loadingHandlerLazy by lazy { Handler(Looper.getMainLooper()) }
    private val loadingHandler get() = loadingHandlerLazy
    /**
     * One shared runnable instance lets removeCallbacks cancel a pending dismissal before a new
     * one is posted.
     */
    private val loadingDismissRunnableLazy by lazy { Runnable { setLoading(false) } }
    private val loadingDismissRunnable get() = loadingDismissRunnableLazy

    private var data: AISearchResultVo? = null
    internal var trackSingleClickRunnable: Runnable? = null

    init {
        mBinding.layoutRoot.setOnClickListener(null)
    }

    /**
     * Toggles between the animated image and the content; INVISIBLE rather than GONE keeps the
     * hidden one's layout space.
     */
    private fun setLoading(isShow: Boolean) {
        if (isShow) Glide.with(context).load(R.drawable.loading_ai_search_result).into(mBinding.imgLoading)
        else try {
            // Exceptions from clearing the Glide request are printed and swallowed, so the
            // visibility switch below still runs.
            Glide.with(context).clear(mBinding.imgLoading)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mBinding.imgLoading.run { visibility = if (isShow) VISIBLE else INVISIBLE }
        mBinding.layoutContentRoot.run { visibility = if (isShow) INVISIBLE else VISIBLE }
    }

    /**
     * Null or empty text hides the view with GONE, so it takes no layout space.
     */
    fun bindText(s: String?, view: TextView) {
        view.text = s
        view.visibility = if (s.isNullOrEmpty()) GONE else VISIBLE
    }

    fun setData(aiSearchResultVo: AISearchResultVo?) {
        // This is an identity check, so the same instance passed again is ignored, while an equal
        // but different instance is rebuilt.
        if (data === aiSearchResultVo) return
        data = aiSearchResultVo
        // A null result is stored but leaves the previous views and click listener in place.
        val item = data ?: return
        // 显示加载动画
        loadingHandler.run {

            // Cancelling first means repeated calls restart the timer; for example, calls at 0 and
            // 1000 ms hide the loader at 3500 ms.
            removeCallbacks(loadingDismissRunnable)
            setLoading(true)
            postDelayed(loadingDismissRunnable, 2500L)  // 2500 毫秒后隐藏加载动画
        }


        // SIZE_ORIGINAL loads the icon at its source pixel size instead of the view's measured
        // size.
        Glide.with(context).load(item.iconUrl).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(mBinding.imgIcon)
        mBinding.tvName.text = item.iconName
        bindText(item.special, mBinding.tvSpecial)
        bindText(item.summary, mBinding.tvSummary)
        bindText(item.sectionTitle, mBinding.tvTitle)
        // Old section views are cleared so they don't pile up across calls.
        mBinding.layoutContent.removeAllViews()
        for (sectionItem in item.sections ?: emptyList<AISearchResultSectionVo?>()) {
            // Null sections are skipped and add no child, so they don't count toward childCount
            // below.
            sectionItem ?: continue
            val LayoutAiSearchResultSectionBinding = LayoutAiSearchResultSectionBinding.inflate(
                LayoutInflater.from(context),
                mBinding.layoutContent,
                true
            )
            bindText(sectionItem.title, LayoutAiSearchResultSectionBinding.tvTitle)
            bindText(sectionItem.content, LayoutAiSearchResultSectionBinding.tvContent)
            for (subsectionItem in sectionItem.subsections ?: emptyList<AISearchResultSubsectionVo?>()) {
                subsectionItem ?: continue
                val LayoutAiSearchResultSubsectionBinding = LayoutAiSearchResultSubsectionBinding.inflate(
                    LayoutInflater.from(context),
                    LayoutAiSearchResultSectionBinding.layoutContent,
                    true,
                )
                bindText(subsectionItem.title, LayoutAiSearchResultSubsectionBinding.tvTitle)
                bindText(subsectionItem.content, LayoutAiSearchResultSubsectionBinding.tvContent)
            }
            // A section whose subsections were all null or absent hides its nested container.
            LayoutAiSearchResultSectionBinding.layoutContent.visibility = if (LayoutAiSearchResultSectionBinding.layoutContent.childCount == 0) GONE else VISIBLE
            bindText(sectionItem.sourceNote, LayoutAiSearchResultSectionBinding.tvTip)
        }
        // If the section list was null, empty or all null, the content container is hidden.
        mBinding.layoutContent.visibility = if (mBinding.layoutContent.childCount == 0) GONE else VISIBLE
        // The runnable field is read at click time, so setting it after setData still takes
        // effect.
        mBinding.layoutRoot.setOnClickListener { trackSingleClickRunnable?.run() }
    }

    fun setTrackSingleClickRunnable(trackSingleClickRunnable: Runnable) {
        this.trackSingleClickRunnable = trackSingleClickRunnable
    }

    companion object {
        @JvmField
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }
}
