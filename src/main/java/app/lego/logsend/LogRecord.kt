/*
 * Holds the fields of one user action record and renders them as a single line of fourteen fields
 * joined by U+0001; create builds a record from page, action, category and extra data, and puts
 * "-" in every blank field.
 */
package app.lego.logsend

import org.json.JSONObject

/**
 * A user action log record.
 */
class LogRecord(
        var cookId: String, val userId: String, val city: String, val backup: String,
        val source: String, val idPool: String, val pageType: String,
        val actionType: String, val cate: String, val dataPool: String, val openClient: Boolean) {

    /**
     * Builds the log line; fields are joined by the U+0001 separator.
     */
    override fun toString(): String {
        // The time field is read here, so each call gives a new value; openClient is not part of
        // the line.
        val logContent = StringBuffer()
                .append(cookId).append("\u0001")
                .append(userId).append("\u0001")
                .append("58IPv4ht").append("\u0001")
                .append("2,7_lego").append("\u0001")
                .append("v1.0.2").append("\u0001")
                .append(System.currentTimeMillis()).append("\u0001")
                .append(cate).append("\u0001")
                .append(city).append("\u0001")
                .append(backup).append("\u0001")
                .append(pageType).append("\u0001")
                .append(actionType).append("\u0001")
                .append(source).append("\u0001")
                .append(idPool).append("\u0001")
                .append(dataPool)
        return logContent.toString()
    }

    companion object {
        fun create(uid: String, pageType: String, actionType: String, cate: String?,
                   dataPool: Map<String, String>, openClient: Boolean): LogRecord {
            val realUid = uid.ifEmpty()
            val realOldPage = pageType.ifEmpty()
            val realAction = actionType.ifEmpty()
            val realCate = cate.ifEmpty()
            // An empty map gives "-" rather than "{}", while a map such as {k=v} becomes the JSON
            // text {"k":"v"}.
            val poolStr = if (dataPool.isEmpty()) "" else JSONObject(dataPool).toString()
            val realPool = poolStr.ifEmpty()
            return LogRecord("-", realUid, "-", "-", "-", "-", realOldPage, realAction, realCate, realPool, openClient)
        }

        /**
         * Null or empty gives "-", so no field of the line is left blank.
         */
        private fun String?.ifEmpty(): String = if (isNullOrEmpty()) "-" else this!!
    }
}
