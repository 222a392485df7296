package lib.common.widget.dialog.model

/**
 * The payload of a bottom dialog: [data] for its content and [uid], the user it is about (the
 * dialog reads it as its title/target id).
 */
class DialogData<T> {
    var data: T? = null
    var uid: String? = null
}
