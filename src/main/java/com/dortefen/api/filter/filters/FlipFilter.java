/*
 * Describes a flip of an image and builds the CPU filter that performs it. newFilter copies flipx
 * and flipy into a FlipFilterImp, whose ApplyFilter hands them to the image's native flip and
 * returns the same image object. The Parcel constructor reads the two ints after the base state,
 * in the order writeToParcel writes them.
 */
package com.dortefen.api.filter.filters;

import android.os.Parcel;

import com.dortefen.api.filter.BaseFilter;
import com.dortefen.api.filter.BaseFilterDes;
import com.dortefen.api.filter.WImage;

public class FlipFilter extends BaseFilterDes{
	
	public int flipx;
	public int flipy;
	public FlipFilter(int horizontal, int vertical)
	{
		super("FlipFilter",0,0);
		flipx = horizontal;
		flipy = vertical;
	}

	@Override
	public BaseFilter newFilter() {
		return new FlipFilterImp(this, 0, flipx, flipy);
	}

	public static class FlipFilterImp extends BaseFilter
	{
		public int flipx;
		public int flipy;
		public FlipFilterImp(BaseFilterDes des, int id, int flipx, int flipy) {
			super(des, id);
			this.flipx = flipx;
			this.flipy = flipy;
			mIsGPU = false;
		}
		@Override
		public WImage ApplyFilter(WImage image)
		{
			image.nativeFlip(flipx, flipy);
			return image;
		}
	}
	
	public FlipFilter(Parcel in) {
		super(in);
		flipx = in.readInt();
		flipy = in.readInt();
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeInt(flipx);
		out.writeInt(flipy);
	}
}
