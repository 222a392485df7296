/*
 * Holds one area's click and exposure statistics, all kept as strings. It also holds a colour
 * alpha that setColorAlpha derives from click counts relative to a supplied maximum and minimum.
 */
package com.ralsavex.zpm.zpmheat.bean

import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@Keep
data class HeatBean(
        val date: String,
        val zpmclickPV: String,
        val zpmclickUV: String,
        val zpmclickPT: String,
        val zpmclckRate: String,
        val areaexposurePV: String,
        val areaexposureUV: String,
        val areaexposurePT: String,
        val areaexposureRate: String,
        val areaexposureClickRate: String,
        val sortId: String,
        val sectionId: String,
        val sortName: String,
        private var _colorAlpha: Int = 0) {
    companion object {
        @JvmField
        var changeQuickRedirect : ChangeQuickRedirect? = null
    }

    var colorAlpha: Int
        get() = _colorAlpha
        set(value) {
            _colorAlpha = value
        }

    // Maps PV + UV into an alpha of 50..230, using maxAndMinList[0] as max and maxAndMinList[1] as min
    fun setColorAlpha(maxAndMinList: List<Int>) {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(maxAndMinList), this, changeQuickRedirect, false, 33335, arrayOf<Class<*>>(List::class.java), Void.TYPE)
        if(proxyResult.isSupported) return

        // Empty or non-numeric counts become 0. The list must hold at least two entries.
        val sumValue = zpmclickPV.toIntOrNull() ?: 0
        val sumCilck = zpmclickUV.toIntOrNull() ?: 0
        // Example: with max 200, min 0, PV 60 and UV 40, the result is 100 / 200 * 180 + 50 = 140.
        // Sums outside the range give values outside 50..230. If max equals min, the divisor is
        // zero.
        val alpha = ((sumValue + sumCilck - maxAndMinList[1]) / (maxAndMinList[0] - maxAndMinList[1]).toDouble() * 180 + 50).toInt()
        colorAlpha = alpha
    }
}
