/*
 * Pairs a parsed value object with the raw string it was built from, so callers can use the typed
 * result and still read the source text; both are set once in the constructor and then only read.
 */
package com.ralsavex.netcontroller.entity;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * package: com.ralsavex.netcontroller.entity
 * className: JsonVoWithSourceEntity
 * Description:
 */
public class JsonVoWithSourceEntity<T> {

    public static ChangeQuickRedirect changeQuickRedirect;

    private T vo;

    private String sourceString;

    public JsonVoWithSourceEntity(String sourceString, T vo) {
        this.sourceString = sourceString;
        this.vo = vo;
    }

    @Nullable
    public String getSourceString() {
        return sourceString;
    }

    public T getVo() {
        return vo;
    }
}
