/*
 * Shares one GsonUtil instance as an implicitly public static final interface constant.
 */
package app.gson;

import app.base.util.ServiceRegistry;

/**
 * 提供共享的 GsonUtil 实例。
 */
public interface GsonProvider extends ServiceRegistry {

    GsonUtil gsonUtil = new GsonUtil();
}
