/*
 * Describes a rotation and builds the CPU filter (mIsGPU false) that applies it in place.
 * RotateFilterImp passes degree to the image's native rotate and returns the same image.
 * writeToParcel appends degree after the base state, and the Parcel constructor reads it back from
 * that position.
 */
package com.dortefen.api.filter.filters;

import android.os.Parcel;

import com.dortefen.api.filter.BaseFilter;
import com.dortefen.api.filter.BaseFilterDes;
import com.dortefen.api.filter.WImage;

public class RotateFilter extends BaseFilterDes{
	
	public int degree;
	public RotateFilter(int radian)
	{
		super("RotateFilter", 0, 0);
		degree = radian;
	}

	@Override
	public BaseFilter newFilter() {
		return new RotateFilterImp(this, 0, degree);
	}

	public static class RotateFilterImp extends BaseFilter
	{
		public int degree;
		public RotateFilterImp(BaseFilterDes des, int id, int radian) {
			super(des, id);
			degree = radian;
			mIsGPU = false;
		}
		@Override
		public WImage ApplyFilter(WImage image)
		{
			image.nativeRotate(degree);
			return image;
		}
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeInt(degree);
	}
	
	public RotateFilter(Parcel in) {
		super(in);
		degree = in.readInt();
	}
}
