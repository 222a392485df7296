/*
 * Describes one of two color adjustments chosen by a type number: type 4 uses the vibrance shader
 * with contrast, saturation and brightness, and type 5 uses the color temperature shader with
 * scaleC and scaleT. The setters store values in 0..1 with 0.5 as neutral. newFilter maps these
 * values to shader ranges when it builds a filter.
 */
package com.dortefen.api.filter.filters;

import android.os.Parcel;

import com.dortefen.api.filter.BaseFilter;
import com.dortefen.api.filter.BaseFilterDes;
import com.dortefen.api.filter.GLParam;
import com.dortefen.api.filter.GLSLRender;

public class ColorFilter extends BaseFilterDes{
    //type:4 混合调整 5 色温调节
    public ColorFilter(int type){
        super("DepthFilter", GLSLRender.FILTER_SHADER_NONE, 0);
        mType=type;
        // Any other type keeps the shader id given to the super constructor, and newFilter then
        // sends the temperature values.
        if(mType==4){
            this.fragmentShaderID=GLSLRender.FILTER_VIBRANCE;
        }else if(mType==5){
            this.fragmentShaderID=GLSLRender.FILTER_COLOR_TEMPERATURE;
        }
    }

    private int mType;

    //色温调整
    private float mScaleC=0.5f,mScaleT=0.5f;
    public void setColorTemParam(float scaleC,float scaleT){
        mScaleC=scaleC;
        mScaleT=scaleT;
    }
    private float mContrast=0.5f;
    private float mSaturation=0.5f;
    private float mBrightness=0.5f;

    public void setColorAdjustParam(float con,float sat,float brt){
        mContrast=con;
        mSaturation=sat;
        mBrightness=brt;
    }

    @Override
    public BaseFilter newFilter(){
        BaseFilter baseFilter=super.newFilter();
        if(mType==4){
            // Maps 0..1 to 0.5..1.5 for contrast and brightness and to 0..2 for saturation, so 0.5
            // gives 1.0 for all three.
            baseFilter.addParam(new GLParam.FloatGLParam("contrast", mContrast+0.5f));
            baseFilter.addParam(new GLParam.FloatGLParam("saturation", mSaturation*2));
            baseFilter.addParam(new GLParam.FloatGLParam("brightness", mBrightness+0.5f));
        }else{
            // Maps 0..1 to -0.75..0.75, so the default 0.5 sends 0.
            baseFilter.addParam(new GLParam.FloatGLParam("scaleC", (mScaleC-0.5f)*1.5f));
            baseFilter.addParam(new GLParam.FloatGLParam("scaleT", (mScaleT-0.5f)*1.5f));
        }
        return baseFilter;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags){
        super.writeToParcel(dest, flags);
        // Written after the super fields, in the order the Parcel constructor reads them.
        dest.writeInt(mType);
        dest.writeFloat(mScaleC);
        dest.writeFloat(mScaleT);
        dest.writeFloat(mContrast);
        dest.writeFloat(mSaturation);
        dest.writeFloat(mBrightness);
    }

    public ColorFilter(Parcel in){
        super(in);
        mType=in.readInt();
        mScaleC=in.readFloat();
        mScaleT=in.readFloat();
        mContrast=in.readFloat();
        mSaturation=in.readFloat();
        mBrightness=in.readFloat();
        // The shader id is set again from the type read back.
        if(mType==4){
            this.fragmentShaderID=GLSLRender.FILTER_VIBRANCE;
        }else if(mType==5){
            this.fragmentShaderID=GLSLRender.FILTER_COLOR_TEMPERATURE;
        }
    }
}
