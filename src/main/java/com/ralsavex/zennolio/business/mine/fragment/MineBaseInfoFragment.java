/*
 * Shows and edits a user's basic profile (avatar, nickname, sex and company position) in a
 * fragment whose views are looked up in onCreateView, wired in initView and filled by a query
 * started from initData. The query result goes to handleQueryUserBaseInfo, which keeps the photo
 * URL and renders the fields. In the after-login scene only the avatar is rendered. The avatar
 * picker and onSexChange write the shared fields avatarUrl and sexCode, and onSave reads them
 * together with the trimmed text fields to build the save request. A successful save reports a
 * trace event, shows a toast and finishes the current activity, while failures from either request
 * are shown as toasts through handleError.
 */
package com.ralsavex.zennolio.business.mine.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment;
import com.ralsavex.zennolio.business.mine.net.RequestSaveBaseInfo;
import com.ralsavex.zennolio.business.mine.vo.UserBaseInfo;
import com.ralsavex.zennolio.common.view.TitleBarLayout;
import com.ralsavex.zennolio.uploadmedia.MediaUploadHandler;
import com.ralsavex.zennolio.util.CommonUtils;
import com.ralsavex.module.network.retrofitzz.ZZCallback;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;
import com.ralsavex.zzrouter.annotation.RouteParam;

import app.media.model.MediaFileList;
import app.callback2.ZZCallHolder;
import app.base.util.ServiceRegistry;
import app.privacy.device.TraceReporter;
import app.logout.api.SettingsApi;
import app.mine.listener2.MineBaseInfoSaveClickListener;
import app.mine.listener2.MineBaseInfoSexClickListener;
import app.mine.listener2.SexChangeRunnable;
import app.dialog.SexDialog;
import app.util2.ImageUrlUtils;
import app.relation.callback.KeyboardHelper;
import app.media.upload.MediaUploadLauncher;
import app.toast.ToastStyle;
import app.toast.ToastUtils;
import app.analytics.AppUtils;

import java.util.Map;

/**
 * <p>
 * 个人主页-基本信息
 */
@RouteParam
public class MineBaseInfoFragment extends HeroBaseFragment {
    private View mView;
    private TitleBarLayout layoutTitle;
    /**
     * Filled by the router. The empty default is handled by initView like "default".
     */
    @RouteParam(name = "scene")
    private String scene = "";
    public ZZSimpleDraweeView mAvatar;
    public EditText mNickName;
    public TextView mChooseAvatar;
    public RelativeLayout mSex;
    public TextView mSexName;
    public EditText mCompanyTitle;

    /**
     * Holds the URL from the loaded profile or from the avatar picker, and is sent unchanged as
     * profilePhoto, so saving without picking a new image resubmits the existing photo.
     */
    public String avatarUrl;
    /**
     * Zero means no sex chosen yet. Only onSexChange sets it, and only to 1 or 2.
     */
    public int sexCode = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_mine_base_info, container, false);
        layoutTitle = mView.findViewById(R.id.layout_title);
        mAvatar = mView.findViewById(R.id.avatar);
        mNickName = mView.findViewById(R.id.nick_name);
        mChooseAvatar = mView.findViewById(R.id.choose_avatar);
        mSex = mView.findViewById(R.id.sex);
        mSexName = mView.findViewById(R.id.sex_name);
        mCompanyTitle = mView.findViewById(R.id.company_title);
        // All views must be looked up first, because initView and initData use them without null
        // checks.
        initView();
        initData();
        return mView;
    }

    public void initView() {
        // Any scene other than these three values leaves the title bar as the layout defines it.
        switch (this.scene) {
            // 登录的时候跳过来
            case "editAfterLogin":
                layoutTitle.setTitleText("欢迎来到侠客汇");
                layoutTitle.setBackVisible(false);
                break;
            case "":
            case "default":
                layoutTitle.setTitleText("基本信息");
                break;
            default:
                break;
        }
        mNickName.addTextChangedListener(new TextWatcher() {
            // Snapshot of the trimmed text taken just before each change, so an over-long edit can
            // be rolled back.
            public String textBeforeEdit = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                textBeforeEdit = mNickName.getText().toString().trim();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counting code points makes a character outside the BMP count as one. For
                // example, 10 characters plus one emoji gives 11, which triggers the rollback.
                if (s != null && s.codePoints().count() > 10) {
                    ToastUtils.makeAppText("昵称最多支持输入10个字", ToastStyle.redStyle).show();
                    // This setText runs the watcher again. The restored text is within the limit,
                    // so afterTextChanged does nothing the second time and there is no loop.
                    mNickName.setText(textBeforeEdit);
                    mNickName.clearFocus();
                }
            }
        });

        // The save button goes through a listener that holds this fragment.
        layoutTitle.setActionBtnOnClickListener(new MineBaseInfoSaveClickListener(this));
        mAvatar.setOnClickListener(v -> this.chooseImage());
        mChooseAvatar.setOnClickListener(v -> this.chooseImage());
        mSex.setOnClickListener(new MineBaseInfoSexClickListener(this));

    }

    public void initData() {
        // 获取用户的基本信息
        this.fetchQueryUserBaseInfo();
    }

    public void fetchQueryUserBaseInfo() {
        ZZCallHolder.redirectConfig.create(SettingsApi.class).getUserBaseInfo().enqueue(new ZZCallback<UserBaseInfo>(this) {
            @Override
            public void onSuccess(@Nullable UserBaseInfo data) {
                handleQueryUserBaseInfo(data);
            }

            @Override
            public void onFail(int i, @Nullable String s) {
                handleError(s);
            }

            @Override
            public void onError(@NonNull Throwable t) {
                handleError("");
            }
        });
    }

    public void fetchSaveUserBaseInfo(RequestSaveBaseInfo request) {
        ZZCallHolder.redirectConfig.create(SettingsApi.class).saveUserBaseInfo(request).enqueue(new ZZCallback<String>() {
            @Override
            public void onSuccess(@Nullable String result) {
                // The trace event carries the nickname taken from the request that was just saved.
                TraceReporter.INSTANCE.report("B09_01", request.param.nickname);
                CommonUtils.showToastAlt("保存成功");
                // handleSaveUserBaseInfo finishes the current activity, so the toast is shown just
                // before the page closes.
                handleSaveUserBaseInfo(result);
            }

            @Override
            public void onFail(int code, @Nullable String msg) {
                handleError(msg);
            }

            @Override
            public void onError(@NonNull Throwable t) {
                handleError("");
            }
        });
    }

    /**
     * Validates the nickname, then builds the request from the trimmed text fields, avatarUrl and
     * sexCode. An empty nickname stops the save with a toast.
     */
    public void onSave() {
        String nickName = mNickName.getText().toString().trim();
        if (ServiceRegistry.stringUtils.isEmpty(nickName)) {
            CommonUtils.showToastMessage("昵称为必填项，请填写昵称");
            return;
        }
        RequestSaveBaseInfo.Param param = new RequestSaveBaseInfo.Param();
        param.profilePhoto = this.avatarUrl;
        param.nickname = nickName;
        param.companyPosition = mCompanyTitle.getText().toString().trim();
        param.sexCode = this.sexCode;
        int sexCode = this.sexCode;
        // 只有 1（男）和 2（女）会提交
        if (sexCode != 1 && sexCode != 2) {
            // With the default sexCode of 0 the request is sent with sexCode null. After the user
            // picks 2, it is sent as 2.
            param.sexCode = null;
        }
        this.fetchSaveUserBaseInfo(new RequestSaveBaseInfo(param));
    }

    /**
     * Updates both the stored code and the label. Any value other than 1 or 2 changes neither, so
     * an unset sex from the server keeps the layout's placeholder.
     */
    public void onSexChange(int sex) {
        switch (sex) {
            case 1:
                this.sexCode = sex;
                mSexName.setText("男");
                mSexName.setTextColor(ServiceRegistry.appInfo.getColor2(R.color.text_level_first));
                break;
            case 2:
                this.sexCode = sex;
                mSexName.setText("女");
                mSexName.setTextColor(ServiceRegistry.appInfo.getColor2(R.color.text_level_first));
                break;
        }
    }

    // 选择头像
    private void chooseImage() {
        // Opens the media picker. Only the status callback is used, and onResult is left empty.
        MediaUploadLauncher.INSTANCE.launchPickerForScene(new MediaUploadHandler.StatusListener() {
            @Override
            public void onStatus(int type, @NonNull String message, @Nullable Map<String, ?> data) {
                // Status type 3 is the success case, and every other status type is ignored.
                if (type == 3) {
                    // 成功的情况
                    if (data == null) {
                        CommonUtils.showToastMessage("选择图片失败");
                        return;
                    }
                    String imageUrl = (String) data.get("imageUrl");
                    // The picker returns a relative image path, which is joined to a fixed
                    // image-host prefix to get the URL that is both stored and shown.
                    avatarUrl = AppUtils.concatTwoStrings("https://pic6.static.example/images/", imageUrl);
                    ImageUrlUtils.loadImage(mAvatar, avatarUrl);
                }
            }

            @Override
            public void onResult(@NonNull MediaFileList selectedMedias) {

            }
        }, 1, "1", "更换头像");
    }

    public void openSexDialog() {
        // The dialog starts with the current sexCode selected, and SexChangeRunnable, which holds
        // this fragment and the dialog, is set as its selection callback.
        SexDialog.SexArgs sexArgs = new SexDialog.SexArgs(this.sexCode);
        SexDialog dialog = SexDialog.newInstance(sexArgs);
        dialog.onSexSelected = new SexChangeRunnable(this, dialog);
    }


    public void handleQueryUserBaseInfo(UserBaseInfo data) {
        // 展示查询到的信息
        if (data == null) {
            return;
        }
        // Stores the photo before rendering, so that a later save keeps the photo even in the
        // after-login scene, where the other fields stay empty.
        this.avatarUrl = data.getProfilePhoto();
        this.renderView(data);
    }

    public void handleSaveUserBaseInfo(String data) {
        // 返回上一页
        this.goBack();
    }

    public void goBack() {
        // If there is no current activity, nothing is finished and the page stays open.
        if (ServiceRegistry.appInfo.getCurrentActivity() != null) {
            ServiceRegistry.appInfo.getCurrentActivity().finish();
        }
    }

    public void handleError(String msg) {
        CommonUtils.showToastMessage(msg);
    }

    public void renderView(UserBaseInfo data) {
        ImageUrlUtils.loadImage(mAvatar, data.getProfilePhoto());
        // 登录的时候跳过来
        if (ServiceRegistry.stringUtils.isEqual(this.scene, "editAfterLogin")) {
            return;
        }
        mNickName.setText(data.getNickname());
        this.onSexChange(data.getSexCode());
        mCompanyTitle.setText(data.getCompanyPosition());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides any open keyboard whenever the fragment leaves the foreground, for example after a
        // save finishes the activity.
        KeyboardHelper.hideKeyboard();
    }
}
