/*
 * Carries one popup dialog's display settings, held mostly as strings, and moves them between
 * Android components through Parcel. The Parcel constructor and writeToParcel must handle the
 * fields in the same order, because Parcel data is read back by position. getAllowPopupAllPage and
 * isAlwaysShow put a default into an empty field and keep it, so later reads, parcel writes and
 * toString all see that default. The nested CountDownBean travels inside the same parcel.
 * PopupShowType holds the string codes for where the popup may show.
 */
package com.ralsavex.module.network.retrofitzz;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.base.util.ServiceRegistry;
import app.base.util.StringUtils;

import java.util.List;

@Keep
public class CommonDialogConfigVo implements Parcelable {
    /**
     * Parcelable.Creator that the platform uses to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<CommonDialogConfigVo> CREATOR = new Creator<CommonDialogConfigVo>() {
        @Override
        public CommonDialogConfigVo createFromParcel(Parcel source) {
            return new CommonDialogConfigVo(source);
        }

        @Override
        public CommonDialogConfigVo[] newArray(int size) {
            return new CommonDialogConfigVo[size];
        }
    };
    private String alwaysShow;
    /**
     * 是否允许在全部页面弹出
     */
    private String allowPopupAllPage;
    private String delayShow;
    private String perTimeDays;
    private String perDayTimes;
    private String pageId;
    private String popupType;
    /**
     * 阅读几秒后触发
     */
    private CountDownBean countDown;
    private String frequencyType;
    private String jumpUrl;
    private String priority;
    private List<String> targetPageList;
    private String windowId;
    private String windowType;

    public CommonDialogConfigVo() {
    }

    /**
     * Each read must match, in position and type, the write at the same step in writeToParcel.
     * Adding a field means inserting it at the same place in both methods, or every field after it
     * is read into the wrong slot.
     */
    public CommonDialogConfigVo(Parcel in) {
        popupType = in.readString();
        // Passes the nested class's loader so the parcel can resolve CountDownBean. A null written
        // by writeParcelable reads back as null.
        countDown = in.readParcelable(CountDownBean.class.getClassLoader());
        frequencyType = in.readString();
        perDayTimes = in.readString();
        perTimeDays = in.readString();
        jumpUrl = in.readString();
        pageId = in.readString();
        allowPopupAllPage = in.readString();
        // Paired with writeStringList. A null list comes back as null, while an empty list comes
        // back as an empty ArrayList.
        targetPageList = in.createStringArrayList();
        priority = in.readString();
        alwaysShow = in.readString();
        delayShow = in.readString();
        windowId = in.readString();
        windowType = in.readString();
    }

    @NonNull
    @Override
    public String toString() {
        // Prints popupType through targetPageList. A null targetPageList prints as an empty
        // string, not "null".
        return "CommonDialogConfigVo{" +
                "popupType='" + popupType + '\'' +
                ", countDown=" + countDown +
                ", frequencyType='" + frequencyType + '\'' +
                ", perDayTimes='" + perDayTimes + '\'' +
                ", perTimeDays='" + perTimeDays + '\'' +
                ", jumpUrl='" + jumpUrl + '\'' +
                ", pageId='" + pageId + '\'' +
                ", allowPopupAllPage='" + allowPopupAllPage + '\'' +
                ", targetPageList=" + (targetPageList != null ? targetPageList.toString() : "") +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(popupType);
        dest.writeParcelable(countDown, flags);
        dest.writeString(frequencyType);
        dest.writeString(perDayTimes);
        dest.writeString(perTimeDays);
        dest.writeString(jumpUrl);
        dest.writeString(pageId);
        dest.writeString(allowPopupAllPage);
        dest.writeStringList(targetPageList);
        dest.writeString(priority);
        dest.writeString(alwaysShow);
        dest.writeString(delayShow);
        dest.writeString(windowId);
        dest.writeString(windowType);
    }

    /**
     * 为空时默认 "0"
     */
    public String getAllowPopupAllPage() {
        // The default is stored in the field, not only returned. After one call, null becomes "0",
        // and writeToParcel and toString then also carry "0".
        if (TextUtils.isEmpty(allowPopupAllPage)) {
            allowPopupAllPage = "0";
        }
        return allowPopupAllPage;
    }

    public String getAlwaysShow() {
        return alwaysShow;
    }

    public void setAlwaysShow(String alwaysShow) {
        this.alwaysShow = alwaysShow;
    }

    public CountDownBean getCountDown() {
        return countDown;
    }

    public String getDelayShow() {
        return delayShow;
    }

    public String getFrequencyType() {
        return frequencyType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getPageId() {
        return pageId;
    }

    public String getPerDayTimes() {
        return perDayTimes;
    }

    public String getPerTimeDays() {
        return perTimeDays;
    }

    public String getPopupType() {
        return popupType;
    }

    public String getPriority() {
        return priority;
    }

    public List<String> getTargetPageList() {
        return targetPageList;
    }

    public String getWindowId() {
        return windowId;
    }

    public String getWindowType() {
        return windowType;
    }

    /**
     * 为空时默认 "1"
     */
    public boolean isAlwaysShow() {
        // As with getAllowPopupAllPage, the default is written back into the field. Trace: null
        // becomes "1" and returns true, and getAlwaysShow then returns "1"; "0" returns false;
        // "true" returns false, because only the exact string "1" counts.
        if (((StringUtils) ServiceRegistry.stringUtils).isEmpty(alwaysShow)) {
            alwaysShow = "1";
        }
        return "1".equals(alwaysShow);
    }

    public boolean isDelayShow() {
        // Unlike isAlwaysShow, this has no default: null, empty or any value other than "1" gives
        // false.
        return "1".equals(delayShow);
    }

    public void setAllowPopupAllPage(String allowPopupAllPage) {
        this.allowPopupAllPage = allowPopupAllPage;
    }

    public void setCountDown(CountDownBean countDown) {
        this.countDown = countDown;
    }

    public void setDelayShow(String delayShow) {
        this.delayShow = delayShow;
    }

    public void setFrequencyType(String frequencyType) {
        this.frequencyType = frequencyType;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setPerDayTimes(String perDayTimes) {
        this.perDayTimes = perDayTimes;
    }

    public void setPerTimeDays(String perTimeDays) {
        this.perTimeDays = perTimeDays;
    }

    public void setPopupType(String popupType) {
        this.popupType = popupType;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setTargetPageList(List<String> targetPageList) {
        this.targetPageList = targetPageList;
    }

    public void setWindowId(String windowId) {
        this.windowId = windowId;
    }

    public void setWindowType(String windowType) {
        this.windowType = windowType;
    }

    @Keep
    public static class CountDownBean implements Parcelable {
        public static final Creator<CountDownBean> CREATOR = new Creator<CountDownBean>() {
            @Override
            public CountDownBean createFromParcel(Parcel source) {
                return new CountDownBean(source);
            }

            @Override
            public CountDownBean[] newArray(int size) {
                return new CountDownBean[size];
            }
        };

        private String stayTime;

        public CountDownBean(Parcel in) {
            // The only field, so this read and the single write in writeToParcel stay in step.
            stayTime = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getStayTime() {
            return stayTime;
        }

        public void setStayTime(String stayTime) {
            this.stayTime = stayTime;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(stayTime);
        }
    }

    /**
     * Fields of an annotation type are implicitly public static final, so these work as plain
     * string constants from "0" to "3".
     */
    public @interface PopupShowType {
        /**
         * 当前页展示
         */
        String TYPE_SHOW_POPUP_WITH_CURRENT_PAGE = "0";
        /**
         * 全局展示
         */
        String TYPE_SHOW_POPUP_WITH_ALL_PAGE = "1";
        /**
         * 当前页关闭之后，再展示
         */
        String TYPE_SHOW_POPUP_WITH_EXIT_PAGE = "2";
        /**
         * 指定页面展示
         */
        String TYPE_SHOW_POPUP_WITH_TARGET_PAGE = "3";
    }
}
