/*
 * Plain holder for one config entry, whose four string fields the parser fills from the short JSON
 * keys shown below.
 */
package wormhole.model;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * WormholeConfig 中每一个条目对应的Java类
 *
 * {
 *   “desc”:“描述", "mp":"methodPath","pt":"pageType","at":"actionType"
 * }
 */
public class ConfigItem {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String description;

    public String methodPath;

    public String pageType;

    public String actionType;

}
