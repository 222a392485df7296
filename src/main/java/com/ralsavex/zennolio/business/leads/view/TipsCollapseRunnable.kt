/*
 * Wraps the view's collapseTips call in a new Runnable each time it is invoked, ready for posting
 * to or removing from the view's queue.
 */
package com.ralsavex.zennolio.business.leads.view

class TipsCollapseRunnable(
    private val view: LeadsRefreshView
) : () -> Runnable {
    companion object {
        @JvmStatic
        private fun collapseTips(view: LeadsRefreshView) {
            view.collapseTips()
        }
    }

    override fun invoke(): Runnable = createRunnable()

    private fun createRunnable(): Runnable = Runnable {
        TipsCollapseRunnable.collapseTips(view)
    }
}
