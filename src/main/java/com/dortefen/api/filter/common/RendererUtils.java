package com.dortefen.api.filter.common;

import android.opengl.GLES20;

public class RendererUtils {

    /**
     * Drains and logs every pending GL error; returns true when there was none.
     */
    public static boolean checkGlError(String op) {
        boolean ok = true;
        int error;
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            LogUtil.e(RendererUtils.class, op + ": glError " + error);
            ok = false;
        }
        return ok;
    }
}
