/*
 * Holds the rows for a web local storage debugger screen. loadData reads every entry from
 * WebLocalStorage on an IO thread, turns each one into a StorageData, and publishes the list on
 * the main thread. applyFiltersAndSort then builds filteredData and recordStats from that list,
 * the search query and the sort type, all held in LiveData. The query and sort setters only record
 * state, so callers must call applyFiltersAndSort afterwards to change what is shown.
 */
package com.ralsavex.module.webview.debugger.plugin.nativestorage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ralsavex.module.web_local_storage.WebLocalStorage

import debugger.plugin.storage.StorageData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.comparisons.compareValues

class StorageViewModel : ViewModel() {
    /**
     * This private scope runs the load, and onCleared cancels it, which also stops a load still in
     * flight.
     */
    private val viewModelScope = CoroutineScope(Job())

    /**
     * Holds the raw entries in load order, and applyFiltersAndSort reads them as its unfiltered
     * source.
     */
    internal val _originalData = MutableLiveData<List<StorageData>>()
    val originalData: LiveData<List<StorageData>> = _originalData

    /**
     * An empty string means no filtering, so every loaded entry is kept.
     */
    private val _searchQuery = MutableLiveData<String>("")
    val searchQuery: LiveData<String> = _searchQuery

    private val _sortType = MutableLiveData<SortType>(SortType.NONE)
    val sortType: LiveData<SortType> = _sortType

    private val _filteredData = MutableLiveData<List<StorageData>>()
    val filteredData: LiveData<List<StorageData>> = _filteredData

    private val _recordStats = MutableLiveData<RecordStats>()
    val recordStats: LiveData<RecordStats> = _recordStats

    enum class SortType {
        NONE,
        KEY_ASC, KEY_DESC,
        VALUE_ASC, VALUE_DESC,
        TIMESTAMP_ASC, TIMESTAMP_DESC
    }

    /**
     * totalCount counts all loaded entries, and filteredCount counts those left after the search.
     */
    data class RecordStats(
        val totalCount: Int,
        val filteredCount: Int
    )

    init {
        /**
         * This replaces the NONE set at declaration, so the first load sorts with the highest
         * timestamp first.
         */
        _sortType.value = SortType.TIMESTAMP_DESC
        loadData()
    }

    override fun onCleared() {
        viewModelScope.cancel()
        super.onCleared()
    }

    fun loadData() {
        viewModelScope.launch(Dispatchers.IO) {
            // A null store gives an empty list through the elvis below, so the screen shows no
            // rows.
            val storageItems = WebLocalStorage.store?.getAll()
            val list = storageItems?.map { storageItem ->
                val key = storageItem.key
                val value = storageItem.value
                val timestamp = storageItem.lastUseTime
                StorageData(
                    key = key,
                    value = value,
                    timestamp = timestamp
                )
            } ?: emptyList()
            // LiveData values are set directly here and in applyFiltersAndSort, which the main
            // thread requires, so publishing switches back from IO first.
            withContext(Dispatchers.Main) {
                _originalData.value = list
                applyFiltersAndSort()
            }
        }
    }

    fun setSearchQuery(query: String) {
        // This does not re-filter, so applyFiltersAndSort must run before filteredData reflects
        // the new query.
        _searchQuery.value = query
    }

    fun setSortType(sortType: SortType) {
        _sortType.value = sortType
    }

    // Cycles the clicked column through ascending, descending and unsorted
    fun toggleSort(column: String) {
        // For example, from the initial TIMESTAMP_DESC a "timestamp" click gives NONE, while a
        // "key" click gives KEY_ASC, because a different column always starts ascending.
        val currentSort = _sortType.value ?: SortType.NONE

        val nextSort = when (column) {
            "key" -> when (currentSort) {
                SortType.KEY_ASC -> SortType.KEY_DESC
                SortType.KEY_DESC -> SortType.NONE
                else -> SortType.KEY_ASC
            }

            "value" -> when (currentSort) {
                SortType.VALUE_ASC -> SortType.VALUE_DESC
                SortType.VALUE_DESC -> SortType.NONE
                else -> SortType.VALUE_ASC
            }

            "timestamp" -> when (currentSort) {
                SortType.TIMESTAMP_ASC -> SortType.TIMESTAMP_DESC
                SortType.TIMESTAMP_DESC -> SortType.NONE
                else -> SortType.TIMESTAMP_ASC
            }

            else -> SortType.NONE
        }

        // Like setSortType, this does not reorder anything until applyFiltersAndSort runs.
        setSortType(nextSort)
    }

    /**
     * Call this on the main thread, because it sets LiveData values directly.
     */
    fun applyFiltersAndSort() {
        val originalData = _originalData.value ?: emptyList()
        val query = _searchQuery.value ?: ""

        // This is a case-insensitive substring match on key or value, and entries with a null
        // value can match only by key. For example, the query "TOK" keeps the key "authToken".
        val filteredData = if (query.isNotEmpty()) {
            originalData.filter { item ->
                item.key.contains(query, ignoreCase = true) ||
                        (item.value?.contains(query, ignoreCase = true) == true)
            }
        } else {
            originalData
        }

        // NONE or a null sort type keeps load order, and sortedWith is stable, so tied entries
        // also keep their load order.
        val sortedData = when (_sortType.value) {
            SortType.KEY_ASC -> filteredData.sortedWith(KeyAscComparator())
            SortType.KEY_DESC -> filteredData.sortedWith(KeyDescComparator())
            SortType.VALUE_ASC -> filteredData.sortedWith(ValueAscComparator())
            SortType.VALUE_DESC -> filteredData.sortedWith(ValueDescComparator())
            SortType.TIMESTAMP_ASC -> filteredData.sortedWith(TimestampAscComparator())
            SortType.TIMESTAMP_DESC -> filteredData.sortedWith(TimestampDescComparator())
            else -> filteredData
        }

        _filteredData.value = sortedData

        // For example, with 10 entries loaded and 3 matching, this gives RecordStats(10, 3), and
        // an empty query makes both counts equal.
        _recordStats.value = RecordStats(
            totalCount = originalData.size,
            filteredCount = sortedData.size
        )
    }

    /**
     * Only the column that matches the active sort gets an arrow, and an unknown column name comes
     * back unchanged.
     */
    fun getSortDisplayText(column: String): String {
        val currentSort = _sortType.value ?: SortType.NONE
        return when (column) {
            "key" -> when (currentSort) {
                SortType.KEY_ASC -> "Key ↑"
                SortType.KEY_DESC -> "Key ↓"
                else -> "Key"
            }

            "value" -> when (currentSort) {
                SortType.VALUE_ASC -> "Value ↑"
                SortType.VALUE_DESC -> "Value ↓"
                else -> "Value"
            }

            "timestamp" -> when (currentSort) {
                SortType.TIMESTAMP_ASC -> "Timestamp ↑"
                SortType.TIMESTAMP_DESC -> "Timestamp ↓"
                else -> "Timestamp"
            }

            else -> column
        }
    }

    /**
     * compareValues on strings is case-sensitive, so "Zeta" sorts before "alpha".
     */
    class KeyAscComparator : Comparator<StorageData> {
        override fun compare(a: StorageData, b: StorageData): Int {
            return compareValues(a.key, b.key)
        }
    }

    /**
     * Swapping the arguments reverses the ascending order.
     */
    class KeyDescComparator : Comparator<StorageData> {
        override fun compare(a: StorageData, b: StorageData): Int {
            return compareValues(b.key, a.key)
        }
    }

    /**
     * compareValues ranks null below any value, so null values come first here and last in
     * ValueDescComparator.
     */
    class ValueAscComparator : Comparator<StorageData> {
        override fun compare(a: StorageData, b: StorageData): Int {
            return compareValues(a.value, b.value)
        }
    }

    class ValueDescComparator : Comparator<StorageData> {
        override fun compare(a: StorageData, b: StorageData): Int {
            return compareValues(b.value, a.value)
        }
    }

    class TimestampAscComparator : Comparator<StorageData> {
        override fun compare(a: StorageData, b: StorageData): Int {
            return compareValues(a.timestamp, b.timestamp)
        }
    }

    /**
     * This is the sort the ViewModel starts with.
     */
    class TimestampDescComparator : Comparator<StorageData> {
        override fun compare(a: StorageData, b: StorageData): Int {
            return compareValues(b.timestamp, a.timestamp)
        }
    }
}
