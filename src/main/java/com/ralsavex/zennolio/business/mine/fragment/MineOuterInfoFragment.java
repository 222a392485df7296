/*
 * Shows an editable profile form with an avatar and a name: it loads the current values from the
 * settings API, lets the user pick a new avatar, and saves both back. onCreateView binds the
 * views, then initView wires the taps and initData starts the query. A successful query stores the
 * profile photo in avatarUrl and renders both fields. Picking an image replaces avatarUrl with the
 * uploaded address, and onSave sends the trimmed name with avatarUrl; a successful save toasts and
 * finishes the current activity. Every method first asks the patch proxy and returns early when a
 * patch handles it.
 */
package com.ralsavex.zennolio.business.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment;
import com.ralsavex.zennolio.business.mine.net.RequestSaveOuterInfo;
import com.ralsavex.zennolio.business.mine.vo.UserOuterInfoVo;
import com.ralsavex.zennolio.common.view.TitleBarLayout;
import com.ralsavex.zennolio.uploadmedia.MediaUploadHandler;
import com.ralsavex.zennolio.util.CommonUtils;
import com.ralsavex.module.network.retrofitzz.ZZCallback;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

import app.relation.callback.KeyboardHelper;
import app.mine.listener2.MineOuterInfoSaveClickListener;
import app.logout.api.SettingsApi;
import app.util2.ImageUrlUtils;
import app.api.AppInfoService;
import app.base.util.ContextResources;
import app.base.util.ServiceRegistry;
import app.base.util.StringUtils;
import app.media.model.MediaFileList;
import app.media.upload.MediaUploadLauncher;
import app.callback2.ZZCallHolder;
import app.toast.ToastStyle;
import app.toast.ToastUtils;
import app.analytics.AppUtils;

import java.util.Map;

/**
 * 我的-个人资料
 */
@NBSInstrumented
public class MineOuterInfoFragment extends HeroBaseFragment {
    /**
     * Patch redirect read by every PatchProxy.proxy call below; when a patch reports isSupported,
     * the method returns the patch's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private View mView;
    private TitleBarLayout layoutTitle;

    public ZZSimpleDraweeView mRecycleAvatar;
    public TextView mChooseRecycleAvatar;
    public EditText mRecycleName;

    /**
     * Avatar address sent on save: first the queried profile photo, then the picked image if the
     * user chooses one; it stays null until one of those happens, and that null goes into the save
     * request.
     */
    public String avatarUrl;

    @Override
    public void onResume() {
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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        // A patch may supply the whole view; the instrumentation end call still runs on that path
        // so the session opened above is closed.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 7682, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patchedView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this);
            return patchedView;
        }
        // The views must be bound before initView and initData run, because both read these fields
        // and the query started by initData later writes into mRecycleAvatar and mRecycleName.
        mView = inflater.inflate(R.layout.fragment_mine_outer_info, container, false);
        layoutTitle = mView.findViewById(R.id.layout_title);
        mRecycleName = mView.findViewById(R.id.recycle_name);
        mRecycleAvatar = mView.findViewById(R.id.recycle_avatar);
        mChooseRecycleAvatar = mView.findViewById(R.id.choose_recycle_avatar);
        initView();
        initData();
        View view = mView;
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return view;
    }

    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7683, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The title bar's action button gets a listener built with this fragment, so it can call
        // back into it.
        layoutTitle.setActionBtnOnClickListener(new MineOuterInfoSaveClickListener(this));
        // The avatar image and the choose text open the same picker, so a tap on either one starts
        // the change.
        mRecycleAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // The exit call runs on the patched path too, keeping every enter paired with an
                // exit.
                if (PatchProxy.proxy(new Object[]{v}, MineOuterInfoFragment.this, changeQuickRedirect, false, 7695, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                AutoTrackClick.INSTANCE.autoTrackOnClick(v);
                chooseImage();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mChooseRecycleAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (PatchProxy.proxy(new Object[]{v}, MineOuterInfoFragment.this, changeQuickRedirect, false, 7694, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                AutoTrackClick.INSTANCE.autoTrackOnClick(v);
                chooseImage();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7685, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only starts the asynchronous query; the fields stay as inflated until its callback
        // arrives.
        fetchQueryUserOuterInfo();
    }

    /**
     * 渲染页面
     */
    public void renderView(UserOuterInfoVo outerInfo) {
        if (PatchProxy.proxy(new Object[]{outerInfo}, this, changeQuickRedirect, false, 7684, new Class[]{UserOuterInfoVo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sets only the two views and never touches avatarUrl, so handleQueryOuterInfo assigns
        // that field before calling here.
        ImageUrlUtils.loadImage(mRecycleAvatar, outerInfo.getProfilePhoto());
        mRecycleName.setText(outerInfo.getNickname());
    }


    public void onSave() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7686, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Trimming first makes a whitespace-only name count as empty: "  " becomes "", shows the
        // red toast and sends no request.
        String name = mRecycleName.getText().toString().trim();
        if (((StringUtils) ServiceRegistry.stringUtil).isEmpty(name)) {
            ToastUtils.makeAppText("请输入回收商名称", ToastStyle.redStyle).show();
            return;
        }
        // avatarUrl is passed as it stands: the queried photo, a newly picked image, or null.
        fetchSaveUserBaseInfo(new RequestSaveOuterInfo(name, avatarUrl));
    }

    private void chooseImage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7692, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only onStatus does any work; onResult is empty, so picked files reach this screen only
        // through the status extras.
        MediaUploadLauncher.INSTANCE.launchPickerForScene(new MediaUploadHandler.StatusListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStatus(int status, @NonNull String media, @Nullable Map<String, ?> extendData) {
                if (PatchProxy.proxy(new Object[]{new Integer(status), media, extendData}, this, changeQuickRedirect, false, 7705, new Class[]{Integer.TYPE, String.class, Map.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only status 3 is acted on and all other statuses are ignored; within it, missing
                // extras show a failure toast and leave avatarUrl unchanged.
                if (status == 3) {
                    if (extendData == null) {
                        ToastUtils.makeAppText("选择图片失败", ToastStyle.redStyle).show();
                        return;
                    }
                    // The extras' "imageUrl" entry is cast to String and joined to a fixed prefix;
                    // the joined address is both displayed and kept for the next save.
                    String imageUrl = (String) extendData.get("imageUrl");
                    MineOuterInfoFragment.this.avatarUrl = AppUtils.concatTwoStrings("https://images.cdn.example/media/", imageUrl);
                    ImageUrlUtils.loadImage(MineOuterInfoFragment.this.mRecycleAvatar, MineOuterInfoFragment.this.avatarUrl);
                }
            }

            @Override
            public void onResult(@NonNull MediaFileList fileList) {
            }
        }, 1, "1", "更换头像");
    }

    /**
     * 查询回收商基本信息
     */
    public void fetchQueryUserOuterInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7687, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ZZCallHolder.Holder.instance.create(SettingsApi.class).getOuterInfo().enqueue(new ZZCallback<UserOuterInfoVo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(@Nullable UserOuterInfoVo vo) {
                if (PatchProxy.proxy(new Object[]{vo}, this, changeQuickRedirect, false, 7697, new Class[]{UserOuterInfoVo.class}, Void.TYPE).isSupported) {
                    return;
                }
                String tag = MineOuterInfoFragment.this.TAG;
                // A successful query with a body hands the result to handleQueryOuterInfo. That
                // method reads outerInfo without a null check, so a null body is skipped here.
                if (vo != null) {
                    MineOuterInfoFragment.this.handleQueryOuterInfo(vo);
                }
            }

            @Override
            public void onFail(int code, @Nullable String msg) {
                if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, 7698, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A failed or errored query is told to the user, and the form keeps whatever the
                // views held.
                String tag = MineOuterInfoFragment.this.TAG;
                // The server message goes straight to the toast helper.
                CommonUtils.showToastMessage(msg);
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 7699, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                String tag = MineOuterInfoFragment.this.TAG;
                throwable.toString();
                // The user sees a generic network-error toast, not the throwable's text.
                CommonUtils.showNetworkError();
            }
        });

    }

    /**
     * 保存回收商基本信息
     */
    public void fetchSaveUserBaseInfo(RequestSaveOuterInfo request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 7688, new Class[]{RequestSaveOuterInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        ZZCallHolder.Holder.instance.create(SettingsApi.class).saveOuterInfo(request).enqueue(new ZZCallback<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(@Nullable String saveVo) {
                if (PatchProxy.proxy(new Object[]{saveVo}, this, changeQuickRedirect, false, 7701, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The toast is shown before handleSaveUserBaseInfo finishes the activity, so it
                // appears as the screen closes.
                CommonUtils.showToastAlt("保存成功");
                MineOuterInfoFragment.this.handleSaveUserBaseInfo(saveVo);
            }

            @Override
            public void onFail(int errCode, @Nullable String msg) {
                if (PatchProxy.proxy(new Object[]{new Integer(errCode), msg}, this, changeQuickRedirect, false, 7702, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // On a failed save the message is toasted and the screen stays open, with the form
                // unchanged for another attempt.
                CommonUtils.showToastMessage(msg);
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 7703, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                String tag = MineOuterInfoFragment.this.TAG;
                throwable.toString();
                CommonUtils.showNetworkError();
            }
        });
    }

    /**
     * 查询基本资料返回
     */
    public void handleQueryOuterInfo(UserOuterInfoVo outerInfo) {
        if (PatchProxy.proxy(new Object[]{outerInfo}, this, changeQuickRedirect, false, 7689, new Class[]{UserOuterInfoVo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Storing the queried photo here means a save made without picking a new image resends the
        // current photo.
        avatarUrl = outerInfo.getProfilePhoto();

        renderView(outerInfo);
    }

    /**
     * 保存基本资料返回
     */
    public void handleSaveUserBaseInfo(String saveVo) {
        if (PatchProxy.proxy(new Object[]{saveVo}, this, changeQuickRedirect, false, 7690, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The save response string is not read; any successful save leaves the screen.
        goBack();
    }

    public void goBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7691, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Finishes whichever activity the context service reports as current, and does nothing
        // when it reports none.
        AppInfoService appInfo = ServiceRegistry.contextService;
        if (((ContextResources) appInfo).getCurrentActivity() != null) {
            ((ContextResources) appInfo).getCurrentActivity().finish();
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7693, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // The soft keyboard is hidden on every pause, after the base pause has run.
        KeyboardHelper.hideKeyboard();
    }
}
