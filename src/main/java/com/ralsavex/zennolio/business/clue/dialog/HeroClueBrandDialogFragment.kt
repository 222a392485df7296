/*
 * Hosts the brand filter as a child fragment inside a clue dialog and forwards the clue type from
 * its own arguments to that child. Selection and finish from the child close the child first and
 * then reach this dialog's callback, while reset is only forwarded. The type is read in onCreate,
 * before onViewCreated builds the child.
 */
package com.ralsavex.zennolio.business.clue.dialog

import android.os.Bundle
import android.view.View
import com.ralsavex.zennolio.business.clue.bean.HeroClueFilterInfoVo
import com.ralsavex.zennolio.business.clue.fragment.HeroClueBrandFragment
import zennolio.clue.callback.ResettableCallback

/**
 * @功能描述：线索过滤筛选品牌弹窗
 *
 */
class HeroClueBrandDialogFragment : HeroClueDialogFragment<HeroClueFilterInfoVo>() {
    companion object {
        const val TAG = "brand_dialog"

        /**
         * The same argument key is read here and written for the child.
         */
        private const val TYPE = "CLUE_TYPE"
    }

    /**
     * 请求的线索页面类型
     */
    private var mType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            mType = getString(TYPE)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        setCallBack(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mBrandFragment = HeroClueBrandFragment().apply {
            arguments = Bundle().apply {
                // A missing type is passed on as an empty string rather than null.
                putString(TYPE, mType ?: "")
            }
        }
        mBrandFragment.setCallBack(object : ResettableCallback<HeroClueFilterInfoVo?> {
            override fun accept(t: HeroClueFilterInfoVo?) {
                closeCurrentChildFragment()
                mCallBack?.accept(t)
            }

            override fun onFinish() {
                closeCurrentChildFragment()
                val mCallback = mCallBack
                // Finish and reset reach the outer callback only when it is a ResettableCallback,
                // so a plain callback sees only accept.
                if (mCallback is ResettableCallback<*>) {
                    mCallback.onFinish()
                }
            }

            override fun onReset() {
                val mCallback = mCallBack
                if (mCallback is ResettableCallback<*>) {
                    mCallback.onReset()
                }
            }

        })
        loadChildFragment(mBrandFragment)
    }

}
