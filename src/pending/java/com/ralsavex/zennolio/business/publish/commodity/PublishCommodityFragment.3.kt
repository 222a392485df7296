package com.ralsavex.zennolio.business.publish.commodity

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.publish.commodity.dialog.PriceDialogFragment
import com.ralsavex.zennolio.business.publish.commodity.dialog.ShippingDialogFragment
import com.ralsavex.zennolio.business.publish.vo.DefaultTCAndRuleVo
import com.ralsavex.zennolio.business.publish.vo.SkuParam
import com.ralsavex.zennolio.common.uilib.filter.vo.FilterDataVo
import com.ralsavex.zennolio.common.uilib.filter.vo.SFVo
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.zennolio.webview.function.OCRAbility
import com.ralsavex.zpm.ZPMPage
import com.ralsavex.zzrouter.annotation.RouteParam
import app.text.filter.MaxLengthFilter

@ZPMPage(id = "O8089", level = 0)
@RouteParam
class PublishCommodityFragment : HeroBaseFragment() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    lateinit var contentVo: MutableMap<String, Any>

    private var defaultTCAndRules: DefaultTCAndRuleVo? = null

    private val cachedRemoveKey: MutableList<String> = ArrayList()

    private val cachedRemoveSFKey: MutableList<String> = ArrayList()

    private fun ensureContentVoSF(value: SFVo) {
        if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 9258, arrayOf<Class<*>?>(SFVo::class.java), Void.TYPE).isSupported) {
            return
        }

        // 界面重置，移除重置key
        cachedRemoveSFKey.forEach {
            contentVo.remove(it)
        }
        cachedRemoveSFKey.clear()

        // 特性筛选
        value.otherLabelList?.forEach {
            // Only the first selected value in each label list is used; a list with nothing
            // selected writes no keys.
            it.valueList.find {
                it.isSelected
            }?.let { findItem ->
                contentVo[it.idParamKey] = findItem.id
                contentVo[it.nameParamKey] = findItem.name
                // Keys go into both lists: cachedRemoveKey is cleared by the title clear button,
                // cachedRemoveSFKey by the next filter pass.
                cachedRemoveKey.add(it.idParamKey)
                cachedRemoveKey.add(it.nameParamKey)
                cachedRemoveSFKey.add(it.idParamKey)
                cachedRemoveSFKey.add(it.nameParamKey)
            }
        }

        val skuParamIdAndValues: MutableList<Any> = ArrayList()
        // 属性筛选参数聚合
        value.skuList?.forEach {
            skuParamIdAndValues.addAll(it.valueList.map { valueItem ->
                SkuParam(it.id, valueItem.id)
            })
        }
        // An empty sku selection writes no skuParamIdAndValues entry, and the entry from the
        // previous pass was already removed above.
        if (skuParamIdAndValues.isNotEmpty()) {
            // 属性筛选
            contentVo["skuParamIdAndValues"] = skuParamIdAndValues
            cachedRemoveKey.add("skuParamIdAndValues")
            cachedRemoveSFKey.add("skuParamIdAndValues")
        }
    }

    private fun ensureHint(vo: DefaultTCAndRuleVo) {
        if (PatchProxy.proxy(arrayOf<Any?>(vo), this, changeQuickRedirect, false, 9250, arrayOf<Class<*>?>(DefaultTCAndRuleVo::class.java), Void.TYPE).isSupported) {
            return
        }

        val defaultTitle = vo.defaultTitle
        // An empty default title falls back to the built-in hint; a null title leaves the hint
        // null.
        mBinding.publishCommodityEdit.hint = defaultTitle?.ifEmpty {
            getString(R.string.publish_title_hint_default)
        }
        mBinding.publishCommodityDetailEdit.hint = vo.defaultText?.ifEmpty {
            getString(R.string.commodity_detail_default)
        }
        // An empty after-sale text stays empty; a null one leaves the hint null.
        mBinding.publishAfterSaleEdit.hint = vo.afterSaleText?.ifEmpty { "" }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun ensureListener() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9228, arrayOf<Class<*>?>(), Void.TYPE).isSupported) {
            return
        }

        mBinding.layoutTitle.setBackOnClickListener {
            // Leaves at once only when checkContentReverse allows it; otherwise a confirm dialog
            // is shown instead of discarding input.
            if (checkContentReverse()) {
                activity?.finish()
            } else {
                showEditHintDialog()
            }
        }
        mBinding.publishCommodityEdit.setOnEditorActionListener { v, actionId, event ->
            // 处理键盘操作
            event?.keyCode == KeyEvent.KEYCODE_ENTER
        }
        mBinding.publishCommodityEditClear.setOnClickListener {
            // Clearing the title drops every filter-derived key, then restores the field to an
            // empty, editable, 30-character state and rebuilds the filter bar from cacheRows.
            cachedRemoveKey.forEach {
                contentVo.remove(it)
            }
            cachedRemoveKey.clear()

            mBinding.commodityHint.setVisibility(View.GONE)
            mBinding.publishCommodityEdit.setText("")
            mBinding.publishCommodityEdit.setEnabled(true)
            mBinding.publishCommodityEdit.setFilters(arrayOf(MaxLengthFilter(30, false)))
            // Hints are restored only if the default rules were already loaded; otherwise the
            // description flow is left as it is.
            defaultTCAndRules?.let {
                mBinding.addDescListFlow.removeAllViews()
                ensureHint(it)
            }
            mBinding.publishCommodityTextSub.setVisibility(View.GONE)
            initFilterBarView(cacheRows)
        }
        mBinding.layoutTitle.setActionBtnOnClickListener {
            // Repeated taps within 2000 ms are collapsed into one publish attempt.
            CommonUtils.debounce({
                if (checkContentLegal()) {
                    requestForPublish()
                } else {
                    // If the default rules have not been loaded yet, they are fetched first so the
                    // hints are in place before the invalid fields are shown.
                    if (defaultTCAndRules == null) {
                        requestForDefaultTCA {
                            ensureHint(it)
                            // The 200 ms delay lets the new hints be applied before the validation
                            // result is shown.
                            mBinding.root.postDelayed({
                                checkContentLegalAndNotifyUI()
                            }, 200)
                        }
                    } else {
                        checkContentLegalAndNotifyUI()
                    }
                }
            }, 2000L, true)
        }

        mBinding.publishCommodityEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (PatchProxy.proxy(arrayOf<Any?>(s), this, changeQuickRedirect, false, 9310, arrayOf<Class<*>?>(Editable::class.java), Void.TYPE).isSupported) {
                    return
                }

                // While the title field is disabled, typing or programmatic text changes do not
                // update commodityTitle.
                if (mBinding.publishCommodityEdit.isEnabled) {
                    val inputStr = s?.trim().toString()
                    if (inputStr.contains("\r\n")
                        || inputStr.contains("\r")
                        || inputStr.contains("\n")) {
                        // Setting the text again re-enters this watcher with the newline-free
                        // string, so the stored title never holds line breaks; the check above
                        // prevents endless re-entry once none remain.
                        mBinding.publishCommodityEdit.setText(removeNewLines(inputStr))
                    }
                    // Keeps at most 30 characters of the trimmed title, e.g. a 35-character input
                    // stores only its first 30; shorter input is stored whole.
                    contentVo["commodityTitle"] = if (inputStr.length >= 30) inputStr.substring(0, 30) else inputStr
                }
            }
        })
        mBinding.publishCommodityEdit.setFilters(arrayOf(MaxLengthFilter(30, false)))

        mBinding.publishCommodityDetailEdit.filters = arrayOf(InputFilter.LengthFilter(200))
        mBinding.publishCommodityDetailEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (PatchProxy.proxy(arrayOf<Any?>(s), this, changeQuickRedirect, false, 9311, arrayOf<Class<*>?>(Editable::class.java), Void.TYPE).isSupported) {
                    return
                }

                val inputStr = s?.trim().toString()
                contentVo["commodityText"] = inputStr
                // The counter counts code points, so an emoji counts as 1 even though
                // LengthFilter(200) counts it as 2 UTF-16 chars.
                mBinding.publishCommodityDetailNum.setText("${s?.codePoints()?.count()}/200")
            }
        })

        mBinding.publishAfterSaleEdit.filters = arrayOf(InputFilter.LengthFilter(200))
        mBinding.publishAfterSaleEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (PatchProxy.proxy(arrayOf<Any?>(s), this, changeQuickRedirect, false, 9312, arrayOf<Class<*>?>(Editable::class.java), Void.TYPE).isSupported) {
                    return
                }

                val inputStr = s?.trim().toString()
                contentVo["afterSale"] = inputStr
                mBinding.publishAfterSaleNum.setText("${s?.codePoints()?.count()}/200")
            }
        })

        mBinding.publishPriceEdit.setOnClickListener {
            mBinding.publishCommodityDetailEdit.clearFocus()
            // The current price, if any, is passed to the dialog as its initial value.
            val value = PriceDialogFragment.newInstance(contentVo["commodityPrice"] as? String)
                .apply {
                    setPriceSuccessListener(PriceInputListener(this@PublishCommodityFragment))
                }
            value.show(childFragmentManager, "PriceDialogFragment")
        }

        mBinding.publishShippingEdit.setOnClickListener {
            mBinding.publishCommodityDetailEdit.clearFocus()
            ShippingDialogFragment
                .newInstance(contentVo["freight"] as? String, contentVo["deliveryMethod"] as? Int)
                .setOnSubmitClickListener(shippingSubmitCallback(this))
                .show(childFragmentManager, null)
        }

        mBinding.ivScan.setOnClickListener {
            startQRCodeScanner()
        }

        mBinding.ivOcr.setOnClickListener {
            // The request code 100099 identifies the OCR result when it comes back to this
            // fragment.
            OCRAbility.startOCR(this, 100099)
        }
    }

    private val cacheRows: MutableList<FilterDataVo.FilterRow> = ArrayList()

}
