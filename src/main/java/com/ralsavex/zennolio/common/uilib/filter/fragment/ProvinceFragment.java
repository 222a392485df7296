/*
 * Shows a vertical list of provinces and reports province taps to a pager-level listener with
 * render type 0. The list given to initData is kept by reference, and the adapter is built from it
 * each time the view is created. initData also restores the previous province choice from the
 * AreaDataVo singleton, but only once the adapter exists; onCreateView does not restore it.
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
import com.ralsavex.zennolio.common.uilib.filter.adapter.ProvinceAdapter;
import com.ralsavex.zennolio.common.uilib.filter.vo.AreaDataVo;
import com.ralsavex.zennolio.common.uilib.filter.vo.AreaItemVo;

import filter.view.callback.AreaItemSelectListener;
import app.base.util.ServiceRegistry;
import app.base.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 省级筛选框
 */
@NBSInstrumented
public class ProvinceFragment extends HeroBaseFragment implements AreaItemSelectListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The adapter is null until initView runs inside onCreateView; restoreLastChooseState checks
     * for this.
     */
    private ProvinceAdapter provinceAdapter;
    private RecyclerView rvList;

    private List<AreaItemVo> provinceList;

    private View mView;
    private AreaItemSelectListener areaPagerClickListener;

    public ProvinceFragment() {
        // The list starts empty so initView can build an adapter even if initData has not been
        // called.
        provinceList = new ArrayList<>();
    }

    public void initData(List<AreaItemVo> lprovinceList) {
        if (PatchProxy.proxy(new Object[]{lprovinceList}, this, changeQuickRedirect, false, 12762, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The list is stored by reference, not copied, so later changes the caller makes to it are
        // changes to provinceList too.
        this.provinceList = lprovinceList;
        // Before the view exists the adapter is null, and this call returns without selecting
        // anything.
        restoreLastChooseState();
    }

    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12761, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A new adapter is built on each view creation and holds the current provinceList.
        provinceAdapter = new ProvinceAdapter(provinceList);
        provinceAdapter.setProvinceListener(this);

        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(provinceAdapter);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 12760, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (patchProxyResult.isSupported) {
            View result = (View) patchProxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this);
            return result;
        }
        mView = inflater.inflate(com.ralsavex.zennolio.R.layout.fragment_area_viewpager, container, false);
        rvList = (RecyclerView) mView.findViewById(com.ralsavex.zennolio.R.id.rv_list);
        initView();

        View inflate = mView;
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return inflate;
    }

    @Override
    public void onItemClick(int renderType, AreaItemVo areaItemVo, boolean isScrollCourse) {
        if (PatchProxy.proxy(new Object[]{new Integer(renderType), areaItemVo, new Byte(isScrollCourse ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12764, new Class[]{Integer.TYPE, AreaItemVo.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only render type 0 is forwarded, unchanged as 0, and other values are dropped;
        // setAreaPagerClickListener must have been called first.
        if (renderType == 0) {
            // 交给 viewpager 层处理就好了
            areaPagerClickListener.onItemClick(0, areaItemVo, isScrollCourse);
        }
    }

    /**
     * 如果没数据就把 adapter 的列表置空
     * 如果上次有选中项则选中这个 tag
     */
    public void restoreLastChooseState() {
        // This returns early both when PatchProxy handled the call and when initView has not yet
        // created the adapter.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12763, new Class[0], Void.TYPE).isSupported || provinceAdapter == null) {
            return;
        }
        provinceAdapter.setProvinceList(provinceList);

        AreaDataVo dataVo = AreaDataVo.getInstance();
        String provinceId = dataVo.getProvinceId();

        // An empty stored province id means no item is selected here.
        if (((StringUtils) ServiceRegistry.stringUtils).isEmpty(provinceId)) {
            return;
        }

        // The scan stops at the first matching id; with stored id B and ids A, B, B, only index 1
        // is selected.
        for (int i = 0; i < provinceList.size(); i++) {
            AreaItemVo item = provinceList.get(i);
            String id = item.id;
            if (((StringUtils) ServiceRegistry.stringUtils).isEqual(provinceId, id)) {
                provinceAdapter.onBindViewHolderClick(item, false);
                break;
            }
        }
    }

    public void setAreaPagerClickListener(AreaItemSelectListener listener) {
        this.areaPagerClickListener = listener;
    }

    @Override
    public void onResume() {
        // The session timing brackets the super call, as in onStart below.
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
