/*
 * Shows the publish page: a banner and a list of button rows built from the page info that
 * PublishViewModel loads. onCreateView inflates the binding and starts the request. onViewCreated
 * wires the close and banner clicks, then observes publishInfoResp: a non-null value goes to
 * ensureDada, and a null one goes to PublishButtonListHandler. ensureDada stores the first banner
 * in bannerData, which the banner trackers later read, and then rebuilds the button rows. Tapping
 * a row reports a click event, disables the row and runs a permission check whose callback
 * receives the row's binding and data.
 */
package com.ralsavex.zennolio.business.publish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.publish.vo.PublishBannerVo
import com.ralsavex.zennolio.business.publish.vo.PublishButtonTagVo
import com.ralsavex.zennolio.business.publish.vo.PublishButtonVo
import com.ralsavex.zennolio.business.publish.vo.PublishInfoVo
import com.ralsavex.zennolio.databinding.DialogPublishItemBinding
import com.ralsavex.zennolio.databinding.FragmentPublishBinding
import com.ralsavex.zennolio.databinding.LayoutPublishButtonTagBinding
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import com.ralsavex.zpm.buz.AreaExposureCommonParams
import app.permission.PermissionChecker
import app.findpeer.span.NullableDispatcher
import app.util2.ExposureTracker
import app.core.club.common.util.loadImage
import app.core.club.exposure.PageExposureRecorder
import app.base.util.ServiceRegistry
import app.zpm.track.ZpmEventReporter
import app.exposure.ZpmEventTracker
import app.router2.RouteDispatcher
import com.bumptech.glide.Glide

/**
 * 发布页
 */
@NBSInstrumented
class PublishFragment : HeroBaseFragment() {
    /**
     * Set in onCreateView; mBinding dereferences it with !!, so mBinding must only be read after
     * onCreateView has run.
     */
    private var _binding: FragmentPublishBinding? = null

    /**
     * First banner from the latest response. It stays null until a response with a non-empty
     * banner list arrives, and the trackers then send the string "null" as jumpurl.
     */
    var bannerData: PublishBannerVo? = null

    private val mBinding get() = _binding!!
    private val mViewModel by lazy { ViewModelProvider(this).get(PublishViewModel::class.java) }
    /**
     * Internal, so other classes in this module can reach it; it is created only on first access.
     */
    internal val holderList by lazy {
        PublishHolderList()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(this,container)
        _binding = FragmentPublishBinding.inflate(inflater, container, false)
        // The request starts before onViewCreated subscribes; the observer added in
        // ensureSubscribe receives the result.
        mViewModel.getPublishPageInfoReq(viewLifecycleOwner)
        val fragmentOnCreateView = mBinding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return fragmentOnCreateView
    }

    override fun onDestroy() {
        super.onDestroy()

        // 清理搭子页面的曝光记录
        PageExposureRecorder.clearAll()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ensureViewInit()
        ensureSubscribe()
    }

    private fun ensureSubscribe() {
        // When the response is null the local holderList (PublishHolderList's default buttons) is
        // shown instead, with the error tip.
        mViewModel.publishInfoResp.observe(viewLifecycleOwner) { publishInfoVo ->
            // 有数据时填充页面，否则使用本地按钮列表
            NullableDispatcher.ifNotNull(
                publishInfoVo,
                { ensureDada(it) },
                PublishButtonListHandler(this)
            )
        }

    }

    private fun ensureViewInit() {
        mBinding.layoutClose.setOnClickListener {
            activity?.finish()
        }

        // The click is tracked before the permission check, so it is reported even if the check
        // does not pass.
        mBinding.imgBanner.setOnClickListener {
            trackBannerClick()

            PermissionChecker
                .forView(it)
                .withSceneCode(UserPermissionSceneCode.FUNCTIONAL_BANNER)
                .check(PublishBannerPermissionCallback(this))
        }
    }

    /**
     * Only the first banner is used. If the banner list is empty, bannerData and the banner image
     * keep their earlier values, but the button list is still rebuilt.
     */
    internal fun ensureDada(publishInfoVo: PublishInfoVo) {
        if (!ServiceRegistry.listUtil.isListEmpty(publishInfoVo.bannerInfoList)) {
            bannerData = publishInfoVo.bannerInfoList?.get(0)
            mBinding.imgBanner.loadImage(publishInfoVo.bannerInfoList?.get(0)?.bannerImgUrl)

            trackBannerAreaExposure()
        }

        ensureButtonList(publishInfoVo.buttonInfoList)
    }

    private fun trackBannerAreaExposure() {
        // Uses sectionId "101" and listId "0", the same values that trackBannerClick sends for
        // this banner.
        ZpmEventTracker.reportAreaExposure(
            this,
            AreaExposureCommonParams().setSectionId("101")
                .setExtraCustomParams(
                    mutableMapOf(
                        Pair("listId", "0"),
                        Pair("jumpurl", bannerData?.bannerImgJumpUrl.toString())
                    )
                )
        )
    }

    private fun trackBannerClick() {
        val extraParams = mutableMapOf(
            Pair("listId", "0"),
            Pair("jumpurl", bannerData?.bannerImgJumpUrl.toString())
        )

        ZpmEventReporter.trackWithParams(
            "zpmclick",
            "Q3689",
            linkedMapOf<String, String>().apply {
                put("sectionId", "101")
                put("sortId", 0.toString())
                put("sortName", "广告点击")

                // putAll runs last, so extraParams values replace any fixed key with the same
                // name.
                putAll(extraParams)
            }
        )
    }

    internal fun ensureButtonList(dataList: List<PublishButtonVo>?) {
        val buttonList = dataList

        mBinding.layoutItemRoot.let {
            // Clearing first keeps repeated responses from stacking duplicate rows; a null list
            // leaves the container empty.
            it.removeAllViews()
            buttonList?.forEach { buttonVo ->
                addButtonView(it, buttonVo)
            }
        }
    }

    private fun addButtonTagView(layoutRoot: ViewGroup, buttonTagVo: PublishButtonTagVo) {
        val binding = LayoutPublishButtonTagBinding.inflate(layoutInflater, layoutRoot, false)

        binding.imgIcon.loadImage(buttonTagVo.headImg)
        // The tag image loads through Glide directly, while the icon uses the project's loadImage
        // extension.
        Glide.with(requireContext()).load(buttonTagVo.tagImgUrl).into(binding.imgTag)

        binding.root.setOnClickListener {
            RouteDispatcher.buildBusFromString(buttonTagVo.jumpUrl)
                .navigate(this@PublishFragment)
        }

        layoutRoot.addView(binding.root)
    }

    private fun addButtonView(layoutRoot: ViewGroup, buttonVo: PublishButtonVo) {
        val binding = DialogPublishItemBinding.inflate(layoutInflater, layoutRoot, false)

        Glide.with(requireContext()).load(buttonVo.topLeftTagImgUrl).into(binding.imgMark)
        // With no remote image, the local resHolder resource is shown; if that is null, 0 is
        // passed, which sets no drawable.
        if (buttonVo.buttonImgUrl.isNullOrEmpty()) {
            binding.imgIcon.setImageResource(buttonVo.resHolder ?: 0)
        } else {
            binding.imgIcon.loadImage(buttonVo.buttonImgUrl)
        }
        binding.tvTitle.text = buttonVo.buttonText
        binding.tvSubtitle.text = buttonVo.subTitle
        binding.tvSubtitle.visibility = if (buttonVo.subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (buttonVo.centerTagList.isNullOrEmpty()) {
            binding.layoutTag.visibility = View.GONE
        } else {
            binding.layoutTag.visibility = View.VISIBLE
            // Existing tag views are removed before the tags are added, so the tag layout holds
            // only this button's tags.
            binding.layoutTag.removeAllViews()
            buttonVo.centerTagList?.forEach { buttonTagVo ->
                addButtonTagView(binding.layoutTag, buttonTagVo)
            }
        }

        // The arrow appears only when the button has a jump URL.
        binding.layoutArrow.visibility =
            if (buttonVo.buttonJumpUrl.isNullOrEmpty()) View.GONE else View.VISIBLE

        binding.root.setOnClickListener {
            trackButtonClick(buttonVo)

            // Disabling the row blocks a second tap from starting another check; the callback gets
            // this binding, so it can re-enable the row.
            binding.root.isEnabled = false

            PermissionChecker
                .forFragment(this)
                .withSceneId(buttonVo.sceneCode)
                .check(PublishButtonPermissionCallback(binding, buttonVo, this))
        }

        layoutRoot.addView(binding.root)
    }

    private fun trackButtonClick(buttonVo: PublishButtonVo) {
        val reportMap = LinkedHashMap<String, Any?>()
        ExposureTracker.addMemberType(reportMap)
        // Maps the scene code to an operateType; for example, FUNCTIONAL_PLAY_TOGETHER gives "6"
        // and also records jumpurl. An unknown code gives null, and then nothing is reported.
        val operateType = when (UserPermissionSceneCode.fromCode(buttonVo.sceneCode)) {
            UserPermissionSceneCode.FUNCTIONAL_DYNAMIC_PUBLISH -> {
                "3"
            }

            UserPermissionSceneCode.FUNCTIONAL_TOPIC_PUBLISH -> {
                "4"
            }

            UserPermissionSceneCode.FUNCTIONAL_PLAY_TOGETHER -> {
                reportMap["jumpurl"] = buttonVo.buttonJumpUrl
                "6"
            }

            UserPermissionSceneCode.FUNCTIONAL_MARK_TRADE_PUBLISH -> {
                "5"
            }

            else -> {
                null
            }
        }

        if (operateType.isNullOrEmpty()) {
            return
        }

        reportMap["operateType"] = operateType

        // Buttons report under sectionId "100", while the banner uses "101"; reportMap is added
        // last, so its keys replace these on conflict.
        val reportMap2 = linkedMapOf<String, Any?>().apply {
            put("sectionId", "100")
            put("sortId", 0.toString())
            putAll(reportMap)
        }

        ZpmEventReporter.trackWithParams(
            "zpmclick",
            "Q3689",
            reportMap2
        )
    }
}
