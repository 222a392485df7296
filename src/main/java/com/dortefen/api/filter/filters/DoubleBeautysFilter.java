/*
 * Describes portrait-beauty looks that share one shader and one texture resource and differ only
 * by an int uniform named flag. The five factories each give a label and a flag from 0 to 4.
 * newFilter builds the filter through the superclass and adds flag. The Parcel methods carry flag
 * after the superclass data.
 */
package com.dortefen.api.filter.filters;

import android.os.Parcel;

import com.dortefen.api.filter.BaseFilter;
import com.dortefen.api.filter.BaseFilterDes;
import com.dortefen.api.filter.GLParam;
import com.dortefen.api.filter.GLSLRender;

import i.filter.FilterResIds;

public class DoubleBeautysFilter extends BaseFilterDes{

    public static DoubleBeautysFilter createSmoothSkinFilter(){
        return new DoubleBeautysFilter("SmoothSkinFilter",0);
    }

    public static DoubleBeautysFilter createFreshBeautyFilter(){
        return new DoubleBeautysFilter("FreshBeautyFilter",1);
    }

    public static DoubleBeautysFilter createSweetPleasantFilter(){
        return new DoubleBeautysFilter("SweetPleasantFilter",2);
    }

    public static DoubleBeautysFilter createDepthWhiteningFilter(){
        return new DoubleBeautysFilter("DepthWhiteningFilter",3);
    }

    public static DoubleBeautysFilter createEclecticRedLipsFilter(){
        return new DoubleBeautysFilter("EclecticRedLipsFilter",4);
    }

    public int flag=0;
    public DoubleBeautysFilter(String label,int flag){
        super(label, GLSLRender.FILTER_PORTRAIT_BEAUTY,FilterResIds.d1005_1012_portraitbeauty);
        this.flag=flag;
    }

    @Override
    public BaseFilter newFilter(){
        BaseFilter baseFilter=super.newFilter();
        // This uniform is the only value that tells the five looks apart.
        baseFilter.addParam(new GLParam.IntGLParam("flag",flag));
        return baseFilter;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags){
        super.writeToParcel(dest, flags);
        // Read back in the same place by the Parcel constructor.
        dest.writeInt(flag);
    }

    public DoubleBeautysFilter(Parcel in){
        super(in);
        flag = in.readInt();
    }
}
