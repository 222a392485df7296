/*
 * Callback for timestamps of create, update, delete and read events.
 */
package app.upload.callback

interface TimestampListener {
    fun onCreate(createTime: Long)
    fun onUpdate(createTime: Long)
    fun onDelete(deleteTime: Long)
    fun onRead(createTime: Long)
}
