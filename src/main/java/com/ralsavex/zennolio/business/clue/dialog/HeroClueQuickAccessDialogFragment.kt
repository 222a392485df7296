/*
 * Shows a quick-access list inside a dialog. onCreate reads the clue type from the arguments, and
 * onViewCreated passes it to a child list fragment. When the child reports a pick or a finish, the
 * dialog closes the child and then forwards the event to its own callback. While the view exists,
 * the window height follows positive values published on the shared progress LiveData, capped at
 * 80% of the screen height. onDestroyView clears the callback and the progress observers.
 */
package com.ralsavex.zennolio.business.clue.dialog

import android.os.Bundle
import android.view.View
import zennolio.clue.livedata.HeroClueLiveDataHub
import app.callback.FinishableCallback
import com.ralsavex.zennolio.base.dialog.ZennoLioBaseDialogFragment
import com.ralsavex.zennolio.business.clue.bean.HeroClueQuickAccessInfoVo
import com.ralsavex.zennolio.business.clue.fragment.HeroClueQuickAccessListFragment

class HeroClueQuickAccessDialogFragment :
    ZennoLioBaseDialogFragment<HeroClueQuickAccessInfoVo>() {

    private var mType: String? = null

    /**
     * Holds the last positive height taken from the progress LiveData.
     */
    private var mDialogHeight: Float? = null

    /**
     * Makes setDialogStyle run only on the first onStart, so a later onStart after onStop does not
     * apply the style again.
     */
    private var isFirstInter = true

    private fun getDialogHeight(height: Float): Float {
        // The dialog never grows beyond 80% of the screen height
        val maxHeight = resources.displayMetrics.heightPixels * 0.8

        // On a 2000 px screen the cap is 1600.0, so a request of 1800 becomes 1600 and a request
        // of 900 passes unchanged; if the screen height is zero or less, the request is returned
        // as is.
        return if (maxHeight <= 0) {
            height
        } else if (height > maxHeight) {
            maxHeight.toFloat()
        } else {
            height
        }
    }

    private fun initLiveData() {
        HeroClueLiveDataHub.progress.observe(viewLifecycleOwner) {
            // Null, zero and negative values are ignored, so the window keeps its current height.
            if (it != null && it > 0f) {
                mDialogHeight = it
                resetHeight(it)
            }
        }
    }


    private fun resetHeight(dialogHeight: Float) {
        // Does nothing while the dialog or its window does not exist; assigning the attributes
        // back is what passes the new height to the window.
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            layoutParams.height = getDialogHeight(dialogHeight).toInt()
            window.attributes = layoutParams
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments mType stays null, and onViewCreated turns it into an empty string.
        arguments?.let { bundle ->
            mType = bundle.getString(TYPE)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the callback here means the child's relayed events find no listener once the
        // view is gone.
        setCallBack(null)
        HeroClueLiveDataHub.progress.removeObservers(viewLifecycleOwner)
    }

    override fun onStart() {
        super.onStart()
        if (isFirstInter) {
            isFirstInter = false
            setDialogStyle(0.5f)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadChildFragment(
            HeroClueQuickAccessListFragment.newInstance(
                mType ?: ""
            ).apply {
                setCallBack(object : FinishableCallback<HeroClueQuickAccessInfoVo?> {
                    override fun accept(data: HeroClueQuickAccessInfoVo?) {
                        // The child is closed before the pick is forwarded.
                        closeCurrentChildFragment()
                        this@HeroClueQuickAccessDialogFragment.mCallBack?.accept(data)
                    }

                    override fun onFinish() {
                        closeCurrentChildFragment()
                        val callBack = this@HeroClueQuickAccessDialogFragment.mCallBack
                        // Finish is forwarded only when the dialog's callback is itself a
                        // FinishableCallback; any other callback sees only the child closing.
                        if (callBack != null && callBack is FinishableCallback<*>) {
                            callBack.onFinish();
                        }
                    }
                })
            }
        )
        // Observing starts after the child is loaded and is tied to viewLifecycleOwner, so updates
        // stop when the view is destroyed.
        initLiveData()
    }

    companion object {
        const val TAG = "clue_quick_access_dialog"

        private const val TYPE = "CLUE_TYPE"

        @JvmStatic
        fun newInstance(type: String?): HeroClueQuickAccessDialogFragment {
            return HeroClueQuickAccessDialogFragment().apply {
                arguments = Bundle().apply { putString(TYPE, type) }
            }
        }
    }

}
