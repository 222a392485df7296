/*
 * Stand-in for the Tingyun agent's shaded gson TypeToken: the served com.google.gson TypeToken does
 * the work (it reads the type argument of the anonymous subclass).
 */
package com.networkbench.com.google.gson.reflect;

public class TypeToken<T> extends com.google.gson.reflect.TypeToken<T> {
    protected TypeToken() {
    }
}
