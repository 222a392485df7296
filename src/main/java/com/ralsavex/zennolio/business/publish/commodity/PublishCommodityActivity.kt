/*
 * Hosts the commodity publishing screen by recording page tracking parameters and then filling the
 * whole content view with a PublishCommodityFragment. The tracking map always carries the member
 * type, and it adds infoId and entityId only when the intent holds non-empty commodity or purchase
 * demand ids. A shared PublishCommodityViewModel receives the category, brand and model returned
 * for request code 100, wrapped as a Pair whose first value is false.
 */
package com.ralsavex.zennolio.business.publish.commodity

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.ralsavex.zennolio.base.activity.HeroCheckLoginBaseActivity
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuSearchBackVo
import com.ralsavex.zpm.ZPMManager
import com.ralsavex.zpm.ZPMPage
import com.ralsavex.zzrouter.annotation.Route
import app.util2.ExposureTracker
import app.zpm.track.PageCommonParams
import app.base.util.ServiceRegistry

/**
 * <p>发布商品 activity </p>
 */
@Route(
    action = "jump",
    pageType = "publishGoods",
    tradeLine = "core"
)
@ZPMPage(id = PublishCommodityActivity.ZPM_TAG, level = 0)
class PublishCommodityActivity: HeroCheckLoginBaseActivity() {

    /**
     * Created on first access with this activity as the owner, so one instance is kept for the
     * activity and survives configuration changes.
     */
    private val mViewModel: PublishCommodityViewModel by lazy {
        ViewModelProvider(this, PublishCommodityViewModel.Factory()).get(PublishCommodityViewModel::class.java)
    }
    private var publishCommodityFragment: PublishCommodityFragment? = null

    override fun realOnCreate() {
        super.realOnCreate()

        val commodityId = intent.getStringExtra(JUMP_COMMODITY_ID)
        val extraParams = mutableMapOf<String, String>()
        extraParams["membertype"] = ExposureTracker.getMemberType()
        // A null or empty extra adds no key, so the map may hold only membertype.
        intent.getStringExtra(JUMP_COMMODITY_ID)?.takeIf { it.isNotEmpty() }?.let {
            extraParams["infoId"] = it
        }
        intent.getStringExtra(JUMP_PURCHASE_DEMAND_ID)?.takeIf { it.isNotEmpty() }?.let {
            extraParams["entityId"] = it
        }
        val paramsBuilder = PageCommonParams.PageCommonParamsBuilder()
        paramsBuilder.extraParams = extraParams
        ZPMManager.putPageParams(
            this,
            paramsBuilder.build()
        )

        val fragmentName = PublishCommodityFragment::class.java.simpleName
        // Reuses a fragment restored under this tag after recreation, or else makes a new one, and
        // replace then attaches it under the same tag so later lookups find it.
        publishCommodityFragment = (supportFragmentManager.findFragmentByTag(fragmentName)
            ?: PublishCommodityFragment()) as PublishCommodityFragment
        publishCommodityFragment?.let {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, it, fragmentName)
                .commit()
        }

        ServiceRegistry.statusBarHelper.apply {
            setTransparentStatusBar(window)
            applyDarkMode(window, true)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 100 that carry data are handled, and each id that is
        // missing from the data becomes an empty string.
        if (100 == requestCode && data != null) {
            val cateId = data.getStringExtra("key_cate_id") ?: ""
            val brandId = data.getStringExtra("key_brand_id") ?: ""
            val modelId = data.getStringExtra("key_model_id") ?: ""
            mViewModel.putSearchVo(Pair(false, PanGuSearchBackVo.create(cateId, brandId, modelId)))
        }
    }

    companion object {

        /**
         * ZPM_TAG is also the page id used by the ZPMPage annotation on this class, and the two
         * keys below name intent extras.
         */
        const val ZPM_TAG = "O8089"
        const val JUMP_COMMODITY_ID = "commodityId"
        const val JUMP_PURCHASE_DEMAND_ID = "purchaseDemandId"
    }

}
