/*
 * Builds a bottom sheet of share channels and page items, each laid out as a cell taking a fifth
 * of the width and arranged through a ConstraintLayout Flow, and reports show, click and close
 * tracking events under the section id MORE_DIALOG. The arguments carry a MoreDialogParams under
 * "data", which the view model factory reads. The view model supplies the channel flags, keyword,
 * uid, debug flag and a flow of MoreDialogVo, whose items are bound once the view exists. Clicks
 * on page items and on cancel go first to the optional listener, which can take them over.
 * Otherwise the fragment tracks, navigates or shares, and then dismisses itself.
 */
package com.ralsavex.uilib.moredialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.channel2.ChannelClickContext
import app.exposure.ZpmEventTracker
import app.image.fresco.FrescoImageUtils
import app.router2.RouteDispatcher
import app.zpm.track.ZpmEventReporter
import com.facebook.drawee.view.SimpleDraweeView
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.base.page.BaseActivity
import com.ralsavex.uilib.image.ZZSimpleDraweeView
import com.ralsavex.uilib.moredialog.databinding.UiMoredialogMoreBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Instances normally come from the newInstance factories; the view model reads its input from the
 * "data" Parcelable in arguments.
 */
class MoreDialogFragment constructor() : BottomDialogFragment() {

    /**
     * The view model is created lazily on first access, which is the tracking call in onCreate.
     * The factory receives null when the arguments or their "data" entry are missing.
     */
    internal val viewModel: MoreDialogViewModel by viewModels {
        MoreDialogViewModelFactory(arguments?.getParcelable("data"))
    }

    /**
     * Set by the host and read only by page-item and cancel clicks. It is a plain field, so a
     * fragment the system recreates starts with it null.
     */
    var onMoreDialogItemClickListener: OnMoreDialogItemClickListener? = null

    companion object {
        /**
         * Sent as sectionId in every tracking map here and as the section of the close event.
         */
        private const val MORE_DIALOG = "745"

        /**
         * A dialog showing the given items; the page id is used for tracking.
         */
        @JvmStatic
        fun newInstance(moreDialogVo: MoreDialogVo?, zpmPageId: String?): MoreDialogFragment =
            newInstance(MoreDialogParams(moreDialogVo = moreDialogVo, zpmPageId = zpmPageId))

        /**
         * A dialog whose items are requested for the page id, with the page's extend and custom
         * values.
         */
        @JvmStatic
        fun newInstanceWithPageId(pageId: String?, extend: String?, custom: String?): MoreDialogFragment =
            newInstance(MoreDialogParams(zpmPageId = pageId, extend = extend, custom = custom))

        /**
         * The view model reads the params from the "data" argument.
         */
        @JvmStatic
        fun newInstance(params: MoreDialogParams): MoreDialogFragment =
            MoreDialogFragment().apply {
                // The key must match the "data" key read by the view model factory above.
                arguments = Bundle().apply { putParcelable("data", params) }
            }
    }

    /**
     * Each callback returns true to consume the click, which skips the default tracking,
     * navigation and dismiss. False, or having no listener, keeps the default behaviour.
     */
    interface OnMoreDialogItemClickListener {
        fun onMoreDialogItemClick(
            zpmPageId: String?,
            @IntRange(from = 0) index: Int,
            moreDialogItemVo: MoreDialogItemVo
        ): Boolean

        fun onCancelClick(zpmPageId: String?): Boolean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Not attached to the container here, because the fragment attaches the returned root
        // itself.
        val moreDialogBinding = UiMoredialogMoreBinding.inflate(inflater, container, false)

        // The channel section appears only when showChannelSection is set and keyword is non-null.
        // The keyword is later passed to the share helpers.
        if (viewModel.showChannelSection && viewModel.keyword != null) {
            moreDialogBinding.clItemChanel.visibility = View.VISIBLE
            moreDialogBinding.viewSplitChanel.visibility = View.VISIBLE
            val itemSectionLayout = moreDialogBinding.clItemChanel
            val itemSectionFlow = moreDialogBinding.flowItemChanel
            generateChannelItems(itemSectionLayout, itemSectionFlow)
        } else {
            moreDialogBinding.clItemChanel.visibility = View.GONE
            moreDialogBinding.viewSplitChanel.visibility = View.GONE
        }

        moreDialogBinding.tvCancel.setOnClickListener {
            AutoTrackClick.autoTrackOnClick(it)
            // A true result leaves the dialog open with no close event. A false result or a
            // missing listener falls through to the close report and dismiss.
            if (onMoreDialogItemClickListener?.onCancelClick(viewModel.zpmPageId) == true) return@setOnClickListener
            ZpmEventTracker.reportCloseWithParams(
                viewModel.zpmPageId.orEmpty(),
                MORE_DIALOG,
                100,
                mutableMapOf(
                    "popupname" to "右上角更多弹窗",
                    "sortName" to "关闭"
                )
            )
            // The state-loss variant lets the click dismiss the dialog even after the host has
            // saved its state.
            dismissAllowingStateLoss()
        }

        // Collection runs in the fragment's lifecycleScope. collectLatest cancels an unfinished
        // bind when a newer MoreDialogVo arrives.
        lifecycleScope.launch {
            viewModel.uiFlow.collectLatest { moreDialogVo ->
                bindMoreDialogResult(moreDialogBinding, moreDialogVo)
            }
        }
        return moreDialogBinding.root
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Configured channels are used only when the list is non-empty and abTest equals "1".
     * Otherwise two built-in channels are added with indexes 0 and 1. Each view goes into the
     * parent, which holds and measures it, and into the Flow, which positions it by its generated
     * id.
     */
    private fun generateChannelItems(parentView: ViewGroup, flow: Flow) {
        val configs = viewModel.channelItems
        if (!configs.isNullOrEmpty() && viewModel.abTest == "1") {
            configs.forEachIndexed { index, config ->
                val itemView = createChannelItemFromConfig(parentView, config, index)
                parentView.addView(itemView)
                flow.addView(itemView)
            }
        } else {
            val shareWxPicItem = createChannelItem(
                parentView,
                R.drawable.ic_wechat,
                "微信",
                0
            )
            val shareGeneratePoster = createChannelItem(
                parentView,
                R.drawable.ic_share_poster,
                "分享海报",
                1
            )

            parentView.addView(shareWxPicItem)
            parentView.addView(shareGeneratePoster)
            flow.addView(shareWxPicItem)
            flow.addView(shareGeneratePoster)
        }
    }

    /**
     * The index selects what a click does: 0 starts a WeChat share and 1 generates a poster. Any
     * other index only records the autotrack click and dismisses.
     */
    private fun createChannelItem(
        parentView: ViewGroup,
        @DrawableRes icon: Int,
        title: String,
        index: Int,
    ): View {
        val view = LayoutInflater.from(parentView.context).inflate(
            R.layout.ui_moredialog_item, parentView, false
        )
        // The Flow refers to its views by id, so each inflated cell needs its own generated id.
        val viewId = View.generateViewId()
        view.id = viewId
        val sdvImg: SimpleDraweeView = view.findViewById<ZZSimpleDraweeView>(R.id.sdv_img)
        val tvText = view.findViewById<TextView>(R.id.tv_text)
        sdvImg.setImageResource(icon)
        tvText.text = title

        view.setOnClickListener {
            AutoTrackClick.autoTrackOnClick(it)
            when (index) {
                0 -> {
                    val dataMap = mutableMapOf(
                        "sortId" to "0",
                        "sortName" to "微信",
                        "shareType" to "text",
                        "sectionId" to MORE_DIALOG
                    ) as MutableMap<String, String>
                    ZpmEventReporter.trackWithParams("shareClick", viewModel.zpmPageId, dataMap)
                    // If the host is not a BaseActivity, the share is skipped, but the dialog
                    // still dismisses below.
                    val activity = requireActivity() as? BaseActivity
                    if (activity != null) {
                        val dismiss = MoreDialogShareListener(this@MoreDialogFragment)
                        // This item exists only when keyword was non-null when the view was
                        // created, which the non-null assertion depends on.
                        SearchResultShareUtil.weixin(
                            activity,
                            viewModel.keyword!!,
                            dismiss,
                            null,
                            viewModel.isDebug,
                            viewModel.uid
                        )
                    }
                }

                1 -> {
                    val dataMap = mutableMapOf(
                        "sortId" to "1",
                        "sortName" to "分享海报",
                        "shareType" to "text",
                        "sectionId" to MORE_DIALOG
                    ) as MutableMap<String, String>
                    ZpmEventReporter.trackWithParams("shareClick", viewModel.zpmPageId, dataMap)
                    val shareListener = MoreDialogImageShareListener(this@MoreDialogFragment)
                    val activity = requireActivity() as? BaseActivity
                    // Unlike the WeChat branch, this branch checks keyword again before asserting
                    // it.
                    if (activity != null && viewModel.keyword != null) {
                        SearchResultShareUtil.generateSearchPoster(
                            activity,
                            viewModel.keyword!!,
                            null,
                            MoreDialogPosterCallback(
                                activity,
                                shareListener
                            ),
                            viewModel.uid
                        )
                    }
                }
            }
            // Runs after either branch, so the dialog closes right after a share starts. The share
            // listeners are also given this fragment.
            dismissAllowingStateLoss()
        }
        // A width of 0 with matchConstraintPercentWidth 0.2 makes the cell 20% of the parent
        // width, for example 200 px of a 1000 px parent.
        view.layoutParams = ConstraintLayout.LayoutParams(
            0, ConstraintSet.WRAP_CONTENT
        ).apply {
            this.matchConstraintPercentWidth = 0.2f
        }
        return view
    }

    private fun createChannelItemFromConfig(
        parentView: ViewGroup,
        config: ChannelItemConfig,
        index: Int
    ): View {
        val view = LayoutInflater.from(parentView.context).inflate(
            R.layout.ui_moredialog_item, parentView, false
        )
        view.id = View.generateViewId()
        val sdvImg: SimpleDraweeView = view.findViewById<ZZSimpleDraweeView>(R.id.sdv_img)
        val tvText = view.findViewById<TextView>(R.id.tv_text)

        // The icon may be a drawable resource id or an image URL string. Any other type shows the
        // WeChat drawable instead.
        when (val icon = config.icon) {
            is Int -> sdvImg.setImageResource(icon)
            is String -> FrescoImageUtils.loadImageWithoutAnimation(sdvImg, icon)
            else -> {
                "Unsupported icon type: ${icon::class.java}"
                sdvImg.setImageResource(R.drawable.ic_wechat)
            }
        }
        tvText.text = config.title

        view.setOnClickListener {
            AutoTrackClick.autoTrackOnClick(it)
            val activity = requireActivity() as? BaseActivity
            // The click does nothing unless the activity is a BaseActivity that is neither
            // destroyed nor finishing. Unlike the built-in channels, this path never dismisses the
            // dialog itself. The handler can close it through the DismissMoreDialogAction it
            // receives.
            if (activity?.isDestroyed == false && !activity.isFinishing) {
                config.clickHandler.onClick(
                    ChannelClickContext(
                        activity = activity,
                        fragmentManager = parentFragmentManager,
                        zpmPageId = viewModel.zpmPageId,
                        onDismiss = DismissMoreDialogAction(this@MoreDialogFragment)
                    )
                )
            }
        }

        view.layoutParams = ConstraintLayout.LayoutParams(
            0,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            matchConstraintPercentWidth = 0.2f
        }
        return view
    }

    /**
     * Appends one cell per item in list order and removes no existing cells. A null itemList adds
     * nothing.
     */
    internal fun generateItems(
        moreDialogVo: MoreDialogVo,
        parentView: ViewGroup,
        flow: Flow
    ) {
        if (moreDialogVo.itemList == null) return
        moreDialogVo.itemList?.forEachIndexed { index, itemVo ->
            val view = LayoutInflater.from(parentView.context).inflate(
                R.layout.ui_moredialog_item, parentView, false
            )
            val viewId = View.generateViewId()
            view.id = viewId
            val sdvImg = view.findViewById<ZZSimpleDraweeView>(R.id.sdv_img)
            val tvText = view.findViewById<TextView>(R.id.tv_text)
            val resizedUrl =
                FrescoImageUtils.getResizedUrl(itemVo.icon, 0)
            FrescoImageUtils.loadImageWithoutAnimation(sdvImg, resizedUrl)

            tvText.text = itemVo.title
            view.setOnClickListener {
                AutoTrackClick.autoTrackOnClick(it)
                // The index is the item's position in itemList. It is passed to the listener and
                // also used as the click position in tracking.
                if (onMoreDialogItemClickListener?.onMoreDialogItemClick(
                        viewModel.zpmPageId,
                        index,
                        itemVo
                    ) == true
                ) return@setOnClickListener

                // Reached only when the listener did not consume the click. The click is reported
                // before navigation, with the item's postId.
                ZpmEventTracker.reportClickWithParams(
                    viewModel.zpmPageId,
                    "右上角更多弹窗",
                    null,
                    index,
                    itemVo.title,
                    mutableMapOf(
                        "sectionId" to MORE_DIALOG,
                        "postId" to itemVo.postId
                    )
                )
                // The item's jumpUrl is routed using the fragment's current context, and the
                // dialog is then dismissed.
                RouteDispatcher.buildBusFromString(itemVo.jumpUrl).navigate(context)
                dismissAllowingStateLoss()
            }
            val params = ConstraintLayout.LayoutParams(
                0,
                ConstraintSet.WRAP_CONTENT
            ).apply {
                this.matchConstraintPercentWidth = 0.2f
            }
            view.layoutParams = params
            parentView.addView(view)
            flow.addView(view)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reported on every onCreate, so a fragment the system recreates reports the show event
        // again. This is also where the view model is first created.
        ZpmEventTracker.reportShowWithParams(
            viewModel.zpmPageId,
            "右上角更多弹窗",
            null,
            mutableMapOf("sectionId" to MORE_DIALOG)
        )
    }
}
