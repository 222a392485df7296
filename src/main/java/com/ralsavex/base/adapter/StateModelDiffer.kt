/*
 * Turns UI states into lists of rows for a RecyclerView-style adapter and reports each list change
 * through a ListUpdateCallback. The policy given at construction picks one of four inner
 * strategies. Each strategy maps a state to a list and passes it to submitListInternal, which owns
 * the shown list and a submit counter that all strategies share. Changes to or from an empty list
 * are applied at once. Other changes are diffed in a coroutine and applied on the main thread only
 * if no newer submission has arrived.
 */
package com.ralsavex.base.adapter

import androidx.recyclerview.widget.ListUpdateCallback
import app.action.Model
import app.action.UiState
import ui.placeholder.EmptyAction
import ui.placeholder.ErrorAction
import ui.placeholder.LoadingAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicInteger

class StateModelDiffer(
    private val coroutineScope: CoroutineScope,
    internal val updateCallback: ListUpdateCallback,
    stateChangePolicy: StateChangePolicy
) {

    /**
     * 当前状态
     */
    internal var currentList: List<Model> = emptyList()

    /**
     * Incremented on every submission. A pending diff job compares its own number with this value
     * to tell whether it is still the newest.
     */
    internal val submitCounter = AtomicInteger(0)

    /**
     * Chosen once per instance. The strategies are inner classes, so they all share currentList
     * and submitCounter.
     */
    private val strategy = when (stateChangePolicy) {
        StateChangePolicy.IMMEDIATELY -> ImmediateSubmitStrategy()
        StateChangePolicy.DELAY_LOADING -> DelaySubmitLadingStrategy()
        StateChangePolicy.CHANGE_ALL_NOT_DIFF -> ClearThenSubmitStrategy()
        StateChangePolicy.SYNC_DIFF -> DirectSubmitStrategy()
    }

    /**
     * 提交状态更新
     */
    fun submitState(state: UiState<List<Model>>, callback: (() -> Unit)? = null) {
        strategy.submitState(state, callback)
    }


    /**
     * 提交数据更新
     */
    fun submitListInternal(list: List<Model>, callback: (() -> Unit)? = null, useDiff: Boolean = true) {
        // The increment happens before the early returns, so even an identical or empty list
        // supersedes any diff still running.
        val counter = submitCounter.incrementAndGet()
        val oldList = currentList
        // 同一个列表不处理
        if (oldList === list) {
            callback?.invoke()
            return
        }
        // For example, an old list of 3 rows and a new empty list reports onRemoved(0, 3).
        if (list.isEmpty()) {
            val oldSize = oldList.size
            currentList = list
            updateCallback.onRemoved(0, oldSize)
            callback?.invoke()
            return
        }
        if (oldList.isEmpty()) {
            currentList = list
            updateCallback.onInserted(0, list.size)
            callback?.invoke()
            return
        }
        // diff刷新
        coroutineScope.launch(if (useDiff) Dispatchers.Default else Dispatchers.Main.immediate) {
            val diffResult = calculateDiff(oldList, list)
            // 确保刷新显示的是最后一次
            if (submitCounter.get() != counter) {
                return@launch
            }
            withContext(Dispatchers.Main) {
                if (submitCounter.get() != counter) {
                    return@withContext
                }
                currentList = list
                diffResult.dispatchUpdatesTo(updateCallback)
                callback?.invoke()
            }
        }
    }


    interface StateSubmitStrategy {
        fun submitState(state: UiState<List<Model>>, callback: (() -> Unit)?)
    }


    inner class DirectSubmitStrategy : StateSubmitStrategy {
        override fun submitState(state: UiState<List<Model>>, callback: (() -> Unit)?) {
            val list = when (state) {
                UiState.Loading -> listOf(LoadingAction)
                UiState.Error -> listOf(ErrorAction)
                UiState.Empty -> listOf(EmptyAction)
                is UiState.Success -> state.data
            }
            // Passing useDiff = false only changes the starting dispatcher; calculateDiff is still
            // called.
            submitListInternal(list, callback, useDiff = false)
        }
    }

    inner class ClearThenSubmitStrategy : StateSubmitStrategy {
        override fun submitState(state: UiState<List<Model>>, callback: (() -> Unit)?) {
            // The empty submit is applied synchronously as a removal of every row. The next call
            // then sees an empty old list and inserts all rows without a diff.
            submitListInternal(emptyList())
            val list = when (state) {
                UiState.Loading -> listOf(LoadingAction)
                UiState.Error -> listOf(ErrorAction)
                UiState.Empty -> listOf(EmptyAction)
                is UiState.Success -> state.data
            }
            submitListInternal(list, callback)
        }
    }

    inner class DelaySubmitLadingStrategy : StateSubmitStrategy {

        private var loadingTask: Job? = null
        private var loadingTime = -1L
        private var dataTask: Job? = null


        override fun submitState(state: UiState<List<Model>>, callback: (() -> Unit)?) {
            when (state) {
                is UiState.Success -> showData(state.data, callback)
                UiState.Loading -> {
                    // A Loading state that arrives while a delayed loading job is still pending
                    // does not restart the 350 ms timer.
                    if (loadingTask?.isActive != true) {
                        // 保证之前延后的任务取消
                        dataTask?.cancel()
                        loadingTask = coroutineScope.launch {
                            delay(350)
                            // Records when the loading row was submitted, so showData can keep it
                            // visible for at least 350 ms.
                            loadingTime = System.currentTimeMillis()
                            submitListInternal(listOf(LoadingAction), callback)
                        }
                    }
                }
                UiState.Error -> showData(listOf(ErrorAction), callback)
                UiState.Empty -> showData(listOf(EmptyAction), callback)
            }
        }

        private fun showData(state: List<Model>, commitCallback: (() -> Unit)?) {
            // Cancelling here means a result arriving within 350 ms of Loading never shows the
            // loading row.
            loadingTask?.cancel()
            val diff = System.currentTimeMillis() - loadingTime
            // 加载状态显示不足350毫秒时延后提交
            if (diff >= 350) {
                submitListInternal(state, commitCallback)
            } else {
                // Only the newest pending data submission survives.
                dataTask?.cancel()
                dataTask = coroutineScope.launch {
                    delay(350 - diff)
                    submitListInternal(state, commitCallback)
                }
            }
        }

    }

    inner class ImmediateSubmitStrategy : StateSubmitStrategy {
        override fun submitState(state: UiState<List<Model>>, callback: (() -> Unit)?) {
            val list = when (state) {
                UiState.Loading -> listOf(LoadingAction)
                UiState.Error -> listOf(ErrorAction)
                UiState.Empty -> listOf(EmptyAction)
                is UiState.Success -> state.data
            }
            // Uses the default path of submitListInternal, with the diff on Dispatchers.Default.
            submitListInternal(list, callback)
        }
    }

}
