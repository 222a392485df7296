/*
 * Describes one button in the dialog shown to a punished user: its label, link, action type, a
 * time value and three color strings, each with a getter and a setter. It is both Serializable and
 * Parcelable. The Parcelable path writes and reads the seven fields in one shared order, with type
 * and time as ints and the rest as strings. The int constants are the action codes that type can
 * hold, from TYPE_BACK at 0 to TYPE_NEXT_STEP at 6. toString lists the label, link, type and time
 * but leaves out the three colors.
 */
package com.ralsavex.uilib.vo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 用户被惩罚时弹窗中的按钮
 *
 */

@Keep
public class UserPunishBtnVo implements Parcelable, Serializable {
    /**
     * Static hook passed to PatchProxy.proxy by toString and writeToParcel; the Creator below
     * declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int TYPE_BACK = 0;          //物理返回
    public static final int TYPE_JUMP = 1;     //跳链
    public static final int TYPE_CLOSE_DIALOG = 2;      //关闭当前框
    public static final int TYPE_PUBLISH = 3;           //现在出售
    public static final int TYPE_RESEND_MSG = 4;        //重发消息
    public static final int CARRYON_ORDER = 5;          //继续下单
    public static final int TYPE_NEXT_STEP = 6;        //进入下一步

    private String buttonDesc;//按钮名
    private String mUrl;
    /**
     * Meant to hold one of the TYPE_ or CARRYON_ORDER codes. Nothing here checks the range, so any
     * int given to setType is kept and parcelled as is.
     */
    private int type;//type=1，跳链，type=2，关闭当前页面，type=3，跳转发布界面，type=4点击发送消息
    /**
     * Plain int copied through the Parcel unchanged; it is zero when never set.
     */
    private int time;
    private String background_color;
    private String textColor;
    private String btnColor;

    public UserPunishBtnVo() {
    }

    public String getBackground_color() {
        return background_color;
    }

    public String getBtnColor() {
        return btnColor;
    }

    public String getButtonDesc() {
        return buttonDesc;
    }

    public String getTextColor() {
        return textColor;
    }

    public int getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public String getmUrl() {
        return mUrl;
    }

    public void setBackground_color(String background_color) {
        this.background_color = background_color;
    }

    public void setBtnColor(String btnColor) {
        this.btnColor = btnColor;
    }

    public void setButtonDesc(String buttonDesc) {
        this.buttonDesc = buttonDesc;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setmUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    @Override
    public String toString() {
        // A supported patch supplies the whole string. Otherwise a button with only the label OK
        // and type 2 set prints UserPunishBtnVo{buttonDesc='OK', mUrl='null', type=2, time=0},
        // since a null field is concatenated as the text null.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 31706, new Class[]{}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "UserPunishBtnVo{" +
                "buttonDesc='" + buttonDesc + '\'' +
                ", mUrl='" + mUrl + '\'' +
                ", type=" + type +
                ", time=" + time +
                '}';
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A supported patch replaces the whole write, so none of the seven values below are
        // written by this body.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 31705, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Order is buttonDesc, mUrl, type, time, btnColor, textColor, background_color. It must match the Parcel
        // constructor field for field and type for type.
        dest.writeString(this.buttonDesc);
        dest.writeString(this.mUrl);
        dest.writeInt(this.type);
        dest.writeInt(this.time);
        dest.writeString(this.btnColor);
        dest.writeString(this.textColor);
        dest.writeString(this.background_color);
    }

    /**
     * Type and time come back as ints in third and fourth place. A Parcel laid out any other way
     * would misread every field after the first mismatch.
     */
    public UserPunishBtnVo(Parcel in) {
        this.buttonDesc = in.readString();
        this.mUrl = in.readString();
        this.type = in.readInt();
        this.time = in.readInt();
        this.btnColor = in.readString();
        this.textColor = in.readString();
        this.background_color = in.readString();
    }

    public static final Creator<UserPunishBtnVo> CREATOR = new Creator<UserPunishBtnVo>() {
        // Separate static hook used only by the Creator's two methods, distinct from the outer
        // class's field.
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public UserPunishBtnVo createFromParcel(Parcel source) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 31707, new Class[]{Parcel.class}, UserPunishBtnVo.class);
            if (proxy.isSupported) {
                return (UserPunishBtnVo) proxy.result;
            }
            return new UserPunishBtnVo(source);
        }

        @Override
        public UserPunishBtnVo[] newArray(int size) {
            // The size is boxed for the proxy call. Without a supported patch, newArray(3) gives
            // an array of three null slots.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 31708, new Class[]{Integer.TYPE}, Object[].class);
            if (proxy.isSupported) {
                return (UserPunishBtnVo[]) proxy.result;
            }
            return new UserPunishBtnVo[size];
        }
    };
}
