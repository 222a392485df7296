/*
 * Stand-in for com.meituan.robust.ChangeQuickRedirect (Meituan Robust hot-patch runtime, not served
 * by any registry). Every instrumented class holds a static field of this type; it stays null unless
 * a patch is loaded, and this host loads none.
 */
package com.meituan.robust;

public interface ChangeQuickRedirect {

    /** Whether the patch takes over the method named by methodKey (see PatchProxy). */
    boolean isSupport(String methodKey, Object[] args);

    /** Runs the patched body in place of the original and returns its result. */
    Object accessDispatch(String methodKey, Object[] args);
}
