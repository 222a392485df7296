/*
 * Holds the shared error code -1001, built as CustomCode so no range check applies.
 */
package webcontainer.ability

/**
 * 错误码
 */
object BridgeErrors {
    @JvmField
    val ERROR_CODE: BridgeCode = BridgeCode.CustomCode(-1001)
}
