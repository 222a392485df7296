/*
 * Shows a vertical list of cities and reports city taps to a pager-level listener. initData copies
 * the given list and hands it to the adapter. onCreateView attaches the adapter to the
 * RecyclerView and then restores the previous city choice stored in the AreaDataVo singleton, and
 * clearData empties the list. Taps from the adapter come back through onItemClick, which forwards
 * them with render type 1, where ProvinceFragment forwards 0.
 */
package com.ralsavex.zennolio.common.uilib.filter.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment;
import com.ralsavex.zennolio.common.uilib.filter.adapter.CityAdapter;
import com.ralsavex.zennolio.common.uilib.filter.vo.AreaDataVo;
import com.ralsavex.zennolio.common.uilib.filter.vo.AreaItemVo;

import filter.view.callback.AreaItemSelectListener;
import app.base.util.ServiceRegistry;
import app.base.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市页
 */
@NBSInstrumented
public class CityFragment extends HeroBaseFragment implements AreaItemSelectListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The adapter is created with the fragment, so initData and clearData can reach it before any
     * view exists.
     */
    private CityAdapter cityAdapter = new CityAdapter();
    private RecyclerView rvList;
    private List<AreaItemVo> cityList = new ArrayList<>();

    private View mView;
    private AreaItemSelectListener areaPagerClickListener;

    /**
     * 清空数据
     */
    public void clearData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12758, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With nothing to clear, this skips a needless adapter refresh.
        if (cityList.size() == 0) {
            return;
        }
        // The list is cleared in place, so anything holding this same list object sees it empty,
        // while the caller's list passed to initData is untouched because it was copied.
        cityList.clear();
        cityAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化数据
     */
    public void initData(List<AreaItemVo> lcityList) {
        if (PatchProxy.proxy(new Object[]{lcityList}, this, changeQuickRedirect, false, 12756, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Copying means clearData never empties the caller's list; a null argument throws here.
        this.cityList = new ArrayList<AreaItemVo>(lcityList);
        // The cast holds because the field was just assigned a new ArrayList.
        ArrayList<AreaItemVo> modList = (ArrayList<AreaItemVo>) this.cityList;
        if (cityAdapter != null) {
            cityAdapter.setCityList(modList);
        }
    }

    /**
     * 初始化布局
     */
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12755, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This needs rvList, so it only runs after onCreateView has found it.
        cityAdapter.setListData(cityList);
        cityAdapter.setCityListener(this);

        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(cityAdapter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        // The session end call is made on both return paths, so the begin call above is matched
        // either way.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 12753, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (patchProxyResult.isSupported) {
            View result = (View) patchProxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this);
            return result;
        }
        mView = inflater.inflate(com.ralsavex.zennolio.R.layout.fragment_area_viewpager, container, false);
        rvList = (RecyclerView) mView.findViewById(com.ralsavex.zennolio.R.id.rv_list);
        initView();
        // This runs after initView, so the adapter already holds the list and this listener when
        // the previous choice is selected.
        restoreLastChooseState();
        View inflate = mView;
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return inflate;
    }

    @Override
    public void onItemClick(int renderType, AreaItemVo areaItemVo, boolean isScrollCourse) {
        if (PatchProxy.proxy(new Object[]{new Integer(renderType), areaItemVo, new Byte(isScrollCourse ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12759, new Class[]{Integer.TYPE, AreaItemVo.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only render type 0 is forwarded, and any other value is dropped;
        // setAreaPagerClickListener must have been called before the first tap.
        if (renderType == 0) {
            // 交给 viewpager 层处理就好了
            areaPagerClickListener.onItemClick(1, areaItemVo, isScrollCourse);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 12754, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 如果没数据就把 adapter 的列表置空
     * 如果上次有选中项则选中这个 tag
     */
    public void restoreLastChooseState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12757, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        cityAdapter.setCityList(cityList);

        AreaDataVo dataVo = AreaDataVo.getInstance();
        String cityId = dataVo.getCityId();

        // An empty stored city id means no item is selected here.
        if (((StringUtils) ServiceRegistry.stringUtils).isEmpty(cityId)) {
            return;
        }

        // A linear scan picks the first item whose id matches. For example, stored id B against
        // ids A, B, C selects index 1 and stops, so a repeated B later in the list is never
        // selected.
        for (int i = 0; i < cityList.size(); i++) {
            AreaItemVo item = cityList.get(i);
            String id = item.id;
            if (((StringUtils) ServiceRegistry.stringUtils).isEqual(cityId, id)) {
                cityAdapter.onBindViewHolderClick(item, false, i);
                break;
            }
        }
    }

    public void setAreaPagerClickListener(AreaItemSelectListener listener) {
        this.areaPagerClickListener = listener;
    }

    @Override
    public void onResume() {
        // The session timing brackets the super call, so the base class work is included; onStart
        // below does the same.
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume();
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }
}
