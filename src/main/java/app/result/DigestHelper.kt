/*
 * Wraps the platform calendar provider for one app: it looks up a calendar whose account name is
 * the app's label, and queries, inserts and deletes events. Failures are mostly turned into
 * results the caller can test (false, null or -1) instead of exceptions. Every method first runs a
 * PatchProxy.proxy check and, if the check reports isSupported, returns the proxied result without
 * running its body. Cursors from queryEvents stay open and belong to the caller, while
 * queryCalendarId closes its own cursor through closeCursor.
 */
package app.result

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.CalendarContract
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object DigestHelper {

    /**
     * Passed to every PatchProxy.proxy check in this object; the checks decide whether a method
     * body runs.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Content URIs of the calendar provider's calendars, events and reminders tables, used as
     * query and delete targets.
     */
    val calendarUri: Uri = CalendarContract.Calendars.CONTENT_URI
    val eventUri: Uri = CalendarContract.Events.CONTENT_URI
    val reminderUri: Uri = CalendarContract.Reminders.CONTENT_URI

    /**
     * 关闭[cursor]
     */
    fun closeCursor(cursor: Cursor?) {
        if (PatchProxy.proxy(arrayOf(cursor), this, changeQuickRedirect, false, 19476,
                        arrayOf(Cursor::class.java), Void.TYPE).isSupported) return

        // Accepts null and skips a cursor that is already closed, so calling it twice on the same
        // cursor does nothing more.
        cursor?.run {
            if (!isClosed) {
                close()
            }
        }
    }

    /**
     * 删除事件
     */
    fun deleteEvent(context: Context, innerId: Int, calendarId: String?): Boolean {

        val result = PatchProxy.proxy(arrayOf(context, innerId, calendarId), this, changeQuickRedirect, false, 19474,
                arrayOf(Context::class.java, Int::class.javaPrimitiveType, String::class.java), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }

        // Stays false unless the provider reports at least one deleted row; any throwable from the
        // delete is swallowed and also yields false.
        var deleted = false
        // The event row is addressed by appending innerId to the events URI; calendarId does not
        // take part in choosing the row.
        val eventDeleteUri = ContentUris.withAppendedId(eventUri, innerId.toLong())
        try {
            val result = context.contentResolver.delete(eventDeleteUri, null, null)
            if (result > 0) {
                deleted = true
            }
        } catch (ignore: Throwable) {
        }

        return deleted
    }

    /**
     * 使用固定格式生成url
     */
    fun buildCalendarUri(context: Context, calendarIta: String?): String {

        val result = PatchProxy.proxy(arrayOf(context, calendarIta), this, changeQuickRedirect, false, 19477,
                arrayOf(Context::class.java, String::class.java), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }

        // Joins the content scheme, the package name, a /calendar/ segment and calendarIta; a null
        // calendarIta is appended as the text "null".
        val builder = StringBuilder("content://")
                .append(context.packageName)
                .append("/calendar/")
                .append(calendarIta)
        return builder.toString()
    }

    /**
     * 获取当前应用的名字
     */
    fun getAppLabel(context: Context): String? {

        val result = PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 19478,
                arrayOf(Context::class.java), String::class.java)
        if (result.isSupported) {
            return result.result as String?
        }

        // Any failure, such as a missing package entry, gives null, which queryCalendarId turns
        // into a fallback to the package name.
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            val label = packageInfo.applicationInfo.loadLabel(packageManager)
            return label.toString()
        } catch (ignore: Throwable) {
        }

        return null
    }

    /**
     * 安全插入[ContentValues]方法返回[Uri]
     *
     */
    fun insertSafely(context: Context, url: Uri, values: ContentValues): Uri? {

        val result = PatchProxy.proxy(arrayOf(context, url, values), this, changeQuickRedirect, false, 19475,
                arrayOf(Context::class.java, Uri::class.java, ContentValues::class.java), Uri::class.java)
        if (result.isSupported) {
            return result.result as Uri?
        }

        // Null comes back both when the insert throws and when the resolver itself returns no URI,
        // so callers cannot tell the two apart.
        val result1: Uri?
        try {
            result1 = context.contentResolver.insert(url, values)
        } catch (throwable: Throwable) {
            "insertContentResolverSafely url=" + url + " values=" + values
            return null
        }

        return result1
    }

    /**
     * 查询应用名称的账号日程管理
     */
    @SuppressLint("MissingPermission")
    fun queryCalendarId(context: Context): Int {

        val result = PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 19470,
                arrayOf(Context::class.java), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }

        var cursor: Cursor? = null
        // The calendar is matched by account_name, using the app label if it can be read and the
        // package name otherwise.
        val appLabel = getAppLabel(context)
        val appName = appLabel ?: context.packageName
        try {
            run {
                cursor = context.contentResolver.query(calendarUri, arrayOf("_id"),
                        "account_name=?",
                        arrayOf(appName), null)
            }
            // A null cursor or zero rows returns -1; otherwise only the first row's _id is read,
            // even if several calendars match.
            if (cursor == null || cursor !!.count <= 0) {
                return -1
            }
            cursor !!.moveToFirst()
            val serializedColumnIndex = cursor !!.getColumnIndex("_id")
            return cursor !!.getInt(serializedColumnIndex)
        } finally {
            closeCursor(cursor)
        }
    }

    /**
     * 按条件查询事件
     */
    fun queryEvents(context: Context, selection: String?, selectionArgs: Array<String>?): Cursor? {

        val result = PatchProxy.proxy(arrayOf(context, selection, selectionArgs), this, changeQuickRedirect, false, 19473,
                arrayOf(Context::class.java, String::class.java, Array<String>::class.java), Cursor::class.java)
        if (result.isSupported) {
            return result.result as Cursor?
        }

        // Fixed projection; callers read columns by these names, and the returned cursor must be
        // closed by them, for example with closeCursor.
        val columns = arrayOf("_id", "title", "description", "calendar_id", "dtstart", "dtend")
        try {
            // A failed query is swallowed and reported as null, the same as a provider that
            // returns no cursor.
            return context.contentResolver.query(eventUri, columns, selection, selectionArgs, null)
        } catch (ignore: Throwable) {
        }

        return null
    }
}
