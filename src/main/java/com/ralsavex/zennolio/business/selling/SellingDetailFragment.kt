package com.ralsavex.zennolio.business.selling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.selling.adpter.SellingImagePagerAdapter
import com.ralsavex.zennolio.business.selling.dialog.UploadingFragment
import com.ralsavex.zennolio.business.selling.dialog.price.PriceSellingDialogFragment
import com.ralsavex.zennolio.business.selling.dialog.reshoot.RequestReshootDialogFragment
import com.ralsavex.zennolio.business.selling.dialog.sellingoods.SellingGoodsDialogFragment
import com.ralsavex.zennolio.business.selling.adpter.ReshootImageAdapter
import com.ralsavex.zennolio.business.selling.vo.FuncButtonConfig
import android.widget.LinearLayout
import app.core.ui.dialog.vo.DialogConfig
import app.dialog.model.DialogArgs
import app.dialog.model2.PopupInfo
import app.dialog3.DialogCallback
import app.dialog3.DialogLauncher
import app.media.upload.MediaUploadLauncher
import app.router2.RouteDispatcher
import app.tracking.PlaceOrderTracker
import app.dialog.promotion.ZPMSort
import app.zpm.track.ZpmEventReporter
import com.ralsavex.zennolio.business.selling.vo.SellingGoodsClueQuoteItemVO
import com.ralsavex.zennolio.business.selling.vo.IsSuccessVo
import com.ralsavex.zennolio.business.selling.vo.SellingGoodsClueDetailVo
import com.ralsavex.zennolio.databinding.FragmentSellingDetailBinding
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.zennolio.business.selling.vo.QuoteTextVO
import com.ralsavex.zennolio.userpermission.UserPermissionHelper
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import app.callback.DataItem
import app.callback.ItemClickListener

/**
 * 卖货线索详情: loads the clue named by the page's "clueId" extra and shows its title, pictures
 * and description; the seller can cancel the clue.
 */
@NBSInstrumented
class SellingDetailFragment : HeroBaseFragment() {

    companion object {
        const val KEY_CLUE_ID = "clueId"
        const val KEY_SOURCE_TYPE = "sourceType"
    }

    private var _binding: FragmentSellingDetailBinding? = null

    /**
     * Valid between onCreateView and onDestroyView only.
     */
    val mBinding: FragmentSellingDetailBinding get() = _binding!!

    val mViewModel: SellingDetailViewModel by lazy {
        ViewModelProvider(this)[SellingDetailViewModel::class.java]
    }

    var clueId: String = ""
    private var sourceType: String = ""

    /**
     * The last detail the server sent; null until the first answer.
     */
    var mySellingGoodsClueDetailVo: SellingGoodsClueDetailVo? = null

    val loadingFrag: UploadingFragment by lazy { UploadingFragment.create() }

    private val mImageAdapter: SellingImagePagerAdapter by lazy { SellingImagePagerAdapter() }

    val reshootImageAdapter: ReshootImageAdapter by lazy { ReshootImageAdapterProvider() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = activity?.intent?.extras
        clueId = extras?.getString(KEY_CLUE_ID) ?: ""
        sourceType = extras?.getString(KEY_SOURCE_TYPE) ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSellingDetailBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.imgBack.setOnClickListener { activity?.finish() }
        mBinding.imgVp.adapter = mImageAdapter
        mBinding.rightBottom.onItemClick = object : ItemClickListener {
            override fun onItemClick(item: DataItem?, index: Int?, type: Int?) {
                // 60004: the quote line (QuoteClickListener), which hands on its QuoteTextVO
                val sceneCode = UserPermissionSceneCode.SELL_DETAIL_RECORD_PLACE_ORDER.sceneCode
                UserPermissionHelper.checkPermission(this@SellingDetailFragment, sceneCode,
                    QuotePlaceOrderPermissionCallback(sceneCode, this@SellingDetailFragment, item as? QuoteTextVO), null)
            }
        }
        mViewModel.sellingGoodsClueDetailVo.observe(viewLifecycleOwner, Observer { ClueDetailDataHandler(this)(it) })
        mViewModel.sellingGoodsClueDetailErrorVo.observe(viewLifecycleOwner, Observer { ClueErrorDataHandler(this)(it) })
        mViewModel.cancelSellingGoodsClue.observe(viewLifecycleOwner, Observer { CancelSellingCallback(this)(it) })
        mViewModel.reshootPic.observe(viewLifecycleOwner, Observer { if (it != null) ReshootImagesCallback(this)(it) })
        mViewModel.reshoot.observe(viewLifecycleOwner, Observer { handleReshootResult(it) })
        mViewModel.quoteCountByClueId.observe(viewLifecycleOwner, Observer { FillQuoteCallback(this, it)(it) })
        mBinding.reshootRecyclerView.adapter = reshootImageAdapter
        mViewModel.confirmSell.observe(viewLifecycleOwner, Observer { setupCancelSellingGoods(it) })
        mViewModel.confirmSellError.observe(viewLifecycleOwner, Observer { CommonUtils.showToastMessage(it.second) })
        refresh()
    }

    /**
     * Asks for the clue detail again; the answer lands in handleClueDetailData.
     */
    fun refresh() {
        if (_binding == null) return
        mBinding.loading.visibility = View.VISIBLE
        mViewModel.getPublishPageInfoReq(viewLifecycleOwner, clueId, sourceType)
    }

    fun handleClueDetailData(data: Pair<Boolean, SellingGoodsClueDetailVo>) {
        if (_binding == null) return
        val vo = data.second
        mySellingGoodsClueDetailVo = vo
        mBinding.loading.visibility = View.GONE
        mBinding.tvDesc.text = vo.descriptionText
        mBinding.tvDesc.visibility = if (vo.descriptionText.isNullOrEmpty()) View.GONE else View.VISIBLE
        mBinding.collapsedPrice.text = vo.price?.let { "¥${it / 100}" } ?: ""
        mImageAdapter.setNewData(vo.cluePictureList ?: emptyList())
        mBinding.imgVp.visibility = if (vo.cluePictureList.isNullOrEmpty()) View.GONE else View.VISIBLE
        mBinding.clueDetail.fillData(vo)
        fillRightBottomFloatView(vo)
        mBinding.sellingBtnLeft.bindBottomButtons(vo, 0, false)
        mBinding.sellingBtnRight.bindBottomButtons(vo, 1, false)
    }

    /**
     * The quote line (quoteTextVO with the quote count and quoters' avatars) at the page's bottom right.
     */
    fun fillRightBottomFloatView(vo: SellingGoodsClueDetailVo) {
        if (_binding == null) return
        mBinding.rightBottom.bindData(vo, false)
    }

    /**
     * Opens the quote-price dialog for this clue (quotation sheet, group, price); a quote sent
     * there refreshes the page through QuoteCompletedCallback.
     */
    fun showPriceDialog() {
        val vo = mySellingGoodsClueDetailVo ?: return
        val dialog = PriceSellingDialogFragment().apply {
            arguments = Bundle().apply {
                putString("clueId", this@SellingDetailFragment.clueId)
                putString("pageUid", vo.publishUid ?: "")
                putString("status", vo.status ?: "")
                putString("group_id", vo.chatGroupId ?: "")
            }
        }
        dialog.setPriceSuccessListener(QuoteCompletedCallback(vo, this))
        dialog.show(childFragmentManager, PriceSellingDialogFragment.TAG)
    }

    /**
     * Sends a text to the clue's chat group through the page's IM input; the build's page holds
     * no IM input (its chat layout is not in the build), so nothing is sent.
     */
    fun sendMsg(text: String) {
    }

    /**
     * Shows or hides the page's IM input; the build's page has no IM input (see sendMsg).
     */
    fun hideIMInputView(hide: Boolean) {
    }

    /**
     * Opens a function button's or a quote's link.
     */
    fun toNextMapPage(jumpUrl: String?) {
        RouteDispatcher.buildBusFromString(jumpUrl).navigate(this)
    }

    /**
     * The place-order link is tracked as the quote list's place-order button tracks it.
     */
    fun handleApmTrackInfo(jumpUrl: String?) {
        PlaceOrderTracker.trackPlaceOrder(jumpUrl, "placeOrderInQuoteList")
    }

    /**
     * The quotes received, in SellingGoodsDialogFragment (sell to a quoter, place order, chat).
     */
    fun showSellingGoodsDialog() {
        val vo = mySellingGoodsClueDetailVo ?: return
        SellingGoodsDialogFragment.newInstance(clueId, vo.status, vo.publishUid, vo.status, vo.matchStatus)
            .show(childFragmentManager, SellingGoodsDialogFragment.TAG)
    }

    /**
     * Asks again with the button's second-confirm text; the confirm button (code 1002) cancels the clue.
     */
    fun cancelClueDialog(config: FuncButtonConfig?) {
        DialogLauncher.create().apply {
            tag = "HunterTitleContentLeftAndRightTwoBtnType"
            dialogData = DialogArgs<Any?>().apply {
                content = config?.secondConfirmToast
                buttons = arrayOf("取消", "确定")
            }
            this.config = DialogConfig().apply { buttonsOrientation = LinearLayout.HORIZONTAL }
            callback = object : DialogCallback<Any?>() {
                override fun onResult(popupInfo: PopupInfo) {
                    if (popupInfo.code == 1002) cancelSellingGoods()
                }
            }
        }.show(childFragmentManager)
    }

    /**
     * Loads the reshoot pictures and opens them in the image browser (ReshootImagesCallback).
     */
    fun reshootPic() {
        mViewModel.getReshootPicturesByClueId(viewLifecycleOwner, clueId, true)
    }

    /**
     * Asks the seller for a reshoot: the text written in RequestReshootDialogFragment goes to the clue's chat.
     */
    fun requestReshoot() {
        RequestReshootDialogFragment().apply {
            setRequestReshootSuccessListener(object : RequestReshootDialogFragment.OnRequestReshootSuccessListener {
                override fun onReshootTextSubmitted(text: String) {
                    sendMsg(text)
                }
            })
        }.show(childFragmentManager, RequestReshootDialogFragment.TAG)
    }

    /**
     * Sells to the quoter of a quote (confirmSell with the quote's id); the page reloads on success.
     */
    fun handleToSellingHim(item: SellingGoodsClueQuoteItemVO?) {
        val quoteId = item?.id ?: return
        mViewModel.confirmSell(viewLifecycleOwner, clueId, quoteId)
    }

    /**
     * A click on the page reported with its sort entry (page M2329, as the page's dialogs report).
     */
    fun zpmClick(sort: ZPMSort) {
        ZpmEventReporter.trackWithParams(
            "zpmclick", "M2329",
            mutableMapOf("clueId" to clueId, "sortId" to sort.id.toString(), "sortName" to sort.name)
        )
    }

    /**
     * The seller picks reshoot photos; ReshootUploadCallback shows the uploading dialog, uploads
     * them and sends their urls with the clue (reshoot), at most nine as on the publish pages.
     */
    fun uploadReshootPic() {
        MediaUploadLauncher.launchPicker(ReshootUploadCallback(mutableListOf(), this), 9, false)
    }

    /**
     * The reshoot answer: the uploading dialog is dismissed; on success the toast shows and the
     * reshoot pictures are loaded again (as ReshootCallback does), else nothing.
     */
    fun handleReshootResult(result: Any?) {
        ClueDismissAction()
        if (result != null) {
            UploadSuccessCallback(result)
            mViewModel.getReshootPicturesByClueId(viewLifecycleOwner, clueId)
        } else {
            UploadEmptyCallback()
        }
    }

    fun setupReshootImages(images: List<String>) {
        if (_binding == null) return
        reshootImageAdapter.images = images
        reshootImageAdapter.notifyDataSetChanged()
        mBinding.reshootRecyclerView.visibility = if (images.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * The pager shows the clue's pictures followed by the reshoot pictures.
     */
    fun handleImgData(cluePictures: List<String>?, reshootPictures: List<String>?) {
        if (_binding == null) return
        val all = (cluePictures ?: emptyList()) + (reshootPictures ?: emptyList())
        mImageAdapter.setNewData(all)
        mBinding.imgVp.visibility = if (all.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * The detail request failed: the message is shown and the loading view hidden.
     */
    fun ensureErrorDada(error: Pair<Int, String?>) {
        if (_binding == null) return
        mBinding.loading.visibility = View.GONE
        CommonUtils.showToastMessage(error.second)
    }

    fun setupCancelSellingGoods(result: IsSuccessVo) {
        if (result.isSuccess == true) {
            refresh()
        } else {
            CommonUtils.showToastMessage(null)
        }
    }

    fun cancelSellingGoods() {
        mViewModel.cancelSellingGoodsClue(viewLifecycleOwner, clueId)
    }

    fun isFront(): Boolean = isResumed && isVisible

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
