/*
 * Presents a template as a MediaFile: each base field comes from imageFile when present; otherwise
 * uri is parsed from realImg and the rest fall back to empty, zero or false.
 */
package com.ralsavex.module.media.store.base

import android.net.Uri
import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class TemplateFile(
    val templateId: String,
    val imageFile: MediaFile?,
    val realImg: String?,
    val md5: String?
) : MediaFile(
    mimeType = imageFile?.mimeType ?: "",
    uri = imageFile?.uri ?: Uri.parse(realImg),
    sizeInBytes = imageFile?.sizeInBytes ?: 0L,
    createTime = imageFile?.createTime ?: 0L,
    fromCamera = imageFile?.fromCamera ?: false
)
