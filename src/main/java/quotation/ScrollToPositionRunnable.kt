/*
 * Holds a layout manager, a position and a list, all fixed at construction; when run, it asks
 * QuotationFilterView.scrollItemToCenter to center that position.
 */
package quotation

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralsavex.zennolio.business.quotation.QuotationFilterView

class ScrollToPositionRunnable(
    private val layoutManager: LinearLayoutManager,
    private val position: Int,
    private val recyclerView: RecyclerView
) : Runnable {
    override fun run() {
        QuotationFilterView.scrollItemToCenter(layoutManager, position, recyclerView)
    }
}
