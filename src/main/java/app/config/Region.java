/*
 * Five fixed values; DEFAULT has ordinal 0 and the others follow in declaration order.
 */
package app.config;

/**
 * 配置服务所在区域，DEFAULT 表示尚未从配置中读出
 */
public enum Region {
    DEFAULT,
    CN,
    DE,
    RU,
    SG
}
