package highlight.guide.config

import android.graphics.RectF
import android.view.View
import com.ralsavex.zennolio.common.view.highlight.shape.HighlightShape

/**
 *  className:HighlightParams
 */
class HighlightParams  {
    var anchorView: View? = null
    var tipView: View? = null
    var shape: HighlightShape? = null
    var rect= RectF()
    var padding:Margin=Margin()
    /**
     * Defaults to End then Start; the list is mutable, so callers can reorder or replace entries.
     */
    val alignments = mutableListOf<Alignment>(Alignment.End, Alignment.Start)
    var mode= 1

    class Builder {
        val params = HighlightParams()

        fun highLightView(view: View) = apply { params.anchorView = view }

        fun tipsView(view: View) = apply { params.tipView = view }

        /** Replaces the default alignments; the tip is tried at each in turn. */
        fun constraints(alignments: List<Alignment>) = apply {
            params.alignments.clear()
            params.alignments.addAll(alignments)
        }

        /** Offsets of the tip from its aligned place. */
        fun marginOffset(margin: Margin) = apply { params.padding = margin }

        fun build(): HighlightParams = params
    }
}
