/*
 * Offers the same five portrait-beauty looks with flags 0 to 4, but built on FaceDetectFilter, so
 * the filter carries face parameters. It uses two shaders: FILTER_PORTRAIT_BEAUTY for preview and
 * FILTER_PORTRAIT_SKIN_COLOR_SMOOTH for the picture. newFilter builds a FaceDetectBaseFilter
 * itself instead of calling the superclass, then adds the texture and flag. The Parcel methods put
 * flag after the superclass data, which ends with alpha.
 */
package com.dortefen.api.filter.filters;

import android.opengl.GLES20;
import android.os.Parcel;

import com.dortefen.api.filter.BaseFilter;
import com.dortefen.api.filter.GLParam;
import com.dortefen.api.filter.GLSLRender;

import i.filter.FilterResIds;

public class DoubleBeautysSkinBlurFilter extends FaceDetectFilter{

    public static DoubleBeautysSkinBlurFilter createSmoothSkinFilter(){
        return new DoubleBeautysSkinBlurFilter("SmoothSkinSkinBlurFilter", 0);
    }

    public static DoubleBeautysSkinBlurFilter createFreshBeautyFilter(){
        return new DoubleBeautysSkinBlurFilter("FreshBeautySkinBlurFilter", 1);
    }

    public static DoubleBeautysSkinBlurFilter createSweetPleasantFilter(){
        return new DoubleBeautysSkinBlurFilter("SweetPleasantSkinBlurFilter", 2);
    }

    public static DoubleBeautysSkinBlurFilter createDepthWhiteningFilter(){
        return new DoubleBeautysSkinBlurFilter("DepthWhiteningSkinBlurFilter", 3);
    }

    public static DoubleBeautysSkinBlurFilter createEclecticRedLipsFilter(){
        return new DoubleBeautysSkinBlurFilter("EclecticRedLipsSkinBlurFilter", 4);
    }

    public int flag=0;

    public DoubleBeautysSkinBlurFilter(String label, int flag){
        super(label, GLSLRender.FILTER_PORTRAIT_BEAUTY, GLSLRender.FILTER_PORTRAIT_SKIN_COLOR_SMOOTH, FilterResIds.d1005_1012_portraitbeauty);
        this.flag=flag;
    }

    @Override
    public BaseFilter newFilter(){
        // Unlike FaceDetectFilter.newFilter, this does not copy alpha into mFaceDetectParam, which
        // keeps its own value.
        BaseFilter baseFilter=new FaceDetectBaseFilter(this, fragmentShaderIDPreview, fragmentShaderIDPicture);
        // A resource id of 0 or less adds no second texture.
        if(textureResID>0){
            baseFilter.addParam(new GLParam.TextureResGLParam("inputImageTexture2", textureResID, GLES20.GL_TEXTURE1));
        }
        baseFilter.addParam(new GLParam.IntGLParam("flag", flag));
        return baseFilter;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags){
        super.writeToParcel(dest, flags);
        dest.writeInt(flag);
    }

    public DoubleBeautysSkinBlurFilter(Parcel in){
        super(in);
        // Read last, after the superclass has read its fields and alpha.
        flag = in.readInt();
    }
}
