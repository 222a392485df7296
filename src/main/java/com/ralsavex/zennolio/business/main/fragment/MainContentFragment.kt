/*
 * Shows, inside layout_content, the page of the tab chosen in the activity-scoped MainViewModel.
 * Each tab's fragment is created once and tagged with the tab's enum name. On each change, every
 * other shown child is hidden and the target is shown, or added when new, so going back to a tab
 * keeps its fragment and its state.
 */
package com.ralsavex.zennolio.business.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.clue.fragment.HeroClueFragment
import com.ralsavex.zennolio.business.findpeer.HomePageFragment
import com.ralsavex.zennolio.business.leads.LeadsGrabFragment
import com.ralsavex.zennolio.business.main.enums.MainTab
import com.ralsavex.zennolio.business.main.viewmodel.MainViewModel
import com.ralsavex.zennolio.business.mine.MineFragment
import com.ralsavex.zennolio.business.workspace.WorkspaceFragment
import com.ralsavex.zennolio.databinding.FragmentMainContentBinding

/**
 * 首页内容区：按 [MainViewModel.mainTab] 显示对应 Tab 的页面，已创建的页面只隐藏不销毁
 */
class MainContentFragment : Fragment() {

    private var _binding: FragmentMainContentBinding? = null

    /**
     * Scoped to the activity, so it holds the same mainTab that MainTabFragment writes.
     */
    private val mViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMainContentBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData hands the current tab to a newly created view, so the matching page is shown
        // again without a new selection.
        mViewModel.mainTab.observe(viewLifecycleOwner) { tab -> tab?.let { switchTo(it) } }
    }

    private fun createFragment(tab: MainTab): Fragment = when (tab) {
        MainTab.HOME_PAGE -> HomePageFragment()
        MainTab.LEADS_GRAB -> LeadsGrabFragment()
        // 发布 Tab 显示线索（卖货）页
        MainTab.PUBLISH -> HeroClueFragment()
        MainTab.WORKSPACE -> WorkspaceFragment()
        MainTab.PROFILE -> MineFragment()
    }

    private fun switchTo(tab: MainTab) {
        val fm = childFragmentManager
        // The tag lookup finds a fragment added by an earlier switch or restored by the fragment
        // manager, so repeated switches reuse it.
        val target = fm.findFragmentByTag(tab.name) ?: createFragment(tab)
        fm.beginTransaction().run {
            // Hides all other shown children, not only the previous tab, so only the target is
            // left visible.
            fm.fragments.filter { it !== target && !it.isHidden }.forEach { hide(it) }
            if (target.isAdded) show(target) else add(R.id.layout_content, target, tab.name)
            // Lets a switch that arrives after the state is saved still commit; such a switch can
            // be lost if the activity is later restored.
            commitAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held while the fragment itself lives on.
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = MainContentFragment()
    }
}
