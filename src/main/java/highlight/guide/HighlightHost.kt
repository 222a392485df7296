package highlight.guide

import androidx.fragment.app.Fragment
import com.ralsavex.zennolio.common.view.highlight.HighlightImpl

/**
 *  className:HighlightHost
 */
class HighlightHost(fragment: Fragment) {
    /**
     * One HighlightImpl per host, built from the given fragment when the host is created.
     */
    val highlight: HighlightImpl = HighlightImpl(fragment)

    companion object {
        /** The overlay of a new host for the fragment, ready to be set up and shown. */
        fun create(fragment: Fragment): HighlightImpl = HighlightHost(fragment).highlight
    }
}
