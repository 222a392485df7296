/*
 * Collects a nickname and an avatar image and returns them to the caller as a MineShareVo with
 * result code 1004. initViews wires the share button and close icon to this class, and wires both
 * the avatar image and its placeholder to listeners that call uploadAvatar. bindData then prefills
 * the avatar and name from a FirstShareRecycleSheetVo in args.data. uploadAvatar opens a media
 * picker whose callback stores the built image URL in headImageUrl and shows it, and onClick
 * checks the trimmed name and headImageUrl before sending the result. headImageUrl is the state
 * shared by bindData, the picker callback and onClick.
 */
package app.mine.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.mine.vo.FirstShareRecycleSheetVo;
import com.ralsavex.zennolio.business.mine.vo.MineShareVo;
import com.ralsavex.zennolio.uploadmedia.MediaUploadHandler;
import com.ralsavex.uilib.common.ZZTextView;
import com.ralsavex.uilib.dialog.config.DialogDataType;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

import app.base.util.ServiceRegistry;
import app.base.util.StringUtils;
import app.util2.ImageUrlUtils;
import app.dialog.model.DialogArgs;
import app.dialog3.DialogPresenter;
import app.media.model.MediaFileList;
import app.media.upload.MediaUploadLauncher;
import app.toast.ToastStyle;
import app.toast.ToastUtils;

import java.util.Map;

@NBSInstrumented
@DialogDataType(name = "mine_first_share_dialog")
public class MineFirstShareDialog extends DialogPresenter implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ZZTextView shareButton;
    public ImageView closeIcon;
    public EditText nameInput;
    public ZZSimpleDraweeView avatarView;
    public RelativeLayout avatarPlaceholder;
    /**
     * Set by bindData from the prefilled URL or by the picker callback; it stays null until one of
     * them runs, which makes onClick reject the share.
     */
    public String headImageUrl;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_mine_share;
    }

    @Override
    public void initViews(DialogPresenter dialogPresenter, @NonNull View view) {
        if (!PatchProxy.proxy(new Object[]{dialogPresenter, view}, this, changeQuickRedirect, false, 7362, new Class[]{DialogPresenter.class, View.class}, Void.TYPE).isSupported) {
            this.shareButton = (ZZTextView) view.findViewById(R.id.tv_share);
            this.shareButton.setOnClickListener(this);
            this.avatarPlaceholder = (RelativeLayout) view.findViewById(R.id.rl_rl_selected_iv);
            // The placeholder and the avatar image get separate listener objects, but both end in
            // uploadAvatar, so either tap opens the same picker.
            this.avatarPlaceholder.setOnClickListener(new ShareUploadClickListener(this));
            this.avatarView = (ZZSimpleDraweeView) view.findViewById(R.id.zz_head);
            this.avatarView.setOnClickListener(new AvatarClickListener(this));
            this.nameInput = (EditText) view.findViewById(R.id.tv_edit_name);
            this.closeIcon = (ImageView) view.findViewById(R.id.common_dialog_title_text);
            this.closeIcon.setOnClickListener(this);
        }
    }

    @Override
    public void bindData() {
        DialogArgs dialogArgs;
        FirstShareRecycleSheetVo firstShareRecycleSheetVo;
        // Binding stops when a patch takes the call, args is null or args.data is null; a non-null
        // data of any other type makes the cast throw ClassCastException.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7364, new Class[0], Void.TYPE).isSupported && (dialogArgs = this.args) != null && (firstShareRecycleSheetVo = (FirstShareRecycleSheetVo) dialogArgs.data) != null) {
            if (!((StringUtils) ServiceRegistry.stringUtils).isBlank(firstShareRecycleSheetVo.getShareHeadImgUrl(), true)) {
                this.headImageUrl = firstShareRecycleSheetVo.getShareHeadImgUrl();
                // With a prefilled URL the image shows and the placeholder hides; a blank one
                // leaves headImageUrl as it was and shows the placeholder instead.
                setAvatarVisible(true);
                ImageUrlUtils.loadImage(this.avatarView, firstShareRecycleSheetVo.getShareHeadImgUrl());
            } else {
                setAvatarVisible(false);
            }
            if (!((StringUtils) ServiceRegistry.stringUtils).isBlank(firstShareRecycleSheetVo.getShareNiceName(), true)) {
                // Prefills the editable name; the user can still change it before sharing, because
                // onClick reads the field, not this value.
                this.nameInput.setText(firstShareRecycleSheetVo.getShareNiceName());
                firstShareRecycleSheetVo.getShareNiceName();
            }
        }
    }

    public final void uploadAvatar() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7363, new Class[0], Void.TYPE).isSupported) {
            // The anonymous listener holds a reference to this dialog and updates its fields from
            // the picker callback.
            MediaUploadLauncher.INSTANCE.launchPickerForScene(new MediaUploadHandler.StatusListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onStatus(int i, @NonNull String msg, @Nullable Map<String, ?> map) {
                    Map<String, ?> extras = map;
                    if (!PatchProxy.proxy(new Object[]{new Integer(i), msg, extras}, this, changeQuickRedirect, false, 7370, new Class[]{Integer.TYPE, String.class, Map.class}, Void.TYPE).isSupported) {
                        // Only status 3 with a non-null extras map changes the avatar; every other
                        // status is ignored here.
                        if (i == 3 && extras != null) {
                            String imagePath = (String) extras.get("imageUrl");
                            MineFirstShareDialog dialog = MineFirstShareDialog.this;
                            Boolean visible = Boolean.TRUE;
                            // Patch hook of the visibility accessor
                            if (!PatchProxy.proxy(new Object[]{dialog, visible}, null, MineFirstShareDialog.changeQuickRedirect, true, 7369, new Class[]{MineFirstShareDialog.class, Boolean.class}, Void.TYPE).isSupported) {
                                dialog.setAvatarVisible(visible);
                            }
                            // Stores the URL built from the picked image path, which is what
                            // onClick later sends; the same URL is then loaded into the avatar
                            // view.
                            MineFirstShareDialog.this.headImageUrl = ImageUrlUtils.buildImageUrl(imagePath, 0);
                            ImageUrlUtils.loadImage(MineFirstShareDialog.this.avatarView, MineFirstShareDialog.this.headImageUrl);
                        }
                    }
                }

                @Override
                public void onResult(@NonNull MediaFileList mediaFileList) {
                }
            }, 1, "1", "分享小程序，选择头像");
        }
    }

    /**
     * A null argument throws on unboxing. True shows the image and removes the placeholder.
     */
    public final void setAvatarVisible(Boolean bool) {
        if (!PatchProxy.proxy(new Object[]{bool}, this, changeQuickRedirect, false, 7365, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            if (bool.booleanValue()) {
                this.avatarView.setVisibility(View.VISIBLE);
                this.avatarPlaceholder.setVisibility(View.GONE);
                return;
            }
            // False reverses the two, so after each unpatched call exactly one of avatar and
            // placeholder is visible.
            this.avatarView.setVisibility(View.GONE);
            this.avatarPlaceholder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7366, new Class[]{View.class}, Void.TYPE).isSupported) {
            AutoTrackClick.INSTANCE.autoTrackOnClick(view);
            if (view.getId() == R.id.tv_share) {
                // Trims before checking, so a name made only of spaces counts as empty and shows
                // the nickname prompt; the dialog stays open for another try.
                if (this.nameInput.getText().toString().trim().isEmpty() || this.nameInput.getText().toString().trim().isEmpty()) {
                    ToastUtils.makeAppText("请输入昵称", ToastStyle.redStyle).show();
                } else {
                    String avatarUrl = this.headImageUrl;
                    // The avatar check runs only after the name passes, so with both missing only
                    // the nickname prompt appears.
                    if (avatarUrl == null || avatarUrl.isEmpty()) {
                        ToastUtils.makeAppText("请选择头像", ToastStyle.redStyle).show();
                    } else {
                        // The trimmed name is sent, so "  abc " becomes "abc", and the dialog
                        // closes only after a successful send.
                        sendResultWithData(1004, new MineShareVo(this.nameInput.getText().toString().trim(), this.headImageUrl));
                        closeDialog();
                    }
                }
            } else if (view.getId() == R.id.common_dialog_title_text) {
                closeDialog();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
