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
    }
}
