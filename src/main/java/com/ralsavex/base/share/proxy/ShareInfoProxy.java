/*
 * Holds what one share action needs and turns it into the parameter object of the chosen platform.
 * Callers fill shareContent, whose title gets a fixed default in the constructor and whose
 * description doubles as the share link. They also set sharePlatform and may attach mini-program
 * data in miniAppVo. appendFromTag then tags the link with a zzfrom value for that platform, and
 * buildPlatformParams dispatches to one builder per platform, each reading the shared
 * shareContent. Each method except the constructor first asks the PatchProxy hot-patch hook
 * whether a patch handles the call, and if so returns the patched result instead of running its
 * own body.
 */
package com.ralsavex.base.share.proxy;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.base.page.BaseActivity;
import com.ralsavex.base.share.framework.vo.MiniAppShareVo;
import com.ralsavex.base.share.model.SharePlatform;
import com.ralsavex.base.share.vo.ShareInfoBean;

import app.log.Logger2;
import app.share.base.ShareContent;
import app.share.platform.QqShareChannel;
import app.share.platform.QzoneShareChannel;
import app.share.platform.ShareChannel;
import app.share.platform.SinaShareHandler;
import app.share.platform.SupergroupShareHandler;
import app.share.platform.WxShareHandler;
import app.share.task.UrlUtils;
import app.service.adapter.ServiceRegistry;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class ShareInfoProxy {
    public static ChangeQuickRedirect changeQuickRedirect;
    public @Keep ShareInfoBean shareBean;

    public Map<String, String> extras = new HashMap<>();
    public boolean enabled = true;
    public boolean showSuccessToast;
    public String pageType;
    public SharePlatform sharePlatform;
    public ShareContent shareContent;
    public String url;
    /**
     * Held weakly so that keeping this proxy does not keep a finished activity from being
     * collected; it is set through setActivity.
     */
    public WeakReference<BaseActivity> activityRef;
    public MiniAppShareVo miniAppVo;

    /**
     * Every proxy starts with its own ShareContent whose title is a fixed default, so the builders
     * that copy the title have a value even when the caller sets none.
     */
    public ShareInfoProxy() {
        shareContent = new ShareContent();
        shareContent.title = "\u55b5\u96c6";
    }

    /**
     * 分享链接中没有 zzfrom 参数时，按分享平台追加
     */
    public void appendFromTag() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2215, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The text is the description, which setShareUrl also writes, so the link is both read and
        // rewritten through that one field.
        String text = getText();
        // Empty text is left alone. A link that already contains zzfrom anywhere is not tagged
        // again, so repeated calls add the parameter only once.
        if (!TextUtils.isEmpty(text) && !text.contains("zzfrom")) {
            // Platforms missing from the switch, such as COPY or POSTER_SHARE, keep this
            // WXTimeline default. sharePlatform must be set before the call, since switching on a
            // null enum throws NullPointerException.
            String platformName = "WXTimeline";
            switch (sharePlatform) {
                case WEIXIN_ZONE:
                    platformName = "WXTimeline";
                    break;
                case WEIXIN:
                    platformName = "WXSession";
                    break;
                case SINA_WEIBO:
                    platformName = "Weibo";
                    break;
                case WEIBO_SUPERGROUP:
                    platformName = "WeiboSuperGroup";
                    break;
                case Q_ZONE:
                    platformName = "QQZone";
                    break;
                case QQ:
                    platformName = "QQ";
                    break;
            }
            // Example: with sharePlatform WEIXIN the parameter passed is zzfrom=WXSession, and the
            // result replaces both description and label.
            setShareUrl(UrlUtils.addParam(text, "zzfrom=" + platformName));
        }
    }

    public void setText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 2204, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The value goes to localImagePath, not to the description that getText returns, so
        // setText and getText do not round-trip.
        this.shareContent.localImagePath = text;
    }

    public String getText() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2211, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return this.shareContent.getDescription();
    }

    public void setShareUrl(String shareUrl) {
        if (PatchProxy.proxy(new Object[]{shareUrl}, this, changeQuickRedirect, false, 2212, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Writing description and label together keeps targetUrl and siteUrl in the Qzone params
        // equal, unless label is changed separately.
        this.shareContent.description = shareUrl;
        this.shareContent.label = shareUrl;
    }

    public String getDescription() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2200, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Unless patched, this returns an empty string; the share text lives in shareContent and
        // is read through getText.
        return "";
    }

    public ShareChannel.ShareContent buildPlatformParams() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2216, new Class[0], ShareChannel.ShareContent.class);
        if (proxy.isSupported) {
            return (ShareChannel.ShareContent) proxy.result;
        }
        // Both WeChat targets share one builder and differ only in the timeline flag. COPY,
        // Contact, SAVE_VIDEO, SAVE_PIC, POSTER_SHARE, LIST_SHARE and CUSTOM_POST_SHARE get null,
        // so callers must handle a missing result.
        switch (sharePlatform) {
            // 微信
            case WEIXIN_ZONE:
                return buildMiniProgramParams(true);
            case WEIXIN:
                return buildMiniProgramParams(false);
            case SINA_WEIBO:
                return buildSinawbParams();
            case Q_ZONE:
                return buildQzoneParams();
            case QQ:
                return buildQqShareParams();
            case WEIBO_SUPERGROUP:
                return buildSupergroupParams();
            default:
                return null;
        }
    }

    private SinaShareHandler.SinaShareParams buildSinawbParams() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2221, new Class[0], SinaShareHandler.SinaShareParams.class);
        if (proxy.isSupported) {
            return (SinaShareHandler.SinaShareParams) proxy.result;
        }
        SinaShareHandler.SinaShareParams params = new SinaShareHandler.SinaShareParams();
        // The text is a fixed hashtag prefix, then a space, then the description, which is the
        // link.
        params.desc = "#\u4e70\u5356\u95f2\u7f6e\uff0c\u5e38\u6765\u55b5\u96c6#" +
                " " + shareContent.getDescription();
        // Without an image URL, imagePath stays unset.
        if (shareContent.getUrl() != null) {
            String imageUrl = shareContent.getUrl();
            // 转成Http
            if (imageUrl.startsWith("https://")) {
                imageUrl = imageUrl.replace("https://", "http://");
            }
            int index = imageUrl.indexOf("?");
            if (index >= 0) {
                imageUrl = imageUrl.substring(0, index);
            }
            params.imagePath = imageUrl;
        }
        return params;
    }

    private ShareChannel.ShareContent buildQzoneParams() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2223, new Class[0], ShareChannel.ShareContent.class);
        if (proxy.isSupported) {
            return (ShareChannel.ShareContent) proxy.result;
        }
        QzoneShareChannel.QzoneShareParams params = new QzoneShareChannel.QzoneShareParams();
        fillBaseParams(params);
        // Summary and desc are both blank here; the link itself goes into targetUrl.
        params.summary = "";
        params.targetUrl = shareContent.getDescription();
        // label normally equals the description because setShareUrl writes both.
        params.siteUrl = shareContent.label;
        params.imageUrl = shareContent.getUrl();
        params.imageLocalPath = shareContent.localImagePath;
        // appName is the label of the installed application, read through the package manager of
        // the context that the ServiceRegistry base service provides.
        params.appName = ServiceRegistry.getBaseService().getContext().getApplicationInfo().loadLabel(ServiceRegistry.getBaseService().getContext().getPackageManager()).toString();
        return params;
    }

    private ShareChannel.ShareContent buildQqShareParams() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2224, new Class[0], ShareChannel.ShareContent.class);
        if (proxy.isSupported) {
            return (ShareChannel.ShareContent) proxy.result;
        }
        QqShareChannel.QqShareParams params = new QqShareChannel.QqShareParams();
        // QQ takes its title straight from shareContent rather than through fillBaseParams, and
        // its summary is blank.
        params.title = shareContent.title;
        params.summary = "";
        params.targetUrl = shareContent.getDescription();
        params.imageLocalPath = shareContent.localImagePath;
        // imageUrl and musicUrl are copied only when non-null, leaving the params' own defaults
        // otherwise; musicUrl takes the fallback text.
        if (shareContent.getUrl() != null) {
            params.imageUrl = shareContent.getUrl();
        }
        if (shareContent.getFallbackText() != null) {
            params.musicUrl = shareContent.getFallbackText();
        }
        params.appName = ServiceRegistry.getBaseService().getContext().getApplicationInfo().loadLabel(ServiceRegistry.getBaseService().getContext().getPackageManager()).toString();
        return params;
    }

    private SupergroupShareHandler.SupergroupShareParams buildSupergroupParams() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2222, new Class[0], SupergroupShareHandler.SupergroupShareParams.class);
        if (proxy.isSupported) {
            return (SupergroupShareHandler.SupergroupShareParams) proxy.result;
        }
        SupergroupShareHandler.SupergroupShareParams params = new SupergroupShareHandler.SupergroupShareParams();
        // The description and the cleaned image URL follow the same rules as the Weibo builder,
        // only written into the super-topic params type. The two copies are separate, so changing
        // one leaves the other as it was.
        params.desc = "#\u4e70\u5356\u95f2\u7f6e\uff0c\u5e38\u6765\u55b5\u96c6#" +
                " " + shareContent.getDescription();
        if (shareContent.getUrl() != null) {
            String imageUrl = shareContent.getUrl();
            // 转成http
            if (imageUrl.startsWith("https://")) {
                imageUrl = imageUrl.replace("https://", "http://");
            }
            int index = imageUrl.indexOf("?");
            if (index >= 0) {
                imageUrl = imageUrl.substring(0, index);
            }
            params.imagePath = imageUrl;
        }

        return params;
    }

    public void fillBaseParams(ShareChannel.ShareContent content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 2218, new Class[]{ShareChannel.ShareContent.class}, Void.TYPE).isSupported) {
            return;
        }
        // These are the fields every ShareChannel.ShareContent has: the title from shareContent
        // and a blank desc. The Qzone and WeChat builders call this before filling their own
        // fields.
        content.title = shareContent.title;
        content.desc = "";
    }

    public ShareChannel.ShareContent buildMiniProgramParams(boolean isTimeline) {
        Object[] objArr = new Object[1];
        // The flag is passed to the patch hook as a byte; isTimeline true comes from WEIXIN_ZONE
        // and false from WEIXIN.
        objArr[0] = isTimeline ? (byte) 1 : (byte) 0;
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[1];
        clsArr[0] = Boolean.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 2219, clsArr, ShareChannel.ShareContent.class);
        if (proxy.isSupported) {
            return (ShareChannel.ShareContent) proxy.result;
        }
        WxShareHandler.ShareParams shareParams = new WxShareHandler.ShareParams();
        fillBaseParams(shareParams);
        // thumbUrl is set from the shared image URL first, so a valid mini-program below can
        // replace it with its own pic.
        if (!Logger2.isEmpty(this.shareContent.getUrl())) {
            shareParams.thumbUrl = this.shareContent.getUrl();
        }
        MiniAppShareVo miniAppShareVo = this.miniAppVo;
        // Mini-program mode needs a non-null miniAppVo with a non-blank appId and path; otherwise
        // the share stays an ordinary WeChat message.
        if (miniAppShareVo != null && isMiniAppShareValid(miniAppShareVo)) {
            String appId = this.miniAppVo.getAppId();
            String path = this.miniAppVo.getPath();
            String title = this.miniAppVo.getTitle();
            String content = this.miniAppVo.getContent();
            String pic = this.miniAppVo.getPic();
            int miniprogramType = this.miniAppVo.getMiniprogramType();
            shareParams.miniProgram = true;
            shareParams.userName = appId;
            shareParams.miniProgramPath = path;
            shareParams.title2 = title;
            shareParams.description = content;
            shareParams.thumbUrl = pic;
            shareParams.miniProgramType = miniprogramType;
        }
        // shareType 1 is the timeline and 0 a chat, matching the isTimeline argument.
        shareParams.shareType = isTimeline ? 1 : 0;
        // The description, that is the link, goes into extra. Empty values, an empty local path
        // and a null thumbnail leave their fields unset.
        if (!Logger2.isEmpty(this.shareContent.getDescription())) {
            shareParams.extra = this.shareContent.getDescription();
        }
        if (!Logger2.isEmpty(this.shareContent.localImagePath)) {
            shareParams.imagePath = this.shareContent.localImagePath;
        }
        byte[] bArr = this.shareContent.thumbnail;
        if (bArr != null) {
            shareParams.thumbData = bArr;
        }
        return shareParams;
    }

    private boolean isMiniAppShareValid(MiniAppShareVo miniAppShareVo) {
        Object[] objArr = {miniAppShareVo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[1];
        clsArr[0] = MiniAppShareVo.class;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 2220, clsArr, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A blank title, content or pic does not block mini-program mode; only appId and path are
        // required.
        return !Logger2.isBlank(miniAppShareVo.getAppId()) && !Logger2.isBlank(miniAppShareVo.getPath());
    }

    public void setActivity(BaseActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 2225, new Class[]{BaseActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null activity clears the reference instead of wrapping null.
        this.activityRef = activity == null ? null : new WeakReference<>(activity);
    }
}
