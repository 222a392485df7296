/*
 * Overlays a bitmap on an image using the FILTER_WATER_MARK shader, with the bitmap bound to
 * inputImageTexture2 on texture unit 1. Each newFilter call builds a new filter and keeps it in
 * the filter field. For parceling, the bitmap travels as length-prefixed PNG bytes followed by x,
 * y, width and height, and the Parcel constructor reads them back in that order.
 */
package com.dortefen.api.filter.filters;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.os.Parcel;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.dortefen.api.filter.BaseFilter;
import com.dortefen.api.filter.BaseFilterDes;
import com.dortefen.api.filter.GLParam;
import com.dortefen.api.filter.GLSLRender;

import java.io.ByteArrayOutputStream;

@NBSInstrumented
public class WaterMarkFilter extends BaseFilterDes{
	private BaseFilter filter;
	private float x = 0;
	private float y = 0;
	private float width = 1;
	private float height = 1;
	private Bitmap bitmap;
	public WaterMarkFilter(Bitmap bitmap)
	{
		super("CropFilter", GLSLRender.FILTER_WATER_MARK, 0);
		this.bitmap = bitmap;
	}
	
	public WaterMarkFilter(Bitmap bitmap, int x, int y, int width, int height) {
		super("CropFilter", GLSLRender.FILTER_WATER_MARK, 0);
		this.bitmap = bitmap;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
	
	@Override
	public BaseFilter newFilter() {
		filter = new BaseFilter(this, GLSLRender.FILTER_WATER_MARK);
		filter.addParam(new GLParam.TextureBitmapGLParam("inputImageTexture2", bitmap, GLES20.GL_TEXTURE1));
		return filter;
	}
	
	public WaterMarkFilter(Parcel in) {
		super(in);
		// The length comes first so the array can be sized before readByteArray fills it.
		int count = in.readInt();
		byte[] bytes = new byte[count];
		in.readByteArray(bytes);
		bitmap = NBSBitmapFactoryInstrumentation.decodeByteArray(bytes, 0, count);
		x = in.readFloat();
		y = in.readFloat();
		width = in.readFloat();
		height = in.readFloat();
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		// encoded as PNG so that decodeByteArray can restore it
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// writeToParcel needs a non-null bitmap. PNG is lossless, so the quality argument of 100
		// has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		byte[] bytes = stream.toByteArray();
		out.writeInt(bytes.length);
		out.writeByteArray(bytes);
		out.writeFloat(x);
		out.writeFloat(y);
		out.writeFloat(width);
		out.writeFloat(height);
	}

}
