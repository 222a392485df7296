/*
 * Holds the shader id constants that filter descriptors pass on to BaseFilter, and declares native
 * entry points that work on textures, WImage pictures, byte arrays and Bitmaps. Every member is
 * static, and the static block loads the wb_filter_sdk library when the class is first
 * initialised. The id fields are not final, so reading one, as the BaseFilterDes factories do,
 * initialises the class and loads the library.
 */
package com.dortefen.api.filter;

import android.graphics.Bitmap;

public class GLSLRender {
    /**
     * Shader ids: every value from 1000 through 1103 is used exactly once, though not declared in
     * order (1048 to 1052 and 1094 to 1103 appear further down). A new id must not reuse any of
     * these. The fields are mutable statics, so assigning one changes what later factory calls
     * pass on.
     */
    public static int FILTER_SHADER_NONE = 1000;
    public static int FILTER_SHADER_YUV = 1001;
    public static int FILTER_SHADER_COLOR_TRANS = 1002;
    public static int FILTER_SHADER_BEAUTY = 1003;
    public static int FILTER_SHADER_SKETCH = 1004;
    public static int FILTER_SHADER_PAINT = 1005;
    public static int FILTER_SHADER_CURVE = 1006;
    public static int SHARE_SHADER_FISHEYE = 1007;
    public static int SHARE_SHADER_LAPLACIAN = 1008;
    public static int SHARE_SHADER_LOOM = 1009;
    public static int SHARE_SHADER_LOOM_2 = 1010;
    public static int SHARE_SHADER_GREYSCALE = 1011;
    public static int SHARE_SHADER_MOSAIC = 1012;
    public static int SHARE_SHADER_PENCIL = 1013;
    public static int SHARE_SHADER_OLD = 1014;
    public static int SHARE_SHADER_COWBOY = 1015;
    public static int SHARE_SHADER_JAP = 1016;
    public static int SHARE_SHADER_FILM_1 = 1017;
    public static int SHARE_SHADER_FILM_2 = 1018;
    public static int FILTER_2D_CURVE = 1019;
    public static int FILTER_DARKCORNER_CURVE = 1020;
    public static int FILTER_CRAYON = 1021;
    public static int FILTER_MARK = 1022;
    public static int FILTER_MARK_COLOR = 1023;
    public static int FILTER_MARK_THOSE_YEAR = 1024;
    public static int FILTER_MARK_TEST = 1025;
    public static int FILTER_DRY_INK = 1026;
    public static int FILTER_WET_INK = 1027;
    public static int FILTER_COLOR_WET_INK = 1028;
    public static int FILTER_FISHEYE = 1029;
    public static int FILTER_FLEX = 1030;
    public static int FILTER_KALEIDOSCOPE = 1031;
    public static int FILTER_MIRRO_V = 1032;
    public static int FILTER_SQUEEZE = 1033;
    public static int FILTER_THERMALIMAGE = 1034;
    public static int FILTER_TIMECHANNEL = 1035;
    public static int FILTER_TWIRL = 1036;
    public static int FILTER_XRAY = 1037;
    public static int FILTER_PORTRAITBEAUTYHORIZONTAL = 1038;
    public static int FILTER_PORTRAIT_BEAUTY = 1039;
    public static int FILTER_PORTRAIT_SMOOTH_SKIN = 1040;
    public static int FILTER_MIRRO_H = 1041;
    public static int FILTER_NEW_BEAUTY = 1042;
    public static int FILTER_LITTLE_SUN_SHINE = 1043;
    public static int FILTER_TONNY_TWO_PASS = 1044;
    public static int FILTER_MIC_DRYINK = 1045;
    public static int FILTER_MY_SKETCH = 1046;
    public static int FILTER_FACEBEAUTY = 1047;
    public static int FILTER_EGL_IMAGE = 1053;
    public static int FILTER_TILT_TOUCH_CIRCLE = 1054;
    public static int FILTER_TILT_TOUCH_ECLIPSE = 1055;
    public static int FILTER_TILT_TOUCH_LINE = 1056;
    public static int FILTER_COLORPENCIL = 1057;
    public static int FILTER_COLORPENCIL_LOW = 1058;
    public static int FILTER_NEWABAO = 1059;
    public static int FILTER_WARM = 1060;
    public static int FILTER_QQ_ROWFILM = 1061;
    public static int FILTER_NEW_SKETCH = 1062;
    public static int FILTER_ABAO = 1063;
    public static int FILTER_BILATERALFILTER = 1064;
    public static int FILTER_BILATERALFILTER2_NEW = 1065;
    public static int FILTER_BILATERALFILTER_NEW = 1066;

    public static int FILTER_DIRECTIONFILTERP = 1067;

    public static int FILTER_FLOWBASEDBL = 1068;
    public static int FILTER_FLOWBASEDBLUR = 1069;
    public static int FILTER_FLOWBASEDDOG = 1070;
    public static int FILTER_FLOWBASEDDOGFOREDGE = 1071;
    public static int FILTER_GAUSSBLURH = 1072;
    public static int FILTER_GAUSSBLURV = 1073;
    public static int FILTER_GRAYFILTERP = 1074;
    public static int FILTER_MIXEDGEFILTER = 1075;
    public static int FILTER_MIXEDGEFILTEREDIT = 1076;
    public static int FILTER_MIXEDGENOSTAGE = 1077;
    public static int FILTER_STRUCTTENSORFILTER = 1078;
    public static int FILTER_STRUCTTENSORFILTER2 = 1079;
    public static int FILTER_STRUCTTENSORFILTERP = 1080;
    public static int FILTER_EDGEBINARIZATIONP = 1081;
    public static int FILTER_FILTER_EDGEBLURP = 1082;
    public static int FILTER_SMOOTHFACEBLURX = 1083;
    public static int FILTER_SMOOTHFACEFINAL = 1084;
    public static int FILTER_SMOOTHFACEFINAL1 = 1085;
    public static int FILTER_SMOOTHFACEFINAL2 = 1086;

    public static int FILTER_DIRECTIONFILTEREDIT = 1087;
    public static int FILTER_STRUCTTENSORFILTEREDIT = 1088;
    public static int FILTER_EDGEFILTEREDIT = 1089;

    public static int FILTER_EDGEBLUREDIT = 1090;

    public static int FILTER_MIXEDGENOSTAGEEDIT = 1091;

    public static int FILTER_BB_JINGWU = 1092;

    public static int FILTER_BB_MINGLIANG = 1093;

    public static int FILTER_SCISSOR = 1102;
    public static int FILTER_WATER_MARK = 1103;

    /**
     * Here H is 1095 and V is 1094, the reverse of their declaration order, so choose by name, not
     * by adjacency.
     */
    public static int FILTER_GAUSSBLUR_H = 1095;
    public static int FILTER_GAUSSBLUR_V = 1094;

    public static int FILTER_VIBRANCE = 1096;

    public static int FILTER_COLOR_TEMPERATURE = 1097;


    public static int FILTER_STRUCTTENSORFORPOSTER = 1098;

    public static int FILTER_FLOWBASEDBLFORPOSTER = 1099;
    public static int FILTER_FLOWBASEDBLURFORPOSTER = 1101;

    public static int FILTER_FLOWBASEDDOGFORPOSTER = 1100;


    public static int FILTER_SURFACE_BLUR = 1048;
    public static int FILTER_SURFACE_BLUR_NEW = 1051;
    public static int FILTER_NATURAL_BEAUTY = 1052;
    public static int FILTER_PORTRAIT_SKIN_COLOR_SMOOTH = 1050;
    public static int FILTER_COLOR = 1049;


    public static int GL_TEXTURE_EXTERNAL_OES_ENUM = Integer.valueOf("36197");
    public static int GL_TEXTURE_2D = 3553; //0x0DE1

    public static int GL_AILEY_TEST = 33790;


    /**
     * The constructor does nothing; all state and methods are static.
     */
    public GLSLRender() {
    }

    /**
     * These native methods link against the library loaded in the static block. Class
     * initialisation runs that block before any of them can be called.
     */
    public static native WImage nativeCopyTexture(int in_texture_id, int out_pixel_format);

    public static native void nativeTextImage(WImage picture, int pixel_format);

    public static native int nativeCopyPixelToBitmap(Bitmap bitmap);

    public static native void nativePickJepgToTexture(WImage picture, int textureId, int x, int y, int width, int height, int[] params);

    public static native void nativePushJepgFromTexture(WImage picture, int textureId, int width, int height, int format);

    public static native void nativePreprocessJepg(WImage picture, int[] params);

    public static native byte[] nativeRenderJepgData(byte[] data, int[] params, int format);

    public static native void nativeUpdateScaleBitmap(Bitmap source, Bitmap scaled, Bitmap output, int width, int height);

    public static native int nativeSnap(Bitmap bitmap);

    public static native void nativePreviewData(byte[] data, int width, int height, int format);

    static {
        // If loading fails, System.loadLibrary throws UnsatisfiedLinkError out of class
        // initialisation. The class is then unusable, and later accesses, including reads of the
        // id constants, fail with NoClassDefFoundError.
        System.loadLibrary("wb_filter_sdk");
    }
}
