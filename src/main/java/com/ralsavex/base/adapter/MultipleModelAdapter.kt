/*
 * Renders a mixed list of Model items in a RecyclerView by mapping each item's runtime class to a
 * view type and a registered PlaceholderAdapter delegate. Items are read from a StateModelDiffer,
 * which reports changes back to this adapter through AdapterListUpdateCallback. When a
 * ModelListState is given, its flow is collected while the host lifecycle is STARTED, and each
 * emission is passed to the differ. Collection and exposure tracking start when the RecyclerView
 * joins a window and stop when it leaves. Classes that were never registered are shown with
 * Placeholder or FallbackView.
 */
package com.ralsavex.base.adapter

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import app.action.ActionDispatcher
import app.action.Model
import app.action.ModelListState
import app.action.NoopDispatcher
import app.action.UiState
import ui.placeholder.ActionBase
import ui.placeholder.PlaceholderAdapter
import app.view.AppScope
import app.core.base.list.util.activity
import com.ralsavex.base.adapter.exposure.ItemShowTracker
import com.ralsavex.base.adapter.view.FallbackView
import com.ralsavex.base.adapter.view.Holder
import com.ralsavex.base.adapter.view.Placeholder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
class MultipleModelAdapter(
    private val coroutineScope: CoroutineScope = AppScope,
    private val stateSource: ModelListState? = null,
    private val actionHandler: ActionDispatcher = NoopDispatcher,
    stateChangePolicy: StateChangePolicy = StateChangePolicy.IMMEDIATELY
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnAttachStateChangeListener {

    companion object {
        /**
         * The reserved types sit at the top of the Int range, well away from the ids that register
         * hands out counting up from 1.
         */
        private const val FALLBACK_VIEW_TYPE = Int.MAX_VALUE - 1
        private const val PLACE_HOLDER_VIEW_TYPE = Int.MAX_VALUE
    }

    /**
     * Replaced on each attach and cancelled on detach.
     */
    private var collect: Job? = null

    internal var ownerRecyclerView: RecyclerView? = null

    /**
     * getItemCount, getItemViewType and binding all read this differ's currentList, so every
     * position refers to the list it last committed.
     */
    internal val differ = StateModelDiffer(coroutineScope, AdapterListUpdateCallback(this),stateChangePolicy)

    /**
     * Lazy, so the tracker is only built when first needed; its callbacks look up holders through
     * ownerRecyclerView.
     */
    private val itemShowTrackerDelegate = lazy {
        ItemShowTracker(
            ::onItemExposure,
            ::getItemShowPercentage
        )
    }

    private val itemShowTracker: ItemShowTracker
        get() = itemShowTrackerDelegate.value

    /* type(key) 和 Class 类型绑定 */
    val class2Type: MutableMap<KClass<out Model>, Int> = mutableMapOf()

    /* type(key) 和 PlaceholderAdapter 实例绑定 */
    val type2Delegate = SparseArray<PlaceholderAdapter<out Model, *>>()

    private fun onAttached(recyclerView: RecyclerView, lifecycleOwner: LifecycleOwner) {
        // Cancel any earlier collection first, so a repeated window attach does not leave two
        // collectors feeding the differ.
        collect?.takeIf {
            it.isActive
        }?.cancel()
        // Collect the state source on the main thread while the owner is active
        stateSource?.state?.let { flow ->
            collect = coroutineScope.launch(Dispatchers.Main.immediate) {
                // Collection stops when the owner falls below STARTED and starts again on return,
                // collecting the flow afresh each time.
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    flow.collect(StateCollector(this@MultipleModelAdapter))
                }
            }
        }
        itemShowTracker.attachToRecyclerView(recyclerView)
    }

    private fun onDetached() {
        collect?.cancel()
        itemShowTracker.detachFromRecyclerView()
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemViewType(position: Int): Int {
        val item = differ.currentList[position]
        // Lookup uses the exact runtime class, so a subclass of a registered model does not match;
        // an unregistered ActionBase gets the placeholder type, and any other item gets the
        // fallback type.
        return class2Type[item::class] ?: if (item is ActionBase) PLACE_HOLDER_VIEW_TYPE else FALLBACK_VIEW_TYPE
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // A listener added after the view is already attached is not called for that attach, so
        // start at once here; the listener handles later attaches.
        if (recyclerView.isAttachedToWindow) {
            onAttached(recyclerView, recyclerView.activity)
        }
        recyclerView.addOnAttachStateChangeListener(this)
        ownerRecyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnAttachStateChangeListener(this)
        ownerRecyclerView = null
        onDetached()
    }

    inline fun <reified T : Model> register(delegate: PlaceholderAdapter<T, *>){
        val type = T::class
        // Registering a class again keeps its id and replaces its delegate; a new class gets size
        // + 1, e.g. the third distinct class gets 3.
        var id = class2Type[type]
        if(id == null){
            id = class2Type.size + 1
            class2Type[type] = id
        }
        type2Delegate.put(id, delegate)
    }

    fun onBindViewHolder(holder: Holder<out Model>, position: Int) {
        (holder as Holder<Model>).bindModel(differ.currentList[position])
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder as Holder<out Model>, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       return createModelHolder(parent, viewType)
    }

    fun createModelHolder(parent: ViewGroup, viewType: Int): Holder<out Model> {
        val adapter = when(viewType){
            PLACE_HOLDER_VIEW_TYPE -> Placeholder()
            FALLBACK_VIEW_TYPE -> FallbackView()
            else -> {
                // Any other type came from register; !! throws if no delegate was stored under
                // that id.
                type2Delegate[viewType]!!
            }
        }
        // One delegate instance serves every holder of its type, and its handler is set again on
        // each creation.
        adapter.actionHandler = actionHandler
        return adapter.createHolder(parent)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        onViewAttachedToWindow(holder as Holder<out Model>)
    }

    fun onViewAttachedToWindow(holder: Holder<out Model>) {
        holder.onAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        onViewDetachedFromWindow(holder as Holder<out Model>)
    }

    fun onViewDetachedFromWindow(holder: Holder<out Model>) {
        holder.onDetachedToWindow()
    }


    override fun onViewAttachedToWindow(view: View) {
        // A window re-attach restarts collection, using the view's activity as the lifecycle
        // owner.
        onAttached(view as RecyclerView, view.activity)
    }

    override fun onViewDetachedFromWindow(view: View) {
        onDetached()
    }

    internal fun submitState(state: UiState<List<Model>>, commitCallback: (() -> Unit)? = null){
        differ.submitState(state, commitCallback)
    }

    /**
     * Only Holder instances are notified; a position with no laid-out holder is skipped.
     */
    private fun onItemExposure(position: Int) {
        ownerRecyclerView?.findViewHolderForAdapterPosition(position)?.takeIf { it is Holder<*> }?.let {
            (it as Holder<*>)
        }?.onExposure()
    }

    /**
     * Null when there is no laid-out Holder at that position.
     */
    private fun getItemShowPercentage(position: Int): Int? = ownerRecyclerView?.findViewHolderForAdapterPosition(position)?.takeIf { it is Holder<*> }?.let {
        (it as Holder<*>)
    }?.itemShowPercentage

    private class StateCollector<T>(private val adapter: MultipleModelAdapter): FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Only the UiState type is checked at runtime; the list's element type is not.
            val state = value as UiState<List<Model>>
            adapter.differ.submitState(state)
        }

    }

}
