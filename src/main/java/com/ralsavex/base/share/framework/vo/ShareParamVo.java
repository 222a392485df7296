/*
 * Holds the text, image URLs, mini program fields and poster settings for one share action as a
 * Serializable value. Most fields are plain getter and setter pairs. The boolean checks derive
 * their answers from the string codes in isMiniApp and hide rather than from stored flags.
 * isNeedCombine builds on isWzMiniApp, which builds on isMiniApp, so a change to a lower check
 * shifts every check above it. PatchProxy may replace the result of each derived check at runtime.
 */
package com.ralsavex.base.share.framework.vo;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.base.share.vo.ShareInfoBean;

import java.io.Serializable;

public class ShareParamVo implements Serializable {

    /**
     * Static and shared by all instances, so a patch applied through it covers every object of
     * this class at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept fixed so serialized forms stay readable after the fields change; altering it makes
     * previously serialized data fail to deserialize.
     */
    private static final long serialVersionUID = -5181276338130644139L;
    private String title;
    private String content;
    private String smallPicUrl;
    private String infoFirstPic;
    private String miniQrCodePicUrl;
    private String miniAppTitle;
    private String miniAppContent;
    private String miniAppHeadPic;
    private String miniAppCircleTitle;
    private String wechatZonePic;
    private String metric;
    private String infoId;
    private String posterIntro;
    /**
     * String code, not a boolean: isMiniApp treats "1" as true, isWxMiniApp also accepts "2", and
     * isWzMiniApp also accepts "3".
     */
    private String isMiniApp;
    private String miniAppId;
    private String miniAppNickName;
    private String miniPath;
    private String posterBottomPic;
    /**
     * Float that stays 0 when never set.
     */
    private float posterBottomPicRatio;
    private String shareQrTitle;
    private String posterScanQrCodePrompt;
    /**
     * 1-隐藏
     */
    private String hide;
    /**
     * 视频播放器的标识
     */
    private String playerTag;
    private boolean needCombine;
    /**
     * Public and without accessors, so any code holding the object can read or change these
     * directly.
     */
    public String sharePic;
    public String shareTitle;
    public String shareContent;
    @Keep
    private ShareInfoBean shareInfo;
    private MiniAppShareVo miniAppShare;

    public String getContent() {
        return content;
    }

    public String getHide() {
        return hide;
    }

    public String getInfoFirstPic() {
        return infoFirstPic;
    }

    public String getInfoId() {
        return infoId;
    }

    public String getIsMiniApp() {
        return isMiniApp;
    }

    public String getMetric() {
        return metric;
    }

    public String getMiniAppCircleTitle() {
        return miniAppCircleTitle;
    }

    public String getMiniAppContent() {
        return miniAppContent;
    }

    public String getMiniAppHeadPic() {
        return miniAppHeadPic;
    }

    public String getMiniAppId() {
        return miniAppId;
    }

    public String getMiniAppNickName() {
        return miniAppNickName;
    }

    public MiniAppShareVo getMiniAppShare() {
        return miniAppShare;
    }

    public String getMiniAppTitle() {
        return miniAppTitle;
    }

    public String getMiniPath() {
        return miniPath;
    }

    public String getMiniQrCodePicUrl() {
        return miniQrCodePicUrl;
    }

    public String getPlayerTag() {
        return playerTag;
    }

    public String getPosterBottomPic() {
        return posterBottomPic;
    }

    public float getPosterBottomPicRatio() {
        return posterBottomPicRatio;
    }

    public String getPosterIntro() {
        return posterIntro;
    }

    public String getPosterScanQrCodePrompt() {
        return posterScanQrCodePrompt;
    }

    public ShareInfoBean getShareInfo() {
        return shareInfo;
    }

    public String getShareQrTitle() {
        return shareQrTitle;
    }

    public String getSmallPicUrl() {
        return smallPicUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getWechatZonePic() {
        return wechatZonePic;
    }

    public boolean isHide() {
        // Patch id 1979; a supported patch result is unboxed and returned in place of the string
        // check.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1979, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Only the exact string "1" counts; null, "0" and " 1" all give false, and calling equals
        // on the literal avoids a null dereference.
        return "1".equals(hide);
    }

    public boolean isMiniApp() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1976, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Same exact match on "1"; the codes "2" and "3" are handled only by the wider checks
        // below.
        return "1".equals(isMiniApp);
    }

    public boolean isNeedCombine() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1980, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // True when the code is "1" or "3", or when the small picture URL or the title is null or
        // empty. Example: isMiniApp "2" with smallPicUrl set and title "" gives true through the
        // empty title; isMiniApp "2" with both set gives false.
        return isWzMiniApp() || TextUtils.isEmpty(getSmallPicUrl()) || TextUtils.isEmpty(getTitle());
    }

    public boolean isWxMiniApp() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1977, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Calls isMiniApp, which can itself be patched, then checks "2"; so "1" and "2" give true,
        // and "3" gives false here.
        return isMiniApp() || "2".equals(isMiniApp);
    }

    public boolean isWzMiniApp() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1978, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // "1" or "3" gives true, so a "1" item passes both this check and isWxMiniApp.
        return isMiniApp() || "3".equals(isMiniApp);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHide(String hide) {
        this.hide = hide;
    }

    public void setInfoFirstPic(String infoFirstPic) {
        this.infoFirstPic = infoFirstPic;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public void setIsMiniApp(String isMiniApp) {
        this.isMiniApp = isMiniApp;
    }

    public void setMetric(String metric) {
        this.metric = metric;
    }

    public void setMiniAppCircleTitle(String miniAppCircleTitle) {
        this.miniAppCircleTitle = miniAppCircleTitle;
    }

    public void setMiniAppContent(String miniAppContent) {
        this.miniAppContent = miniAppContent;
    }

    public void setMiniAppHeadPic(String miniAppHeadPic) {
        this.miniAppHeadPic = miniAppHeadPic;
    }

    public void setMiniAppId(String miniAppId) {
        this.miniAppId = miniAppId;
    }

    public void setMiniAppNickName(String miniAppNickName) {
        this.miniAppNickName = miniAppNickName;
    }

    public void setMiniAppShare(MiniAppShareVo miniAppShare) {
        this.miniAppShare = miniAppShare;
    }

    public void setMiniAppTitle(String miniAppTitle) {
        this.miniAppTitle = miniAppTitle;
    }

    public void setMiniPath(String miniPath) {
        this.miniPath = miniPath;
    }

    public void setMiniQrCodePicUrl(String miniQrCodePicUrl) {
        this.miniQrCodePicUrl = miniQrCodePicUrl;
    }

    public void setNeedCombine(boolean needCombine) {
        this.needCombine = needCombine;
    }

    public void setPlayerTag(String playerTag) {
        this.playerTag = playerTag;
    }

    public void setPosterBottomPic(String posterBottomPic) {
        this.posterBottomPic = posterBottomPic;
    }

    public void setPosterBottomPicRatio(float posterBottomPicRatio) {
        this.posterBottomPicRatio = posterBottomPicRatio;
    }

    public void setPosterIntro(String posterIntro) {
        this.posterIntro = posterIntro;
    }

    public void setPosterScanQrCodePrompt(String posterScanQrCodePrompt) {
        this.posterScanQrCodePrompt = posterScanQrCodePrompt;
    }

    public void setShareInfo(ShareInfoBean shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setSmallPicUrl(String smallPicUrl) {
        this.smallPicUrl = smallPicUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWechatZonePic(String wechatZonePic) {
        this.wechatZonePic = wechatZonePic;
    }
}
