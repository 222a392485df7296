/*
 * Shows a dialog registered as "newComerDialog" with images, a title, price text and an optional
 * countdown, all taken from the params data. initViews binds the views and click listeners.
 * initData must run after it, because it fills those views and stores each button's jump URL in
 * the view tag. onClick reads that tag when a button is tapped. The countdown coroutine's Job is
 * kept in countDownJob, so a repeated initData and onDestroy can both cancel it.
 */
package com.ralsavex.uilib.dialog.module

import android.view.View

import androidx.annotation.Keep

import com.ralsavex.uilib.common.ZZTextView
import com.ralsavex.uilib.dialog.config.DialogDataType
import com.ralsavex.uilib.image.ZZSimpleDraweeView

import app.base.util.ServiceRegistry
import app.core.common.widget.text.span.SpannableUtils
import app.router2.RouteDispatcher
import app.core.ui.R
import app.dialog3.BaseDialog
import app.dialog3.DialogPresenter
import app.image.fresco.FontHolder
import app.image.fresco.FrescoImageUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@DialogDataType(name = "newComerDialog")
class NewComerDialog : BaseDialog<NewComerDialog.DialogParams>() {

    private var bgImage: ZZSimpleDraweeView? = null
    private var titleView: ZZTextView? = null
    private var subTitleView: ZZTextView? = null
    private var contentImage: ZZSimpleDraweeView? = null
    private var priceView: ZZTextView? = null
    private var priceLabel: ZZTextView? = null
    private var countdownView: ZZTextView? = null
    private var leftButton: ZZSimpleDraweeView? = null
    private var rightButton: ZZSimpleDraweeView? = null
    private var closeView: View? = null
    /**
     * Holds the running countdown so it can be cancelled. It is launched in GlobalScope, so the
     * dialog's lifecycle does not stop it.
     */
    private var countDownJob: Job? = null
    /**
     * Read by the tick lambda on every second, so it is set before the countdown starts.
     */
    private var remainTimeSuffix: String = ""

    override fun getLayoutId(): Int {
        return R.layout.new_comer_dialog
    }

    override fun initViews(dialogPresenter: DialogPresenter<DialogParams>?, rootView: View) {
        bgImage = rootView.findViewById(R.id.sdv_new_comer_bg)
        titleView = rootView.findViewById(R.id.tv_new_comer_title)
        subTitleView = rootView.findViewById(R.id.tv_new_comer_subtitle)
        priceView = rootView.findViewById(R.id.tv_new_comer_price)
        priceLabel = rootView.findViewById(R.id.tv_price_label)
        countdownView = rootView.findViewById(R.id.tv_new_comer_countdown)
        contentImage = rootView.findViewById(R.id.sdv_new_comer_content)
        leftButton = rootView.findViewById(R.id.sdv_new_comer_btn_bg_left)
        rightButton = rootView.findViewById(R.id.sdv_new_comer_btn_bg_right)
        leftButton?.setOnClickListener(this)
        rightButton?.setOnClickListener(this)
        closeView = rootView.findViewById(R.id.view_close)
        closeView?.setOnClickListener(this)
    }

    /**
     * Each branch closes the dialog before sending its result code: 1000 for close, 1001 for left
     * and 1002 for right. A button navigates only when initData stored a non-null jumpUrl in its
     * tag.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.view_close -> {
                closeDialog()
                sendResult(1000)
            }
            R.id.sdv_new_comer_btn_bg_left -> {
                closeDialog()
                sendResult(1001)
                val jumpUrl = v.tag as? String
                if (jumpUrl != null) {
                    RouteDispatcher.buildBusFromString(jumpUrl).navigate(v.context)
                }
            }
            R.id.sdv_new_comer_btn_bg_right -> {
                closeDialog()
                sendResult(1002)
                val jumpUrl = v.tag as? String
                if (jumpUrl != null) {
                    RouteDispatcher.buildBusFromString(jumpUrl).navigate(v.context)
                }
            }
        }
    }


    override fun initData() {
        // Returns early if params or its data is null, leaving the views unfilled and the
        // countdown view visible.
        val param = params ?: return
        val data = param.data ?: return
        FrescoImageUtils.loadImageWithoutAnimation(bgImage, FrescoImageUtils.getResizedUrl(data.backgroundUrl, 0))
        titleView?.setText(data.title)
        subTitleView?.setText(data.subTitle)
        closeView?.setOnClickListener(this)
        FrescoImageUtils.loadImageWithoutAnimation(contentImage, FrescoImageUtils.getResizedUrl(data.imgUrl, 0))
        priceView?.text = SpannableUtils.replaceColor(data.text)
        priceView?.typeface = FontHolder.akrobatTypeface
        priceLabel?.typeface = FontHolder.akrobatTypeface
        remainTimeSuffix = data.remainTimeSuffix ?: ""
        // remainTime is milliseconds as a string, for example "5400000" gives 5400 seconds. An
        // unparsable value becomes 0, and anything under "1000" divides down to 0, which takes the
        // else branch and hides the countdown.
        val remainTimeSeconds: Long = ServiceRegistry.parseUtil.parseLong(data.remainTime, 0L) / 1000
        if (remainTimeSeconds > 0L) {
            // Cancels any earlier countdown so two jobs never write to the same view.
            countDownJob?.cancel()
            countDownJob = countDownCoroutines(remainTimeSeconds, { time ->
                val hours = time / 3600
                // For 5400 seconds this gives hours 1, minutes 30 and seconds 0, shown as
                // "01:30:00" followed by the suffix.
                val minutes = time % 3600 / 60
                val seconds = time % 60
                countdownView?.text =
                    "${formatTime(hours)}:${formatTime(minutes)}:${formatTime(seconds)}$remainTimeSuffix"
            }, null, {
                // Runs from onCompletion, so the view is hidden both when the countdown reaches 0
                // and when the job is cancelled, including from onDestroy.
                countdownView?.visibility = View.GONE
            })
        } else {
            countdownView?.visibility = View.GONE
        }
        // If the list has no first or second entry, that button gets no image and no tag, so
        // tapping it only closes the dialog.
        data.buttonInfoList?.getOrNull(0)?.let {
            FrescoImageUtils.loadImageWithoutAnimation(
                leftButton,
                FrescoImageUtils.getResizedUrl(it.btnImg, 0)
            )
            leftButton?.tag = it.jumpUrl
            leftButton?.setOnClickListener(this)
        }
        data.buttonInfoList?.getOrNull(1)?.let {
            FrescoImageUtils.loadImageWithoutAnimation(
                rightButton,
                FrescoImageUtils.getResizedUrl(it.btnImg, 0)
            )
            rightButton?.tag = it.jumpUrl
            rightButton?.setOnClickListener(this)
        }
    }

    // Emits the remaining seconds once per second down to zero; callbacks run on the main thread.
    private fun countDownCoroutines(
        totalTime: Long,
        onTick: (Long) -> Unit,
        onStart: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null
    ): Job {
        // The first flowOn moves the emission loop to Default. The second makes onStart,
        // onCompletion and onEach run on Main, because all three sit upstream of it.
        return flow {
            // Emits totalTime + 1 values, for example 3, 2, 1 and 0. It waits one second after
            // each value, the last one included, so completion comes about totalTime + 1 seconds
            // after the start.
            for (time in totalTime downTo 0L) {
                emit(time)
                delay(1000)
            }
        }.flowOn(Dispatchers.Default)
            .onStart { onStart?.invoke() }
            .onCompletion { onFinish?.invoke() }
            .onEach { onTick.invoke(it) }
            .flowOn(Dispatchers.Main)
            .launchIn(GlobalScope)
    }

    override fun onDestroy() {
        countDownJob?.cancel()
    }

    /**
     * Pads single digits to two places: 7 gives "07" and 10 gives "10". Values of 100 or more,
     * such as 120 hours, print in full.
     */
    fun formatTime(seconds: Long): String {
        return if (seconds > 9) seconds.toString() else "0${seconds}"
    }

    @Keep
    class DialogParams {
        var backgroundUrl: String? = null
        var title: String? = null
        var subTitle: String? = null
        var imgUrl: String? = null
        var text: String? = null
        /**
         * Milliseconds as a decimal string, which initData divides by 1000.
         */
        var remainTime: String? = null
        var remainTimeSuffix: String? = null
        var buttonInfoList: List<ButtonVo>? = null
        var imgWidth: String? = null
        var imgHeight: String? = null

        /**
         * btnImg is loaded as the button image, and jumpUrl is stored in the button's tag for
         * onClick.
         */
        @Keep
        class ButtonVo {
            var btnImg: String? = null
            var jumpUrl: String? = null
            var buttonText: String? = null
            var buttonType: String? = null
        }
    }
}
