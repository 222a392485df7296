/*
 * Frames an image with a nine-patch resource on the CPU. The description keeps only the raw
 * resource ID. Each ApplyFilter call decodes that resource twice: once for its stretch divisions
 * and padding, and once as a Bitmap. It then passes both to the native routine, which returns the
 * resulting image. The Parcel constructor and writeToParcel carry the single ID after the base
 * state.
 */
package com.dortefen.api.filter.filters;

import android.graphics.Bitmap;
import android.os.Parcel;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.dortefen.api.filter.BaseFilter;
import com.dortefen.api.filter.BaseFilterDes;
import com.dortefen.api.filter.FilterManager;
import com.dortefen.api.filter.GLSLRender;
import com.dortefen.api.filter.WImage;
import com.dortefen.api.filter.common.NinePatchCodec;
import com.dortefen.api.filter.common.SimpleUtil;

import java.io.IOException;
import java.io.InputStream;

public class FrameFilter extends BaseFilterDes{
	public int frameBitmap;
	public FrameFilter(String filter_name, int frame)
	{
		super(filter_name, GLSLRender.FILTER_SHADER_NONE, 0);
		frameBitmap = frame;
	}

	@Override
	public BaseFilter newFilter() {
		return new FrameImpFilter(this, frameBitmap);
	}
	
	@NBSInstrumented
	public static class FrameImpFilter extends CPUFilter
	{
		public int frameBitmap;
		public FrameImpFilter(BaseFilterDes des, int frame)
		{
			super(des);
			frameBitmap = frame;
		}

		@Override
		public WImage ApplyFilter(WImage image)
		{
			InputStream input = FilterManager.main_Context.getResources().openRawResource(frameBitmap);
			NinePatchCodec.NinePatch pathc = null;
			// The nine-patch decoder consumes the stream, so the resource is reopened below to
			// decode the pixels. If this read fails, the input image is returned unchanged.
			try {
				pathc = NinePatchCodec.decodeNinePatch(input);
			} catch (IOException e) {
				e.printStackTrace();
				return image;
			}
			SimpleUtil.closeSilently(input);
			
			input = FilterManager.main_Context.getResources().openRawResource(frameBitmap);
			Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeStream(input);
			SimpleUtil.closeSilently(input);
			// Paddings go to native code in the order left, top, right, bottom.
			return nativeProcess(image, bitmap, pathc.xDivs, pathc.yDivs, new int[]{pathc.padLeft, pathc.padTop, pathc.padRight, pathc.padBottom});
		}
	}

	public FrameFilter(Parcel in) {
		super(in);
		frameBitmap = in.readInt();
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeInt(frameBitmap);
	}
	
	private static native WImage nativeProcess(WImage image, Bitmap frame, int[] xdivs, int[] ydivs, int[] paddings);
}
