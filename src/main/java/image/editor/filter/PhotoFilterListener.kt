/*
 * Single callback that receives a PhotoFilter whenever a filter change is reported.
 */
package image.editor.filter

import com.ralsavex.module.image.editor.logic.PhotoFilter

interface PhotoFilterListener {
	fun onFilterChanged(filter: PhotoFilter)
}
