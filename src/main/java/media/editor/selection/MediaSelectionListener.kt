/*
 * Callbacks for selecting, deselecting, clearing and refreshing media files, plus release.
 */
package media.editor.selection

import com.ralsavex.module.media.store.base.MediaFile

interface MediaSelectionListener {

    fun onSelected(mediaFile: MediaFile)
    fun onCleared()
    fun onRefresh()
    fun onDeselected(mediaFile: MediaFile)
    fun release()
}
