package app.zz.hero.member.glory

/**
 * Flag that a newly earned glory (honour) dialog is waiting to be shown on the main screen.
 */
object GloryDialogTrigger {

    @Volatile
    @JvmStatic
    var pending: Boolean = false

    /** Whether a glory dialog has been asked for and not yet shown. */
    @JvmStatic
    fun shouldShow(): Boolean = pending

    /** Marks the waiting glory dialog as shown. */
    @JvmStatic
    fun markShown() {
        pending = false
    }
}
