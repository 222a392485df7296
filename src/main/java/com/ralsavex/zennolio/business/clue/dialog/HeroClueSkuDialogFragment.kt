/*
 * Hosts a child fragment in a dialog and relays the child's accept, finish and reset events to the
 * dialog's own callback. onCreate reads the clue type from the arguments, and onViewCreated passes
 * it to the child, using an empty string when it is absent. Accept and finish close the child
 * before forwarding, while reset leaves it open. The callback is cleared in onDestroyView.
 */
package com.ralsavex.zennolio.business.clue.dialog

import zennolio.clue.callback.ResettableCallback
import com.ralsavex.zennolio.business.clue.fragment.HeroClueSkuFragment
import com.ralsavex.zennolio.common.uilib.filter.vo.SFVo

class HeroClueSkuDialogFragment : HeroClueDialogFragment<SFVo>() {

    private var mType: String? = null

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // This class declares no factory, so the caller has to set the TYPE argument; without it
        // mType stays null.
        arguments?.let { bundle ->
            mType = bundle.getString(TYPE)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        setCallBack(null)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadChildFragment(
            HeroClueSkuFragment.newInstance(
                mType ?: ""
            ).apply {
                setCallBack(object :
                    ResettableCallback<SFVo?> {
                    override fun accept(data: SFVo?) {
                        closeCurrentChildFragment()
                        this@HeroClueSkuDialogFragment.mCallBack?.accept(data)
                    }

                    override fun onFinish() {
                        closeCurrentChildFragment()
                        val callBack = this@HeroClueSkuDialogFragment.mCallBack
                        // Finish is forwarded only when the dialog's callback is a
                        // ResettableCallback; any other callback sees only the child closing.
                        if (callBack != null && callBack is ResettableCallback<*>) {
                            callBack.onFinish();
                        }
                    }

                    // Unlike accept and finish, reset does not close the child, so the child stays
                    // shown after a reset.
                    override fun onReset() {
                        val callBack = this@HeroClueSkuDialogFragment.mCallBack
                        if (callBack != null && callBack is ResettableCallback<*>) {
                            callBack.onReset();
                        }
                    }
                })
            }
        )
    }

    companion object {
        const val TAG = "sku_dialog"

        /**
         * Uses the same key string as TYPE in the quick-access dialog.
         */
        private const val TYPE = "CLUE_TYPE"
    }

}
