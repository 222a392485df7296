/*
 * Serializable holder for a target page number and three strings, pic, url and icon, with plain
 * getters and setters.
 */
package com.ralsavex.hunter.login.vo;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

@Keep
public class ActivityPopWinVo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after compatible
     * changes to the class.
     */
    private static final long serialVersionUID = 4412793911719260531L;

    private int activityTargetPage;
    private String pic;
    private String url;
    private String icon;

    public int getActivityTargetPage() {
        return activityTargetPage;
    }

    public void setActivityTargetPage(int activityTargetPage) {
        this.activityTargetPage = activityTargetPage;
    }

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19150, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // activityTargetPage is printed in quotes even though it is an int, for example
        // activityTargetPage='3'. The order is pic, icon, url, which differs from the field order.
        return "ActivityPopWinVo{" +
                "activityTargetPage='" + activityTargetPage + '\'' +
                ", pic='" + pic + '\'' +
                ", icon='" + icon + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
