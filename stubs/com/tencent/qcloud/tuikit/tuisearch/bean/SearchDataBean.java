/* Stand-in for com.tencent.qcloud.tuikit.tuisearch.bean.SearchDataBean of Tencent TUIKit: one search hit (a friend, group or message). */
package com.tencent.qcloud.tuikit.tuisearch.bean;

import java.io.Serializable;

public class SearchDataBean implements Serializable {
    private String title;
    private String subTitle;
    private String subTitleLabel;
    private String iconPath;
    private String groupType;
    private boolean group;
    private int isSubTextMatch;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getSubTitleLabel() {
        return subTitleLabel;
    }

    public void setSubTitleLabel(String subTitleLabel) {
        this.subTitleLabel = subTitleLabel;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public int getIsSubTextMatch() {
        return isSubTextMatch;
    }

    public void setIsSubTextMatch(int isSubTextMatch) {
        this.isSubTextMatch = isSubTextMatch;
    }
}
