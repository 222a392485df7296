/*
 * Serializable entry for a popup menu that carries a title, an operation id code, a jump URL, a
 * count string, a red-dot flag and a login requirement. Gson fills title from the JSON key
 * "itemText", and the other fields from their own names. The string constants are operation id
 * codes, with the comments above them naming the actions.
 */
package com.ralsavex.uilib.vo;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class MorePopWindowItemVo implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String operateId;

    private String jumpUrl;

    private String count;

    private boolean hasRedPoint;

    /**
     * Defaults to true. Gson builds this class through its implicit no-arg constructor, so the
     * initializer runs and a missing JSON key leaves it true.
     */
    private boolean isNeedLogin = true;

    /**
     * A fixed id keeps Java-serialized instances readable as long as it stays unchanged.
     */
    private static final long serialVersionUID = -5722548633384444736L;

    /**
     * Operation id codes are kept as strings, matching the String type of operateId.
     */
    public static final String MESSAGE = "1";

    public static final String MY_WANT = "2";

    /**
     * 举报
     */
    public static final String REPORT = "3";

    /**
     * 分享
     */
    public static final String SHARE = "101";

    /**
     * 编辑
     */
    public static final String EDIT="102";

    /**
     * 投诉
     */
    public static final String COMPLAINTS = "103";

    /**
     * 拉黑好友
     */
    public static final String BLOCK_FRIEND = "104";

    /**
     * 退出
     */
    public static final String QUIT = "51";

    /**
     * 取消置顶
     */
    public static final String CANCEL_TOP = "301";

    /**
     * 置顶
     */
    public static final String ORDER_TOP = "302";

    /**
     * 下架
     */
    public static final String CLOSE_DOWN = "303";

    /**
     * 挪到本版面
     */
    public static final String MOVE_SECTION = "304";

    /**
     * 推荐
     */
    public static final String RECOMMEND = "305";

    /**
     * 取消推荐
     */
    public static final String CANCEL_RECOMMEND = "306";

    /**
     * 采购车
     */
    public static final String BUY_CAR = "601";

    public static final String QZ_TC = "311";

    public static final String QZ_XHW = "312";

    public static final String QZ_YQRQ = "313";

    public boolean isHasRedPoint() {
        return hasRedPoint;
    }

    public String getCount() {
        return count;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getOperateId() {
        return operateId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isNeedLogin() {
        return isNeedLogin;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setHasRedPoint(boolean hasRedPoint) {
        this.hasRedPoint = hasRedPoint;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setNeedLogin(boolean needLogin) {
        isNeedLogin = needLogin;
    }

    public void setOperateId(String operateId) {
        this.operateId = operateId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Includes only title and operateId. Other fields are left out.
     */
    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31698, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("MorePopWindowItemVo{");
        builder.append("title='");
        builder.append(title).append('\'').append(", operateId='");
        builder.append(operateId).append('\'').append('}');
        return builder.toString();
    }

    /**
     * Maps the JSON key "itemText" to this field, so the key "title" is not read into it by this
     * annotation.
     */
    @SerializedName(value = "itemText")
    private String title;
}
