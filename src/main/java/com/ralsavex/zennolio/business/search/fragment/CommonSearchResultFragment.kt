package com.ralsavex.zennolio.business.search.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.databinding.FragmentCommonSearchResultBinding
import com.ralsavex.zzrouter.annotation.RouteParam

/**
 * 通用搜索结果页：标题栏里的搜索框显示本次搜索词，下面是结果分类的 tab 与翻页容器。
 * CommonSearchResultActivity 把它放进内容根；CommonSearchResultFinder 沿父 Fragment 链找它。
 */
@RouteParam
class CommonSearchResultFragment : HeroBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): CommonSearchResultFragment = CommonSearchResultFragment()
    }

    private var _binding: FragmentCommonSearchResultBinding? = null

    @RouteParam(name = "searchKeyword")
    private val mKeyword: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentCommonSearchResultBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding ?: return
        binding.svKeyword.setText(mKeyword)
        binding.svKeyword.setEditable(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
