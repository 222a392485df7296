package com.ralsavex.zennolio.business.publish.commodity

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.base.config.PublishPageType
import com.ralsavex.zennolio.business.publish.adapter.PublishCommodityAdapter
import com.ralsavex.zennolio.business.publish.vo.CommodityBackVo
import com.ralsavex.zennolio.business.publish.vo.PublishImgVo
import com.ralsavex.zennolio.common.media.vo.MediaVo
import com.ralsavex.zennolio.common.uilib.filter.view.FilterBarViewModel
import com.ralsavex.zennolio.common.uilib.filter.vo.FilterDataVo
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuSearchBackVo
import com.ralsavex.zennolio.common.uilib.filter.vo.SFVo
import com.ralsavex.zennolio.databinding.FragmentPublishCommodityMomentsBinding
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import com.ralsavex.zpm.ZPMPage
import com.ralsavex.zzrouter.annotation.RouteParam
import app.findpeer.span.NullableDispatcher
import app.dialog.promotion.ZpmSort
import app.dialog.promotion.SeriesClickTypes
import app.util2.NumberUtils
import app.util2.ImageUrlUtils
import app.media.model.MediaFileList
import app.media.upload.MediaUploadLauncher

@NBSInstrumented
@ZPMPage(id = "O8089", level = 0)
@RouteParam
class PublishCommodityFragment : HeroBaseFragment() {

    companion object

    @RouteParam(name = "editType")
    var type: String? = null
        private set

    private var _binding: FragmentPublishCommodityMomentsBinding? = null
    /**
     * This is valid only while _binding is set. Reading it at any other time throws.
     */
    private val mBinding: FragmentPublishCommodityMomentsBinding get() = _binding!!

    private val mViewImgAdapter: PublishCommodityAdapter by lazy { PublishCommodityAdapter() }
    private val mViewModel: PublishCommodityViewModel by viewModels()
    private val mFilterViewModel: FilterBarViewModel by viewModels()
    /**
     * This is lazy so that requireActivity is not called before the fragment is attached.
     */
    private val dispatcher by lazy { requireActivity().onBackPressedDispatcher }

    private val mImgMaxSize = 9

    //发布内容信息
    private lateinit var contentVo: MutableMap<String, Any?>

    private var cateTitle: String = "" //存储类目+品牌+机型名称
    private var sfTitle: String = "" //存储属性名称
    private var machineConditionLabelValue: String = "" //(机况标签)缓存，用来判断是否调用 getMachineConditionLabel 接口

    private fun ensureView() {
        mViewImgAdapter.apply {
            // 发布图片的delete回调
            setDeleteCallback { position ->
                removeItem(position)//删除图片
                //当前图片少于9个单元 且 当前没有添加图的单元 -> 添加添加图单元
                if (mViewImgAdapter.adapterItemCount < 9 && !mViewImgAdapter.containAddView()) {
                    mViewImgAdapter.addAddView()
                }
            }
            // 发布图片的add回调
            setAddCallback {
                // Only the slots not yet filled are offered to the picker. For example, with 6
                // images already added, 9 - 6 = 3 more can be picked.
                val availableImgMaxSize = mImgMaxSize - mViewImgAdapter.adapterImgCount
                MediaUploadLauncher.launchPicker(ImgPickerCallback(this@PublishCommodityFragment),
                    availableImgMaxSize, mViewImgAdapter.enableVideo())
            }
            // 发布图片的img回调
            setDetailCallback { position ->
                val mediaVos = mViewImgAdapter.adapterRealData.map {
                    when (it.type) {
                        1 -> {
                            when (it.file) {
                                is MediaFileList.ImageFile2 -> MediaVo.ofImage("file://${it.file?.filePath}")
                                else -> {
                                    // An item with no local file and no URL still gets an empty
                                    // entry, so positions stay aligned with the index passed to
                                    // showBigImg.
                                    if (it.mediaUrl.isNullOrEmpty()) {
                                        MediaVo.ofImage("")
                                    } else {
                                        // URLs that start with https are used as they are. Any
                                        // other non-empty value is treated as a path and built
                                        // into a full URL with ImageUrlUtils.
                                        if (it.mediaUrl.startsWith("https"))
                                            MediaVo.ofImage(it.mediaUrl)
                                        else
                                            MediaVo.ofImage(ImageUrlUtils.buildImageUrl(it.mediaUrl, 0))
                                    }
                                }
                            }
                        }
                        2 -> {
                            when (it.file) {
                                is MediaFileList.VideoFile2 -> MediaVo.ofVideo("file://${(it.file as? MediaFileList.VideoFile2)?.videoFilePath}",
                                    "file://${(it.file as? MediaFileList.VideoFile2)?.coverFilePath}")
                                else -> if (it.mediaUrl.isNullOrEmpty()) {
                                    MediaVo.ofVideo("", "")
                                } else {
                                    if (it.mediaUrl.startsWith("https"))
                                        MediaVo.ofVideo(it.mediaUrl, it.videoCoverUrl)
                                    else
                                        MediaVo.ofVideo(ImageUrlUtils.buildImageUrl(it.mediaUrl, 0),
                                            ImageUrlUtils.buildImageUrl(it.videoCoverUrl, 0))
                                }
                            }
                        }
                        else -> MediaVo.ofImage("")
                    }
                }
                // The list is copied into an ArrayList before it is passed on.
                showBigImg(ArrayList(mediaVos), position)
            }
            // 发布视频的cover回调
            setCoverChangeCallback { publishMediaVo ->
                MediaUploadLauncher.launchPicker(CoverChangeCallback(publishMediaVo, this@PublishCommodityFragment), 1, false)
            }
        }

        // The grid has 4 columns, so the maximum of 9 items takes three rows.
        mBinding.publishCommodityDetailImg.layoutManager = GridLayoutManager(requireContext(), 4)
        mBinding.publishCommodityDetailImg.adapter = mViewImgAdapter
        mBinding.publishCommodityDetailImg.addItemDecoration(ImgItemDecoration())
    }

    //填充选择配送信息数据
    private fun fillDataSelectMethod(it: CommodityBackVo) {
        // deliveryMethod is stored for every value, including ones not handled below. Those leave
        // the shipping text as it was.
        contentVo["deliveryMethod"] = it.deliveryMethod
        when (it.deliveryMethod) {
            2 -> {//免费送
                mBinding.publishShippingEdit.setText(getString(R.string.commodity_dialog_shipping_free_unit))
                contentVo["deliveryMethod"] = 2
            }
            4 -> {//顺丰到付
                mBinding.publishShippingEdit.setText(getString(R.string.commodity_dialog_shipping_sf_unit))
                contentVo["deliveryMethod"] = 4
            }
            1 -> {//邮寄，显示运费（分转元）
                // A non-numeric or null freight leaves the shipping text and contentVo["freight"]
                // unchanged, although deliveryMethod has already been written above.
                if (!NumberUtils.isNumeric(it.freight ?: "")) return
                // freight is in fen and is shown in yuan by integer division, so fractions are
                // dropped. For example, "1550" shows as ¥15.
                val freightText = "¥${java.lang.Long.parseLong(it.freight ?: "") / 100}"
                mBinding.publishShippingEdit.setText(freightText)
                contentVo["freight"] = it.freight
            }
        }
    }

    private fun initFilterBarView(filterRows: List<FilterDataVo.FilterRow>) {
        mBinding.fgFilterBar.initFilter(
            UserPermissionSceneCode.POST_COMMODITY,
            filterRows,
            PublishPageType.COMMODITY,
            this,
        )
        mBinding.fgFilterBar.onFilterChange = {
            //获取筛选栏中类目品牌机型的值 并使用类目id获取机况标签
            for (value in mBinding.fgFilterBar.getQueryMap().values) {
                if (value is PanGuSearchBackVo) {
                    // The machine condition labels are fetched only when the category id changes.
                    // Repeated filter changes with the same category do not call the API again.
                    if (machineConditionLabelValue != value.cateId.toString()) {
                        machineConditionLabelValue = value.cateId.toString()
                        mViewModel.getMachineConditionLabel(this@PublishCommodityFragment, value.cateId.toString())
                    }
                    // A missing part of the name becomes an empty string, so the title can contain
                    // extra spaces.
                    cateTitle = "${value.cateName ?: ""} ${value.brandName ?: ""} ${value.modelName ?: ""}"
                    ensureContentVoCate(value)
                }
                if (value is SFVo) {
                    val skuString = value.skuList?.joinToString(separator = " ") { it.itemName }
                    val otherString = value.otherLabelList?.joinToString(separator = " ") { it.itemName }
                    ensureContentVoSF(value)
                    // If either list is null, the string interpolation writes "null" into the
                    // title.
                    sfTitle = "$skuString $otherString"
                }
            }
            setupEditTitle()
        }
    }

    private fun getFilterSeriesSort(value: String?): ZpmSort? {
        // A null or blank value gives null without checking it against any sort id.
        return if (value.isNullOrBlank()) {
            null
        } else {
            // The value is matched against the string form of each sortId. Any unmatched value
            // gives null.
            when (value) {
                SeriesClickTypes.slideSeriesClick.sortId.toString() -> SeriesClickTypes.slideSeriesClick
                SeriesClickTypes.bottomSeriesClick.sortId.toString() -> SeriesClickTypes.bottomSeriesClick
                SeriesClickTypes.foldOpenClick.sortId.toString() -> SeriesClickTypes.foldOpenClick
                else -> null
            }
        }
    }

    private fun foreverObserver(value: Pair<Int?, CommodityBackVo?>) {
        // A non-null CommodityBackVo fills in the delivery info. A null one goes to
        // ForeverObserverFailure.
        NullableDispatcher.dispatch(value, ForeverObserverCallback(this), ForeverObserverFailure)
    }

    private class CoverChangeCallback(val data: PublishImgVo, val fragment: PublishCommodityFragment) :
        MediaUploadLauncher.MediaUploadLauncherCallback() {
        override fun onResult(requestCode: Int, resultCode: Int, vos: List<MediaVo>) {
            vos.firstOrNull()?.finalUrl?.let {
                data.videoCoverUrl = it
            }
        }
    }

    private class ImgPickerCallback(val fragment: PublishCommodityFragment) :
        MediaUploadLauncher.MediaUploadLauncherCallback() {
        override fun onResult(requestCode: Int, resultCode: Int, vos: List<MediaVo>) {
            vos.forEach {
                val imgAction = if (it.type == MediaTypeConfig.MEDIA_TYPE_IMG) {
                    PublishCommodityActionVo(type = MediaTypeConfig.MEDIA_TYPE_IMG, imgUrl = it.finalUrl, imgOriginPath = it.originPath, rotate = ImageUrlUtils.parseRotate(it.finalUrl ?: it.originPath, 0f))
                } else {
                    PublishCommodityActionVo(
                        type = MediaTypeConfig.MEDIA_TYPE_VIDEO, videoUrl = it.finalUrl, videoCoverUrl = it.videoCoverFinalUrl,
                        videoOriginPath = it.originPath, videoOriginCoverPath = it.videoCoverOriginUrl
                    )
                }
                fragment.addPreviewImage(imgAction)
                // Adding one picked item can push the list past mImgMaxSize, because the add cell
                // also counts as an item. When that happens, the item at index mImgMaxSize - 1 is
                // removed and the rest of the batch is dropped. For example, with 8 images plus
                // the add cell, the 9th image makes 10 items.
                if (fragment.mViewImgAdapter.adapterItemCount > fragment.mImgMaxSize) {
                    fragment.mViewImgAdapter.removeItem(fragment.mImgMaxSize - 1)
                    return
                }
            }
        }
    }

    private class ForeverObserverCallback(val fragment: PublishCommodityFragment) : NullableDispatcher.NotNull<CommodityBackVo> {
        override fun onNotNull(t: CommodityBackVo) {
            //填充配送信息
            fragment.fillDataSelectMethod(t)
        }
    }

    private object ForeverObserverFailure : NullableDispatcher.IsNull<CommodityBackVo>

}
