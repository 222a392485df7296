package com.dortefen.api.filter;

import android.opengl.GLES20;

import com.dortefen.api.filter.common.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One step of a filter chain built by BaseFilterDes.newFilter. A GPU step runs the fragment
 * shader glsl_programID (or the source in fragmentShaderString) with its GLParams; a CPU step
 * (mIsGPU false) works on the WImage in ApplyFilter. mNextFilter, when set, runs after this one.
 * The GL methods need a current GL context on the calling thread.
 */
public class BaseFilter {
    public BaseFilterDes mBaseFilterDes;
    public int glsl_programID;
    public String fragmentShaderString;
    public int mProgramIds;
    public boolean mIsGPU = true;
    public boolean mIsPreviewFilter = true;
    public BaseFilter mNextFilter;
    public List<GLParam> mGLParamList = new ArrayList<GLParam>();

    private static final String VERTEX_SHADER = "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            "varying vec2 textureCoordinate;\n" +
            "void main()\n" +
            "{\n" +
            "\tgl_Position = position;\n" +
            "\ttextureCoordinate = inputTextureCoordinate.xy;\n" +
            "}\n";

    public BaseFilter(BaseFilterDes des, int glslProgramId) {
        mBaseFilterDes = des;
        glsl_programID = glslProgramId;
    }

    /**
     * A param of the same name replaces the one already added, so updated values (e.g. a new face
     * rect) take effect on the next apply.
     */
    public void addParam(GLParam param) {
        for (int i = 0; i < mGLParamList.size(); i++) {
            if (mGLParamList.get(i).name.equals(param.name)) {
                mGLParamList.set(i, param);
                return;
            }
        }
        mGLParamList.add(param);
    }

    public void ApplyGLSLFilter(boolean isPreview) {
        mIsPreviewFilter = isPreview;
        if (mIsGPU) {
            ApplyGLSLFilter();
        }
        if (mNextFilter != null) {
            mNextFilter.ApplyGLSLFilter(isPreview);
        }
    }

    /**
     * Builds the program of this step and looks up every param's uniform in it.
     */
    public void ApplyGLSLFilter() {
        if (fragmentShaderString != null) {
            mProgramIds = createProgram(VERTEX_SHADER, fragmentShaderString);
        } else {
            nativeInitial(0, glsl_programID);
            mProgramIds = nativeApplyFilter();
        }
        for (int i = 0; i < mGLParamList.size(); i++) {
            mGLParamList.get(i).initialParams(mProgramIds);
        }
    }

    public void ClearGLSL() {
        for (int i = 0; i < mGLParamList.size(); i++) {
            mGLParamList.get(i).clear();
        }
        if (fragmentShaderString != null && mProgramIds != 0) {
            GLES20.glDeleteProgram(mProgramIds);
        }
        mProgramIds = 0;
        if (mNextFilter != null) {
            mNextFilter.ClearGLSL();
        }
    }

    /**
     * A GPU step leaves the image as it is; CPU steps override this. The next step runs on the
     * result.
     */
    public WImage ApplyFilter(WImage input) {
        if (mNextFilter != null) {
            return mNextFilter.ApplyFilter(input);
        }
        return input;
    }

    private int createProgram(String vertexSource, String fragmentSource) {
        int vertex = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragment = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (vertex == 0 || fragment == 0) {
            GLES20.glDeleteShader(vertex);
            GLES20.glDeleteShader(fragment);
            return 0;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        if (status[0] != GLES20.GL_TRUE) {
            LogUtil.e(this, "link program failed: " + GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    private int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            LogUtil.e(this, "compile shader failed: " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    public native void nativeInitial(int inputType, int programId);

    /**
     * Both natives live in libwb_filter_sdk, which GLSLRender loads.
     */
    public native int nativeApplyFilter();
}
