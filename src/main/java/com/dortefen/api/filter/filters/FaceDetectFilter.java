/*
 * Serves as the base descriptor for filters that use detected face data. It carries an alpha,
 * builds a FaceDetectBaseFilter that owns a FaceDetectParam, and parcels alpha after the
 * superclass data. The base filter pushes default face uniforms when it is constructed, and its
 * initial runs detection on a bitmap and pushes the results again.
 */
package com.dortefen.api.filter.filters;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.os.Parcel;

import com.dortefen.api.filter.BaseFilter;
import com.dortefen.api.filter.BaseFilterDes;
import com.dortefen.api.filter.GLParam;
import com.dortefen.api.filter.face.FaceDetectParam;

public abstract class FaceDetectFilter extends TwoShaderFilterDes{
    public FaceDetectFilter(String label,int fragmentShaderIDPreview,int fragmentShaderIDPicture,int resID){
        super(label,fragmentShaderIDPreview,fragmentShaderIDPicture,resID);
    }
    /**
     * Two preset alphas that subclass factories choose from; alpha starts at the larger one.
     */
    public static final float SMALL_ALPHA=0.4f;
    public static final float LARGE_ALPHA=0.5f;
    public float alpha=LARGE_ALPHA;


    @Override
    public void setNew(boolean isnew){
        this.isNew=isnew;
    }

    @Override
    public BaseFilter newFilter(){
        BaseFilter baseFilter=new FaceDetectBaseFilter(this,fragmentShaderIDPreview,fragmentShaderIDPicture);
        // Only a positive resource id binds a second texture on unit 1.
        if(textureResID>0){
            baseFilter.addParam(new GLParam.TextureResGLParam("inputImageTexture2", textureResID, GLES20.GL_TEXTURE1));
        }
        ((FaceDetectBaseFilter)baseFilter).mFaceDetectParam.alpha=alpha;
        return baseFilter;
    }

    public static class FaceDetectBaseFilter extends TwoShaderFilterDes.TwoShaderBaseFilter{

        public FaceDetectParam mFaceDetectParam;

        public void initial(Bitmap bmp, int faceOrien){
            // A null bitmap leaves the current parameters unchanged.
            if(bmp!=null){
                mFaceDetectParam.initial(bmp, faceOrien);
                mFaceDetectParam.updateParams(this);
            }
        }

        public FaceDetectBaseFilter(BaseFilterDes baseFilterDes, int fragmentShaderIDPreview, int fragmentShaderIDPicture){
            super(baseFilterDes, fragmentShaderIDPreview, fragmentShaderIDPicture);
            mFaceDetectParam=new FaceDetectParam();
            // Pushed right away, so the face uniforms have default values before any detection.
            mFaceDetectParam.updateParams(this);
        }

    }


    @Override
    public void writeToParcel(Parcel dest, int flags){
        super.writeToParcel(dest,flags);
        // Subclasses write their own fields after this and read them back after the Parcel
        // constructor has read alpha.
        dest.writeFloat(alpha);
    }

    public FaceDetectFilter(Parcel in){
        super(in);
        alpha = in.readFloat();
    }
}
