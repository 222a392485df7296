/*
 * Callback for a click on a contact entry, receiving the clicked view and its
 * ContactInformationsVo.
 */
package app.mine.contact

import android.view.View
import com.ralsavex.zennolio.business.mine.vo.ContactInformationsVo

interface ContactClickListener {
    fun onContactClick(view: View, item: ContactInformationsVo)
}
