/*
 * Stand-in for com.meituan.robust.PatchProxyResult (Meituan Robust hot-patch runtime): what
 * PatchProxy.proxy hands back. isSupported false means the original method body runs.
 */
package com.meituan.robust;

public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
}
