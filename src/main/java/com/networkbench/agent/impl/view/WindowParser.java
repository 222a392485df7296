/*
 * Uses reflection to read the private mGlobal field from the object it is given. getDeclaredField
 * searches only that object's own class. Any failure, including a null object, is logged and
 * leaves the field null.
 */
package com.networkbench.agent.impl.view;

import com.networkbench.agent.impl.util.Logger;

import java.lang.reflect.Field;

public class WindowParser {

    private static final String TAG = "NBSWindowParser";

    private Object windowManagerGlobal;


    public WindowParser(Object windowManagerObject) {
        windowManagerGlobal = getPrivateField(windowManagerObject, "mGlobal");
    }


    private Object getPrivateField(Object object, String name) {
        Object result = null;
        try {
            Field field = object.getClass().getDeclaredField(name);
            field.setAccessible(true);
            result = field.get(object);
        } catch (Exception e) {
            Logger.error(TAG, "get " + name + " failed", e);
        }

        return result;
    }

}
