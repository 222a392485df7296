/*
 * Runs the screen for writing and publishing a post with a title, body text, up to nine pictures
 * or one video, category labels from a filter bar and an optional quotation. After the view is
 * built, the first label response binds the filter bar and then loads the starting content: an
 * existing post when a post id was routed in, otherwise the saved draft or the routed channel.
 * Picked media reaches the grid adapter through upload listeners. On publish, ensureContentVo
 * copies labels, text, quotation and media URLs into contentVo, and the ViewModel posts it. The
 * result either opens the returned page and drops the draft, or shows a toast. While caching stays
 * enabled, onDestroyView stores the grid items and contentVo in PublishDraftHolder for the next
 * visit.
 */
package com.ralsavex.zennolio.business.publish.moments

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.publish.adapter.PublishMomentsAdapter
import com.ralsavex.zennolio.business.publish.vo.ContentDetailVo
import com.ralsavex.zennolio.business.publish.vo.PhotoUrlAddress
import com.ralsavex.zennolio.business.publish.vo.PostContentVo
import com.ralsavex.zennolio.business.publish.vo.PublishImgVo
import com.ralsavex.zennolio.business.publish.vo.PublishLabelNodeVo
import com.ralsavex.zennolio.business.publish.vo.PublishLabelVo
import com.ralsavex.zennolio.business.publish.vo.PublishSuccessVo
import com.ralsavex.zennolio.business.publish.vo.QuotationSelectedVo
import com.ralsavex.zennolio.business.publish.vo.toContent
import com.ralsavex.zennolio.common.media.vo.MediaVo
import com.ralsavex.zennolio.common.utils.DebounceThrottleUtils
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.zennolio.common.vo.base.ComponentState
import com.ralsavex.zennolio.databinding.FragmentPublishMomentsBinding
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.zzrouter.annotation.RouteParam
import app.permission.PermissionChecker
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import publish.holder.PublishDraftHolder
import app.text.filter.MaxLengthFilter
import app.findpeer.span.NullableDispatcher
import app.util2.MediaBrowser
import app.util2.ImageUrlUtils
import app.util2.fragmentString
import app.media.upload.MediaUploadLauncher
import app.base.util.ServiceRegistry
import app.media.model.MediaFileList
import com.ralsavex.zennolio.uploadmedia.MediaUploadHandler
import app.router2.RouteDispatcher
import app.zpm.track.ZpmEventReporter
import app.analytics.newLinkedMapWithCheck
import app.analytics.putIntAndString
import kotlin.math.roundToInt

/**
 * 文件描述：发布界面
 */
@NBSInstrumented
@RouteParam
class PublishMomentsFragment : HeroBaseFragment() {

    /**
     * PRIVACY_URL is opened by the clickable span that initPrivacyView puts on the privacy text.
     */
    companion object {

        /**
         * 隐私协议跳转
         */
        private const val PRIVACY_URL =
                "https://m.shop.example/activity/magic/index.html?magicplatform=web&needNewWebview=1"
    }

    /**
     * binding
     */
    private var _binding: FragmentPublishMomentsBinding? = null
    /**
     * The getter throws when _binding is null, so this works only after onCreateView has inflated
     * the binding.
     */
    private val mBinding: FragmentPublishMomentsBinding
        get() = _binding!!

    /**
     * ensureDada preselects this channel in the filter bar unless it is empty or matches the saved
     * draft's channel.
     */
    @RouteParam(name = "channel")
    var channel: String? = null
        private set

    /**
     * When this is non-empty, the page edits an existing post. Its data is loaded in ensureDada,
     * ensureContentVo copies it into contentVo.postId, and onDestroyView clears the draft.
     */
    @RouteParam(name = "postId")
    var riskPostId: String? = null
        private set

    /**
     * Start of the interval that publishActionTrace reports. It is set in onCreateView and reset
     * on every publish tap.
     */
    private var time: Long = 0
    private var timeAction: Long = 0

    /**
     * ensureDada compares this with "2". That value loads the post with getDetail, while blank or
     * any other value uses getNotRiskInfo.
     */
    @RouteParam(name = "key_publish_type")
    var type: String? = null
        private set

    /**
     * 发布图片个数
     */
    private val mImgMaxSize = 9

    /**
     * 是否启用缓存
     */
    private var enableCache = true

    /**
     * 报价单
     */
    private val selectedQuotation = QuotationSelectedVo()

    /**
     * 要提交的内容实体
     */
    private var contentVo = PostContentVo()

    /**
     * 当前标题
     */
    private var currentTitle = ""

    /**
     * 图片/视频展示列表适配器
     */
    private val mViewImgAdapter by lazy { PublishMomentsAdapter() }

    /**
     * As on the commodity page: the picked files show at once (a video in place of the pictures,
     * pictures before the add tile); upload progress, success (with its URL) and failure update
     * the item holding that file.
     */
    private val uploadListener = object : MediaUploadHandler.StatusListener {
        // Events whose extras carry no MediaFile2 under "file" are dropped. A missing progress
        // counts as 0.0 and missing URLs as empty strings.
        override fun onStatus(status: Int, msg: String, extras: Map<String, Any?>?) {
            val file = extras?.get("file") as? MediaFileList.MediaFile2 ?: return
            mViewImgAdapter.updateItemProgress(file, status, extras["progress"] as? Double ?: 0.0,
                    extras["imageUrl"] as? String ?: "", extras["videoCoverUrl"] as? String ?: "")
        }

        // Videos go through addVideoData. Each image is inserted just before the add tile when one
        // is shown, else at the end. For example, three images plus the tile give size 4, so the
        // image goes in at index 3.
        override fun onResult(result: MediaFileList) {
            result.files?.forEach {
                if (it is MediaFileList.VideoFile2) {
                    mViewImgAdapter.addVideoData(PublishImgVo(file = it, type = 2))
                } else {
                    mViewImgAdapter.addAllDada(listOf(PublishImgVo(file = it, type = 1)),
                            mViewImgAdapter.imageUrlList.size - if (mViewImgAdapter.containAddView()) 1 else 0)
                }
            }
        }
    }

    /**
     * The picked cover shows at once from its local file; its uploaded URL follows on success.
     */
    private val coverUploadListener = object : MediaUploadHandler.StatusListener {
        // Only status 3 is used. Its imageUrl becomes the videoCoverUrl of the first type-2 item,
        // which ensureContentVo later sends as the cover address.
        override fun onStatus(status: Int, msg: String, extras: Map<String, Any?>?) {
            if (status != 3) return
            (extras?.get("imageUrl") as? String)?.let { url ->
                mViewImgAdapter.imageUrlList.find { it.type == 2 }?.videoCoverUrl = url
            }
        }

        // Only the first picked file is used, since the cover picker is launched with a limit of
        // one.
        override fun onResult(result: MediaFileList) {
            result.files?.firstOrNull()?.let { mViewImgAdapter.changeVideoCover(PublishImgVo(file = it)) }
        }
    }

    /**
     * 返回事件统一调度器
     */
    private val dispatcher by lazy { requireActivity().onBackPressedDispatcher }

    /**
     * VM
     */
    private val mViewModel: PublishMomentsViewModel? by lazy {
        // The ViewModel is scoped to the host activity. If the fragment is not attached when this
        // is first read, it stays null and every mViewModel?. call is skipped.
        activity?.run {
            ViewModelProvider(this)[PublishMomentsViewModel::class.java]
        }
    }

    /**
     * A first back press closes an open filter panel. When no panel is open, the press is handed
     * on through onBackPressed.
     */
    private val callBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (mBinding.fgFilterBar.isFilterVisible()) {
                mBinding.fgFilterBar.hideFilter()
            } else {
                this@PublishMomentsFragment.onBackPressed()
            }
        }
    }

    /**
     * 强制赋值
     */
    private fun ensureContentVo() {
        // The last selected label on the path is mapped by its level: 1 sets the channel, 2 the
        // category, 3 the brand and 4 the model. Levels are tested before the two label codes, so
        // a label at levels 1 to 4 never reaches the code branches.
        contentVo.postId = riskPostId
        mBinding.fgFilterBar.getLabelPath().forEach { labelNode ->
            val item = labelNode.currentSelect
            when {
                item?.labelLevel == 1 -> contentVo.postChannel = item?.labelCode
                item?.labelLevel == 2 -> {
                    contentVo.cateId = item?.labelValue
                    contentVo.cateName = item?.labelName
                }
                item?.labelLevel == 3 -> {
                    contentVo.brandId = item?.labelValue
                    contentVo.brandName = item?.labelName
                }
                item?.labelLevel == 4 -> {
                    contentVo.modelId = item?.labelValue
                    contentVo.modelName = item?.labelName
                }
                item?.labelCode == "6-QUALITY" -> {
                    // A child is taken only at positions above 0, so position 0 leaves the
                    // fineness fields unchanged. For example, position 2 copies childLabels[2].
                    if (item != null && !item.childLabels.isNullOrEmpty() && item.childSelectedPos > 0) {
                        item.childLabels?.getOrNull(item.childSelectedPos)?.let { child ->
                            contentVo.finenessId = child.labelValue
                            contentVo.finenessName = child.labelName
                        }
                    }
                }
                item?.labelCode == "6-REPAIRED" -> {
                    // The same rule as the quality branch applies here, but the child fills the
                    // maintenance id and name.
                    if (item != null && !item.childLabels.isNullOrEmpty() && item.childSelectedPos > 0) {
                        item.childLabels?.getOrNull(item.childSelectedPos)?.let { child ->
                            contentVo.performMaintenanceId = child.labelValue
                            contentVo.performMaintenanceName = child.labelName
                        }
                    }
                }
            }
        }
        // The flag is reset on every call, so clearing a quotation unlinks it. An id of null, -1
        // or 0 counts as no quotation.
        contentVo.isRelationRecycleTable = 0
        if ((selectedQuotation.id ?: 0) > 0) {
            contentVo.isRelationRecycleTable = 1
            contentVo.recycleTableId = selectedQuotation.id
            contentVo.recycleTableName = selectedQuotation.name
        }
        contentVo.postTitle = currentTitle.trim()
        contentVo.postText = mBinding.publishCommodityDetailEdit.text?.trim().toString()
        // A type-2 first item that is a local video or has a cover URL makes this a video post,
        // and the photo list is nulled. Otherwise, items without a URL are skipped and the rest
        // are numbered from 0, so [a, "", b] becomes num 0 = a and num 1 = b. An empty grid leaves
        // the media fields as they were.
        if (mViewImgAdapter.imageUrlList.isNotEmpty()) {
            val firstData = mViewImgAdapter.imageUrlList[0]
            if (firstData.type == 2 &&
                    (firstData.file is MediaFileList.VideoFile2 || firstData.videoCoverUrl.length > 0)) {
                contentVo.videoCoverUrlAddress = firstData.videoCoverUrl
                contentVo.videoUrlAddress = firstData.mediaUrl
                contentVo.photoUrlAddress = null
            } else {
                contentVo.photoUrlAddress = mViewImgAdapter.imageUrlList.filter {
                    !it.mediaUrl.isNullOrEmpty()
                }.mapIndexed { index, item ->
                    PhotoUrlAddress(num = index, photoUrlAddress = item.mediaUrl)
                }.toMutableList()
                contentVo.videoUrlAddress = null
            }
        }
    }

    /**
     * On the first response, the flow data is still empty. Labels with the two excluded codes are
     * filtered out, and the starting content is then loaded once through ensureDada(). Later
     * responses bind unfiltered.
     */
    private fun ensureDada(data: Pair<PublishLabelNodeVo?, List<PublishLabelVo>>) {
        if (mBinding.fgFilterBar.flowListData.isEmpty()) {
            mBinding.fgFilterBar.bindLabels(
                    data.first,
                    data.second.filter { it.labelCode != "6-SELLING" && it.labelCode != "6-RECYCLEHEROLIST" }
            )
            ensureDada()
        } else {
            mBinding.fgFilterBar.bindLabels(data.first, data.second)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun ensureListener() {
        // The 2000 ms throttle keeps a double tap from posting twice. contentVo must be rebuilt
        // before postContent reads it, and setOnBusy(true) is cleared in ensurePostResultDada.
        mBinding.layoutTitle.setActionBtnOnClickListener { view ->
            DebounceThrottleUtils.throttle(view!!, 2000) {
                ensureContentVo()
                publishActionTrace()
                setOnBusy(true)
                mViewModel?.postContent(this@PublishMomentsFragment, contentVo)
            }
        }
        val outMetrics = resources.displayMetrics
        val width = outMetrics.widthPixels
        // 分辨率比较低时设置最大字符输入长度为50
        if (width < 1300) {
            mBinding.publishCommodityEdit.filters = arrayOf(MaxLengthFilter(50, false))
        }
        mBinding.publishCommodityEdit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                publishTrace(1 to "标题")
            }
        }
        mBinding.publishCommodityDetailEdit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                publishTrace(2 to "文本区")
            }
        }
        // currentTitle, not the field, is what ensureContentVo sends as the title.
        mBinding.publishCommodityEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // While the field is disabled, its text came from the filter bar's titleCallback,
                // which has already set currentTitle, so edits here are ignored.
                if (mBinding.publishCommodityEdit.isEnabled) {
                    val content = s.toString()
                    // The length test uses trimmed text, but the cut is taken from the raw text.
                    // For example, 52 characters with two leading spaces trim to 50 and keep the
                    // first 50 raw characters.
                    if (s?.trim().toString().length >= 50) {
                        currentTitle = content.substring(0, 50)
                    } else {
                        currentTitle = content
                    }
                }
            }
        })
        // 内容长度限制
        mBinding.publishCommodityDetailEdit.filters =
            arrayOf(InputFilter.LengthFilter(500))
        // The quotation page opens only after the permission check grants this scene. The current
        // id is passed along so that page can mark it.
        mBinding.addPriceList.setOnClickListener { view ->
            publishTrace(4 to "报价单")
            PermissionChecker.getInstanceByView(view)
                .withSceneCode(UserPermissionSceneCode.POST_PUBLISH_ADD_QUOTE)
                .check(object : DefaultPermissionResultListener() {
                    // The quotation list answers {id, name} under request 1008 (onActivityResult).
                    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
                        super.onGranted(grantedData)
                        RouteDispatcher.newBus().setModule("core").setPage("orderList").setAction("jump")
                                .putString("selectedId", selectedQuotation.id?.toString())
                                .setRequestCode(1008)
                                .jumpFromFragment(this@PublishMomentsFragment)
                    }
                })
        }
    }

    /**
     * Busy is cleared for every state, including Loading. A success with a jump URL opens it, then
     * turns off caching and clears the draft, so onDestroyView saves nothing. A success without a
     * URL only shows the default toast.
     */
    private fun ensurePostResultDada(resource: ComponentResource<PublishSuccessVo>) {
        setOnBusy(false)
        when (resource.state) {
            ComponentState.Loading -> {
            }
            ComponentState.Success -> {
                val jumpUrl = resource.data?.jumpUrl
                if (!jumpUrl.isNullOrEmpty()) {
                    RouteDispatcher.buildBusFromString(jumpUrl).navigate(this@PublishMomentsFragment)
                    enableCache = false
                    clearPublishCacheData()
                } else {
                    CommonUtils.showDefaultToast()
                }
            }
            is ComponentState.Error -> {
                CommonUtils.showToastMessage(resource.state.message)
            }
            else -> {}
        }
    }

    /**
     * The loaded post fills the title, text and quotation, and contentVo becomes its converted
     * copy. Post types 2 and 4 add their photos, and 3 and 5 add one video with its cover. Each
     * item is placed at index 0 and marked source 3. Other types add no media.
     */
    private fun ensureRiskDada(resource: ComponentResource<ContentDetailVo>) {
        when (resource.state) {
            ComponentState.Success -> {
                resource.data?.let {
                    it.postChannel?.run {
                        mBinding.fgFilterBar.selectByLabelCode(it.postChannel)
                    }
                    // setText fires the title watcher, so currentTitle follows when the field is
                    // enabled.
                    mBinding.publishCommodityEdit.setText(it.postTitle)
                    mBinding.publishCommodityDetailEdit.setText(it.postText)
                    selectedQuotation.id = it.recycleTableId
                    selectedQuotation.name = it.recycleTableName ?: ""
                    mBinding.priceSelected.text = it.recycleTableName ?: ""
                    contentVo = it.toContent()
                    when (it.postType) {
                        2, 4 -> {
                            val list = it.photoUrlAddress
                            if (list != null) {
                                val result = list.map { address ->
                                    PublishImgVo(
                                        type = 1,
                                        source = 3,
                                        mediaUrl = address.photoUrlAddress ?: "")
                                }
                                mViewImgAdapter.addAllDada(result, 0)
                            }
                        }
                        3, 5 -> {
                            mViewImgAdapter.addAllDada(
                                    mutableListOf(
                                            PublishImgVo(
                                                    type = 2,
                                                    source = 3,
                                                    mediaUrl = it.videoUrlAddress ?: "",
                                                    videoCoverUrl = it.videoCoverUrlAddress ?: ""
                                            )
                                    ), 0)
                        }
                        else -> {
                        }
                    }
                }
            }
            is ComponentState.Error -> {
                CommonUtils.showToastMessage(resource.state.message)
            }
            else -> {}
        }
    }

    /**
     * Besides possibly setting the title, the filter bar's title callback replaces contentVo with
     * a blank one. Fields restored from a draft or loaded post are dropped, except those that
     * ensureContentVo refills.
     */
    private fun ensureSubscribe() {
        mBinding.fgFilterBar.titleCallback = { title, enable ->
            if (title.isNotEmpty()) {
                currentTitle = title
                mBinding.publishCommodityEdit.setText(title)
            }
            contentVo = PostContentVo()
            mBinding.publishCommodityEdit.isEnabled = enable
        }
        mViewModel?.brandModelLabels?.observe(viewLifecycleOwner) {
            // Null label responses are ignored.
            NullableDispatcher.ifNotNull(it, { data -> ensureDada(data) }, {})
        }
        mViewModel?.postContentResult?.observe(viewLifecycleOwner) {
            ensurePostResultDada(it)
        }
        mViewModel?.notRiskInfoResult?.observe(viewLifecycleOwner) {
            ensureRiskDada(it)
        }
        mBinding.fgFilterBar.attachPanel(mBinding.fgFilterBarRoot)
        // The filter bar asks for child labels here. They come back through brandModelLabels and
        // ensureDada(pair), which binds them unfiltered once flow data exists.
        mBinding.fgFilterBar.requestList = {
            mViewModel?.getBrandModelLabels(this, it)
        }
        // A null selection shows the no-category hints. A selection shows its own hints, falling
        // back to the defaults when a hint is null or empty. requestLayout lets the title field
        // resize for the new hint.
        mBinding.fgFilterBar.selectedCallback = {
            val hintTextTitle: CharSequence
            val hintTextContent: CharSequence
            if (it == null) {
                hintTextTitle = fragmentString(R.string.publish_moments_title_hint_null_filter_class)
                hintTextContent = fragmentString(R.string.publish_moments_detail_hint_null_filter_class)
            } else {
                hintTextTitle = it.titleHint?.takeIf { hint -> hint.isNotEmpty() }
                        ?: fragmentString(R.string.publish_title_hint_default)
                hintTextContent = it.textHint?.takeIf { hint -> hint.isNotEmpty() }
                        ?: fragmentString(R.string.publish_detail_hint_default)
            }
            mBinding.publishCommodityEdit.hint = hintTextTitle
            mBinding.publishCommodityDetailEdit.hint = hintTextContent
            mBinding.publishCommodityEdit.requestLayout()
        }
    }

    private fun ensureView() {
        initPrivacyView()
        // After a delete, the add tile comes back if the count is under nine and no tile is shown.
        // For example, deleting one of nine images leaves eight and restores the tile.
        mViewImgAdapter.deleteCallback = {
            mViewImgAdapter.removeItem(it)
            if (mViewImgAdapter.getAdapterItemCount() < mImgMaxSize
                    && !mViewImgAdapter.containAddView()) {
                mViewImgAdapter.addAddView()
            }
            publishTrace(3 to "图片视频区")
        }
        // The picker limit is nine minus the images already shown. For example, four images allow
        // five more.
        mViewImgAdapter.addCallback = {
            val maxSize = mImgMaxSize - mViewImgAdapter.getAdapterImgCount()
            MediaUploadLauncher.launchPicker(
                    uploadListener, maxSize, mViewImgAdapter.enableVideo()
            )
            publishTrace(3 to "图片视频区")
        }
        mViewImgAdapter.detailCallback = {
            val data = mViewImgAdapter.getAdapterRealData().map {
                when (it.type) {
                    1 -> {
                        if (it.file is MediaFileList.ImageFile2) {
                            // 预览本地图片
                            MediaVo.fromImage("file://${it.file.filePath}")
                        } else {
                            val url = it.mediaUrl
                            if (!url.isNullOrEmpty()) {
                                if (url.startsWith("https")) {
                                    MediaVo.fromImage(url)
                                } else {
                                    MediaVo.fromImage(ImageUrlUtils.buildImageUrl(url, 0))
                                }
                            } else {
                                MediaVo.fromImage("")
                            }
                        }
                    }
                    2 -> {
                        if (it.file is MediaFileList.VideoFile2) {
                            // 预览视频
                            MediaVo.fromVideo(
                                    "file://${it.file.videoFilePath}",
                                    "file://${it.file.coverFilePath}"
                            )
                        } else {
                            val url = it.mediaUrl
                            if (!url.isNullOrEmpty()) {
                                if (url.startsWith("https")) {
                                    MediaVo.fromVideo(url, it.videoCoverUrl)
                                } else {
                                    MediaVo.fromVideo(
                                            ImageUrlUtils.buildImageUrl(url, 0),
                                            ImageUrlUtils.buildImageUrl(it.videoCoverUrl, 0)
                                    )
                                }
                            } else {
                                MediaVo.fromVideo("", "")
                            }
                        }
                    }
                    else -> {
                        MediaVo.fromImage("")
                    }
                }
            }
            showBigImg(ArrayList(data), it)
            publishTrace(3 to "图片视频区")
        }
        // The cover picker allows one image and no video. Its result arrives in
        // coverUploadListener.
        mViewImgAdapter.coverChangeCallback = {
            MediaUploadLauncher.launchPicker(coverUploadListener, 1, false)
            publishTrace(3 to "图片视频区")
        }
        // Media is shown in a three-column grid.
        mBinding.publishCommodityDetailImg.layoutManager =
                GridLayoutManager(requireContext(), 3)
        mBinding.publishCommodityDetailImg.adapter = mViewImgAdapter
        mBinding.publishCommodityDetailImg.addItemDecoration(object : RecyclerView.ItemDecoration() {})
    }

    /**
     * The duration is the seconds since the page opened or since the last publish tap, rounded.
     * For example, 2600 ms becomes 2.6 and is reported as "3". Resetting time makes the next tap
     * measure from this one.
     */
    fun publishActionTrace() {
        val stopTime = System.currentTimeMillis()
        timeAction = stopTime - time
        time = stopTime
        val hashMap = mutableMapOf(
                "eventduration" to (timeAction / 1000F).roundToInt().toString()
        )
        val tempMap = newLinkedMapWithCheck(
                "R5444", "pageId", "100", "sectionId", "sectionId", "100"
        )
        putIntAndString(5, tempMap, "sortId", "sortName", "发布按钮")
        tempMap.putAll(hashMap)
        ZpmEventReporter.trackWithParams(
                "zpmclick", "R5444", tempMap
        )
    }

    /**
     * The sort ids sent here are 1 for the title, 2 for the text area, 3 for the media grid and 4
     * for the quotation. The publish button uses 5.
     */
    private fun publishTrace(trace: Pair<Int, String>) {
        val tempMap = newLinkedMapWithCheck(
                "R5444", "pageId", "100", "sectionId", "sectionId", "100"
        )
        putIntAndString(trace.first, tempMap, "sortId", "sortName", trace.second)
        ZpmEventReporter.trackWithParams(
                "zpmclick", "R5444", tempMap
        )
    }

    /**
     * 显示大图
     */
    private fun showBigImg(mediaList: ArrayList<MediaVo>, selectedPosition: Int) {
        MediaBrowser.browseMedia(context, mediaList, selectedPosition)
    }

    /**
     * resultCode is not checked, so any reply carrying data is taken. A missing id reads as -1,
     * which ensureContentVo treats as no quotation.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (hasCancelCallback()) return
        if (1008 == requestCode && data != null) {
            val id = data.getLongExtra("id", -1)
            val name: String = data.getStringExtra("name") ?: ""
            selectedQuotation.id = id
            selectedQuotation.name = name
            mBinding.priceSelected.text = name
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Using the fragment as lifecycle owner ties the callback's registration to this
        // fragment's lifecycle.
        dispatcher.addCallback(this, callBack)
    }

    /**
     * The binding must exist before the three ensure steps, since each one touches mBinding. The
     * timer also starts here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPublishMomentsBinding.inflate(inflater, container, false)
        time = System.currentTimeMillis()
        ensureView()
        ensureListener()
        ensureSubscribe()
        return mBinding.root
    }

    override fun onDestroyView() {
        // The draft is saved before the binding goes away, because ensureContentVo reads views.
        // When a post id is set, the draft is cleared right after, so editing an existing post
        // leaves no draft.
        if (enableCache) {
            PublishDraftHolder.imgList = mViewImgAdapter.getAdapterRealData()
            ensureContentVo()
            PublishDraftHolder.postContent = contentVo
        }
        if (!riskPostId.isNullOrEmpty()) {
            clearPublishCacheData()
        }
        super.onDestroyView()
        // resetData runs after super.onDestroyView, once the draft has been saved or cleared.
        mViewModel?.resetData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null parent asks for the top-level labels. Their arrival starts the chain that loads
        // the starting content.
        mViewModel?.getBrandModelLabels(this, null)
    }

    /**
     * 清理数据
     */
    private fun clearPublishCacheData(){
        PublishDraftHolder.imgList = null
        PublishDraftHolder.postContent = null
    }

    /**
     * contentVo becomes the stored draft object itself. The stored images are placed at index 0,
     * ahead of the add tile if there is one.
     */
    private fun ensureCacheDada() {
        PublishDraftHolder.postContent?.let {
            it.postChannel?.run {
                mBinding.fgFilterBar.selectByLabelCode(it.postChannel)
            }
            mBinding.publishCommodityEdit.setText(it.postTitle)
            mBinding.publishCommodityDetailEdit.setText(it.postText)
            mBinding.priceSelected.text = it.recycleTableName
            mBinding.priceSelected.visibility = View.VISIBLE
            selectedQuotation.id = it.recycleTableId
            selectedQuotation.name = it.recycleTableName ?: ""
            contentVo = it
        }
        PublishDraftHolder.imgList?.run {
            mViewImgAdapter.addAllDada(this, 0)
        }
    }

    /**
     * With a post id, the post is loaded from the server. Without one, an empty channel or one
     * equal to the draft's channel restores the draft. For example, channel "A" with a draft in
     * "B" selects "A" and leaves the draft unused, though it stays stored.
     */
    private fun ensureDada() {
        if (!riskPostId.isNullOrEmpty()) {
            if (ServiceRegistry.stringUtil.isBlank(type, true) || !ServiceRegistry.stringUtil.isEqual(type, "2")) {
                mViewModel?.getNotRiskInfo(this, riskPostId!!)
            } else {
                mViewModel?.getDetail(this, riskPostId!!)
            }
        } else {
            if (channel.isNullOrEmpty() || channel == PublishDraftHolder.postContent?.postChannel) {
                ensureCacheDada()
            } else {
                mBinding.fgFilterBar.selectByLabelCode(channel)
                contentVo.postChannel = channel
            }
        }
    }

    /**
     * 初始化协议View
     */
    private fun initPrivacyView() {
        // The span covers the spot where tip appears inside the formatted privacy string. The
        // attached context is preferred, with the app context as fallback.
        val tip = fragmentString(R.string.publish_moments_privacy_title)
        val result = try {
            val context = this.context ?: ServiceRegistry.appInfo.context
            context!!.getString(R.string.publish_moments_privacy, tip)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        val spannableText = SpannableString(result)
        val start = result.indexOf(tip)
        val end = start + tip.length
        val click = object : ClickableSpan() {
            override fun onClick(view: View) {
                RouteDispatcher.buildBusFromString(PRIVACY_URL).navigate(this@PublishMomentsFragment)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The link is drawn in a fixed color with no underline.
                ds.color = 0xFF4257EF.toInt()
                ds.isUnderlineText = false
            }
        }
        spannableText.setSpan(click, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.cbPrivacy.text = spannableText
        val linkMovementMethod = LinkMovementMethod.getInstance()
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan.
        mBinding.cbPrivacy.movementMethod = linkMovementMethod
    }

    /**
     * 返回
     */
    private fun onBackPressed() {
        // The callback must be disabled before re-dispatching, or the dispatcher would call it
        // again. The next handler then performs the normal back action.
        callBack.isEnabled = false
        dispatcher.onBackPressed()
    }
}
