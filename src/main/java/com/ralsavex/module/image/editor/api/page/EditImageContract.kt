/*
 * Turns an EditImageInput into the editor's launch intent and maps its reply to an
 * EditImageOutput, or to null.
 */
package com.ralsavex.module.image.editor.api.page

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens the image editor page (com.ralsavex.module.image.editor.ui.EditImageActivity) and reads
 * the saved file back.
 */
class EditImageContract : ActivityResultContract<EditImageInput, EditImageOutput?>() {

    override fun createIntent(context: Context, input: EditImageInput): Intent {
        // The activity is named by a string in the caller's package; if no such class is declared
        // there, launching fails.
        return Intent().setClassName(context, "com.ralsavex.module.image.editor.ui.EditImageActivity")
            .putExtra("key_edit_image_intput", input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): EditImageOutput? {
        // Cancel or any non-OK code gives null, as does a missing intent or extra.
        if (resultCode != Activity.RESULT_OK) return null
        return intent?.getParcelableExtra("key_edit_image_output")
    }
}
