/*
 * Carries one picture template's URLs, text, template id, preselected photos and a reminder for
 * when no picture is placed, and passes them between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor share one fixed field order, with hasPicture carried as
 * a single byte. The two display getters resize the template and demo URLs through
 * FrescoImageUtils on first use and keep the results in oTemplateUrl and oDemoImgUrl. Those two
 * cache fields are not parcelled, so a copy rebuilt from a Parcel computes them again. Several
 * methods first ask PatchProxy whether a patch handles the call and return the patch's result when
 * it does.
 */
package com.ralsavex.uilib.vo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.image.fresco.FrescoImageUtils;

/**
 * 图片模板VO
 **/
@Keep
public class PictureTemplateVo implements Parcelable {
    /**
     * Hook handed to PatchProxy.proxy by writeToParcel and the two URL getters; because it is
     * static, all instances share it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 图片模版路径
     */
    public String templateImgUrl;

    /**
     * Cache for getTemplateImgUrl, holding the resized form of templateImgUrl once it has been
     * computed.
     */
    public String oTemplateUrl;

    /**
     * 图片模版文本
     */
    public String text;

    /**
     * 图片示例路径
     */
    public String demoImgUrl;

    /**
     * Cache for getDemoImgUrl, filled from demoImgUrl in the same way.
     */
    public String oDemoImgUrl;

    public String templateId;

    /**
     * 默认已选中照片
     */
    public String defaultPhotoPic;
    /**
     * 默认已选中示例照片
     */
    public String defaultExamplePic;

    /**
     * 是否有投放图片
     */
    public boolean hasPicture;

    /**
     * 若无投放图片，提示语
     */
    public String reminderText;

    /**
     * 示例图
     */
    public String examplePic;

    /**
     * 照片
     */
    public String photoPic;

    /**
     * 跳转的模板页面
     */
    public String templateJumpUrl;

    public PictureTemplateVo() {
    }

    /**
     * Reads eleven values in exactly the order writeToParcel writes them. An added field must be
     * read here at the same position it is written, or every later value shifts.
     */
    public PictureTemplateVo(Parcel in) {
        templateImgUrl = in.readString();
        text = in.readString();
        demoImgUrl = in.readString();
        templateId = in.readString();
        defaultPhotoPic = in.readString();
        defaultExamplePic = in.readString();
        // Written as 1 for true and 0 for false; any nonzero byte reads back as true.
        hasPicture = in.readByte() != 0;
        reminderText = in.readString();
        examplePic = in.readString();
        photoPic = in.readString();
        templateJumpUrl = in.readString();
    }

    public static final Creator<PictureTemplateVo> CREATOR = new Creator<PictureTemplateVo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public PictureTemplateVo createFromParcel(Parcel in) {
            // When a patch reports the call as supported, its object is returned in place of a
            // newly built instance.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 31702, new Class[]{Parcel.class}, PictureTemplateVo.class);
            if (proxy.isSupported) {
                return (PictureTemplateVo) proxy.result;
            }
            return new PictureTemplateVo(in);
        }

        @Override
        public PictureTemplateVo[] newArray(int size) {
            // Without a supported patch this yields an array of size null slots; for example,
            // newArray(2) gives two empty entries.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{size}, this, changeQuickRedirect, false, 31703, new Class[]{int.class}, Object[].class);
            if (proxy.isSupported) {
                return (PictureTemplateVo[]) proxy.result;
            }
            return new PictureTemplateVo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A supported patch takes over the whole write, so this body then writes none of the
        // fields below.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 31701, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeString(templateImgUrl);
        dest.writeString(text);
        dest.writeString(demoImgUrl);
        dest.writeString(templateId);
        dest.writeString(defaultPhotoPic);
        dest.writeString(defaultExamplePic);
        // The flag travels as one byte, 1 or 0, and is read back by readByte in the constructor.
        dest.writeByte((byte) (hasPicture ? 1 : 0));
        dest.writeString(reminderText);
        dest.writeString(examplePic);
        dest.writeString(photoPic);
        dest.writeString(templateJumpUrl);
    }

    public String getDefaultExamplePic() {
        return defaultExamplePic;
    }

    public String getDefaultPhotoPic() {
        return defaultPhotoPic;
    }

    public String getDemoImgUrl() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 31700, new Class[]{}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The cache is filled only while it is null or empty, so changing demoImgUrl after the
        // first call does not change what is returned. If getResizedUrl yields null or an empty
        // string, the lookup is repeated on every call.
        if (TextUtils.isEmpty(oDemoImgUrl)) {
            oDemoImgUrl = FrescoImageUtils.getResizedUrl(demoImgUrl, 0);
        }
        return oDemoImgUrl;
    }

    public String getExamplePic() {
        return examplePic;
    }

    public String getPhotoPic() {
        return photoPic;
    }

    public String getReminderText() {
        return reminderText;
    }

    public String getTemplateImgUrl() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 31699, new Class[]{}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Same rule as getDemoImgUrl: once oTemplateUrl holds a non-empty value, later edits to
        // templateImgUrl are not seen here.
        if (TextUtils.isEmpty(oTemplateUrl)) {
            oTemplateUrl = FrescoImageUtils.getResizedUrl(templateImgUrl, 0);
        }
        return oTemplateUrl;
    }

    public void setDefaultExamplePic(String defaultExamplePic) {
        this.defaultExamplePic = defaultExamplePic;
    }
    public void setDefaultPhotoPic(String defaultPhotoPic) {
        this.defaultPhotoPic = defaultPhotoPic;
    }


    public void setExamplePic(String examplePic) {
        this.examplePic = examplePic;
    }

    public void setPhotoPic(String photoPic) {
        this.photoPic = photoPic;
    }

    public void setReminderText(String reminderText) {
        this.reminderText = reminderText;
    }



}
