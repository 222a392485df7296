/*
 * Placeholder layout that adds a network image and a jump button to the Lottie placeholder.
 * bindViews looks both up in the inflated view and routes button clicks to a retry listener bound
 * to this layout. updateState hides both views and delegates to the parent. It then zeroes the
 * image's top margin for every state but SUCCESS, and on ERROR puts text from a
 * NetAndBtnLottiePlaceHolderVo on the button.
 */
package com.ralsavex.uilib.zzplaceholder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources2.IdResources
import app.resources2.LayoutIds
import app.resources2.PlaceholderRetryClickListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.uilib.common.CommonStyleButton
import com.ralsavex.uilib.image.ZZSimpleDraweeView

@NBSInstrumented
class NetAndBtnLottiePlaceHolderLayout : LottiePlaceHolderLayout {
    /**
     * Both fields stay null until bindViews runs with a non-null view.
     */
    var sdvNetImg: ZZSimpleDraweeView? = null
    var btnJump: CommonStyleButton? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int {
        return LayoutIds.layout_place_holder_lottie_net_btn
    }

    override fun bindViews(view: View?) {
        if (PatchProxy.proxy(arrayOf<View?>(view), this, changeQuickRedirect, false, 31987, arrayOf(View::class.java), Void.TYPE).isSupported) {
            return
        }
        super.bindViews(view)
        if (view != null) {
            sdvNetImg = view.findViewById(IdResources.sdv_net_img)
            btnJump = view.findViewById(IdResources.btn_jump)
            // The layout must contain btn_jump; if findViewById returns null, the !! throws here.
            btnJump!!.setOnClickListener(PlaceholderRetryClickListener(this))
        }
    }

    override fun updateState(place: IPlaceHolderLayout.State?) {
        if (PatchProxy.proxy(arrayOf<Any?>(place), this, changeQuickRedirect, false, 31988, arrayOf(IPlaceHolderLayout.State::class.java), Void.TYPE).isSupported) {
            return
        }
        // These views are hidden before the parent update so that no state carries over the
        // previous state's visibility for them.
        sdvNetImg?.setVisibility(View.GONE)
        btnJump?.setVisibility(View.GONE)
        super.updateState(place)
        if (place !== IPlaceHolderLayout.State.SUCCESS && rootView != null) {
            val iv: View? = imageLayout
            if (iv != null) {
                // Requires imageLayout to sit in a ConstraintLayout; layout params from any other
                // parent would fail this cast.
                val layoutParams: ConstraintLayout.LayoutParams = iv.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = 0
                iv.layoutParams = layoutParams
            }
        }

        if (place === IPlaceHolderLayout.State.ERROR && isHasJumpBtn()) {
            val placeHolderVo: LottiePlaceHolderVo? = lottiePlaceHolderVo
            if (placeHolderVo is NetAndBtnLottiePlaceHolderVo) {
                val btnText: String? = placeHolderVo.getBtnText()
                // A null or empty text leaves the button's previous text in place.
                if (!btnText.isNullOrEmpty()) {
                    btnJump!!.text = btnText
                }
            }
        }
    }
}
