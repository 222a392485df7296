/*
 * Creates a list of media directories; each invoke returns a new, empty ObservableArrayList
 * allowing null entries.
 */
package com.ralsavex.module.media.store.picker.business.mediapicker.viewmodel

import androidx.databinding.ObservableArrayList

import app.media.dir.MediaDir

object MediaDirsProvider : () -> ObservableArrayList<MediaDir?> {
    override fun invoke(): ObservableArrayList<MediaDir?> {
        return ObservableArrayList()
    }
}
