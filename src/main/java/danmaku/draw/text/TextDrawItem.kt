/*
 * Measures and draws one text danmaku from a bound TextDrawData, using config.textStyle for any
 * style the item leaves null. onMeasure sets width from the measured string and height from font
 * metrics. onDraw then paints an optional stroke pass and a fill pass, both with the same
 * textPaint, so each pass sets every paint property it relies on. When hasHighlight is set, the
 * fill splits the text at highlightIndex into a 12sp prefix and a 14sp suffix drawn side by side.
 */
package danmaku.draw.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextUtils
import app.base.util.ContextResources
import app.base.util.ServiceRegistry
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.danmaku.engine.control.DanmakuConfig
import com.ralsavex.zennolio.danmaku.engine.render.draw.DrawItem

class TextDrawItem : DrawItem<TextDrawData> () {
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)

    /**
     * 由文字顶部 y 计算基线位置
     */
    fun computeBaseline(useTopBaseline: Boolean, y: Float, paint: Paint): Float {
        // Font metric top and ascent are negative, so subtracting them puts the baseline below y.
        // With y=100 and ascent=-28, the baseline is 128.
        return y - (if (useTopBaseline) paint.fontMetrics.top else paint.fontMetrics.ascent)
    }

    /**
     * 计算文字高度
     */
    fun computeTextHeight(useTopBaseline: Boolean, paint: Paint): Float {
        // The height runs from the same top line that computeBaseline picks down to bottom. With
        // top=-30 and bottom=8, it is 38.
        return if (useTopBaseline) {
            paint.fontMetrics.bottom - paint.fontMetrics.top
        } else {
            paint.fontMetrics.bottom - paint.fontMetrics.ascent
        }
    }

    override fun onDraw(canvas: Canvas, config: DanmakuConfig) {
        // Both passes share textPaint, so drawDanmaku sets style, color, typeface and size on
        // every call rather than relying on earlier state.
        drawDanmaku(canvas,textPaint,config)
        drawShadow(canvas,textPaint,shadowPaint,config)
    }

    private fun drawDanmaku(canvas: Canvas,paint: Paint,config: DanmakuConfig){
        data?.let{data->
            val text = data.text
            if(text!=null) {
                //描边
                val strokeWidth = (data as? TextDrawData)?.strokeWidth?:config.textStyle.strokeWidth
                // A width of zero or less gives null, which skips the stroke pass entirely.
                val radius = if(strokeWidth>0F) strokeWidth else null
                radius?.let { borderWidth ->
                    paint.apply {
                        // The stroke is drawn before the fill, so the fill covers the inner half
                        // of the stroke and leaves an outline around each glyph.
                        style = Paint.Style.STROKE
                        color = (data as? TextDrawData)?.strokeColor?:config.textStyle.strokeColor
                        typeface = config.textStyle.typeface
                        textSize = (data as? TextDrawData)?.fontSize ?:config.textStyle.textSize
                        this.strokeWidth = borderWidth
                        // The stroke uses the same baseline setting as the fill, so the two line up.
                        canvas.drawText(text,x, computeBaseline(config.textStyle.useTopBaseline,y,paint),paint)
                    }
                }
                paint.apply {
                    style = Paint.Style.FILL
                    color = (data as? TextDrawData)?.textColor?:config.textStyle.color
                    typeface = config.textStyle.typeface
                    textSize = (data as? TextDrawData)?.fontSize ?: config.textStyle.textSize
                    this.strokeWidth = 0F
                    // The baseline is taken at the item's own font size, before the highlight
                    // branches switch to 12sp and 14sp, so both segments share it.
                    val topBaseline = computeBaseline(config.textStyle.useTopBaseline,y,paint)

                    // Both highlight branches need highlightIndex to be non-null and within
                    // 0..text.length, or the !! or substring throws. For example, "abcdef" with
                    // index 2 draws "ab" and then "cdef".
                    if((data as? TextDrawData)?.hasHighlight == true && (data as? TextDrawData)?.highlightBright == true){
                        val text1=text.substring(0,(data as TextDrawData).highlightIndex!!)
                        paint.textSize = ServiceRegistry.numberConverter.spToPx(12F)
                        paint.color = (ServiceRegistry.resources as ContextResources).getColor2(R.color.RGB_FFBC58)
                        canvas.drawText(text1,x,topBaseline,paint)
                        val text1Width = paint.measureText(text1)
                        val text2 = text.substring((data as TextDrawData).highlightIndex!!,text.length)
                        paint.textSize = ServiceRegistry.numberConverter.spToPx(14F)
                        paint.color = (ServiceRegistry.resources as ContextResources).getColor2(R.color.RGB_EBDBC6)
                        // The suffix starts after the prefix, which is measured at the 12sp used
                        // to draw it.
                        canvas.drawText(text2,x+text1Width,topBaseline,paint)
                    }else if((data as? TextDrawData)?.hasHighlight == true){
                        // Without highlightBright, the split keeps the same sizes and offsets but
                        // uses the neutral prefix color and a white suffix.
                        val text1=text.substring(0,(data as TextDrawData).highlightIndex!!)
                        paint.textSize = ServiceRegistry.numberConverter.spToPx(12F)
                        paint.color = (ServiceRegistry.resources as ContextResources).getColor2(R.color.RGB_F6F6F6)
                        canvas.drawText(text1,x,topBaseline,paint)
                        val text1Width = paint.measureText(text1)
                        val text2 = text.substring((data as TextDrawData).highlightIndex!!,text.length)
                        paint.textSize = ServiceRegistry.numberConverter.spToPx(14F)
                        paint.color = (ServiceRegistry.resources as ContextResources).getColor2(R.color.white)
                        canvas.drawText(text2,x+text1Width,topBaseline,paint)
                    } else {
                        // Unsplit text keeps the item's font size. Its color is chosen by
                        // highlightBright, which replaces the textColor set above.
                        if((data as? TextDrawData)?.highlightBright == true){
                            paint.color = (ServiceRegistry.resources as ContextResources).getColor2(R.color.RGB_FFBC58)
                        }else{
                            paint.color = (ServiceRegistry.resources as ContextResources).getColor2(R.color.RGB_F6F6F6)
                        }
                        canvas.drawText(text,x,topBaseline,paint)
                    }
                }
            }
        }
    }

    /**
     * 绘制阴影
     */
    private fun drawShadow(canvas: Canvas,textPaint: Paint,shadowPaint:Paint,config:DanmakuConfig){

    }

    override fun recycle() {
        super.recycle()
        // Resetting clears color, size, style and flags, so the next bound item starts from
        // defaults.
        textPaint.reset()
        shadowPaint.reset()
    }

    override fun onMeasure(config: DanmakuConfig) {
        // Null or empty text measures as 0 by 0.
        if(!TextUtils.isEmpty(data?.text)){
            textPaint.textSize = (data as? TextDrawData)?.fontSize ?: config.textStyle.textSize
            val s =data as TextDrawData
            // The width covers the whole string measured at the item's font size or
            // config.textStyle.textSize. The height uses the same useTopBaseline choice as
            // drawing.
            setWidth(textPaint.measureText(s.text ?: ""))
            setHeight(computeTextHeight(config.textStyle.useTopBaseline, textPaint))
        }else{
            setWidth(0F)
            setHeight(0F)
        }
    }

    override fun onBindData(data: TextDrawData) {
        // Restores the anti-alias and dither flags that reset() in recycle does not keep.
        textPaint.flags = Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG
        shadowPaint.flags = Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG
    }

    override fun getDrawType(): Int {
        // Must equal TextDrawData.drawType and TextDrawItemFactory.getDrawType, which both use
        // 1001.
        return  1001
    }

}
