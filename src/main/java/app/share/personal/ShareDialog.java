/*
 * Shows a share sheet that reads its ShareInfoProxy and PageShareHandler from args.data, attaches
 * itself as click listener to the icons of a ShareIconIds menu in onBindView, and routes each tap
 * through onClick to one target method. The platform methods log through the handler, set
 * sharePlatform on the shared ShareInfoProxy, pass both to ShareManager.share and close the
 * dialog. Copy-link instead sends a ShareLinkRequest, and the static accessors expose the
 * clipboard and URL steps to other classes. Taps, closes and the popup showing are also tracked
 * through ZpmEventReporter when the top activity's simple class name is ZZFlutterActivity. Every
 * method first asks PatchProxy with changeQuickRedirect and its own id, and returns the redirected
 * result when isSupported is set.
 */
package app.share.personal;

import android.app.Activity;
import android.content.Context;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.base.page.BaseActivity;
import com.ralsavex.base.poster.manager.SharePosterManager;
import com.ralsavex.base.share.model.SharePlatform;
import com.ralsavex.base.share.proxy.ShareInfoProxy;
import com.ralsavex.module.privacy.permission.RequestParams;
import com.ralsavex.module.privacy.permission.UsageScene;
import com.ralsavex.netcontroller.entity.FormRequestEntity;
import com.ralsavex.uilib.dialog.config.DialogDataType;
import com.ralsavex.zpm.ZPMManager;

import app.color.StringResources;
import app.color.ViewIds;
import app.share.base.ImageShareTask;
import app.share.base.ShareHandler;
import app.share.base.ShareHelper;
import app.share.dialog.ShareDialogState;
import app.share.link.ShareLinkRequest;
import app.share.list.ShareLinkHelper;
import app.share.menu.PosterShareMenu;
import app.share.menu.ShareIconProvider;
import app.share.page.PageShareHandler;
import app.share.page.ShareIconIds;
import app.share.platform.ShareManager;
import app.share.task.UrlUtils;
import module.account.info.AccountInfo;
import module.account.info.AccountInfoHolder;
import lib.platform.infra.privacy.PrivacyModule;
import module.privacy.permission.PermissionItem;
import app.permission.request.PermissionManager;
import module.privacy.permission.scene.PermissionScenes;
import app.privacy.permission.event.PermissionDescriptions;
import app.service.adapter.ServiceRegistry;
import textkit.builder.common.StringBuilders;
import i.trace.core.EventReporter;
import app.dialog.model.DialogArgs;
import app.dialog3.BaseDialog;
import app.dialog3.DialogPresenter;
import app.toast.ToastStyle;
import app.toast.ToastUtils;
import app.base.util.DeviceInfoHolder;
import app.zpm.track.ZpmEventReporter;

import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * Registered under the data type name BasePageBaseShareDialog; the dialog is its own
 * OnClickListener, so every icon tap arrives in onClick and is told apart by view id.
 */
@DialogDataType(name = "BasePageBaseShareDialog")
public class ShareDialog extends BaseDialog<ShareDialogState> implements View.OnClickListener {
    /**
     * Shared by every method here: each passes it with its own numeric id to PatchProxy.proxy, and
     * when the returned result has isSupported set, the method returns that result, or nothing,
     * instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Logs the tap before checking shareInfo, so the log call can receive null; on null shareInfo
     * the method returns without closing the dialog. Otherwise it stamps QQ onto the shared
     * ShareInfoProxy, which ShareManager.share then reads, and closes.
     */
    public void shareToQq() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2262, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PageShareHandler pageShareHandler = getStatsHelper();
        if (pageShareHandler != null) {
            ShareInfoProxy shareInfo = getShareInfo();
            // The handler's own redirect (id 1985) can take the call; only when it does not is
            // logShareEvent called with the QQ key. The other platform methods, bind, copy and
            // close follow the same pattern with their own ids and keys.
            if (!PatchProxy.proxy(new Object[]{shareInfo}, pageShareHandler, PageShareHandler.changeQuickRedirect, false, 1985, new Class[]{ShareInfoProxy.class}, Void.TYPE).isSupported) {
                pageShareHandler.logShareEvent("PAGESHARE", "SHARELOGGERKEYQQ", shareInfo);
            }
        }
        if (getShareInfo() == null) {
            return;
        }
        getShareInfo().sharePlatform = SharePlatform.QQ;
        // getStatsHelper is read again here and passed on as is, even when it is null.
        ShareManager.share(getShareInfo(), getStatsHelper());
        closeDialog();
    }

    /**
     * Reads args.data.shareModel; the catch turns a null args or data into a null result, so every
     * caller has to check for null.
     */
    public PageShareHandler getStatsHelper() {
        PageShareHandler pageShareHandler;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2252, new Class[0], PageShareHandler.class);
        if (proxy.isSupported) {
            return (PageShareHandler) proxy.result;
        }
        try {
            pageShareHandler = this.args.data.shareModel;
        } catch (Throwable unused) {
            pageShareHandler = null;
        }
        return pageShareHandler;
    }

    /**
     * Same lookup as getStatsHelper for args.data.shareInfo; a null result means there is nothing
     * to share, and the share methods return early on it.
     */
    public ShareInfoProxy getShareInfo() {
        ShareInfoProxy shareInfoProxy;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2253, new Class[0], ShareInfoProxy.class);
        if (proxy.isSupported) {
            return (ShareInfoProxy) proxy.result;
        }
        try {
            shareInfoProxy = this.args.data.shareInfo;
        } catch (Throwable unused) {
            shareInfoProxy = null;
        }
        return shareInfoProxy;
    }

    /**
     * The text of the ShareInfoProxy serves as the URL; null when there is no shareInfo.
     */
    public final String getShareUrl() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2254, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        ShareInfoProxy shareInfo = getShareInfo();
        if (shareInfo != null) {
            return shareInfo.getText();
        }
        return null;
    }

    /**
     * Only tracks when the top activity's simple class name is ZZFlutterActivity; since just the
     * simple name is compared, a class of that name in any package matches. sortId and sortName
     * pass through unchanged, e.g. Moments sends 1, WeChat 0, QQ 2, Qzone 3, Weibo 4.
     */
    public final void reportShareClick(String sortId, String sortName) {
        if (PatchProxy.proxy(new Object[]{sortId, sortName}, this, changeQuickRedirect, false, 2256, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Activity topActivity = ZPMManager.INSTANCE.getTopActivity();
        if (topActivity != null && "ZZFlutterActivity".equals(topActivity.getClass().getSimpleName())) {
            ZpmEventReporter.INSTANCE.trackPairs("shareClick", "A1011", "sectionId", "746", "sortId", sortId, "sortName", sortName, "shareType", "text");
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2255, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Auto-tracking sees every tap, including taps that match no icon.
        AutoTrackClick.INSTANCE.autoTrackOnClick(view);
        // With no menu nothing else happens. Ids are compared in a fixed order, so if a menu gave
        // two icons the same id only the first match runs.
        ShareIconIds iconIds = getIconIds();
        if (iconIds != null) {
            if (view.getId() == iconIds.getMomentsIconId()) {
                shareToWeixinZone();
                reportShareClick("1", "朋友圈");
            } else if (view.getId() == iconIds.getWeixinIconId()) {
                shareToWeixin();
                reportShareClick("0", "微信好友");
            } else if (view.getId() == iconIds.getQzoneIconId()) {
                shareToQzone();
                reportShareClick("3", "QQ空间");
            } else if (view.getId() == iconIds.getQqIconId()) {
                // QQ and Weibo report the tap before sharing, the other targets after.
                reportShareClick("2", "QQ");
                shareToQq();
            } else if (view.getId() == iconIds.getWeiboIconId()) {
                reportShareClick("4", "微博");
                shareToSinaWeibo();
            } else if (view.getId() == iconIds.getCopyLinkIconId()) {
                copyShareUrl();
                // Copy-link reports sortId 1 in the poster menu and 0 in any other menu.
                if (iconIds instanceof PosterShareMenu) {
                    reportShareClick("1", "复制链接");
                } else {
                    reportShareClick("0", "复制链接");
                }
            } else if (view.getId() == iconIds.getCloseIconId()) {
                // The dialog is closed first; the close track then fires only under the Flutter
                // top activity.
                closeFromIcon();
                Activity topActivity = ZPMManager.INSTANCE.getTopActivity();
                if (topActivity != null && "ZZFlutterActivity".equals(topActivity.getClass().getSimpleName())) {
                    ZpmEventReporter.INSTANCE.trackPairs("clickClose", "A1011", "sortId", "0", "sectionId", "746", "popupname", "分享弹窗");
                }
            } else if (iconIds instanceof PosterShareMenu) {
                if (view.getId() == ViewIds.poster_share_icon) {
                    Activity topActivity2 = ZPMManager.INSTANCE.getTopActivity();
                    if (topActivity2 == null || !"ZZFlutterActivity".equals(topActivity2.getClass().getSimpleName())) {
                        shareLinkInList();
                    } else {
                        sharePosterInFlutter();
                    }
                    reportShareClick("0", "列表分享");
                }
            }
        }
    }

    /**
     * onBindView, onClick and getIconLayoutId all treat a null result as no menu: no listeners, no
     * dispatch and a layout id of 0. A redirect can supply the menu.
     */
    public ShareIconIds getIconIds() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2251, new Class[0], ShareIconIds.class);
        if (proxy.isSupported) {
            return (ShareIconIds) proxy.result;
        }
        try {
            Objects.requireNonNull(this.args.data);
        } catch (Throwable unused) {
        }
        return null;
    }

    /**
     * Closes before checking shareInfo, so unlike the platform methods it closes even when there
     * is nothing to share. Only a BaseActivity context goes on to the poster manager; any other
     * context ends after the close.
     */
    private void sharePosterInFlutter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2257, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        closeDialog();
        if (getShareInfo() == null) {
            return;
        }
        Context context = this.context;
        if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            DialogArgs<ShareDialogState> dialogArgs = this.args;
            // Null-safe read of args.data; the poster manager receives null when args or data is
            // absent.
            ShareDialogState shareDialogState = (dialogArgs == null || dialogArgs.data == null) ? null : dialogArgs.data;
            // Sets sectionId 747 in the extras of the shared ShareInfoProxy, distinct from the 746
            // this dialog tracks under, before the poster manager reads it.
            getShareInfo().extras.put("sectionId", "747");
            SharePosterManager.Companion.getInstance().share(getShareInfo(), baseActivity, shareDialogState, "1", "0", false);
        }
    }

    /**
     * Like the poster path, closes first and then returns on null shareInfo.
     */
    private void shareLinkInList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2258, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        closeDialog();
        if (getShareInfo() == null) {
            return;
        }
        // The helper comes from a static redirect (id 2365) when one handles it, otherwise from a
        // new ShareLinkHelper.
        PatchProxyResult helperResult = PatchProxy.proxy(new Object[0], null, ShareLinkHelper.changeQuickRedirect, true, 2365, new Class[0], ShareLinkHelper.class);
        ShareLinkHelper shareLinkHelper = helperResult.isSupported ? (ShareLinkHelper) helperResult.result : new ShareLinkHelper();
        ShareInfoProxy shareInfo = getShareInfo();
        PageShareHandler pageShareHandler = getStatsHelper();
        ShareLinkHolder shareLinkTarget = new ShareLinkHolder(this);
        Objects.requireNonNull(shareLinkHelper);
        // When the helper's redirect (id 2367) does not take the call, the list-button event is
        // reported under the current account uid unless the route service says "1" is null or
        // empty, and then the static startShare runs.
        if (!PatchProxy.proxy(new Object[]{shareInfo, pageShareHandler, "1", shareLinkTarget, new Byte((byte) 0)}, shareLinkHelper,
                ShareLinkHelper.changeQuickRedirect, false, 2367,
                new Class[]{ShareInfoProxy.class, ShareHandler.class, String.class, ShareLinkHelper.ShareLinkTarget.class, boolean.class},
                Void.TYPE).isSupported) {
            if (!ServiceRegistry.getRouteService().isNullOrEmpty("1", false)) {
                EventReporter.report(AccountInfoHolder.current.getUid(), "pagehomepage", "SHARELISTBUTTONCLICK", "type", "1");
            }
            Objects.requireNonNull(shareInfo);
            ShareLinkHelper.startShare();
        }
    }

    /**
     * Logs the close under topShareMoreCloseClick when a handler exists, then closes; logging
     * comes first so it runs while the dialog is still open.
     */
    private void closeFromIcon() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2266, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PageShareHandler statsHelper = getStatsHelper();
        if (statsHelper != null) {
            ShareInfoProxy shareInfo = getShareInfo();
            if (!PatchProxy.proxy(new Object[]{shareInfo}, statsHelper, PageShareHandler.changeQuickRedirect, false, 1982, new Class[]{ShareInfoProxy.class}, Void.TYPE).isSupported) {
                statsHelper.logShareEvent("PAGESHARE", "topShareMoreCloseClick", shareInfo);
            }
        }
        closeDialog();
    }

    private void copyShareUrl() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2264, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The copied toast shows as soon as the tap is handled, before the link request is sent or
        // answered.
        ToastUtils.makeAppText(ServiceRegistry.getBaseService().getString(StringResources.has_copy_link_to_clip), ToastStyle.tertiaryStyle).show();
        PageShareHandler pageShareHandler = getStatsHelper();
        if (pageShareHandler != null) {
            ShareInfoProxy shareInfo = getShareInfo();
            if (!PatchProxy.proxy(new Object[]{shareInfo}, pageShareHandler, PageShareHandler.changeQuickRedirect, false, 1983, new Class[]{ShareInfoProxy.class}, Void.TYPE).isSupported) {
                pageShareHandler.logShareEvent("PAGESHARE", "mCopyShareUrl", shareInfo);
            }
        }
        // Builds the request from a fresh FormRequestEntity; requireNonNull below throws if no
        // request comes back.
        ShareLinkRequest shareLinkRequest = FormRequestEntity.get().addReqParamInfo(ShareLinkRequest.class);
        String shareUrl = getShareUrl();
        Objects.requireNonNull(shareLinkRequest);
        // A redirect (id 2246) may return a different request to send. Otherwise a non-empty URL
        // gets a source tag and becomes the longurl body; an empty or null URL is sent with no
        // longurl body.
        PatchProxyResult requestResult = PatchProxy.proxy(new Object[]{shareUrl}, shareLinkRequest, ShareLinkRequest.changeQuickRedirect, false, 2246, new Class[]{String.class}, ShareLinkRequest.class);
        if (requestResult.isSupported) {
            shareLinkRequest = (ShareLinkRequest) requestResult.result;
        } else if (!TextUtils.isEmpty(shareUrl)) {
            // The tag is added only when zzfrom appears nowhere in the URL text, even in a path,
            // so an existing tag is kept; a URL without it gets zzfrom=LinkCopy appended by
            // UrlUtils.appendQuery.
            if (!shareUrl.contains("zzfrom")) {
                shareUrl = UrlUtils.appendQuery(shareUrl, "zzfrom=LinkCopy");
            }
            FormRequestEntity entity = shareLinkRequest.entity;
            if (entity != null) {
                entity.addBody("longurl", shareUrl);
            }
        }
        // The reply goes to a ShareLinkRequestCallback holding this dialog; the dialog closes
        // right after sending, without waiting for it.
        shareLinkRequest.send(null, new ShareLinkRequestCallback(this));

        closeDialog();
    }

    /**
     * Static entry that lets other classes put text on the clipboard through a given dialog. It
     * passes two redirects, the static one (2268) and the dialog's own (2265), and does nothing
     * for text the route service reports as empty.
     */
    public static void accessCopyToClipboard(ShareDialog shareDialog, String text) {
        if (PatchProxy.proxy(new Object[]{shareDialog, text}, null, changeQuickRedirect, true, 2268, new Class[]{ShareDialog.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null dialog throws NullPointerException here, before any clipboard work.
        Objects.requireNonNull(shareDialog);
        if (PatchProxy.proxy(new Object[]{text}, shareDialog, changeQuickRedirect, false, 2265, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (ServiceRegistry.getRouteService().isEmpty(text, false)) {
            return;
        }
        // "clipboard" is the Context.CLIPBOARD_SERVICE name; android.content.ClipboardManager
        // extends the older android.text.ClipboardManager, so the cast holds and setText replaces
        // the clip with plain text.
        ClipboardManager clipboardManager = (ClipboardManager) ServiceRegistry.getBaseService().getContext().getSystemService("clipboard");
        if (clipboardManager != null) {
            clipboardManager.setText(text);
        }
    }

    /**
     * Static entry to getShareUrl for other classes; a null dialog throws NullPointerException
     * unless a redirect handles the call.
     */
    public static String accessShareUrl(ShareDialog shareDialog) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{shareDialog}, null, changeQuickRedirect, true, 2267, new Class[]{ShareDialog.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return shareDialog.getShareUrl();
    }

    /**
     * Same steps as shareToQq, with the SINA_WEIBO platform and the SHARELOGGERKEYSINA log key.
     */
    public void shareToSinaWeibo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2263, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PageShareHandler pageShareHandler = getStatsHelper();
        if (pageShareHandler != null) {
            ShareInfoProxy shareInfo = getShareInfo();
            if (!PatchProxy.proxy(new Object[]{shareInfo}, pageShareHandler, PageShareHandler.changeQuickRedirect, false, 1984, new Class[]{ShareInfoProxy.class}, Void.TYPE).isSupported) {
                pageShareHandler.logShareEvent("PAGESHARE", "SHARELOGGERKEYSINA", shareInfo);
            }
        }
        if (getShareInfo() == null) {
            return;
        }
        getShareInfo().sharePlatform = SharePlatform.SINA_WEIBO;
        ShareManager.share(getShareInfo(), getStatsHelper());
        closeDialog();
    }

    /**
     * Same steps as shareToQq, with the Q_ZONE platform and the SHARELOGGERKEYZONE log key.
     */
    public void shareToQzone() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2261, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PageShareHandler pageShareHandler = getStatsHelper();
        if (pageShareHandler != null) {
            ShareInfoProxy shareInfo = getShareInfo();
            if (!PatchProxy.proxy(new Object[]{shareInfo}, pageShareHandler, PageShareHandler.changeQuickRedirect, false, 1986, new Class[]{ShareInfoProxy.class}, Void.TYPE).isSupported) {
                pageShareHandler.logShareEvent("PAGESHARE", "SHARELOGGERKEYZONE", shareInfo);
            }
        }
        if (getShareInfo() == null) {
            return;
        }
        getShareInfo().sharePlatform = SharePlatform.Q_ZONE;
        ShareManager.share(getShareInfo(), getStatsHelper());
        closeDialog();
    }

    /**
     * Logs, returns without closing on null shareInfo, rewrites the content for coterie pages,
     * then stamps WEIXIN_ZONE, shares and closes.
     */
    public void shareToWeixinZone() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2259, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PageShareHandler pageShareHandler = getStatsHelper();
        if (pageShareHandler != null) {
            ShareInfoProxy shareInfo = getShareInfo();
            if (!PatchProxy.proxy(new Object[]{shareInfo}, pageShareHandler, PageShareHandler.changeQuickRedirect, false, 1988, new Class[]{ShareInfoProxy.class}, Void.TYPE).isSupported) {
                pageShareHandler.logShareEvent("PAGESHARE", "SHARELOGGERKEYPENGYOUQUAN", shareInfo);
            }
        }
        if (getShareInfo() == null) {
            return;
        }
        // For pageType coterie or coterieQuestions, the description is appended after one space
        // and the content is changed in place on the shared ShareInfoProxy. E.g. content "Deal"
        // with description "Today" becomes "Deal Today"; an empty description leaves "Deal".
        if ("coterie".equals(getShareInfo().pageType) || "coterieQuestions".equals(getShareInfo().pageType)) {
            // append the description to the shared content
            ShareInfoProxy shareInfo = getShareInfo();
            StringBuilder builder = new StringBuilder();
            ShareInfoProxy contentSource = getShareInfo();
            Objects.requireNonNull(contentSource);
            // The current content comes from the getter redirect (2197) when it is set, else
            // straight from shareBean.content; StringBuilder appends a null content as the text
            // null.
            PatchProxyResult contentResult = PatchProxy.proxy(new Object[0], contentSource, ShareInfoProxy.changeQuickRedirect, false,
                    2197, new Class[0], String.class);
            String content = builder.append(contentResult.isSupported ? (String) contentResult.result : contentSource.shareBean.content)
                    .append(TextUtils.isEmpty(getShareInfo().getDescription()) ? "" : StringBuilders.newBuilder(" ").append(getShareInfo().getDescription()).toString()).toString();
            Objects.requireNonNull(shareInfo);
            // The setter redirect (2196) can take the write; otherwise shareBean.content is set
            // directly.
            if (!PatchProxy.proxy(new Object[]{content, new Byte((byte) 0)}, shareInfo, ShareInfoProxy.changeQuickRedirect, false,
                    2196, new Class[]{String.class, boolean.class}, Void.TYPE).isSupported) {
                shareInfo.shareBean.content = content;
            }
        }
        Objects.requireNonNull(getShareInfo());
        if (!TextUtils.isEmpty((String) null)) {
            ShareHelper shareHelper = ShareHelper.create();
            ShareInfoProxy shareInfo = getShareInfo();
            PageShareHandler statsHelper = getStatsHelper();
            Objects.requireNonNull(shareHelper);
            if (!PatchProxy.proxy(new Object[]{shareInfo, statsHelper}, shareHelper, ShareHelper.changeQuickRedirect, false, 2102,
                    new Class[]{ShareInfoProxy.class, ShareHandler.class}, Void.TYPE).isSupported) {
                WeakReference<BaseActivity> activityRef = shareInfo.activityRef;
                BaseActivity activity;
                if (activityRef != null) {
                    activity = activityRef.get();
                } else {
                    activity = null;
                }
                if (activity != null && !TextUtils.isEmpty((String) null)) {
                    shareInfo.sharePlatform = SharePlatform.WEIXIN_ZONE;
                    UsageScene usageScene = PermissionScenes.shareImage.usageScene;
                    ChangeQuickRedirect privacyRedirect = PrivacyModule.changeQuickRedirect;
                    PermissionManager.INSTANCE.requestPermission(activity,
                            RequestParams.create().setUsageScene(usageScene)
                                    .addPermission(new PermissionItem("android.permission.WRITE_EXTERNAL_STORAGE",
                                            PermissionDescriptions.build(PermissionScenes.permissions.storage.id, usageScene.getSceneId(), "保存分享图片"))),
                            new ImageShareTask(shareHelper, shareInfo, statsHelper));
                } else {
                    statsHelper.showShareText(shareInfo, "参数错误");
                    shareHelper.showFailure(shareInfo, "参数错误");
                }
            }
            closeDialog();
            return;
        }
        Objects.requireNonNull(getShareInfo());
        getShareInfo().sharePlatform = SharePlatform.WEIXIN_ZONE;
        ShareManager.share(getShareInfo(), getStatsHelper());
        closeDialog();
    }

    /**
     * Differs from the other platforms only in logging through logPageShare, which receives
     * getShareInfo even when that is null.
     */
    public void shareToWeixin() {
        if (PatchProxy.proxy(new Object[0], this, ShareDialog.changeQuickRedirect, false, 2260, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PageShareHandler pageShareHandler = getStatsHelper();
        if (pageShareHandler != null) {
            pageShareHandler.logPageShare(getShareInfo());
        }
        if (getShareInfo() == null) {
            return;
        }
        getShareInfo().sharePlatform = SharePlatform.WEIXIN;
        ShareManager.share(getShareInfo(), getStatsHelper());
        closeDialog();
    }

    /**
     * The icon menu decides the layout; with no menu this returns 0.
     */
    @Override
    public int getIconLayoutId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2249, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        ShareIconIds iconIds = getIconIds();
        if (iconIds != null) {
            return iconIds.getLayoutId();
        }
        return 0;
    }

    /**
     * Tracks the popup being shown, again only when the top activity is ZZFlutterActivity.
     */
    @Override
    public void onPopupShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2250, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Activity topActivity = ZPMManager.INSTANCE.getTopActivity();
        if (topActivity != null && "ZZFlutterActivity".equals(topActivity.getClass().getSimpleName())) {
            ZpmEventReporter.INSTANCE.trackPairs("PopupShow", "A1011", "sectionId", "746", "popupname", "分享弹窗");
        }
    }

    @Override
    public void onBindView(DialogPresenter dialogPresenter, @NonNull View view) {
        if (PatchProxy.proxy(new Object[]{dialogPresenter, view}, this, changeQuickRedirect, false, 2248, new Class[]{DialogPresenter.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only ShareIconProvider menus get their row spacing recomputed; other menus keep the
        // layout's own margins.
        ShareIconIds iconIds = getIconIds();
        if (iconIds instanceof ShareIconProvider) {
            int screenWidth = DeviceInfoHolder.deviceInfo.getScreenWidth();
            int dpToPx = ServiceRegistry.getNetworkService().dpToPx(22.0f);
            int dpToPx2 = ServiceRegistry.getNetworkService().dpToPx(48.0f);
            // Leftover width after 22 dp of padding on each side and five 48 dp icons, split into
            // four gaps with integer division. E.g. with dpToPx giving 66 and 144 on a 1080 px
            // screen: (1080 - 66 - 66 - 720) / 4 = 57 px. A screen narrower than padding plus
            // icons yields a negative gap, which is applied as is.
            int i = (((screenWidth - dpToPx) - dpToPx) - (dpToPx2 * 5)) / 4;

            // All four views must exist in a ShareIconProvider layout and carry RelativeLayout
            // params; a missing view throws NullPointerException and other params throw
            // ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.findViewById(ViewIds.weixin_icon).getLayoutParams();
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) view.findViewById(ViewIds.pengyouquan_icon).getLayoutParams();
            RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) view.findViewById(ViewIds.kongjian_icon).getLayoutParams();
            RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) view.findViewById(ViewIds.weibo_icon).getLayoutParams();

            // weixin_icon and pengyouquan_icon take the gap as end margin, kongjian_icon and
            // weibo_icon as start margin.
            layoutParams.setMarginEnd(i);
            layoutParams2.setMarginEnd(i);
            layoutParams3.setMarginStart(i);
            layoutParams4.setMarginStart(i);

            // Margins changed on existing params need requestLayout before the new spacing is
            // measured and drawn.
            view.requestLayout();
        }
        if (iconIds != null) {
            // The menu binds its copy-link view first; then each of the seven menu ids found in
            // this layout gets this dialog as listener, and ids absent from the layout are
            // skipped.
            iconIds.bindCopyLinkView(this, view);
            int momentsIconId = iconIds.getMomentsIconId();
            int weixinIconId =    iconIds.getWeixinIconId();
            int qzoneIconId =     iconIds.getQzoneIconId();
            int qqIconId =        iconIds.getQqIconId();
            int weiboIconId =     iconIds.getWeiboIconId();
            int copyLinkIconId =  iconIds.getCopyLinkIconId();
            int closeIconId =     iconIds.getCloseIconId();
            View findViewById = view.findViewById(momentsIconId);
            if (findViewById != null) {
                findViewById.setOnClickListener(this);
            }
            View findViewById2 = view.findViewById(weixinIconId);
            if (findViewById2 != null) {
                findViewById2.setOnClickListener(this);
            }
            View findViewById3 = view.findViewById(qzoneIconId);
            if (findViewById3 != null) {
                findViewById3.setOnClickListener(this);
            }
            View findViewById4 = view.findViewById(qqIconId);
            if (findViewById4 != null) {
                findViewById4.setOnClickListener(this);
            }
            View findViewById5 = view.findViewById(weiboIconId);
            if (findViewById5 != null) {
                findViewById5.setOnClickListener(this);
            }
            View findViewById6 = view.findViewById(copyLinkIconId);
            if (findViewById6 != null) {
                findViewById6.setOnClickListener(this);
            }
            View findViewById7 = view.findViewById(closeIconId);
            if (findViewById7 != null) {
                findViewById7.setOnClickListener(this);
            }
            // The SHARELOGGERKEY event is logged at bind time, only when both a menu and a handler
            // exist.
            PageShareHandler pageShareHandler = getStatsHelper();
            if (pageShareHandler != null) {
                ShareInfoProxy shareInfo = getShareInfo();
                if (!PatchProxy.proxy(new Object[]{shareInfo}, pageShareHandler, PageShareHandler.changeQuickRedirect, false, 1981, new Class[]{ShareInfoProxy.class}, Void.TYPE).isSupported) {
                    pageShareHandler.logShareEvent("PAGESHARE", "SHARELOGGERKEY", shareInfo);
                }
            }
        }
        // Poster menus add the fixed poster icon, which onClick checks only after all menu ids
        // have missed.
        if (iconIds instanceof PosterShareMenu) {
            View posterShareView = view.findViewById(ViewIds.poster_share_icon);
            if (posterShareView != null) {
                posterShareView.setOnClickListener(this);
            }
        }
    }
}
