/*
 * Reports a conversion failure to the handler as status 4, with the exception message.
 */
package com.ralsavex.module.media.store.web_ability

internal fun reportConvertError(handler: MediaPickerCallbackAndUploadHandler, e: Exception) {
    handler.notifyStatus(4, statusDesc = e.message)
}
