/*
 * Gathers fixed int identifiers for empty-state, loading, network and load-more texts as public
 * static constants, read directly by callers.
 */
package app.resources2;

/**
 * Each field is a compile-time constant, so callers inline its value and must be recompiled after
 * any change.
 */
public final class StringResources {

    /**
     * 内容为空的状态
     */
    public static final int content_empty = 2131755008;

    /**
     * 优惠券为空
     */
    public static final int coupon_empty = 2131755009;

    /**
     * 数据为空的状态
     */
    public static final int data_empty = 2131755021;

    public static final int forbidden_18 = 2131755028;

    /**
     * 占位符，用于加载
     */
    public static final int loading_placeholder = 2131755030;

    /**
     * 消息为空
     */
    public static final int message_empty = 2131755040;

    /**
     * 网络不可用
     */
    public static final int network_not_available = 2131755042;

    /**
     * Its value sits last in this numeric sequence.
     */
    public static final int uilib_zz_load_more = 2131755047;
}
