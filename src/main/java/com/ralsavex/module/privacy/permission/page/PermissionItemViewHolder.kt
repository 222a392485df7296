/*
 * Holds the optional views of one permission row and turns taps into the row's position. Each view
 * is nullable, so a layout without that id leaves the field null and the adapter skips it.
 */
package com.ralsavex.module.privacy.permission.page

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.autotrack.sdk.AutoTrackClick
import app.permission.request.ViewIds

@NBSInstrumented
class PermissionItemViewHolder(
    itemView: View,
    onItemClick: (Int) -> Unit,
    private val enableScenePermission: Boolean
) : RecyclerView.ViewHolder(itemView) {
    val line: View? = itemView.findViewById(ViewIds.permission_line)
    val name: TextView? = itemView.findViewById(ViewIds.permission_name)
    val description: TextView? = itemView.findViewById(ViewIds.permission_description)
    /**
     * In scene mode the status view is never looked up, even if the layout contains it.
     */
    val status: TextView? =
        if (enableScenePermission) null else itemView.findViewById(ViewIds.permission_status)

    init {
        itemView.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            AutoTrackClick.autoTrackOnClick(view)
            // layoutPosition is read at tap time, so the callback gets the row's current position
            // rather than its position when the holder was created.
            onItemClick(layoutPosition)
            NBSActionInstrumentation.onClickEventExit()
        }
    }
}
