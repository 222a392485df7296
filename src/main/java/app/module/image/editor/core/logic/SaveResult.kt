package app.module.image.editor.core.logic

/**
 * Outcome of saving the edited photo to a file.
 */
sealed class SaveResult {

    object Success : SaveResult()

    class Failure(val exception: Exception) : SaveResult()
}
