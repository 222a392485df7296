/*
 * Shows a poster in a share dialog with a four-column grid of share targets, a cancel button and
 * an edit button. onBindView finds the views and wires the listeners. onPopupShow then fills the
 * grid, reads the from, type and poster_type extras, picks the page id used by analytics and
 * decodes the poster thumbnail from the share data. Tapping WEIXIN or WEIXIN_ZONE goes straight to
 * prepareShare; SINA_WEIBO first saves the poster through a PosterShareCallback; SAVE_PIC only
 * saves, through a SavePosterCallback. Those callbacks come back in through the static
 * refreshShareChannel and notifySaveResult.
 */
package app.share.personal;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ralsavex.base.page.BaseActivity;
import com.ralsavex.base.page.GridItemDecoration;
import com.ralsavex.base.page.base.BaseRecyclerViewHolder;
import com.ralsavex.base.share.adapter.PersonalShareChannelAdapter;
import com.ralsavex.base.share.model.SharePlatform;
import com.ralsavex.base.share.proxy.ShareInfoProxy;
import com.ralsavex.uilib.common.ZZRecyclerView;
import com.ralsavex.uilib.dialog.config.DialogDataType;
import com.ralsavex.uilib.image.ZZImageView;
import com.ralsavex.zpm.ZPMManager;

import app.modules.base.LayoutIds;
import app.color.StringResources;
import app.color.ViewIds;
import app.share.dialog.ShareDialogState;
import app.share.dialog.ShareTarget;
import app.core.base.share.poster.PosterImageUtil;
import app.share.page.PageShareHandler;
import app.share.platform.ShareManager;
import app.ui.common.view.ViewFinder;
import app.modules.common.util.UiUtil;
import app.base.util.ContextResources;
import app.base.util.ServiceRegistry;
import app.base.util.StringUtils;
import app.dialog3.DialogCallback;
import app.dialog3.DialogLauncher;
import app.dialog3.DialogPresenter;
import app.dialog.model.DialogArgs;
import app.dialog.model.DialogLayoutConfig;
import app.dialog.model2.PopupInfo;
import app.toast.ToastStyle;
import app.toast.ToastUtils;
import app.zpm.track.ZpmEventReporter;
import app.exposure.PageLookup;
import app.exposure.ZpmEventTracker;
import i.trace.core.EventReporter;
import app.log.Logger2;

/**
 * 海报分享
 */
@DialogDataType(name = "posterShareDialog")
public class PosterShareDialog extends ShareDialog implements BaseRecyclerViewHolder.PositionEventListener {
    public ZZImageView posterImage;
    public PersonalShareChannelAdapter channelAdapter;
    public ViewFinder posterBinder;
    public TextView editGoodsButton;
    /**
     * Origin tag sent with the analytics events; defaults to "2", is replaced by a non-empty
     * "from" extra and is passed on to the edit dialog.
     */
    public String source = "2";
    /**
     * Sent as isCustom in the per-platform share events; a non-empty "type" extra replaces it.
     */
    public String customFlag = "0";
    /**
     * Passed to the popup show and click reports; a non-empty "poster_type" extra replaces it.
     */
    public String posterType = "unknown";
    /**
     * Encoded poster image taken from the share content's thumbnail; the save and Weibo paths skip
     * saving while it is null.
     */
    public byte[] posterBytes;
    /**
     * Page id for the ZPM events; it is set in onPopupShow, so events reported before that use the
     * empty string.
     */
    public String pageId = "";

    /**
     * Lets PosterShareCallback continue the share once the poster save ends, whatever the outcome.
     */
    public static void refreshShareChannel(PosterShareDialog dialog, SharePlatform platform) {
        dialog.prepareShare(platform);
    }

    /**
     * Lets SavePosterCallback report whether the save-picture action succeeded.
     */
    public static void notifySaveResult(PosterShareDialog dialog, boolean result) {
        dialog.showSaveToast(result);
    }

    @Override
    public int getIconLayoutId() {
        return LayoutIds.dialog_poster_share;
    }

    @Override
    public void onBindView(DialogPresenter presenter, @NonNull View contentView) {
        posterBinder = new ViewFinder(contentView);
        ZZRecyclerView channelRecycleContainer = (ZZRecyclerView) posterBinder.findView(ViewIds.rec_poster_share_layout_channel_container);
        channelRecycleContainer.setHasFixedSize(true);
        // Four equal columns, so a fifth target would wrap onto a second row.
        channelRecycleContainer.setLayoutManager(new GridLayoutManager(context, 4));
        // The 12dp gap is converted to pixels for the current screen density.
        channelRecycleContainer.addItemDecoration(new GridItemDecoration(UiUtil.get().dp2px(12.0F)));
        channelAdapter = new PersonalShareChannelAdapter(context, LayoutIds.item_personal_share_dialog);
        channelRecycleContainer.setAdapter(channelAdapter);
        posterImage = (ZZImageView) posterBinder.findView(ViewIds.iv_poster_share);
        editGoodsButton = (TextView) posterBinder.findView(ViewIds.tv_edit_goods_share);
        bindListeners(contentView, null);
    }

    /**
     * Sends grid taps to onChildClick and taps on both buttons to onClick; it must run after
     * onBindView has created channelAdapter and posterBinder.
     */
    public void bindListeners(View contentView, Bundle bundle) {
        channelAdapter.setOnItemClickListener(this);
        posterBinder.bindClick(ViewIds.tv_poster_share_layout_cancel, this);
        posterBinder.bindClick(ViewIds.tv_edit_goods_share, this);
    }

    @Override
    public void onPopupShow() {
        // The grid is filled before the data check, so the targets appear even when no share state
        // was passed.
        channelAdapter.refreshAdapter(ShareTarget.posterShareTargets());
        ShareDialogState shareDialogState = getParams().data;
        // Without share state the extras keep their defaults and no show events are reported.
        if (null == shareDialogState) {
            return;
        }
        if (!((StringUtils) ServiceRegistry.stringUtils).isEmpty(getParams().getExtraString("from"))) {
            source = getParams().getExtraString("from");
        }
        // An activity whose simple class name is ZZFlutterActivity gets a fixed page id; any other
        // page, or no top activity, is looked up from the dialog's context.
        Activity topActivity = ZPMManager.INSTANCE.getTopActivity();
        if (null != topActivity
                && "ZZFlutterActivity".equals(topActivity.getClass().getSimpleName())) {
            pageId = "A1011";
        } else {
            pageId = PageLookup.findPageId(context);
        }
        // This check runs last, so a from extra of flutter_pub_list overrides either choice above.
        if(source.equals("flutter_pub_list")){
            pageId = "U1062";
        }
        ZpmEventReporter.INSTANCE.trackPairs("PopupShow", pageId,
                "sectionId", "747",
                "popupname", "分享海报");
        if (!((StringUtils) ServiceRegistry.stringUtils).isEmpty(getParams().getExtraString("type"))) {
            customFlag = getParams().getExtraString("type");
        }
        if (!((StringUtils) ServiceRegistry.stringUtils).isEmpty(getParams().getExtraString("poster_type"))) {
            posterType = getParams().getExtraString("poster_type");
        }
        ShareInfoProxy proxy = shareDialogState.shareInfo;
        if (proxy != null) {
            editGoodsButton.setVisibility(View.GONE);
        } else {
            editGoodsButton.setVisibility(View.GONE);
        }
        // The thumbnail is used only when the share model and share content both exist.
        if (shareDialogState.shareModel != null && proxy != null && proxy.shareContent != null) {
            byte[] view = proxy.shareContent.thumbnail;
            // posterBytes is assigned before the null check, so a missing thumbnail leaves it null
            // and disables saving.
            posterBytes = view;
            if (view != null) {
                // decodeByteArray returns null for bytes it cannot decode, which leaves the view
                // without a bitmap.
                posterImage.setImageBitmap(BitmapFactory.decodeByteArray(view, 0, view.length));
            }
        }
        EventReporter.report(((ContextResources) ServiceRegistry.appInfo).getContext(), "pagePosterShare", "posterShareDialogShow", "type", source);
        ZpmEventTracker.INSTANCE.reportPopupShow(context, "pagePosterShare", posterType);
    }

    @Override
    public void onClick(View v) {

        // Cancel closes the dialog and reports the close with sort id 0.
        if (ViewIds.tv_poster_share_layout_cancel == v.getId()) {
            closeDialog();
            ZpmEventReporter.INSTANCE.trackPairs("clickClose", pageId,
                    "sortId", "0",
                    "sectionId", "747",
                    "popupname", "分享海报");
            ZpmEventTracker.INSTANCE.reportPopupClick(context, "pagePosterShare", posterType, 0,"取消");
        } else if (ViewIds.tv_edit_goods_share == v.getId()) {
            // The edit button closes this dialog and opens another, tagged posterEditShareDialog,
            // with the same share state and the current source as its from extra.
            closeDialog();
            EventReporter.report(((ContextResources) ServiceRegistry.appInfo).getContext(), "pagePosterShare", "postPosterCustomClick", "type", source);
            ZpmEventReporter.INSTANCE.trackPairs("PopupClick", pageId,
                    "sectionId", "747",
                    "sortId", "0",
                    "sortName", "重新选择列表商品",
                    "popupname", "分享海报");
            // Null-safe read: the new dialog gets null state when either the params or their data
            // are missing.
            ShareDialogState shareState = getParams() == null || getParams().data == null ? null : getParams().data;
            // Showing needs the activity's support fragment manager, so nothing opens when the
            // context is not a BaseActivity.
            if (context instanceof BaseActivity) {
                DialogLauncher dialogLauncher = DialogLauncher.create();
                dialogLauncher.tag = "posterEditShareDialog";
                DialogLayoutConfig dialogLayoutConfig = new DialogLayoutConfig();
                dialogLayoutConfig.gravity = 7;
                dialogLayoutConfig.cancelable = true;
                dialogLayoutConfig.cancelable = true;
                dialogLauncher.config = dialogLayoutConfig;
                DialogArgs<ShareDialogState> dialogArgs = new DialogArgs<>();
                dialogArgs.data = shareState;
                dialogLauncher.dialogData = dialogArgs.putExtraString("from", source);
                dialogLauncher.callback = new DialogCallback() {
                    @Override
                    public void onResult(PopupInfo result) {
                    }
                };
                dialogLauncher.show(((BaseActivity) context).getSupportFragmentManager());

            }
        }
    }

    @Override
    public void onChildClick(BaseRecyclerViewHolder holder, int position, Object data, Object subPosition) {
        // The item is the ShareTarget at that position; a platform outside the four cases still
        // reports a click, with an empty button name.
        ShareTarget shareTarget = (ShareTarget) data;
        String buttonName = "";
        switch (shareTarget.platform) {
            case WEIXIN:
                shareToWeixin();
                buttonName = "微信好友";
                break;
            case WEIXIN_ZONE:
                shareToWeixinZone();
                buttonName = "朋友圈";
                break;
            case SINA_WEIBO:
                shareToSinaWeibo();
                buttonName = "微博";
                break;
            case SAVE_PIC:
                saveToCamera();
                buttonName = "保存图片";
                break;
            default:
                break;
        }
        // The popup click uses a 1-based index while the ZPM share click uses the raw position, so
        // the third cell reports 3 and sortId "2".
        ZpmEventTracker.INSTANCE.reportPopupClick(context, "pagePosterShare", posterType, position + 1,buttonName) ;
        String sortId = position + "";
        reportZpmClick(sortId, buttonName);
    }

    @Override
    public void onChildLongClick(BaseRecyclerViewHolder holder, int position, Object data, Object subPosition) {
        ShareTarget shareTarget = (ShareTarget) data;

    }

    private void reportZpmClick(String sortId, String buttonName) {
        ZpmEventReporter.INSTANCE.trackPairs("shareClick", pageId,
                "sectionId", "747",
                "sortId",sortId,
                "sortName",buttonName,
                "shareType","image");
    }

    /**
     * Unlike the WEIXIN targets, Weibo first saves the poster, and PosterShareCallback then calls
     * prepareShare and may set the saved result as the share url.
     */
    @Override
    public void shareToSinaWeibo() {
        EventReporter.report(((ContextResources) ServiceRegistry.appInfo).getContext(), "pagePosterShare", "SHARELOGGERKEYSINA", "type", source, "isCustom", customFlag);
        saveImage(SharePlatform.SINA_WEIBO);
    }

    @Override
    public void shareToWeixinZone() {
        EventReporter.report(((ContextResources) ServiceRegistry.appInfo).getContext(), "pagePosterShare", "SHARELOGGERKEYPENGYOUQUAN", "type", source, "isCustom", customFlag);
        prepareShare(SharePlatform.WEIXIN_ZONE);
    }

    @Override
    public void shareToWeixin() {
        EventReporter.report(((ContextResources) ServiceRegistry.appInfo).getContext(), "pagePosterShare", "SHARELOGGERKEYWEIXIN", "type", source, "isCustom", customFlag);
        prepareShare(SharePlatform.WEIXIN);
    }

    /**
     * Save-only action: marks the activity busy and saves posterBytes, and SavePosterCallback then
     * clears the busy state and shows the toast.
     */
    protected void saveToCamera() {
        EventReporter.report(((ContextResources) ServiceRegistry.appInfo).getContext(), "pagePosterShare", "shareDownloadClicked", "type", source, "isCustom", customFlag);
        if (context instanceof BaseActivity && posterBytes != null) {
            BaseActivity baseActivity = (BaseActivity) context;
            String errorMsg = "Save pic fail:%s";
            try {
                baseActivity.setOnBusy(true);
                PosterImageUtil.saveImage(baseActivity, posterBytes, new SavePosterCallback(this, baseActivity));
            } catch (Throwable it) {
                baseActivity.setOnBusy(false);
                showSaveToast(false);
                Logger2.error(errorMsg, it.toString());
            }
        } else {
            // When the context is not a BaseActivity or there is no poster, nothing is saved and
            // no toast appears.
            Logger2.warn("Please use baseActivity eg: content instanceof  baseActivity");
        }
        // The dialog closes at once in every case, before an asynchronous save result arrives.
        closeDialog();
    }

    /**
     * Saves the poster before a share; every branch ends in prepareShare, through
     * PosterShareCallback or directly here, so a failed save still shares with the unchanged share
     * info.
     */
    private void saveImage(SharePlatform sharePlatform) {
        String errorMsg = "Save pic fail:%s";
        if (context instanceof BaseActivity && posterBytes != null) {
            BaseActivity baseActivity = (BaseActivity) context;
            try {
                baseActivity.setOnBusy(true);
                PosterImageUtil.saveImage(baseActivity, posterBytes, new PosterShareCallback(this, baseActivity, sharePlatform));
            } catch (Throwable it) {
                baseActivity.setOnBusy(false);
                prepareShare(sharePlatform);
                Logger2.error(errorMsg, it.toString());
            }
        } else {
            prepareShare(sharePlatform);
            Logger2.warn("Please use baseActivity eg: content instanceof  baseActivity");
        }

    }

    /**
     * Only a successful save reports the shareSuccess event; a failure shows the localized failure
     * text in the red style.
     */
    public final void showSaveToast(boolean result){
        if (result) {
            ToastUtils.makeAppText("保存成功，请在相册中查看", ToastStyle.tertiaryStyle).show();
            ZpmEventReporter.INSTANCE.trackPairs("shareSuccess", pageId,
                    "sectionId", "747",
                    "shareType","image",
                    "sortName","保存图片");
        } else {
            ToastUtils.makeAppText(context.getString(StringResources.pg_save_fail), ToastStyle.redStyle).show();
        }
    }

    /**
     * Common end point of every share path, whether reached directly or from PosterShareCallback.
     */
    public final void prepareShare(SharePlatform sharePlatform) {
        //无论是否取消分享 都打点页面分享
        PageShareHandler statsHelper = getStatsHelper();
        if(null!=statsHelper){
            // This runs before the null check, so the page share is logged even when there is no
            // share info and nothing is sent.
            statsHelper.logPageShare(getShareInfo());
        }
        if(null == getShareInfo()){
            return;
        }
        // The platform is written into the dialog's share info, which ShareManager then reads to
        // pick the channel.
        getShareInfo().sharePlatform = sharePlatform;
        ShareManager.share(getShareInfo(), getStatsHelper());
        closeDialog();
    }

}
