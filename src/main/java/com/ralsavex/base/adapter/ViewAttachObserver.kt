package com.ralsavex.base.adapter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import app.action.ViewAttachListener
import app.view.ViewUtils

/**
 * Repeats on the STARTED state of the host activity; fails when no activity is found.
 */
suspend inline fun ViewAttachListener.observeAttachedLifecycle() {
    // Both the missing-activity case and the first STARTED entry end in a NullPointerException, so
    // this never returns normally.
    ViewUtils.getActivity(null)?.repeatOnLifecycle(Lifecycle.State.STARTED) {
        throw NullPointerException()
    } ?: throw NullPointerException()
}
