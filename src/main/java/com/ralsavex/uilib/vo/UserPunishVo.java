/*
 * Holds what a punished-user dialog shows: title, description with marked phrases, an action type,
 * window type strings, image URLs, a close flag, a trade line and a list of UserPunishBtnVo
 * buttons. It is Serializable with a fixed serialVersionUID and also Parcelable, writing eleven
 * values in one order that the Parcel constructor reads back the same way. The button list is
 * parcelled item by item as Parcelable values, so each UserPunishBtnVo is rebuilt through its own
 * CREATOR. isInterdicted derives its yes or no answer from actType alone.
 */
package com.ralsavex.uilib.vo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 被惩罚的用户
 *
 */
@Keep
public class UserPunishVo implements Parcelable, Serializable {
    /**
     * Static hook read by PatchProxy.proxy in toString and writeToParcel; the Creator declares its
     * own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A fixed value lets Java serialization keep accepting data stored or sent in earlier forms
     * after compatible field changes.
     */
    private static final long serialVersionUID = 754917787443925387L;
    /**
     * Buttons for the dialog. After a Parcel round trip this is never null, because the
     * constructor always creates a list before filling it.
     */
    private List<UserPunishBtnVo> retButtons;
    private String punishDesc; //在“恢复账号”按钮上面显示的button信息描述
    private List<String> punishDesc_mark;
    private String punishTitle;//显示的标题
    private int actType;    ////actType:2信用分禁卖 3待收购商品已超时 4 重复卖货商品下架 5商品被封 6 手机号码被占用
    private String windowType;
    private String imageUrl;// 弹出框右上角的X
    private String window_type;// 个人中心商品列表顶部

    /**
     * Public and parcelled as an int, so values other than 0 and 1 pass through unchanged.
     */
    public int closeType;//0允许关闭,1不允许关闭
    public String tradeLine;

    public UserPunishVo() {
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    /**
     * Declared after its accessors, but parcelled between imageUrl and punishDesc_mark.
     */
    private String titleUrl;// 弹出框title的背景


    public int getActType() {
        return actType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPunishDesc() {
        return punishDesc;
    }

    public List<String> getPunishDesc_mark() {
        return punishDesc_mark;
    }

    public String getPunishTitle() {
        return punishTitle;
    }

    public List<UserPunishBtnVo> getRetButtons() {
        return retButtons;
    }

    public String getWindowType() {
        return windowType;
    }

    public String getWindow_type() {
        return window_type;
    }

    /**
     * True only when actType is exactly 1; for example, actType 2 gives false.
     */
    public boolean isInterdicted() {
        return actType == 1;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPunishDesc(String punishDesc) {
        this.punishDesc = punishDesc;
    }

    public void setPunishDesc_mark(List<String> punishDesc_mark) {
        this.punishDesc_mark = punishDesc_mark;
    }

    public void setPunishTitle(String punishTitle) {
        this.punishTitle = punishTitle;
    }

    public void setRetButtons(List<UserPunishBtnVo> retButtons) {
        this.retButtons = retButtons;
    }

    public void setWindowType(String windowType) {
        this.windowType = windowType;
    }

    @Override
    public String toString() {
        // A supported patch supplies the string. Otherwise the button list prints through each
        // UserPunishBtnVo.toString, followed by punishDesc and actType; the other fields are left
        // out.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 31710, new Class[]{}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "UserPunishVo{" +
                "retButtons=" + retButtons +
                ", punishDesc='" + punishDesc + '\'' +
                ", actType=" + actType +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 31711, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // writeList writes a count of -1 for a null list, and the constructor's readList then adds
        // nothing, so a null list arrives as an empty one.
        dest.writeList(this.retButtons);
        dest.writeString(this.punishDesc);
        dest.writeString(this.punishTitle);
        dest.writeInt(this.actType);
        dest.writeString(this.windowType);
        dest.writeString(this.imageUrl);
        dest.writeString(this.titleUrl);
        // Unlike the button list, a null string list stays null, because createStringArrayList
        // returns null when it reads the -1 count.
        dest.writeStringList(this.punishDesc_mark);
        dest.writeString(this.window_type);
        dest.writeInt(this.closeType);
        dest.writeString(this.tradeLine);
    }

    public UserPunishVo(Parcel in) {
        // The list must exist before readList, which only appends into the list it is given.
        this.retButtons = new ArrayList<>();
        // UserPunishBtnVo's class loader lets readList find the button class when it unparcels
        // each element.
        in.readList(this.retButtons, UserPunishBtnVo.class.getClassLoader());
        this.punishDesc = in.readString();
        this.punishTitle = in.readString();
        this.actType = in.readInt();
        this.windowType = in.readString();
        this.imageUrl = in.readString();
        this.titleUrl = in.readString();
        this.punishDesc_mark = in.createStringArrayList();
        this.window_type = in.readString();
        // closeType and tradeLine are read last, matching their place at the end of writeToParcel.
        this.closeType = in.readInt();
        this.tradeLine = in.readString();
    }

    public static final Creator<UserPunishVo> CREATOR = new Creator<UserPunishVo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public UserPunishVo createFromParcel(Parcel source) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 31712, new Class[]{Parcel.class}, UserPunishVo.class);
            if (proxy.isSupported) {
                return (UserPunishVo) proxy.result;
            }
            return new UserPunishVo(source);
        }

        @Override
        public UserPunishVo[] newArray(int size) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 31713, new Class[]{Integer.TYPE}, Object[].class);
            if (proxy.isSupported) {
                return (UserPunishVo[]) proxy.result;
            }
            return new UserPunishVo[size];
        }
    };
}
