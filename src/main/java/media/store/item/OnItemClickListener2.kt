/*
 * Reports a clicked item's position, its possibly null data, and its holder.
 */
package media.store.item

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface OnItemClickListener2<T, R> {

    fun onItemClick(position: Int, data: T?, viewHolder: R)
}
