/*
 * Holds a danmaku config, an anti-aliased dithered Paint and timing formats.
 */
package app.ui.danmaku

import android.graphics.Paint
import com.ralsavex.zennolio.danmaku.engine.control.DanmakuConfig
import java.text.DecimalFormat

class DanmakuDebugFormatter constructor(
    private val config: DanmakuConfig
) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)

    /**
     * Pads to seven digits, so 1234 formats as 0,001,234 ns.
     */
    private val nsFormat = DecimalFormat("0,000,000 ns")

    private val msFormat = DecimalFormat("0.000 ms")

}
