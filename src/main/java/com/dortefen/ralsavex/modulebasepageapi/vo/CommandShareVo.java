package com.dortefen.ralsavex.modulebasepageapi.vo;

import java.io.Serializable;

/**
 * 口令分享的数据，由 WxShareHandler 原样交给 ShareListener.onShare 处理
 */
public class CommandShareVo implements Serializable {
}
