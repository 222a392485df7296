/*
 * Shows a settings screen whose option list comes from the server and is refreshed each time the
 * fragment resumes, replacing the adapter contents with the response. The logout row is wired up
 * only when the route parameter sourceType is 2, and it opens a confirmation dialog before logging
 * out. Taps on the title bar go to a click counter; when it calls back, the current uid is checked
 * against a whitelist read from the "engine_proxy" remote config, and only a listed uid sets the
 * network proxy and closes the activity. onCreateView must have built the adapter before onResume
 * starts the request that fills it.
 */
package com.ralsavex.zennolio.business.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.apollo.vo.ApolloGlobalConfigVo;
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment;
import com.ralsavex.zennolio.business.mine.adapter.setting.SettingListAdapter;
import com.ralsavex.zennolio.business.mine.net.RequestSetupOptions;
import app.logout.api.SettingsApi;
import com.ralsavex.zennolio.business.mine.vo.SetupOption;
import app.util2.CounterHolder;
import com.ralsavex.zennolio.common.utils.HeroNetWorkProxyUtils;
import com.ralsavex.zennolio.common.view.TitleBarLayout;
import com.ralsavex.zennolio.util.CommonUtils;
import com.ralsavex.module.network.retrofitzz.ZZCallback;
import com.ralsavex.zzrouter.annotation.RouteParam;

import app.config.callback.LoginInfoService;
import i.d0.i.b.apolloconfig.ApolloConfigAccessor;
import app.callback2.ZZCallHolder;
import app.dialog3.DialogCallback;
import app.dialog3.DialogLauncher;
import app.dialog.model.DialogArgs;
import app.dialog.model.DialogLayoutConfig;
import app.dialog.model2.PopupInfo;
import app.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的-设置
 */

@RouteParam
public class MineSettingFragment extends HeroBaseFragment implements View.OnClickListener {
    private View mView;
    private RecyclerView rvSettingList;
    private LinearLayout mLlyLogout;
    private TitleBarLayout titleBarLayout;

    private SettingListAdapter settingListAdapter;
    /**
     *  sourceType 为 2 时显示退出登录入口
     */
    @RouteParam(name = "sourceType")
    private int sourceType;

    /**
     * 2 秒内点击标题六次切换代理并退出
     */
    private void toSetProxy() {
        // The lambda hands the result to onProxyConfirmed, which goes on to the whitelist check
        // without reading the value.
        CounterHolder.INSTANCE.countClickWhenPeriod(confirmed -> onProxyConfirmed(confirmed));
    }

    /**
     * Returns true only if the uid is non-empty, the config is an ApolloGlobalConfigVo and its
     * non-empty whitelist holds that exact uid; a missing config, another type or an empty list
     * all give false.
     */
    private boolean handleWhiteList(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return false;
        }
        Object config = ApolloConfigAccessor.INSTANCE.getConfig("engine_proxy");
        if (config instanceof ApolloGlobalConfigVo) {
            List<String> whiteList = ((ApolloGlobalConfigVo) config).getWhiteList();
            if (whiteList != null && !whiteList.isEmpty()) {
                return whiteList.contains(uid);
            }
        }
        return false;
    }

    private void setProxyAndExit() {
        // 检测白名单
        if (!handleWhiteList(LoginInfoService.getInstance().getUid())) {
            ToastUtils.show(20, "不在白名单");
            return;
        }
        // The proxy is set before the visibility check, so a hidden or detached fragment still
        // applies it and only skips finishing the activity.
        HeroNetWorkProxyUtils.INSTANCE.setProxy();
        if (!isVisibleToUser() || getActivity() == null) {
            return;
        }
        getActivity().finish();
    }

    /**
     * 发起请求
     */
    public void fetchQuerySetupOptions() {
        // sourceType is sent so the server can return a different option set for each entry point.
        RequestSetupOptions requestSetupOptionsReq = new RequestSetupOptions(sourceType);
        ZZCallHolder
                .create(SettingsApi.class)
                .getSetupOptions(requestSetupOptionsReq)
                .enqueue(new ZZCallback<List<SetupOption>>() {
                    @Override
                    public void onSuccess(@Nullable List<SetupOption> data) {
                        handleQuerySetupOptions(data);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        CommonUtils.showNetworkError();
                    }

                    @Override
                    public void onFail(int code, @Nullable String msg) {
                        CommonUtils.showToastMessage(msg);
                    }
                });
    }

    /**
     * 成功后处理
     */
    public void handleQuerySetupOptions(List<SetupOption> data) {
        // Clearing first makes each onResume fetch replace the list instead of appending a
        // duplicate copy.
        settingListAdapter.clean();
        settingListAdapter.addAll(data);
    }

    public void initData() {
        fetchQuerySetupOptions();
    }


    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // The adapter starts empty and must exist before any response arrives, since
        // handleQuerySetupOptions uses it directly.
        settingListAdapter = new SettingListAdapter(new ArrayList<SetupOption>());
        rvSettingList.setLayoutManager(linearLayoutManager);
        rvSettingList.setAdapter(settingListAdapter);
        // For any other sourceType the logout row gets no listener and keeps the visibility set in
        // the layout.
        if(sourceType == 2) {
            mLlyLogout.setOnClickListener(this);
            mLlyLogout.setVisibility(View.VISIBLE);
        }
        titleBarLayout.setOnClickListener(view -> {
            toSetProxy();
        });
    }

    private void showLogoutDialog() {
        DialogLauncher dialogLauncher = DialogLauncher.create();
        dialogLauncher.tag = "HunterTitleContentLeftAndRightTwoBtnType";
        DialogArgs<String> be = new DialogArgs<>();
        be.content = "确定要退出当前账户吗?";
        be.buttons = new String[]{"取消", "确定"};
        dialogLauncher.dialogData = be;
        DialogLayoutConfig dialogLayoutConfig = new DialogLayoutConfig();
        dialogLayoutConfig.gravity = 0;
        dialogLauncher.config = dialogLayoutConfig;
        dialogLauncher.callback = new DialogCallback() {
            @Override
            public void onResult(PopupInfo info) {
                if (info == null) return;
                // Only result code 1002 logs out; a null result or any other code closes the
                // dialog with no effect.
                if (info.code == 1002) {
                    logout();
                }
            }
        };
        dialogLauncher.show(this.getFragmentManager());
    }

    private void logout() {
        CommonUtils.INSTANCE.logoutAndGoHome(getActivity(), false);
    }

    @Override
    public void onClick(View v) {
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        // Only the logout row registers this fragment as its listener, so other ids fall through
        // after being tracked.
        if (v.getId() == R.id.logout) {
            showLogoutDialog();

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_setting, container, false);
        rvSettingList = mView.findViewById(R.id.rvSettingList);
        mLlyLogout = mView.findViewById(R.id.logout);
        titleBarLayout = mView.findViewById(R.id.layout_title);
        // initView runs after the three findViewById calls because it configures those views.
        initView();
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume keeps the list current after returning from another screen.
        initData();
    }

    public void onProxyConfirmed(Boolean confirmed) {
        setProxyAndExit();
    }
}
