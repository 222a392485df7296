/*
 * Shows the result of an asynchronous developer-info request in a TextView. The text is either an
 * error message, a not-found message, or the qa, rd and bussinessLine fields. Missing or empty
 * fields are replaced through the fragment's getValueOrDefault. Both callbacks return early once
 * the view is no longer attached to a window, so a late reply leaves a detached view untouched.
 */
package com.ralsavex.module.rn.debugger.plugin

import android.widget.TextView

import com.ralsavex.module.rn.debugger.databean.DevelopersInfoBean

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DevelopersCallback(
    private val textView: TextView,
    private val fragment: WebSummaryDebuggerFragment
) : Callback<DevelopersInfoBean> {

    override fun onResponse(
        call: Call<DevelopersInfoBean>,
        response: Response<DevelopersInfoBean>
    ) {
        if (!textView.isAttachedToWindow) {
            return
        }
        // A null body makes the safe call yield null, which is not 0, so a missing body is
        // reported the same way as a non-zero respCode.
        if (response.body()?.respCode != 0) {
            textView.text = "服务异常"
            return
        }
        // Only the exact string "1" counts as a hit; null, "0" or any other value shows the
        // not-found text.
        if (response.body()?.respData?.hasResult == "1") {
            val qa = fragment.getValueOrDefault(response.body()?.respData?.qa)
            val rd = fragment.getValueOrDefault(response.body()?.respData?.rd)
            val bussinessLine = fragment.getValueOrDefault(response.body()?.respData?.bussinessLine)
            textView.text = "qa:$qa\nrd:$rd\nbussinessLine:$bussinessLine"
        } else {
            textView?.text = "未查询到相关信息"
        }
    }

    override fun onFailure(call: Call<DevelopersInfoBean>, t: Throwable) {
        if (!textView.isAttachedToWindow) {
            return
        }
        textView?.text = "网络异常，请保持在内网环境中"
    }
}
