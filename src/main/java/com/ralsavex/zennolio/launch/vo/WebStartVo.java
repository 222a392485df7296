/*
 * Describes where the app should go on start: an operation type, an id, a channel, a launch
 * identifier, a login flag, a uri and a free metric string. It only stores these values and offers
 * string constants, without checking that openType or isLogin holds one of them. Being
 * Serializable, it can be put whole into an Intent or Bundle extra.
 */
package com.ralsavex.zennolio.launch.vo;

import android.net.Uri;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * @Description: 启动时，Web跳转页要用到的类
 */
@Keep
public class WebStartVo implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fixed so that serialized forms stay readable after compatible changes to the class.
     */
    private static final long serialVersionUID = -9024767091703729584L;

    private String openType;            //操作类型
    private String id;                  //操作id
    /**
     * Starts as an empty string, so getChannel returns empty rather than null unless
     * setChannel(null) is called.
     */
    private String channel = "";
    private String launchAppID;         //启动具体标识 例如消息中心需要的标识
    /**
     * Held as a String, not a boolean; NEED_LOGIN below holds the value "1".
     */
    private String isLogin;         //是否需要登入态

    /**
     * 跳转使用的uri的字符串值
     */
    public String metric;

    /**
     * 详情页
     */
    public static final String DETAIL = "detail";
    /**
     * 社区首页
     */
    public static final String VILLAGE = "village";
    /**
     * 优品首页
     */
    public static final String HOME = "home";
    /**
     * 个人中心
     */
    public static final String PERSON = "person";
    /**
     * 消息中心
     */
    public static final String MESSAGECENTER = "messagecenter";
    /**
     * 聊天中心
     */
    public static final String CHAT = "chat";
    /**
     * 我的卖
     */
    public static final String MYSELL = "mysell";
    /**
     * 我的买
     */
    public static final String MYBUY = "mybuy";
    /**
     * 我的发布
     */
    public static final String MYPUBLISH = "mypublish";
    /**
     * 动态list
     */
    public static final String COTERIELIST = "grouplist";
    /**
     * 订单详情页
     */
    public static final String ORDER = "order";
    /**
     * 发布页
     */
    public static final String PUBLISH = "publish";
    /**
     * 动态首页
     */
    public static final String COTERIEHOME = "grouphome";

    /**
     * 动态话题
     */
    public static final String COTERIETOPIC = "grouptopic";
    /**
     * 动态发布
     */
    public static final String COTERIEPUBLISH = "grouppublish";

    /**
     * 动态管理
     */
    public static final String COTERIEMANAGE = "groupmanage";
    /**
     * 我的红包
     */
    public static final String MYREDPACKET = "myredpacket";
    /**
     * web页
     */
    public static final String WEB = "web";
    /**
     * 需要登入态
     */
    public static final String NEED_LOGIN = "1";


    /**
     * 获取登入信息
     */
    public static final String GETLOGINMSG = "loginMsg";

    /**
     * Set and read only through its accessors, unlike metric, which is a public field.
     */
    private Uri uri;

    /**
     * The accessors do no validation and supply no defaults beyond channel's initial empty string.
     */
    public String getChannel() {
        return channel;
    }

    public String getId() {
        return id;
    }

    public String getIsLogin() {
        return isLogin;
    }

    public String getLaunchAppID() {
        return launchAppID;
    }

    public String getOpenType() {
        return openType;
    }

    public Uri getUri() {
        return uri;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsLogin(String isLogin) {
        this.isLogin = isLogin;
    }

    public void setLaunchAppID(String launchAppID) {
        this.launchAppID = launchAppID;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

}
