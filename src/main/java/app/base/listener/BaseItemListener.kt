/*
 * Implements TrackingListener and AdapterView.OnItemSelectedListener together, so one instance
 * serves where either type is expected.
 */
package app.base.listener

import android.view.View
import android.widget.AdapterView
import app.zpm.base.listener.TrackingListener

/**
 * 空实现，子类只覆盖关心的回调
 */
open class BaseItemListener : TrackingListener, AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {}

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
