/*
 * Binds a commodity message into a card showing image, title, content, price and postage, and
 * makes the card open the commodity's detail URL. A click first reports a tracking event, then
 * runs a permission check. Only when that check is granted does it build source parameters and
 * route to the URL. The last bound message is kept for getMsgBean.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.analytics.intAndStrings
import app.util2.ImageUrlHelper
import app.util2.UrlParamUtils
import app.permission.PermissionChecker
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.router2.RouteDispatcher
import app.zpm.track.ZpmEventReporter
import com.bumptech.glide.Glide
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.custom.CommodityBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.CommodityMessageBean
import com.tencent.qcloud.tuikit.tuichat.util.IMZPMHelper
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.userpermission.UserPermissionHelper
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode

/**
 * 商品信息自定义消息的ViewHolder
 */
class CommodityMessageHolder(itemView: View) : MessageContentHolder<TUIMessageBean>(itemView) {
    /**
     * Each view is looked up once, on first access inside layoutVariableViews, and then reused for
     * every later bind of this holder.
     */
    private val imgContent: ImageView by lazy { itemView.findViewById(R.id.img_content) }
    private val tvTitle: TextView by lazy { itemView.findViewById(R.id.tv_title) }
    private val tvContent: TextView by lazy { itemView.findViewById(R.id.tv_content) }
    private val tvPrice: TextView by lazy { itemView.findViewById(R.id.tv_price) }
    private val tvPostage: TextView by lazy { itemView.findViewById(R.id.tv_postage) }

    /**
     * Null until the first bind. It is replaced on every bind.
     */
    private var mMsgBean: TUIMessageBean? = null

    override fun getVariableLayout(): Int {
        return R.layout.message_adapter_content_commodity
    }

    override fun layoutVariableViews(msg: TUIMessageBean, position: Int) {
        mMsgBean = msg
        // A message that is not a CommodityMessageBean leaves dataBean null, so every text below
        // is set to null.
        val bean = msg as? CommodityMessageBean
        val dataBean = bean?.dataBean

        // If the load fails, the image_placeholder_error colour is shown instead.
        Glide.with(itemView.context).load(ImageUrlHelper.toFullImageUrl(dataBean?.commodityPic)).error(R.color.image_placeholder_error).into(imgContent)
        tvTitle.text = dataBean?.getTitleSpan(tvTitle)
        val commoditySubTitle = dataBean?.commoditySubTitle
        val commodityText = dataBean?.commodityText

        tvContent.text = if (!commoditySubTitle.isNullOrEmpty()) commoditySubTitle else commodityText
        tvContent.visibility =
                if (commoditySubTitle.isNullOrEmpty() && commodityText.isNullOrEmpty()) View.GONE else View.VISIBLE
        tvPrice.text = dataBean?.commodityPriceStr
        tvPostage.text = dataBean?.deliveryMethodDesc

        msgContentFrame.isClickable = true
        // Setting a listener replaces the previous one, so a recycled holder's click always uses
        // the msg and dataBean of its latest bind.
        msgContentFrame.setOnClickListener { v ->
            AutoTrackClick.autoTrackOnClick(v)
            // A null or empty detailUrl makes the click do nothing: no tracking, no permission
            // check and no navigation.
            val detailUrl = dataBean?.detailUrl ?: return@setOnClickListener
            if (detailUrl.isEmpty()) {
                return@setOnClickListener
            }
            val chatSourceType = IMZPMHelper.getChatSourceType(itemView.context)
            // Tracking runs before the permission check, so it is reported even when permission is
            // not granted.
            trackClick(msg, dataBean, chatSourceType)
            PermissionChecker.from(itemView)
                    .withSceneCode(UserPermissionSceneCode.BROWSE_COMMODITIES_CLICK_COMMODITY_CARD)
                    .check(object : DefaultPermissionResultListener() {
                        override fun onGranted(grantedData: UserPermissionGrantedVo2) {
                            super.onGranted(grantedData)
                            // 点击后跳转到对应商品详情
                            val params: MutableMap<String, String> = LinkedHashMap()
                            // For "2", the parameters come from the router source. For "1", the
                            // chat id is used as the entity. Any other value leaves params empty.
                            when (chatSourceType) {
                                "2" -> {
                                    handleRouterSourceParams(itemView.context, params)
                                }
                                "1" -> {
                                    val groupId = IMZPMHelper.getChatId(itemView.context)
                                    fillSourceParams(params, chatSourceType, groupId)
                                }
                            }
                            // The route is built from detailUrl plus the collected params and
                            // started with the item view's context.
                            RouteDispatcher.buildBusFromString(
                                    UrlParamUtils.appendParams(
                                            detailUrl,
                                            params
                                    )
                            ).start(itemView.context)
                        }
                    })
        }
    }

    fun getMsgBean(): TUIMessageBean? {
        return mMsgBean
    }

    /**
     * Writes the same type and id under two key pairs. For example, type "1" and id "g42" give
     * sourceType=1, entityId=g42, mdSourceType=1 and mdGroupId=g42.
     */
    private fun fillSourceParams(
            params: MutableMap<String, String>,
            type: String,
            entityId: String
    ) {
        params["sourceType"] = type
        params["entityId"] = entityId
        params["mdSourceType"] = type
        params["mdGroupId"] = entityId
    }

    private fun handleRouterSourceParams(context: Context?, params: MutableMap<String, String>) {
        // A null context adds no parameters.
        context ?: return
        val sourceType = IMZPMHelper.getRouterChatSourceType(context)
        // Router source "1" or "3" is passed through with its data, where null becomes "". Every
        // other value is recorded as type "2" with an empty entity id.
        if (sourceType == "1" ||
                sourceType == "3"
        ) {
            fillSourceParams(
                    params,
                    sourceType,
                    IMZPMHelper.getRouterChatSourceData(context) ?: ""
            )
        } else {
            fillSourceParams(params, "2", "")
        }
    }

    /**
     * Reports a click only for source types "2" and "1"; any other type sends nothing.
     */
    private fun trackClick(
            msg: TUIMessageBean,
            data: CommodityBean?,
            sourceType: String
    ) {
        val map = HashMap<String, String>()
        map["membertype"] = UserPermissionHelper.getCurrentIdentity()
        if (sourceType == "2") {
            // For type "2", moduleid is the commodity id and belonguid is the message's userId.
            map["moduleid"] = data?.commodityId ?: ""
            map["belonguid"] = msg.userId ?: ""
            map["msg_type"] = "2"
            val zpmParams = LinkedHashMap<String, String>()
            zpmParams["sectionId"] = "200"
            intAndStrings(2, zpmParams, "sortId", "sortName", "商品卡片", map)
            ZpmEventReporter.trackWithParams("zpmclick", "L5639", zpmParams)
        } else if (sourceType == "1") {
            // For type "1", moduleid is the group id, belonguid is the holder's owner, and the
            // commodity id goes under msgID.
            map["moduleid"] = msg.groupId ?: ""
            map["belonguid"] = owner
            map["msgID"] = data?.commodityId ?: ""
            val zpmParams = LinkedHashMap<String, String>()
            zpmParams["sectionId"] = "200"
            intAndStrings(5, zpmParams, "sortId", "sortName", "商品卡片", map)
            ZpmEventReporter.trackWithParams("zpmclick", "O9740", zpmParams)
        }
    }
}
