package com.ralsavex.zennolio.business.publish.commodity

import android.net.Uri
import android.view.View
import app.media.model.MediaFileList
import app.toast.ToastStyle
import app.toast.ToastUtils
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.publish.vo.ClueRealDealStatusAndCountDownVo
import com.ralsavex.zennolio.business.publish.vo.CommodityBackVo
import com.ralsavex.zennolio.business.publish.vo.CountDownJumpVo
import com.ralsavex.zennolio.business.publish.vo.DefaultTCAndRuleVo
import com.ralsavex.zennolio.business.publish.vo.MachineConditionLabelRequestVo
import com.ralsavex.zennolio.business.publish.vo.MachineConditionLabelVo
import com.ralsavex.zennolio.business.publish.vo.PublishImgVo
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuSearchBackVo
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.zennolio.common.vo.base.ComponentState
import com.ralsavex.zpm.ZPMPage
import com.ralsavex.zzrouter.annotation.RouteParam

@ZPMPage(id = "O8089", level = 0)
@RouteParam
class PublishCommodityFragment : HeroBaseFragment() {

    lateinit var contentVo: MutableMap<String, Any>

    // 价值评估成功之后需要往内容中添加的key ，失败或成功之后调用接口需要删除这些key
    private val cachedRemoveKey: MutableList<String> = mutableListOf()

    // 需要倒计时的vo 价值评估
    private var cachedDisCountDownVo: ClueRealDealStatusAndCountDownVo? = null

    // 默认交易信息和交易规则
    private var defaultTCAndRules: DefaultTCAndRuleVo? = null

    @RouteParam(name = "commodityId")
    private val commodityId: String? = null

    @RouteParam(name = "purchaseDemandId")
    val purchaseDemandId: String? = null

    // 机器新旧成色 , 缓存一次防止选中后被刷掉
    private val cacheMachineConditionLabelVos: MutableList<MachineConditionLabelVo> = mutableListOf()
    // 当前页的返回 vo机型新旧成色 ID
    private val cacheBackMachineConditionLabelVoIds: MutableList<String?> = mutableListOf()

    /**
     * 检测发布内容
     *
     */
    fun checkContent(): Pair<Boolean, String> {
        // Fields are copied from the views and adapter first, so every check below reads current
        // input rather than what was stored at the last edit.
        ensureContentVo()
        val textTitle = contentVo["commodityTitle"] as String? // 标题
        if (textTitle.isNullOrEmpty()) {
            // 请填写标题
            return Pair(true, getString(R.string.commodity_publish_title_check))
        }
        val textImgList = contentVo["commodityPictureList"] as List<*>? // 图片

        // 新增条件 上传视频的时候可以不用上传图片
        if (textImgList.isNullOrEmpty() && contentVo["videoUrlAddress"] == null) {
            // 请上传图片
            return Pair(true, getString(R.string.commodity_publish_img_check))
        }
        val textContent = contentVo["commodityText"] as String? // 描述
        // 描述和成色信息，二者选填一个
        if (textContent.isNullOrEmpty() && (contentVo["machineConditionLabelList"] as List<*>).isEmpty()) {
            // 请填写描述或选择机器新旧成色
            return Pair(true, getString(R.string.commodity_publish_content_check))
        }
        // 视频图片上传中
        if (mViewImgAdapter.isLoadingMedia()) {
            return Pair(true, getString(R.string.commodity_publish_img_loading_check))
        }

        val textPrice = contentVo["commodityPrice"] as String? // 价格
        if (textPrice.isNullOrEmpty()) {
            //请输入出售价格
            return Pair(true, getString(R.string.commodity_publish_price_check))
        }
        val deliveryMethod = contentVo["deliveryMethod"] // 发货方式
        if (deliveryMethod == null || deliveryMethod.toString().isEmpty()) {
            // 请选择发货方式
            return Pair(true, getString(R.string.commodity_publish_shipping_check))
        }
        val deliverTimeId = contentVo["deliverTimeId"] // 发货时间
        if (deliverTimeId == null || deliverTimeId.toString().isEmpty()) {
            // 请选择发货时间
            return Pair(true, getString(R.string.commodity_publish_shipping_time))
        }
        // The first value is true when a check failed, and the second holds the message to show;
        // an empty string means every check passed.
        return Pair(false, "")
    }

    /**
     * 判断数据是否为空，(后台取出的数据默认空）
     *
     */
    private fun checkContentReverse(): Boolean {
        // True only when the title, description, media, price and delivery method are all empty;
        // the text fields are trimmed, so input made only of spaces counts as empty.
        return mBinding.publishCommodityEdit.text.toString().trim().isEmpty() &&
                mBinding.publishCommodityDetailEdit.text.toString().trim().isEmpty() &&
                mViewImgAdapter.isMediaEmpty() &&
                contentVo["commodityPrice"] == null &&
                contentVo["deliveryMethod"] == null
    }

    /**
     * 后台返回数据
     *
     */
    fun ensureBackResultDada(resource: ComponentResource<CommodityBackVo>) {
        when (resource.state) {
            ComponentState.Success -> {
                // A success result without data is ignored.
                resource.data?.let(::setupBackVo)
            }
            ComponentState.Loading -> {
                // 不显示
            }
            is ComponentState.Error -> {
                // 显示错误信息
                ToastUtils.makeAppText(
                    resource.state.message,
                    ToastStyle.redStyle
                ).show()
            }
            else -> {
                // 很大可能是第一次
            }
        }
    }

    /**
     * 询问实到价格
     *
     */
    fun ensureClueRealDealStatusAndCountDownVo(pair: Pair<Boolean, ClueRealDealStatusAndCountDownVo>) {
        val disCountDownVo = pair.second
        val isBack = pair.first
        // 只有满足直接跳的情况中需要返回上层页面
        if (disCountDownVo.isGrabOrder != true) {
            // 非抢单页面 需要停止实时获取实到价格的轮询
            cachedDisCountDownVo = disCountDownVo // 缓存下来 防止页面进入后台或者前台销毁恢复的时候跳转异常
            stopPeriodicTimer()
        }
        // When the page is not in front, nothing on screen is changed and no jump is made; only
        // the cache and the timer stop above take effect.
        if (!isFront()) return // 判断是否在前台
        // 满足直接跳出的条件 直接跳  or  抢单请求询问的直接跳 or 实到获取本身就是 false
        if (isBack && disCountDownVo.isGrabOrder != true) {
            // 直接跳出
            return intervalFinish(
                CountDownJumpVo(disCountDownVo.jumpUrl, disCountDownVo.toast)
            )
        }

        // 询问是否是抢单了  判断之前需要删除的isBack的判断 0 非抢单的已上架
        if (disCountDownVo.isGrabOrder == true) {
            // 显示倒计时
            // 显示当前标题和倒计时的时间
            val layoutVisible = mBinding.pubTime
            layoutVisible.visibility = View.VISIBLE
            // On the first answer (isBack false) the countdown starts and its callback polls the
            // status again; a later answer with isBack true only keeps the countdown shown and
            // starts no new timer.
            if (!isBack) startCountDown(disCountDownVo.clueRealDealCountDown) {
                // 开启实到轮询请求
                mViewModel?.getClueRealDealStatusAndCountDown(this, purchaseDemandId ?: "")
            }
        } else {
            // 隐藏倒计时
            val layoutVisible = mBinding.pubTime
            layoutVisible.visibility = View.GONE
            // 非抢单数据，无倒计时，回退到上一页展示数据（'我的发布'-'进行中'tab页）
            return intervalFinish(
                CountDownJumpVo(disCountDownVo.jumpUrl, disCountDownVo.toast)
            )
        }
    }

    /**
     * 确认是否有商品id 触发后台接口
     *
     */
    fun ensureCommodityId() {
        commodityId?.let {
            // The request is skipped when commodityId is empty as well as when it is null.
            if (it.isNotEmpty()) mViewModel?.commodityBackData(this, commodityId)
        }
        purchaseDemandId?.let {
            // The request is skipped when purchaseDemandId is empty as well as when it is null.
            if (it.isNotEmpty()) mViewModel?.purchaseDemandBackData(this, purchaseDemandId)
        }
    }

    /**
     * 确认结合是否为空，以便初始化
     *
     */
    fun ensureConditionLabelVo(labelVos: MutableList<MachineConditionLabelVo>) {
        cacheMachineConditionLabelVos.clear()
        cacheMachineConditionLabelVos.addAll(labelVos)
        // Ids returned by the server are applied once to the fresh label list and then cleared, so
        // a later refresh does not select them again after the user changes them.
        if (cacheBackMachineConditionLabelVoIds.isNotEmpty()) { // 说明有 从返回接口取出的数据
            cacheMachineConditionLabelVos.forEach { conditionVo ->
                cacheBackMachineConditionLabelVoIds.forEach { machineId ->
                    if (conditionVo.machineId == machineId) conditionVo.isSelected = true // 匹配上了两个相同的
                }
            }
            cacheBackMachineConditionLabelVoIds.clear()
            // 询问是否是添加描述  本地月为选中任何 描述  机型的时候在界面上手动展示为添加机型描述
            if (!cacheMachineConditionLabelVos.any { it.isSelected }) {
                mBinding.addDescListTitleNone.visibility = View.VISIBLE
            }
        } else {
            mBinding.addDescListTitleNone.visibility = View.GONE
        }
        setupFlow(mBinding.addDescListFlow)
    }

    /**
     * 确认上传内容
     *
     */
    private fun ensureContentVo() {
        // 描述
        contentVo["commodityText"] = mBinding.publishCommodityDetailEdit.text?.trim().toString()
        mViewImgAdapter.getImageUrlList().let { // 图片视频
            if (it.isNotEmpty()) {
                // Only the first media item decides the branch: a type 2 item holding a VideoFile2
                // is sent as a video, and the rest of the list is then ignored. The cast throws if
                // the adapter returns anything other than PublishImgVo.
                val firstItem = it[0] as PublishImgVo
                if (firstItem.type == 2 && firstItem.file is MediaFileList.VideoFile2) {
                    // 视频
                    contentVo["videoCoverUrlAddress"] = firstItem.videoCoverUrl
                    contentVo["videoUrlAddress"] = firstItem.mediaUrl
                } else {
                    // 图片  有本地的结果就使用本地的结果
                    if (firstItem.videoCoverUrl.isNullOrEmpty() || firstItem.mediaUrl.isNullOrEmpty()) {
                        contentVo["commodityPictureList"] = it
                            .map { vo -> vo as PublishImgVo }
                            .filter { vo -> vo.file != null || !vo.mediaUrl.isNullOrEmpty() }
                            .map { vo ->
                                // 组合图片上传  https 需要区分之前的图片地址
                                val url = Uri.parse(vo.mediaUrl)
                                val editImgUrl = if (url.scheme?.startsWith("http") == true) {
                                    url.lastPathSegment ?: ""  // 网路图片
                                } else {
                                    vo.mediaUrl  // 本地图片
                                }
                                // 返回
                                editImgUrl
                            }
                    } else {
                        // 视频
                        contentVo["videoCoverUrlAddress"] = firstItem.videoCoverUrl
                        contentVo["videoUrlAddress"] = firstItem.mediaUrl
                    }
                }
            }
        }
        defaultTCAndRules?.deliverTimeList?.let {
            for (deliverTimeVo in it) {
                // If several entries are selected, the last one wins, because each match
                // overwrites the same keys.
                if (deliverTimeVo.isSelected) {
                    contentVo["deliverTimeId"] = deliverTimeVo.deliverTimeId
                    contentVo["deliverTimeName"] = deliverTimeVo.deliverTimeName
                }
            }
        }

        contentVo["machineConditionLabelList"] = cacheMachineConditionLabelVos
            .filter { it.isSelected }   // 过滤选中的
            .map {
                MachineConditionLabelRequestVo(
                    machineId = it.machineId,
                    machineName = it.machineName
                )
            }
    }

    /**
     * 品牌分类机型
     *
     */
    private fun ensureContentVoCate(value: PanGuSearchBackVo) {
        // The cateId is compared as a string, so a null cateId becomes "null" and the hint is
        // hidden.
        if (value.cateId.toString() == "101") {
            mBinding.commodityHint.visibility = View.VISIBLE
        } else {
            mBinding.commodityHint.visibility = View.GONE
        }
        contentVo.apply {
            put("cateId", value.cateId.toString())
            // Every key written here is recorded in cachedRemoveKey so it can be removed from
            // contentVo after the request, whether it succeeds or fails.
            cachedRemoveKey.add("cateId")
            put("cateName", value.cateName.toString())
            cachedRemoveKey.add("cateName")
            put("brandId", value.brandId.toString())
            cachedRemoveKey.add("brandId")
            put("brandName", value.brandName.toString())
            cachedRemoveKey.add("brandName")
            put("modelId", value.modelId.toString())
            cachedRemoveKey.add("modelId")
            put("modelName", value.modelName.toString())
            cachedRemoveKey.add("modelName")
        }
    }
}
