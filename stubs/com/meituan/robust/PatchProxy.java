/*
 * Stand-in for com.meituan.robust.PatchProxy (Meituan Robust hot-patch runtime, not served by any
 * registry). Instrumented methods ask it first whether a patch replaces them. With a null redirect
 * (no patch loaded, always the case on this host) nothing is supported and the original body runs;
 * a non-null redirect is asked and, if it takes the method, its result is returned.
 */
package com.meituan.robust;

public class PatchProxy {

    public static PatchProxyResult proxy(Object[] args, Object current, ChangeQuickRedirect redirect,
            boolean isStatic, int methodNumber, Class[] paramTypes, Class returnType) {
        PatchProxyResult result = new PatchProxyResult();
        if (isSupport(args, current, redirect, isStatic, methodNumber, paramTypes, returnType)) {
            result.isSupported = true;
            result.result = accessDispatch(args, current, redirect, isStatic, methodNumber, paramTypes, returnType);
        }
        return result;
    }

    public static boolean isSupport(Object[] args, Object current, ChangeQuickRedirect redirect,
            boolean isStatic, int methodNumber, Class[] paramTypes, Class returnType) {
        return redirect != null && redirect.isSupport(methodKey(current, isStatic, methodNumber), args);
    }

    public static Object accessDispatch(Object[] args, Object current, ChangeQuickRedirect redirect,
            boolean isStatic, int methodNumber, Class[] paramTypes, Class returnType) {
        return redirect == null ? null : redirect.accessDispatch(methodKey(current, isStatic, methodNumber), args);
    }

    public static void accessDispatchVoid(Object[] args, Object current, ChangeQuickRedirect redirect,
            boolean isStatic, int methodNumber, Class[] paramTypes, Class returnType) {
        accessDispatch(args, current, redirect, isStatic, methodNumber, paramTypes, returnType);
    }

    /** "number:static" for static methods, "class:number:instance" otherwise. */
    private static String methodKey(Object current, boolean isStatic, int methodNumber) {
        return isStatic || current == null ? methodNumber + ":static"
                : current.getClass().getName() + ":" + methodNumber + ":instance";
    }
}
