/*
 * Describes a crop to a fixed rectangle in pixels. The descriptor keeps x, y, width and height and
 * carries them through a Parcel. newFilter hands them to CropFilterImp, which applies the crop to
 * the image it receives.
 */
package com.dortefen.api.filter.filters;

import android.os.Parcel;

import com.dortefen.api.filter.BaseFilter;
import com.dortefen.api.filter.BaseFilterDes;
import com.dortefen.api.filter.WImage;

public class CropFilter extends BaseFilterDes{

    public int x,y,width,height;

    public CropFilter(int x,int y,int width,int height){
        super("CropFilter", 0, 0);
        this.x=x;
        this.y=y;
        this.width=width;
        this.height=height;
    }

    @Override
    public BaseFilter newFilter(){
        // Type 0 goes to BaseFilter, with the rectangle as it stands at this call.
        return new CropFilterImp(this,0,x,y,width,height);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags){
        super.writeToParcel(dest,flags);
        // Written after the super fields, in the order the Parcel constructor reads them.
        dest.writeInt(x);
        dest.writeInt(y);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    public CropFilter(Parcel in){
        super(in);
        x=in.readInt();
        y=in.readInt();
        width=in.readInt();
        height=in.readInt();
    }


    public static class CropFilterImp extends BaseFilter{

        public int x,y,width,height;

        public CropFilterImp(BaseFilterDes des, int type,int x,int y,int width,int height){
            super(des, type);
            this.x=x;
            this.y=y;
            this.width=width;
            this.height=height;
            // Marks this filter as not running on the GPU.
            mIsGPU=false;
        }

        @Override
        public WImage ApplyFilter(WImage input){
            // Returns the same WImage it received, after calling createSubImage on it with the
            // stored rectangle.
            input.createSubImage(x,y,width,height);
            return input;
        }
    }
}
