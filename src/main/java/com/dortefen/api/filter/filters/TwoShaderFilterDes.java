/*
 * Describes a filter that may use different fragment shaders for preview and for final pictures,
 * plus an optional texture resource. newFilter builds a TwoShaderBaseFilter, which picks the
 * shader on each ApplyGLSLFilter call from its isPreview flag. Both shader IDs are parceled after
 * the base state, in the same order on write and read.
 */
package com.dortefen.api.filter.filters;

import android.opengl.GLES20;
import android.os.Parcel;

import com.dortefen.api.filter.BaseFilter;
import com.dortefen.api.filter.BaseFilterDes;
import com.dortefen.api.filter.GLParam;

public class TwoShaderFilterDes extends BaseFilterDes{
	public int fragmentShaderIDPreview;
	public int fragmentShaderIDPicture;
	public TwoShaderFilterDes(String filter_name, int fragmentShaderIDPreview, int fragmentShaderIDPicture, int texturePictureID)
	{
		super(filter_name, 0, texturePictureID);
		this.fragmentShaderIDPreview = fragmentShaderIDPreview;
		this.fragmentShaderIDPicture = fragmentShaderIDPicture;
	}

	@Override
	public BaseFilter newFilter() {
		BaseFilter filter = new TwoShaderBaseFilter(this, fragmentShaderIDPreview, fragmentShaderIDPicture);
		// A textureResID of 0 or below adds no second texture. Otherwise the texture is bound to
		// inputImageTexture2 on texture unit 1.
		if(textureResID > 0)
		{
			filter.addParam(new GLParam.TextureResGLParam("inputImageTexture2", textureResID, GLES20.GL_TEXTURE1));
		}
		return filter;
	}
	
	public static class TwoShaderBaseFilter extends BaseFilter
	{
		public int fragmentShaderIDPreview;
		public int fragmentShaderIDPicture;
		
		public TwoShaderBaseFilter(BaseFilterDes des, int fragmentShaderIDPreview, int fragmentShaderIDPicture)
		{
			super(des, 0);
			this.fragmentShaderIDPreview = fragmentShaderIDPreview;
			this.fragmentShaderIDPicture = fragmentShaderIDPicture;
		}
		
		@Override
		public void ApplyGLSLFilter(boolean isPreview)
		{
			// With one shared ID, the program never changes between modes, so it is applied
			// directly. With two IDs, ClearGLSL runs first, because the last build may have used
			// the other mode's ID.
			if(fragmentShaderIDPreview == fragmentShaderIDPicture)
			{
				glsl_programID = fragmentShaderIDPreview;
				super.ApplyGLSLFilter(isPreview);
			}else
			{
				mIsPreviewFilter = isPreview;
				if(isPreview)
				{
					glsl_programID = fragmentShaderIDPreview;
				}else
				{
					glsl_programID = fragmentShaderIDPicture;
				}
				ClearGLSL();
				super.ApplyGLSLFilter(isPreview);
			}
		}
	}
	
	public TwoShaderFilterDes(Parcel in) {
		super(in);
		fragmentShaderIDPreview = in.readInt();
		fragmentShaderIDPicture = in.readInt();
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeInt(fragmentShaderIDPreview);
		out.writeInt(fragmentShaderIDPicture);
	}
}
