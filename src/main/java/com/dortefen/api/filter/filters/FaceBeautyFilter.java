/*
 * Describes face-beauty looks that run FILTER_FACEBEAUTY with two curve textures and the values
 * brt, sat and con. On stages that are not last, they chain a surface-blur pass that carries face
 * parameters. Two factories read the device's face-beauty type from PhoneProperty to choose a
 * curve texture and a con value. newFilter builds a FaceBeautyBaseFilter, whose ApplyGLSLFilter
 * decides whether the blur pass exists and whose initial sends face detection only to that pass.
 * So initial must come after ApplyGLSLFilter(false) to have any effect.
 */
package com.dortefen.api.filter.filters;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.os.Parcel;

import com.dortefen.api.filter.BaseFilter;
import com.dortefen.api.filter.BaseFilterDes;
import com.dortefen.api.filter.GLParam;
import com.dortefen.api.filter.GLSLRender;
import com.dortefen.api.filter.common.PhoneProperty;

import i.filter.FilterResIds;

public class FaceBeautyFilter extends FaceDetectFilter{


    public static BaseFilterDes createLightWite(){
        FaceBeautyFilter createLightWite=null;
        // Types 1 to 3 each pick their own second curve texture with con 1.18; type 4 and any
        // other value use curves_6, with con 1.26 and 1.28.
        switch(PhoneProperty.instance().getFaceBeautyType()){
            case 1:
                createLightWite=new FaceBeautyFilter("Filter4", -1, FilterResIds.m_fb_curves_b, FilterResIds.m_fb_curves6_1, FilterResIds.m_fb_face_curves_a, 1, 1, 1.18f);
                break;
            case 2:
                createLightWite=new FaceBeautyFilter("Filter4", -1, FilterResIds.m_fb_curves_b, FilterResIds.m_fb_curves6_2, FilterResIds.m_fb_face_curves_a, 1, 1, 1.18f);
                break;
            case 3:
                createLightWite=new FaceBeautyFilter("Filter4", -1, FilterResIds.m_fb_curves_b, FilterResIds.m_fb_curves6_3, FilterResIds.m_fb_face_curves_a, 1, 1, 1.18f);
                break;
            case 4:
                createLightWite=new FaceBeautyFilter("Filter4", -1, FilterResIds.m_fb_curves_b, FilterResIds.m_fb_curves_6, FilterResIds.m_fb_face_curves_a, 1, 1, 1.26f);
                break;
            default:
                createLightWite=new FaceBeautyFilter("Filter4", -1, FilterResIds.m_fb_curves_b, FilterResIds.m_fb_curves_6, FilterResIds.m_fb_face_curves_a, 1, 1, 1.28f);
                break;
        }
        createLightWite.alpha=LARGE_ALPHA;
        return createLightWite;

    }

    public static BaseFilterDes createBornBeauty(){
        FaceBeautyFilter createBornBeauty=null;
        // Type 1 falls to the default like any unlisted value; types 2 and 3 have their own curve
        // textures with con 1 and 1.10, and type 4 shares curves_0 with the default at con 1.06.
        switch(PhoneProperty.instance().getFaceBeautyType()){
            case 2:
                createBornBeauty=new FaceBeautyFilter("Filter1", -1, FilterResIds.m_fb_curves_b, FilterResIds.m_fb_curves1_2, FilterResIds.m_fb_face_curves_a, 1.0f, 1f, 1);
                break;
            case 3:
                createBornBeauty=new FaceBeautyFilter("Filter1", -1, FilterResIds.m_fb_curves_b, FilterResIds.m_fb_curves1_3, FilterResIds.m_fb_face_curves_a, 1.0f, 1f, 1.10f);
                break;
            case 4:
                createBornBeauty=new FaceBeautyFilter("Filter1", -1, FilterResIds.m_fb_curves_b, FilterResIds.m_fb_curves_0, FilterResIds.m_fb_face_curves_a, 1.0f, 1f, 1.06f);
                break;
            default:
                createBornBeauty=new FaceBeautyFilter("Filter1", -1, FilterResIds.m_fb_curves_b, FilterResIds.m_fb_curves_0, FilterResIds.m_fb_face_curves_a, 1.0f, 1f, 1.0f);
                break;
        }
        createBornBeauty.alpha=SMALL_ALPHA;
        return createBornBeauty;
    }

    public FaceBeautyFilter(String label, int iconId, int resourceID1, int resourceID2, int surfaceBlurId, float brt, float sat, float con){
        // Passes 0 as the resource id, so the superclass's optional texture is never bound; the
        // textures come from resourceId1 and resourceId2 in newFilter.
        super(label, GLSLRender.FILTER_FACEBEAUTY, GLSLRender.FILTER_FACEBEAUTY, 0);
        this.label=label;
        this.iconId=iconId;
        this.surfaceBlurId=surfaceBlurId;
        this.brt=brt;
        this.sat=sat;
        this.con=con;
        this.resourceId1=resourceID1;
        this.resourceId2=resourceID2;
    }

    public float brt;
    public float sat;
    public float con;
    public int resourceId1;
    public int resourceId2;
    public int surfaceBlurId;//磨皮滤镜使用的纹理资源

    @Override
    public BaseFilter newFilter(){
        // Texture units 1 and 2 carry the two curve textures; surfaceBlurId is only stored on the
        // filter here and is bound later, when ApplyGLSLFilter builds the blur pass.
        BaseFilter baseFilter=new FaceBeautyBaseFilter(this, fragmentShaderIDPreview, fragmentShaderIDPicture);
        baseFilter.addParam(new GLParam.TextureResGLParam("inputImageTexture2", resourceId1, GLES20.GL_TEXTURE1));
        baseFilter.addParam(new GLParam.TextureResGLParam("inputImageTexture3", resourceId2, GLES20.GL_TEXTURE2));
        baseFilter.addParam(new GLParam.FloatGLParam("brt", brt));
        baseFilter.addParam(new GLParam.FloatGLParam("sat", sat));
        baseFilter.addParam(new GLParam.FloatGLParam("con", con));
        ((FaceBeautyBaseFilter)baseFilter).surfaceBlurId=surfaceBlurId;
        return baseFilter;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags){
        // The superclass writes its data and alpha first; these six follow in the order the Parcel
        // constructor reads them.
        super.writeToParcel(dest, flags);

        dest.writeInt(surfaceBlurId);
        dest.writeFloat(brt);
        dest.writeFloat(sat);
        dest.writeFloat(con);
        dest.writeInt(resourceId1);
        dest.writeInt(resourceId2);
    }

    public FaceBeautyFilter(Parcel in){
        super(in);
        surfaceBlurId = in.readInt();
        brt = in.readFloat();
        sat = in.readFloat();
        con = in.readFloat();
        resourceId1 = in.readInt();
        resourceId2 = in.readInt();
    }

    public static class FaceBeautyBaseFilter extends FaceDetectFilter.FaceDetectBaseFilter{

        public int surfaceBlurId;

        public FaceBeautyBaseFilter(BaseFilterDes baseFilterDes, int fragmentShaderIDPreview, int fragmentShaderIDPicture){
            super(baseFilterDes, fragmentShaderIDPreview, fragmentShaderIDPicture);
        }

        @Override
        public void ApplyGLSLFilter(boolean islast){
            // The blur pass is made new on every call, so an earlier pass and its face results are
            // dropped.
            ClearGLSL();
            int fragmentShaderIDSrfaceBlur=GLSLRender.FILTER_SURFACE_BLUR;
            if(!islast){
                // Uses FILTER_SURFACE_BLUR for both preview and picture, with the blur texture on
                // unit 1 and a fixed size and threshold.
                mNextFilter=new FaceDetectBaseFilter(mBaseFilterDes, fragmentShaderIDSrfaceBlur, fragmentShaderIDSrfaceBlur);
                mNextFilter.addParam(new GLParam.TextureResGLParam("inputImageTexture2", surfaceBlurId, GLES20.GL_TEXTURE1));
                mNextFilter.addParam(new GLParam.FloatGLParam("size", 6.7f));
                mNextFilter.addParam(new GLParam.FloatGLParam("threshold", 0.46f));
            }else{
                // On the last stage no blur pass is chained.
                mNextFilter=null;
            }
            // mNextFilter is chosen before this call, so the call runs with the chain already set.
            super.ApplyGLSLFilter(islast);
        }

        @Override
        public void initial(Bitmap bitmap, int faceORien){
            // Does not call the superclass initial, so this filter's own face parameters keep
            // their defaults; with no blur pass the bitmap is ignored.
            if(mNextFilter!=null){
                ((FaceDetectFilter.FaceDetectBaseFilter)mNextFilter).initial(bitmap, faceORien);
            }
        }
    }
}
