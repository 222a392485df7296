/*
 * Offers three ways to start a price lookup, and each ends at a jump URL from the server. A press
 * on the gesture view asks for microphone permission, marks the ASR holder busy and fetches the
 * ASR config. The holder then reports to mAsrListener, whose recognized text goes to
 * getDataInfoListByVoiceText and comes back through lASRResult, possibly via a pick dialog, before
 * a jump URL is requested. IMEI scan/OCR results arrive in onActivityResult and start
 * searchForIMEI, and the model dialog starts searchForModel. mVoiceId and mASRText carry one
 * recognition's values from the ASR result into the follow-up requests.
 */
package com.ralsavex.zennolio.ai.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import ai.callback.DataInfoListener
import ai.callback.ModelLabelSelectListener
import app.asr.AsrConfigCallback
import app.asr.AudioPermissionCallback
import app.asr.api.AsrApi
import app.asr.listener.AsrListener
import app.callback2.ZZCallHolder
import app.permission.request.PermissionInfo2
import app.permission.request.PermissionManager
import app.router2.RouteDispatcher
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.module.privacy.permission.RequestParams
import com.ralsavex.zennolio.ai.viewmodel.PriceInquiryViewModel
import com.ralsavex.zennolio.ai.vo.DataInfo
import com.ralsavex.zennolio.ai.vo.PriceInquiryConfigVo
import com.ralsavex.zennolio.ai.vo.PriceInquirySearchResultVo
import com.ralsavex.zennolio.ai.vo.QueryDataInfoListByVoiceTextVo
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.common.asr.ASRHolder
import com.ralsavex.zennolio.common.asr.view.ASRGestureView
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuModelItemLabelVo
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuModelLabelVo
import com.ralsavex.zennolio.databinding.FragmentPriceInquiryBinding
import com.ralsavex.zennolio.util.CommonUtils
import privacy.permission.text.PermissionRegistry

/**
 * 问价页: voice (press and hold), IMEI scan/OCR and model pick lead to a price page whose URL the
 * server returns.
 */
@NBSInstrumented
class PriceInquiryFragment : HeroBaseFragment() {

    companion object {
        /**
         * Two request codes for the same reader page; onActivityResult treats both alike and reads
         * the result extra named by KEY_IMEI_CODE.
         */
        private const val REQ_IMEI_SCAN = 1001
        private const val REQ_IMEI_OCR = 1002
        private const val KEY_IMEI_CODE = "imei_code"
    }

    private var _binding: FragmentPriceInquiryBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading mBinding outside that window
     * throws, which is why onNewIntent checks _binding first.
     */
    private val mBinding get() = _binding!!

    /**
     * Scoped to this fragment, so the view model outlives a recreated view while the observers are
     * tied to viewLifecycleOwner.
     */
    private val mViewModel: PriceInquiryViewModel by lazy {
        ViewModelProvider(this)[PriceInquiryViewModel::class.java]
    }

    /**
     * Carries only the delayed navigation from handleSearchResult; onDestroyView clears all of its
     * pending posts.
     */
    private val mHandler: Handler by lazy(PriceInquiryFragmentHandler::create)

    private val mASRHolder: ASRHolder by lazy(PriceInquiryFragmentASRHolder::create)

    /**
     * Set by each recognition result and reused by the list request, the direct jump request and
     * the dialog pick, so all three refer to the same voice id and text.
     */
    private var mVoiceId: String = ""
    private var mASRText: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPriceInquiryBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initObserver()
        // The observers are registered before the config request starts.
        mViewModel.getConfig(viewLifecycleOwner)
    }

    private fun initView() {
        mASRHolder.fragment = this
        mASRHolder.voiceListener = mAsrListener
        showIdle()
    }

    private fun initListener() {
        mBinding.layoutGestureAsr.setOnGestureListener(mGestureListener)
        mBinding.layoutActionImeiScan.setOnClickListener { jumpImei(REQ_IMEI_SCAN, "0") }
        mBinding.layoutActionImeiOcr.setOnClickListener { jumpImei(REQ_IMEI_OCR, "1") }
        mBinding.layoutActionModel.setOnClickListener { showModelSelect() }
    }

    private fun initObserver() {
        // The observer hands over an untyped value, hence the casts. In each Triple the second
        // item is the payload and the third is a message shown as a toast when the payload is
        // unusable.
        mViewModel.config.observe(viewLifecycleOwner, PriceInquiryFragmentObserver { handleConfig(it as PriceInquiryConfigVo?) })
        mViewModel.searchResult.observe(viewLifecycleOwner, PriceInquiryFragmentObserver {
            @Suppress("UNCHECKED_CAST")
            handleSearchResult(it as Triple<Boolean, PriceInquirySearchResultVo?, String?>?)
        })
        mViewModel.lASRResult.observe(viewLifecycleOwner, PriceInquiryFragmentObserver {
            @Suppress("UNCHECKED_CAST")
            handleASRResult(it as Triple<Boolean, QueryDataInfoListByVoiceTextVo?, String?>?)
        })
    }

    private fun handleConfig(config: PriceInquiryConfigVo?) {
        config ?: return
        // The warning bar is hidden for a null or empty text, and an empty voice button text keeps
        // the layout's own label.
        mBinding.layoutWarning.visibility = if (config.topWarnText.isNullOrEmpty()) View.GONE else View.VISIBLE
        mBinding.tvWarning.text = config.topWarnText
        mBinding.tvTips.text = config.aiTips
        if (!config.bottomVoiceBtnText.isNullOrEmpty()) {
            mBinding.tvActionAsr.text = config.bottomVoiceBtnText
        }
    }

    /**
     * A jump URL opens after the configured delay; otherwise the server message (if any) is shown.
     */
    private fun handleSearchResult(result: Triple<Boolean, PriceInquirySearchResultVo?, String?>?) {
        // Loading and the ASR groups are reset before the outcome is checked, so every result,
        // with or without a URL, ends the busy display.
        setLoadingDelay(false)
        showIdle()
        val vo = result?.second
        val jumpUrl = vo?.jumpUrl
        // A non-empty jumpUrl also proves vo is non-null, so vo is used below without a check.
        if (jumpUrl.isNullOrEmpty()) {
            CommonUtils.showToastMessage(result?.third)
            return
        }
        if (!vo.parsedContent.isNullOrEmpty()) {
            mBinding.tvAsrContent.text = vo.parsedContent
        }
        // isAdded covers a post that fires after the fragment is detached; onDestroyView also
        // removes the post when the view goes.
        mHandler.postDelayed({
            if (isAdded) {
                RouteDispatcher.buildBusFromString(jumpUrl).navigate(this)
            }
        }, mViewModel.getASRJumpDelayMillis())
    }

    /**
     * The voice text either needs a pick from a list first, or goes straight to the jump URL.
     */
    private fun handleASRResult(result: Triple<Boolean, QueryDataInfoListByVoiceTextVo?, String?>?) {
        val vo = result?.second
        // No payload ends the voice flow here: loading is turned off, the groups are hidden and
        // the message is toasted.
        if (vo == null) {
            setLoadingDelay(false)
            showIdle()
            CommonUtils.showToastMessage(result?.third)
            return
        }
        val dataList = vo.dataList
        // A null isShowDataList counts as false, and a flagged but empty list also takes the
        // direct request.
        if (vo.isShowDataList == true && !dataList.isNullOrEmpty()) {
            showIdle()
            showDataInfoDialog(vo, dataList)
        } else {
            mViewModel.getJumpUrlByVoiceText(viewLifecycleOwner, mVoiceId, mASRText, "0", "0")
        }
    }

    private fun showDataInfoDialog(vo: QueryDataInfoListByVoiceTextVo, dataList: List<DataInfo>) {
        val dialog = SearchASRInfoDialogFragment()
        // The list is copied into an ArrayList so the bundle stores a concrete list type, and a
        // null isShowButtomButton is sent as false.
        dialog.arguments = bundleOf(
            SearchASRInfoDialogFragment.ASR_DATA to ArrayList(dataList),
            SearchASRInfoDialogFragment.KEY_TOP_TEXT to vo.topText,
            SearchASRInfoDialogFragment.KEY_BOTTOM_BUTTON_TEXT to vo.bottomButtonText,
            SearchASRInfoDialogFragment.KEY_IS_SHOW_BOTTOM_BUTTON to (vo.isShowButtomButton == true)
        )
        dialog.setCallback(object : DataInfoListener {
            override fun onDataInfo(dataInfo: DataInfo?) {
                // A null pick or scene code is sent as an empty string; the pick's name goes along
                // with the saved voice id and text.
                mViewModel.getJumpUrlByVoiceTextV2(viewLifecycleOwner, mVoiceId, mASRText, vo.sceneCode ?: "", dataInfo?.name ?: "")
            }
        })
        dialog.show(childFragmentManager, SearchASRInfoDialogFragment::class.java.simpleName)
    }

    private fun showModelSelect() {
        val dialog = ModelSelectDialogFragment()
        dialog.setCallback(object : ModelLabelSelectListener {
            override fun onLabelSelected(modelLabel: PanGuModelLabelVo, itemLabel: PanGuModelItemLabelVo, label: String) {
                // label is the brand id the dialog picked the model under.
                mViewModel.searchForModel(viewLifecycleOwner, label, itemLabel.modelId)
            }
        })
        dialog.show(childFragmentManager, ModelSelectDialogFragment.TAG)
    }

    /**
     * Opens the IMEI reader page; scanType "1" starts on its camera (OCR) page, "0" on the scan page.
     */
    private fun jumpImei(requestCode: Int, scanType: String) {
        RouteDispatcher.newBus()
            .setModule("core")
            .setPage("imeiCodeReaderNew")
            .setAction("jump")
            .putString("scan_type", scanType)
            .setRequestCode(requestCode)
            .jumpFromFragment(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, cancelled results and a missing or empty IMEI are ignored; loading
        // is shown before the search starts.
        if ((requestCode == REQ_IMEI_SCAN || requestCode == REQ_IMEI_OCR) && resultCode == Activity.RESULT_OK) {
            val imei = data?.getStringExtra(KEY_IMEI_CODE)
            if (!imei.isNullOrEmpty()) {
                setLoadingDelay(true)
                mViewModel.searchForIMEI(viewLifecycleOwner, imei)
            }
        }
    }

    /**
     * Called by the activity with the new launch intent; a running recognition is dropped.
     */
    fun onNewIntent(intent: Intent?) {
        // Returns when no view exists, since showIdle and the listener callbacks both write to the
        // binding.
        if (_binding == null) return
        mASRHolder.cancelAudioRecognize()
        showIdle()
    }

    // ASRGestureView.GestureListener: press starts, slide-away cancels, release stops recognition.
    private fun startRecognize() {
        // With no host activity there is no permission request and no recognition.
        val activity = activity ?: return
        PermissionManager.requestPermission(
            activity,
            RequestParams.create().setUsageScene(PermissionRegistry.UsageScenes.activityRemind)
                .addPermission(PermissionInfo2(Manifest.permission.RECORD_AUDIO, "我们需要您的‘麦克风’权限，以便进行语音识别")),
            AudioPermissionCallback {
                // Runs only once the microphone permission is granted. The holder is marked busy
                // with no pending stop, then the ASR config request carries the flow on through
                // AsrConfigCallback with the holder.
                mASRHolder.busy.set(true)
                mASRHolder.stopPending.set(false)
                setLoadingDelay(true)
                ZZCallHolder.redirectConfig.create(AsrApi::class.java).getConfig()
                    .enqueue(AsrConfigCallback(mASRHolder, viewLifecycleOwner))
            }
        )
    }

    /**
     * Each press goes through the permission check again, while a slide-away or a release goes
     * straight to the holder.
     */
    private val mGestureListener = object : ASRGestureView.GestureListener {
        override fun onStart() = startRecognize()
        override fun onCancel() = mASRHolder.cancelAudioRecognize()
        override fun onRelease() = mASRHolder.stopAudioRecognize()
    }

    // AsrListener: ASRHolder posts these on the main looper.
    private val mAsrListener = object : AsrListener {
        override fun onStart() {
            mBinding.layoutGroupAsrRecognizing.visibility = View.VISIBLE
            mBinding.layoutGroupAsrSearching.visibility = View.GONE
            mBinding.tvAsrContent.text = ""
        }

        /**
         * AsrResultTask passes the holder's voice id first and the recognized text second.
         */
        override fun onResult(resultText: String, voicePath: String) {
            // Saved before the empty check, so an empty result also replaces the previous voice id
            // and text.
            mVoiceId = resultText
            mASRText = voicePath
            mBinding.tvAsrContent.text = mASRText
            // An empty text ends the attempt without any request.
            if (mASRText.isEmpty()) {
                showIdle()
                return
            }
            mBinding.layoutGroupAsrRecognizing.visibility = View.GONE
            mBinding.layoutGroupAsrSearching.visibility = View.VISIBLE
            mViewModel.getDataInfoListByVoiceText(viewLifecycleOwner, mVoiceId, mASRText)
        }

        override fun onEnd() {
            showIdle()
        }

        /**
         * AsrErrorTask carries the text recognized so far, shown while recording.
         */
        override fun onError(error: String) {
            mBinding.tvAsrContent.text = error
        }

        override fun onCancel() {
            showIdle()
        }
    }

    private fun showIdle() {
        // Hides both ASR groups but leaves the loading state alone; callers turn loading off
        // separately.
        mBinding.layoutGroupAsrRecognizing.visibility = View.GONE
        mBinding.layoutGroupAsrSearching.visibility = View.GONE
    }

    override fun onDestroyView() {
        // Pending navigation is dropped first. The listener is then detached before the cancel, so
        // the cancel has no callback of this fragment to call on a view that is going away.
        // _binding is cleared last, after super.
        mHandler.removeCallbacksAndMessages(null)
        mASRHolder.voiceListener = null
        mASRHolder.cancelAudioRecognize()
        super.onDestroyView()
        _binding = null
    }
}
