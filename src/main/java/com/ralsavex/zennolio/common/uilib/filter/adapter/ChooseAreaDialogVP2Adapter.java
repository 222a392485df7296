/*
 * Drives a two-level area picker: a ViewPager2 shows a province page and, once a province with
 * cities is picked, a city page. The constructor builds both fragments, wires the header tab views
 * and starts a network request whose result fills the province page. Picks from either fragment
 * come back through onItemClick. That method writes the choice into the shared AreaDataVo
 * singleton, adds or fills the city page and moves the pager. It notifies the
 * AreaSelectionListener when the user's choice is final. The page callback keeps the tab styling
 * in step with the visible page.
 */
package com.ralsavex.zennolio.common.uilib.filter.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.ralsavex.base.page.BaseActivity;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.uilib.filter.fragment.CityFragment;
import com.ralsavex.zennolio.common.uilib.filter.fragment.ProvinceFragment;
import com.ralsavex.zennolio.common.uilib.filter.vo.AreaDataVo;
import com.ralsavex.zennolio.common.uilib.filter.vo.AreaItemVo;
import com.ralsavex.module.network.retrofitzz.ZZCallback;
import com.ralsavex.uilib.common.ZZTextView;

import app.filter.api.AreaApi;
import filter.view.callback.AreaItemSelectListener;
import app.base.util.ServiceRegistry;
import app.callback2.ZZCallHolder;

import java.util.ArrayList;
import java.util.List;

public class ChooseAreaDialogVP2Adapter extends FragmentStateAdapter implements AreaItemSelectListener, View.OnClickListener {

    /**
     * Pages in pager order: the province page is added first and never removed, and the city page
     * is appended at most once, so the list stays within maxFragmentSize.
     */
    private final List<Fragment> mFragments = new ArrayList<>();

    private AreaSelectionListener chooseAreaDialogListener;
    private ViewPager2 vp2ChooseAreaContainer;
    private final int maxFragmentSize = 2;

    /**
     * Both fragments and all tab views must exist before initView, which registers listeners on
     * them. initData runs last and starts the request, which reads AreaDataVo's page type, so that
     * must already be set.
     */
    public ChooseAreaDialogVP2Adapter(@NonNull FragmentActivity fragmentActivity, ViewPager2 vp2ChooseAreaContainer, LinearLayout llDialogChooseArea) {
        super(fragmentActivity);
        mProvinceFragment = new ProvinceFragment();
        mCityFragment = new CityFragment();
        mFragments.add(mProvinceFragment);
        this.vp2ChooseAreaContainer = vp2ChooseAreaContainer;
        tvProvince = llDialogChooseArea.findViewById(R.id.tv_province);
        vProvinceBar = llDialogChooseArea.findViewById(R.id.v_province_bar);
        flCity = llDialogChooseArea.findViewById(R.id.fl_city);
        tvCity = llDialogChooseArea.findViewById(R.id.tv_city);
        vCityBar = llDialogChooseArea.findViewById(R.id.v_city_bar);
        initView();
        initData();
    }

    /**
     * Scrolls smoothly; the tab styling changes through the page callback registered in initView,
     * not here.
     */
    public void changeActiveLevelBar(int position) {
        vp2ChooseAreaContainer.setCurrentItem(position, true);
    }

    @Override
    public int getItemCount() {
        return mFragments.size();
    }

    /**
     * Hands back the stored instance rather than building a new fragment, so the pager always
     * shows the same two fragment objects.
     */
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return mFragments.get(position);
    }
    /**
     * Requests provinces, each with its city list, for the current tab type. Every completion path
     * clears the busy flag on the current activity when it is a BaseActivity. Only success passes
     * data on, possibly null, to the province fragment.
     */
    public void fetchGetProvinceCityMapping() {
        ZZCallHolder.redirectConfig.create(AreaApi.class).getProvinceCities(AreaDataVo.getInstance().getPageType().getTabType().getValue()).enqueue(new ZZCallback<List<AreaItemVo>>() {
            @Override
            public void onError(@NonNull Throwable tr) {
                tr.toString();
                if (ServiceRegistry.appInfo.getCurrentActivity() instanceof BaseActivity) {
                    ((BaseActivity) ServiceRegistry.appInfo.getCurrentActivity()).setOnBusy(false);
                }
            }

            @Override
            public void onFail(int code, @Nullable String message) {
                if (ServiceRegistry.appInfo.getCurrentActivity() instanceof BaseActivity) {
                    ((BaseActivity) ServiceRegistry.appInfo.getCurrentActivity()).setOnBusy(false);
                }
            }

            @Override
            public void onSuccess(@Nullable List<AreaItemVo> data) {
                handleGetProvinceCityMapping(data);
                if (ServiceRegistry.appInfo.getCurrentActivity() != null && ServiceRegistry.appInfo.getCurrentActivity() instanceof BaseActivity) {
                    ((BaseActivity) ServiceRegistry.appInfo.getCurrentActivity()).setOnBusy(false);
                }
            }
        });
    }


    private ProvinceFragment mProvinceFragment;
    private CityFragment mCityFragment;

    public void handleGetProvinceCityMapping(List<AreaItemVo> data) {
        mProvinceFragment.initData(data);
    }


    public void initData() {
        fetchGetProvinceCityMapping();
    }

    private ZZTextView tvProvince;
    private View vProvinceBar;
    private FrameLayout flCity;
    private ZZTextView tvCity;
    private View vCityBar;

    /**
     * Both fragments report item picks to onItemClick, and both tab titles send taps to onClick.
     */
    public void initView() {
        mProvinceFragment.setAreaPagerClickListener(this);
        mCityFragment.setAreaPagerClickListener(this);
        tvProvince.setOnClickListener(this);
        tvCity.setOnClickListener(this);
        vp2ChooseAreaContainer.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        tvProvince.setTypeface(null, Typeface.BOLD);
                        vProvinceBar.setVisibility(View.VISIBLE);
                        tvCity.setTypeface(null, Typeface.NORMAL);
                        vCityBar.setVisibility(View.GONE);
                        break;
                    case 1:
                        tvProvince.setTypeface(null, Typeface.NORMAL);
                        vProvinceBar.setVisibility(View.GONE);
                        tvCity.setTypeface(null, Typeface.BOLD);
                        vCityBar.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

        });
    }

    // position 0 is the province level, position 1 the city level
    @Override
    public void onItemClick(int position, AreaItemVo areaItemVo, boolean isUserClick) {
        // The id and name go into AreaDataVo first, because the list adapters read it to highlight
        // the chosen row when they redraw after this call.
        String id = areaItemVo.id, name = areaItemVo.name;
        switch (position) {
            case 0:
                AreaDataVo.getInstance().setProvinceId(id);
                AreaDataVo.getInstance().setProvinceName(name);
                tvProvince.setText(name);
                boolean hasChildren = areaItemVo.hasChildren;
                // The city page is inserted once. With one page, itemCount is 1, below 2, so the
                // city fragment goes in at index 1 and notifyItemInserted(1) is called. Later
                // provinces with cities find 2 pages and reuse it.
                if (hasChildren) {
                    int itemCount = getItemCount();
                    if (itemCount < maxFragmentSize) {
                        mFragments.add(mCityFragment);
                        notifyItemInserted(itemCount);
                        flCity.setVisibility(View.VISIBLE);
                    }
                    tvCity.setText("请选择");
                }
                // A user pick of a province without cities ends the selection, with no city id and
                // the province as the area name. Otherwise the city list is replaced and shown.
                // The listener is called without a null check, so it must be set first.
                if (isUserClick) {
                    if (!hasChildren) {
                        AreaDataVo.getInstance().clearCityId();
                        AreaDataVo.getInstance().setAreaName(name);
                        chooseAreaDialogListener.onAreaSelected();
                    } else {
                        mCityFragment.clearData();
                        mCityFragment.initData(areaItemVo.cityList);
                        changeActiveLevelBar(1);
                    }
                }else if(!ServiceRegistry.stringUtils.isEmpty(AreaDataVo.getInstance().getCityId())){
                    mCityFragment.initData(areaItemVo.cityList);
                    changeActiveLevelBar(1);
                }
                break;
            case 1:
                AreaDataVo.getInstance().setCityId(id);
                AreaDataVo.getInstance().setCityName(name);
                String areaName;
                // An isAll item stores its own id and name as the city, but the area name becomes
                // the stored province name.
                if (areaItemVo.isAll) {
                    areaName = AreaDataVo.getInstance().getProvinceName();
                } else {
                    areaName = AreaDataVo.getInstance().getCityName();
                }
                AreaDataVo.getInstance().setAreaName(areaName);
                tvCity.setText(AreaDataVo.getInstance().getCityName());
                // Only a user pick finishes the selection; other calls just update the stored
                // values and the tab text.
                if (isUserClick) {
                    chooseAreaDialogListener.onAreaSelected();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_province:
                changeActiveLevelBar(0);
                break;
            case R.id.tv_city:
                changeActiveLevelBar(1);
                break;
            default:
                break;
        }
    }

    public interface AreaSelectionListener {
        void onAreaSelected();
    }

    public void setChooseAreaDialogListener(AreaSelectionListener chooseAreaDialogListener) {
        this.chooseAreaDialogListener = chooseAreaDialogListener;
    }
}
