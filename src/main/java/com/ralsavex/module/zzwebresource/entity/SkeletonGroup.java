/*
 * Shrink-protected bean pairing a string field, which defaults to the empty string, with a map of
 * SkeletonModel values keyed by string. The map stays null until setRoutes is called.
 */
package com.ralsavex.module.zzwebresource.entity;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

@Keep
public class SkeletonGroup {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String rege = "";//正则

    private Map<String, SkeletonModel> routes;

    public String getRege() {
        return rege;
    }

    public Map<String, SkeletonModel> getRoutes() {
        return routes;
    }

    public void setRege(String rege) {
        this.rege = rege;
    }

    public void setRoutes(Map<String, SkeletonModel> routes) {
        this.routes = routes;
    }
}
