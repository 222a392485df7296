/*
 * Collects a throwable, a title and a message through chained setters, then shows them in a
 * warning dialog activity. flush shows dialog type 1 and close shows type 2, both through
 * showDialog. showDialog builds a DialogData and checks it with getErrorMessage; invalid data is
 * reported through a new tracker from TrackerFactory instead of being shown. Valid data launches
 * DialogContainerActivity using the context from TrackerFactory.config, so that config must hold a
 * context first.
 */
package app.tracking2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.warningdialog.DialogContainerActivity
import com.ralsavex.module.warningdialog.DialogData

class LoggingTracker : Tracker {

    private var throwable: Throwable? = null
    private var title: String? = null
    private var message: String? = null

    override fun flush() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 25251, arrayOf(), Void.TYPE).isSupported) return

        showDialog(1)
    }

    /**
     * Note the mapping: tag fills the message field, which becomes the dialog body, while message
     * below fills the title.
     */
    override fun tag(message: String?): Tracker {
        this.message = message
        return this
    }

    override fun message(message: String?): Tracker {
        this.title = message
        return this
    }

    override fun throwable(throwable: Throwable?): Tracker {
        this.throwable = throwable
        return this
    }

    override fun close() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 25252, arrayOf(), Void.TYPE).isSupported) return

        showDialog(2)
    }

    private fun showDialog(type: Int) {
        if (PatchProxy.proxy(arrayOf(type), this, changeQuickRedirect, false, 25254,
                        arrayOf(Int::class.javaPrimitiveType), Void.TYPE).isSupported) return

        // A second proxy check may supply the whole DialogData, replacing the default construction
        // below.
        val dialogDataResult = PatchProxy.proxy(arrayOf(type), this, changeQuickRedirect, false, 25256,
                arrayOf(Int::class.javaPrimitiveType), DialogData::class.java)
        // With no title set, the fixed test-environment text is used; with no message, the
        // throwable's own message is used, which can still be null.
        val dialogData: DialogData = if (dialogDataResult.isSupported) dialogDataResult.result as DialogData else DialogData(
                type,
                title ?: "仅测试环境提醒",
                message ?: throwable?.message,
                throwable
        )
        val errorMessage: String? = dialogData.getErrorMessage()
        if (errorMessage != null) {
            // Invalid data is reported as an IllegalArgumentException carrying the reason and the
            // data, and no dialog is shown.
            TrackerFactory.createTracker()
                    .throwable(IllegalArgumentException("WarningDialog使用错误，请优先解决。原因：" + errorMessage + "。" + dialogData))
                    .flush()
            return
        }

        if (PatchProxy.proxy(arrayOf(dialogData), this, changeQuickRedirect, false, 25255,
                        arrayOf(DialogData::class.java), Void.TYPE).isSupported) return
        // The context comes from the factory's config; without one, launching the dialog throws a
        // NullPointerException.
        val context: Context? = TrackerFactory.config?.context
        val intent = Intent(context!!, DialogContainerActivity::class.java)
        // Required by the platform when starting an activity from a context that may not be an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The DialogData is nested in a Bundle under one key and that Bundle is put under another,
        // so the receiving activity must read both levels with these exact keys.
        val innerData = Bundle()
        innerData.putParcelable("com.ralsavex.module.warningdialog.DialogContainerActivity.data.dialogData", dialogData)
        intent.putExtra("com.ralsavex.module.warningdialog.DialogContainerActivity.data", innerData)
        context.startActivity(intent)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
