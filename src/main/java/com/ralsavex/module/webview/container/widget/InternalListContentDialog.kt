/*
 * Displays a selection menu dialog that lists the builder's data array in a RecyclerView, one row
 * per item with main text and optional sub text. onCreateView inflates the layout, initView looks
 * up the list and cancel button, and initData then attaches the adapter and cancel handler, so
 * initView must run before initData. Tapping a row passes its position to the builder's item
 * listener and closes the dialog. Cancel closes it without calling the listener.
 */
package com.ralsavex.module.webview.container.widget

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.RestrictTo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.webview.callback.DialogBuilder
import app.webview.callback.DialogItem
import app.res.ids.ResourceIds
import app.res.ids.DialogLayouts

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class InternalListContentDialog private constructor(override val dialogParam: DialogBuilder<Array<DialogItem>>) :
    InternalBaseDialogFragment(dialogParam) {
    /**
     * Supplies the public no-arg constructor Android needs to recreate fragments, so a recreated
     * instance holds only an empty builder rather than the one given to newInstance.
     */
    constructor() : this(DialogBuilder())

    private var cancelView: View? = null
    private var contentView: View? = null
    private var selectedView: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.contentView = inflater.inflate(
            DialogLayouts.webcontainer_dialog_bottom_select_menu, container, false
        )
        initView()
        initData()
        // contentView was assigned just above, so the non-null assertion holds here.
        return contentView!!
    }

    private fun initView() {
        contentView?.let { contentView ->
            selectedView = contentView.findViewById(ResourceIds.menu_action_lv)
            cancelView = contentView.findViewById(ResourceIds.menu_module_cancel_btn)
        }
    }

    private fun initData() {
        val items = dialogParam.data
        val adapter = Adapter(
            requireContext(),
            items
        )
        // Both list setup and cancel wiring are skipped when the lookups in initView found no
        // view.
        selectedView?.layoutManager = LinearLayoutManager(context)
        selectedView?.adapter = adapter
        // Cancel closes the dialog without reporting any index to the item listener.
        cancelView?.setOnClickListener { v ->
            dismissAllowingStateLoss()
        }
    }

    inner class Adapter(
        private val context: Context,
        private val vos: Array<DialogItem>?
    ) : RecyclerView.Adapter<InternalListContentDialog.Adapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val tmp: View =
                LayoutInflater.from(context).inflate(
                    DialogLayouts.webcontainer_item_bottom_selected_dialog, parent, false
                )
            return ViewHolder(tmp)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Null data gives zero rows through getItemCount, and the size check skips binding for
            // any position past the array's end.
            vos?.let { vos ->
                if (vos.size > position) {
                    val item = vos[position]
                    // Report the chosen index to the listener, then close the dialog
                    holder.itemView.setOnClickListener { v ->
                        dialogParam.itemListener?.onIndexSelected(position)
                        // dismissAllowingStateLoss still closes the dialog after state has been
                        // saved, where dismiss() would throw.
                        dismissAllowingStateLoss()
                    }
                    // A null main text leaves the row visible with empty text.
                    holder.itemText.text = item.text ?: ""
                    initText(holder.itemSubText, item.subText)
                }
            }
        }

        override fun getItemCount(): Int {
            return vos?.size ?: 0
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(
            itemView
        ) {
            val itemText: TextView
            val itemSubText: TextView

            init {
                itemText =
                    itemView.findViewById(ResourceIds.bottom_selected_item_text)
                itemSubText =
                    itemView.findViewById(ResourceIds.bottom_selected_item_sub_text)
            }
        }
    }

    /**
     * Hides the view for null or empty text. Otherwise it sets the text and makes the view visible
     * again, which a recycled holder needs if an earlier item hid it. For example, subText ""
     * gives GONE.
     */
    private fun initText(textView: TextView?, charSequence: CharSequence?) {
        textView?.let {
            if (TextUtils.isEmpty(charSequence)) {
                textView.visibility = View.GONE
            } else {
                textView.text = charSequence
                textView.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        private val TAG = InternalListContentDialog::class.java.name

        /**
         * Returns a dialog that uses the caller's builder for both items and listener.
         */
        fun newInstance(dialogParam: DialogBuilder<Array<DialogItem>>): InternalListContentDialog {
            return InternalListContentDialog(dialogParam)
        }
    }
}
