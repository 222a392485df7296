package com.networkbench.agent.impl.session.screen;

/** mask view的类型
 */
public enum NBSMaskViewType {
    /** webview */
    WEB_VIEW,
    /** activity */
    ACTIVITY,
    /** fragment **/
    FRAGMENT,
    /** image */
    IMAGE,
    /** 其他类型 */
    OTHERS
}
