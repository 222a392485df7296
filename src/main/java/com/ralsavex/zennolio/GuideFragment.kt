/*
 * Shows a swipeable introduction whose pages are drawable images, with left and right tap areas
 * that step the pager. onCreateView inflates the binding, sets the pager adapter, wires the tap
 * areas, and then resets the pager to the first page while recording a guide version in a
 * key-value store. Each method first calls the patch proxy with its own numeric id; when the
 * result reports isSupported, that result is used and the body below is skipped. On the last page
 * the right tap area forwards to the externally set onClickListener, so the host decides what
 * finishing the guide does.
 */
package com.ralsavex.zennolio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import base.util.infra.framework.data.KeyValueStore
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.common.utils.AppLaunchHelper
import com.ralsavex.zennolio.databinding.FragmentGuideBinding
import com.ralsavex.zennolio.databinding.ItemGuideBinding

@com.networkbench.agent.impl.instrumentation.NBSInstrumented
class GuideFragment : HeroBaseFragment() {

    /**
     * Static redirect slot passed to every patch proxy call in the fragment itself; the nested
     * adapter and view holder each declare their own.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }

    /**
     * Assigned in onCreateView and never cleared in this class.
     */
    var binding: FragmentGuideBinding? = null
    /**
     * Called only by the right tap area when the pager is already on the last page; if it is left
     * null, that tap does nothing.
     */
    var onClickListener: View.OnClickListener? = null
    private val requireBinding: FragmentGuideBinding
        get() {
            // The binding!! below throws if this is read before onCreateView assigns binding, so
            // every helper that uses it must run after the inflate.
            val patch: com.meituan.robust.PatchProxyResult = com.meituan.robust.PatchProxy.proxy(
                arrayOf(), this,
                changeQuickRedirect, false, 2283, arrayOf(), FragmentGuideBinding::class.java
            )
            if (patch.isSupported) {
                return patch.result as FragmentGuideBinding
            }
            return binding!!
        }

    /**
     * Computed once, on first access; the flag is looked up by this class's name and picks which
     * list is used.
     */
    private val imgResListLazy = lazy {
        if ((AppLaunchHelper.readFlag(javaClass.name))) {
            listOf(
                R.drawable.img_guide_1,
                R.drawable.img_guide_2,
            )
        } else {
            listOf(
                R.drawable.img_guide_1,
                R.drawable.img_guide_2,
            )
        }
    }

    /**
     * Both the adapter and the right-hand bound check read this list, so its size decides which
     * page counts as the last; with two entries the pages are 0 and 1.
     */
    private val imgResList: List<Int>
        get() {
            val patch: com.meituan.robust.PatchProxyResult = com.meituan.robust.PatchProxy.proxy(
                arrayOf(), this,
                changeQuickRedirect, false, 2284, arrayOf(), List::class.java
            )
            if (patch.isSupported) {
                return patch.result as List<Int>
            }
            return imgResListLazy.value
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The session begin and end calls bracket the whole method, and the patched branch also
        // closes the session before returning.
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        val patch: com.meituan.robust.PatchProxyResult = com.meituan.robust.PatchProxy.proxy(
            arrayOf(inflater, container, savedInstanceState), this,
            changeQuickRedirect, false, 2285, arrayOf(
                LayoutInflater::class.java,
                ViewGroup::class.java, Bundle::class.java
            ), View::class.java
        )
        if (patch.isSupported) {
            val result = patch.result as View
            NBSFragmentSession.fragmentOnCreateViewEnd(this);

            return result
        }
        // Not attached to container, because the fragment framework attaches the returned root
        // view itself.
        binding = FragmentGuideBinding.inflate(inflater, container, false)
        // The adapter must be set before fetchData moves currentItem, and all three steps need
        // binding from the line above.
        setupVp()
        setupViews()
        fetchData()
        val result = requireBinding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this);

        return result
    }

    private fun setupVp() {
        if (com.meituan.robust.PatchProxy.proxy(
                arrayOf(), this,
                changeQuickRedirect, false, 2286, arrayOf(), Void.TYPE
            ).isSupported
        ) {
            return
        }
        requireBinding.vpContent.adapter = GuideAdapter(imgResList)
    }

    private fun setupViews() {
        if (com.meituan.robust.PatchProxy.proxy(
                arrayOf(), this,
                changeQuickRedirect, false, 2287, arrayOf(), Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Steps back one page and ignores taps on page 0, so currentItem never goes below zero.
        requireBinding.layoutLeft.setOnClickListener {
            val pager = requireBinding.vpContent
            if (pager.currentItem > 0) {
                pager.currentItem = pager.currentItem - 1
            }
        }
        // With two images, a tap on page 0 moves to page 1 because 0 < 1, while a tap on page 1
        // fails 1 < 1 and passes the tapped view to onClickListener.
        requireBinding.layoutRight.setOnClickListener { view ->
            val pager = requireBinding.vpContent
            if (pager.currentItem < imgResList.size - 1) {
                pager.currentItem = pager.currentItem + 1
            } else {
                onClickListener?.onClick(view)
            }
        }
    }

    private fun fetchData() {
        if (com.meituan.robust.PatchProxy.proxy(
                arrayOf(), this,
                changeQuickRedirect, false, 2288, arrayOf(), Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Returns the pager to the first page each time the view is created.
        requireBinding.vpContent.currentItem = 0
        // Remember which guide version has been shown
        KeyValueStore.instance.putString("key_guide_version", "4.16.0")
    }

    override fun onStart() {
        // The begin and end calls wrap only the super call, so the measured span covers the base
        // class's onStart.
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this);

    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this);

    }

    /**
     * Supplies one page per drawable id in the given list.
     */
    @com.networkbench.agent.impl.instrumentation.NBSInstrumented
    class GuideAdapter(val imgResList: List<Int>) :
        RecyclerView.Adapter<GuideAdapter.ViewHolder>() {
        companion object {
            @JvmField
            var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Row tagging runs before the patch checks, so it happens even when a patch takes over
            // binding. Two proxy ids are tried in turn, and either one reporting isSupported ends
            // the call without setting an image.
            NBSActionInstrumentation.setRowTagForList(holder, position)
            if (com.meituan.robust.PatchProxy.proxy(
                    arrayOf(holder, position),
                    this,
                    changeQuickRedirect,
                    false,
                    2300,
                    arrayOf(RecyclerView.ViewHolder::class.java, Integer.TYPE),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            val patch: com.meituan.robust.PatchProxyResult = com.meituan.robust.PatchProxy.proxy(
                arrayOf(holder, position), this,
                changeQuickRedirect, false, 2298, arrayOf(
                    ViewHolder::class.java,
                    Integer.TYPE
                ), Void.TYPE
            )
            if (patch.isSupported) {
                return
            }
            // The position indexes imgResList directly; it stays in range because getItemCount
            // reports the size of this same list.
            holder.binding.imgContent.setImageResource(imgResList[position])
        }

        /**
         * Ids 2299 and then 2296 are tried, and the first one reporting isSupported provides the
         * holder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val patch: com.meituan.robust.PatchProxyResult = com.meituan.robust.PatchProxy.proxy(
                arrayOf(parent, viewType), this,
                changeQuickRedirect, false, 2299, arrayOf(
                    ViewGroup::class.java,
                    Integer.TYPE
                ), RecyclerView.ViewHolder::class.java
            )
            if (patch.isSupported) {
                return patch.result as ViewHolder
            }
            val patch1: com.meituan.robust.PatchProxyResult = com.meituan.robust.PatchProxy.proxy(
                arrayOf(parent, viewType), this,
                changeQuickRedirect, false, 2296, arrayOf(
                    ViewGroup::class.java,
                    Integer.TYPE
                ), ViewHolder::class.java
            )
            if (patch1.isSupported) {
                return patch1.result as ViewHolder
            }
            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            val binding = ItemGuideBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        /**
         * An empty list gives zero pages, and then the right tap area's bound check always hands
         * off to onClickListener.
         */
        override fun getItemCount(): Int {
            val patch: com.meituan.robust.PatchProxyResult = com.meituan.robust.PatchProxy.proxy(
                arrayOf(), this,
                changeQuickRedirect, false, 2297, arrayOf(), Integer.TYPE
            )
            if (patch.isSupported) {
                return patch.result as Int
            }
            return imgResList.size
        }

        /**
         * Keeps the item binding so that onBindViewHolder can reach imgContent directly.
         */
        class ViewHolder(val binding: ItemGuideBinding) : RecyclerView.ViewHolder(binding.root) {
            companion object {
                @JvmField
                var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
            }
        }
    }


}
