/*
 * Shows a debug panel that lists registered kits and offers a search box matching kit names either
 * directly or through their pinyin spelling. createView first builds shared lookup state in
 * OfflineUtil: a list of pinyin dictionaries and an Aho-Corasick style trie over all their words,
 * with failure links. Only after that does it inflate the layout. initView then wires the kit
 * list, the divider decoration and the search box, whose text changes launch searchKits in a
 * background coroutine. searchKits tokenizes each kit name with the trie, renders it as pinyin and
 * posts the matches to the search list on the main thread.
 */
package com.ralsavex.zzkit.core.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralsavex.zzkit.core.base.BaseDebugFragment
import com.ralsavex.zzkit.core.databinding.QaFragmentLayoutKitBinding
import app.welsatix.kit.WelsaTixItem
import app.welsatix.kit.KitGroup
import app.welsatix.kit.RootKitGroup
import app.welsatix.registry.KitRegistry
import app.pinyin.core.engine.OfflineUtil
import app.pinyin.core.engine.PinyinDict
import app.pinyin.core.engine.PinyinHelper
import app.pinyin.core.engine.HitSorter
import app.pinyin.core.lexicon.bundled.city.data.OfflinePinyinCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import matcher.trie.core.FileDownloader
import matcher.trie.core.Trie
import matcher.trie.core.TrieNode
import matcher.trie.core.Hit
import java.util.Collections
import java.util.Locale
import java.util.TreeSet
import java.util.concurrent.LinkedBlockingDeque

internal class WelsaTixFragment : BaseDebugFragment() {

    /**
     * Stays null when mContext is null at setup, in which case initData fills nothing.
     */
    private var mAdapter: WelsaTixAdapter? = null

    /**
     * Assigned only in createView; initView, the listeners and updateSearchList all read it, so
     * createView must have run first or the lateinit access throws.
     */
    private lateinit var kitPanelBinding: QaFragmentLayoutKitBinding

    private fun initKitList() {
        // Half a dp truncated to whole pixels: density 3.0 gives 1 px, but density 1.5 gives 0.75,
        // which truncates to 0, so no line shows.
        dp0_5 = (this.resources.displayMetrics.density * 0.5F).toInt()
        kitPanelBinding.rvWelsaTix.layoutManager = LinearLayoutManager(context)
        kitPanelBinding.rvWelsaTix.addItemDecoration(itemDecoration)
        kitPanelBinding.rvWelsaTix.itemAnimator = DefaultItemAnimator().apply {
            moveDuration = 120L
        }
        // Must come after dp0_5 is set, because the decoration reads it for both this list and the
        // search list.
        mAdapter = mContext?.let { context -> WelsaTixAdapter(context) }
        kitPanelBinding.rvWelsaTix.adapter = mAdapter
    }

    // 底部分隔线
    private var mPaint = Paint().apply {
        this.color = 0xffeeeeee.toInt()
    }
    private var dp0_5 = 0
    private val itemDecoration = object : RecyclerView.ItemDecoration() {
        // The first row gets a top gap for the line drawn above it, the last row a fixed 50 px
        // bottom gap, and every other row a dp0_5 gap that onDraw paints.
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            val itemPosition: Int = parent.getChildAdapterPosition(view)
            if (itemPosition == 0) {
                outRect.top = dp0_5
            }
            parent.adapter?.let {
                // itemCount - 1 equals itemPosition only for the final row; in a list of 4 that is
                // position 3, which returns early so the dp0_5 default is skipped.
                if (it.itemCount - 1 == itemPosition) {
                    outRect.bottom = 50
                    return
                }
            }
            outRect.bottom = dp0_5
        }

        // Paints into the gaps reserved by getItemOffsets: a strip just above the first row and a
        // dp0_5-tall strip under each visible child, spanning from x 0 to the child's right edge.
        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            // 获取RecyclerView中child的个数
            val childCount = parent.childCount

            // 绘制每个child的分隔线
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val itemPosition: Int = parent.getChildAdapterPosition(child)
                if (itemPosition == 0) {
                    canvas.drawRect(0F, (child.top - dp0_5).toFloat(), child.right.toFloat(), child.top.toFloat(), mPaint)
                }
                canvas.drawRect(
                    0F,
                    child.bottom.toFloat(),
                    child.right.toFloat(),
                    (child.bottom + dp0_5).toFloat(),
                    mPaint
                )
            }
        }
    }

    private fun initSearchView() {
        // Losing focus hides the results but keeps the typed text; Done and Cancel below also
        // clear the text.
        kitPanelBinding.etSearch.setOnFocusChangeListener { _: View, b: Boolean ->
            if (!b) {
                kitPanelBinding.rvSearchResult.visibility = View.GONE
            }
        }
        kitPanelBinding.etSearch.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Cancels the search for the previous text before starting one for the current
                // text; GlobalScope.launch without a dispatcher runs searchKits on
                // Dispatchers.Default.
                textChangedJob?.cancel()
                textChangedJob = GlobalScope.launch {
                    searchKits(s.toString())
                }
            }

        })
        kitPanelBinding.etSearch.setOnEditorActionListener { _: TextView, i: Int, _: KeyEvent? ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                kitPanelBinding.rvSearchResult.visibility = View.GONE
                kitPanelBinding.etSearch.setText("")
                hideInputMethod(kitPanelBinding.etSearch)
                kitPanelBinding.etSearch.clearFocus()
            }
            // Returning false reports the action as unhandled, so default editor handling still
            // runs after the panel is reset.
            false
        }
        kitPanelBinding.tvCancel.setOnClickListener {
            kitPanelBinding.rvSearchResult.visibility = View.GONE
            kitPanelBinding.etSearch.setText("")
            hideInputMethod(kitPanelBinding.etSearch)
            kitPanelBinding.etSearch.clearFocus()
        }
        // The same decoration instance is shared with the search list. Its last-item check reads
        // the adapter of the list being decorated.
        kitPanelBinding.rvSearchResult.addItemDecoration(itemDecoration)
        kitPanelBinding.rvSearchResult.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        kitPanelBinding.rvSearchResult.adapter = mContext?.let { WelsaTixSearchAdapter(it) }
    }

    /**
     * Holds only the most recent search coroutine so the next keystroke can cancel it.
     */
    private var textChangedJob: Job? = null

    /**
     * Hops to the main thread because it touches views; an empty result replaces the adapter data
     * but leaves the list's visibility unchanged.
     */
    @SuppressLint("NotifyDataSetChanged")
    private suspend fun updateSearchList(searchResultList: List<WelsaTixItem>) = withContext(Dispatchers.Main) {
        kitPanelBinding.rvSearchResult.run {
            (adapter as? WelsaTixSearchAdapter)?.let { adapter ->
                adapter.setData(searchResultList)
                adapter.notifyDataSetChanged()
            }
            if (searchResultList.isNotEmpty()) {
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Rebuilds the process-wide dictionaries and trie in OfflineUtil on every call, then inflates
     * the layout.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val pinyinSource = PinyinHelper()
        val context = mContext ?: throw IllegalArgumentException("context == null")
        // 城市词典单例
        if (OfflinePinyinCache.instance == null) {
            // Double-checked locking, so concurrent callers create at most one OfflinePinyinCache.
            synchronized(OfflinePinyinCache::class.java) {
                if (OfflinePinyinCache.instance == null) {
                    OfflinePinyinCache.instance = OfflinePinyinCache(context)
                }
            }
        }
        val cityDict = OfflinePinyinCache.instance
        var dicts: MutableList<PinyinDict>? = null
        if (cityDict != null) {
            dicts = ArrayList()
            dicts.add(cityDict)
        }
        // Whatever happens, the final list holds the city dictionary, if one exists, followed by
        // this kit dictionary; the contains check compares against a freshly created instance.
        val kitDict = WelsaTixGroups()
        if (dicts == null) {
            dicts = ArrayList()
            dicts.add(kitDict)
        } else if (!dicts.contains(kitDict)) {
            dicts.add(kitDict)
        }
        OfflineUtil.sDicts = Collections.unmodifiableList(dicts)

        val fileDownloader = FileDownloader()
        val trie = Trie(fileDownloader, null)

        // A TreeSet removes duplicate words found in several dictionaries and inserts them in
        // sorted order.
        val searchKeys = TreeSet<String>()
        for (dict in dicts) {
            val dictWords = dict?.words()
            if (dictWords != null) {
                searchKeys.addAll(dictWords)
            }
        }
        // With no words the trie is set to null, which makes searchKits fall back to per-character
        // conversion.
        if (searchKeys.size > 0) {
            // 用所有词典的词构建匹配树
            searchKeys.forEach { key ->
                if (key.isNotEmpty()) {
                    // Walks or creates one node per character; the node reached by the last
                    // character stores the whole word as an output.
                    var entry = trie.root
                    for (ch in key.toCharArray()) {
                        var anotherEntry: TrieNode? = entry.children[ch]
                        if (anotherEntry == null) {
                            anotherEntry = TrieNode(entry.depth + 1)
                            entry.children[ch] = anotherEntry
                        }
                        entry = anotherEntry
                    }
                    if (entry.outputs == null) {
                        entry.outputs = TreeSet()
                    }
                    entry.outputs!!.add(key)
                }
            }
            // 逐层计算失败跳转
            val entries = LinkedBlockingDeque<TrieNode>()
            // Depth-1 nodes fail back to the root, which seeds the breadth-first pass so parents'
            // failure links exist before their children need them.
            for (entry in trie.root.children.values) {
                entry.failure = trie.root
                entries.add(entry)
            }
            while (!entries.isEmpty()) {
                val entry = entries.remove()
                val chars = entry.children.keys
                for (aChar in chars) {
                    val child = entry.child(aChar)!!
                    entries.add(child)
                    var failure = entry.failure
                    // Follows failure links until a node has a child for the same character,
                    // giving the longest proper suffix that is also a trie path.
                    while (failure.child(aChar) == null) {
                        failure = failure.failure
                    }
                    child.failure = failure.child(aChar)!!

                    // Copies the failure node's outputs so each node reports every word ending
                    // there. With the keys "ab" and "b", the node for "ab" fails to "b" and gains
                    // the output "b".
                    val outputs = child.failure.outputs ?: listOf()
                    for (output in outputs) {
                        if (child.outputs == null) {
                            child.outputs = TreeSet()
                        }
                        child.outputs!!.add(output)
                    }
                }
            }
            OfflineUtil.sTrie = trie
        } else {
            OfflineUtil.sTrie = null
        }
        OfflineUtil.sPinyinSource = pinyinSource

        // Inflated last, after the global dictionary state is in place.
        kitPanelBinding = QaFragmentLayoutKitBinding.inflate(inflater, container, false)
        return kitPanelBinding.root
    }

    override fun initView(rootView: View) {
        initKitList()

        initSearchView()
    }

    fun hideInputMethod(view: View) {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Builds the result list from KitRegistry.kits and always ends by posting it, even when it is
     * empty.
     */
    suspend fun searchKits(keyword: String) {
        val searchResultList = mutableListOf<WelsaTixItem>()
        if (keyword.isEmpty()) {
            updateSearchList(searchResultList)
            return
        }
        val lowKey = keyword.lowercase()
        val item: MutableSet<String> = LinkedHashSet()
        KitRegistry.kits?.forEach {
            // Group entries are skipped; only leaf kits can appear in results.
            if (it is KitGroup) return@forEach  //kitGroup的名称不参与搜索
            var isMatched = false
            // A case-insensitive substring hit on the raw name matches at once; pinyin conversion
            // runs only when that fails.
            if (it.name.lowercase().contains(lowKey) == false) {
                val pinyin = it.name
                val trie = OfflineUtil.sTrie
                val dicts = OfflineUtil.sDicts
                val pinyinSource = OfflineUtil.sPinyinSource
                if (pinyin.isNotEmpty()) {
                    if (trie != null && pinyinSource != null) {
                        val hits = ArrayList<Hit>()
                        var entry = trie.root
                        // Scans the name through the trie, falling back along failure links on a
                        // mismatch, so every dictionary word occurring in the name is found in one
                        // pass.
                        for (i in pinyin.indices) {
                            val ch = pinyin[i]

                            var anotherEntry: TrieNode? = entry.child(ch)
                            while (anotherEntry == null) {
                                entry = entry.failure
                                anotherEntry = entry.child(ch)
                            }
                            entry = anotherEntry!!
                            val collection: Collection<String> = entry.outputs ?: listOf()
                            for (keyword in collection) {
                                // Outputs are reported at their last character: a 2-char word
                                // ending at i = 3 gives start 2 and end 3, both inclusive.
                                val start = i - keyword.length + 1
                                val end = i
                                hits.add(Hit(start, end, keyword))
                            }
                        }

                        // remove overlaps
                        val prunes = ArrayList(hits)
                        Collections.sort(prunes, PinyinHelper.sByStart)
                        var last = -1
                        val removables = TreeSet<Hit>()
                        // Keeps a hit only if it starts and ends past the end of the last kept
                        // one. After (0,1), a hit (1,2) is removed because its start 1 is not
                        // greater than 1.
                        for (current in prunes) {
                            if (current.start > last && current.end > last) {
                                last = current.end
                            } else {
                                removables.add(current)
                            }
                        }
                        prunes.removeAll(removables)

                        // merge tokens
                        Collections.sort(prunes, HitSorter.sByPosition)
                        val tokensBuilder = StringBuffer()
                        var pruneIdx = 0
                        var charIdx = 0
                        // Rebuilds the name left to right, replacing each kept hit with its
                        // dictionary pinyin in upper case and every other character with
                        // OfflineUtil.charToPinyin.
                        while (charIdx < pinyin.length) {
                            if (pruneIdx < prunes.size && charIdx == prunes[pruneIdx].start) {
                                val word = prunes[pruneIdx].word
                                var found = false
                                if (dicts != null) {
                                    for (dict in dicts) {
                                        // The first dictionary in sDicts order that contains the
                                        // word supplies its pinyin; the loop advances past the hit
                                        // by its size().
                                        if (dict != null && dict.words() != null && dict.words()!!.contains(word)) {
                                            val charPinyins = dict.pinyinOf(word)
                                            for (k in charPinyins.indices) {
                                                tokensBuilder.append(charPinyins[k].uppercase(Locale.getDefault()))
                                                if (k != charPinyins.size - 1) {
                                                    tokensBuilder.append("")
                                                }
                                            }
                                            charIdx += prunes[pruneIdx].size()
                                            pruneIdx++
                                            found = true
                                            break
                                        }
                                    }
                                }
                                // A kept hit whose word no dictionary contains aborts the whole
                                // search with an exception.
                                if (!found) {
                                    throw IllegalArgumentException("No pinyin dict contains word: $word")
                                }
                            } else {
                                tokensBuilder.append(OfflineUtil.charToPinyin(pinyin[charIdx]))
                                charIdx++
                            }
                            if (charIdx != pinyin.length) {
                                tokensBuilder.append("")
                            }
                        }
                        // The pinyin form is lower-cased before the substring test, so the
                        // dictionary upper-casing does not affect matching.
                        isMatched = tokensBuilder.toString().lowercase().contains(lowKey)
                    } else {
                        // 没有词典时逐字转换
                        val tokensBuilder = StringBuffer()
                        // Used when there is no trie or no pinyin source: each character is
                        // converted on its own.
                        for (i in pinyin.indices) {
                            tokensBuilder.append(OfflineUtil.charToPinyin(pinyin[i]))
                            if (i != pinyin.length - 1) {
                                tokensBuilder.append("")
                            }
                        }
                        isMatched = tokensBuilder.toString().lowercase().contains(lowKey)
                    }
                }
            } else {
                isMatched = true
            }

            // Names already added are skipped, so kits sharing a name appear once, in registry
            // order.
            if (isMatched && !item.contains(it.name)) {
                item.add(it.name)
                searchResultList.add(it)
            }
        }
        updateSearchList(searchResultList)
    }

    /**
     * Fills the main list with the sorted kit list; nothing happens if mAdapter was never created.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun initData(savedInstanceState: Bundle?) {
        mAdapter?.setData(RootKitGroup.getSortedKitList(context))
        mAdapter?.notifyDataSetChanged()
    }
}
