/*
 * Builds a GPU filter that blends a picture into a rectangle of a video frame. newFilter assembles
 * the fragment shader once, from string pieces chosen by reversed and mIsPreview as they stand at
 * that moment; later changes to those fields do not reach the cached filter. The rectangle,
 * opacity and picture bitmap change at run time through VideoWaterMarkBaseFilter's update methods,
 * which write to the uniforms registered in newFilter.
 */
package com.dortefen.api.filter.filters;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.dortefen.api.filter.BaseFilter;
import com.dortefen.api.filter.BaseFilterDes;
import com.dortefen.api.filter.GLParam.FloatGLParam;
import com.dortefen.api.filter.GLParam.IntGLParam;
import com.dortefen.api.filter.GLParam.TextureBitmapGLDelayUpdateParam;

import app.analytics.AppUtils;

public class VideoWaterMarkFilter extends BaseFilterDes{
	public boolean mIsPreview = false;
	public int reversed = 0;
	
	public VideoWaterMarkFilter(int reversed, boolean isPreview) {
		super("VideoWaterMarkFilter", -1, 0);
		this.reversed = reversed;
		mIsPreview = isPreview;
	}
	
	private static final String main_0 = "precision highp float;\n" +
    		"varying highp vec2 textureCoordinate;\n" +
    		"uniform sampler2D inputImageTexture;\n" +
    		"uniform sampler2D inputImageTexture2;\n" +
    		"uniform float mvPictureX;\n" +
    		"uniform float mvPictureY;\n" +
    		"uniform float mvPictureW;\n" +
    		"uniform float mvPictureH;\n" +
    		"uniform float mvPictureAlpha;\n" +
    		"uniform int mvReversed;\n" +
    		"void main()\n" +
    		"{\n" +
    		"\tvec4 baseColor;\n";
	
	/**
	 * When reversed is above 0, the textures swap roles. The frame comes from inputImageTexture2
	 * with its y coordinate flipped, and the picture comes from inputImageTexture.
	 */
	private static final String main_1_0 =
			"\t\tbaseColor = texture2D(inputImageTexture2, vec2(textureCoordinate.x, 1.0 - textureCoordinate.y));\n";
	
	private static final String main_1_1 =
			"\t\tbaseColor = texture2D(inputImageTexture, textureCoordinate);\n";
	
	/**
	 * Pixels outside the rectangle starting at (mvPictureX, mvPictureY) and spanning the absolute
	 * width and height keep the frame color. Inside it, pos is divided by the signed size and
	 * raised by 1 when negative, so a negative size mirrors the picture. For example, with X 0.1
	 * and W -0.5, coordinate 0.2 gives 0.1 / -0.5 = -0.2, which becomes 0.8.
	 */
	private static final String main_2 =
			"\tvec2 pos = textureCoordinate;\n" +
			"\tpos.x -= mvPictureX;\n" +
			"\tpos.y -= mvPictureY;\n" +
			"\tif(pos.x < 0.0 || pos.x > max(mvPictureW, -mvPictureW) || pos.y < 0.0 || pos.y > max(mvPictureH, -mvPictureH)) {\n" +
			"\t\tgl_FragColor = baseColor;\n" +
			"\t\treturn;\n" +
			"\t}\n" +
			"\tpos.x /= mvPictureW;\n" +
			"\tpos.y /= mvPictureH;\n" +
			"\tif(pos.x < 0.0){\n" +
			"\t\tpos.x += 1.0;\n" +
			"\t}\n" +
			"\tif(pos.y < 0.0){\n" +
			"    \tpos.y += 1.0;\n" +
			"\t}\n" +
			"\tpos = clamp(pos, 0.0, 1.0);\n" +
			"\tvec4 picColor;\n" +
			"";
	
	private static final String main_3_0_reversed =
			"\t\tpicColor = texture2D(inputImageTexture, pos);\n";
	
	private static final String main_3_1 =
			"\t\tpicColor = texture2D(inputImageTexture2, pos);\n";
	
	/**
	 * Preview variants sample y as 1/mvPictureH - pos.y; with H 0.5 and pos.y 0.25 that is 1.75.
	 * updateParams also negates y when isPreview is set.
	 */
	private static final String main_3_1_preview =
			"\t\tpicColor = texture2D(inputImageTexture2, vec2(pos.x, 1.0/mvPictureH - pos.y));\n";
	
	private static final String main_3_0_reversed_preview =
			"\t\tpicColor = texture2D(inputImageTexture, vec2(pos.x, 1.0/mvPictureH - pos.y));\n";
	
	
	/**
	 * Scales the picture, alpha included, by mvPictureAlpha and lays it over the frame. For
	 * example, alpha 0.5 with an opaque picture gives half the picture color plus half the frame
	 * color.
	 */
	private static final String main_end =
			"\tpicColor = picColor * mvPictureAlpha;\n" +
	        "\tvec4 finalColor = picColor + (1.0 - picColor.a) * baseColor;\n" +
	        "\tgl_FragColor = finalColor;\n" +
	        "}\n";
	
	/**
	 * Chooses the picture sampling line: reversed picks the texture and mIsPreview picks the y
	 * formula.
	 */
	private String getMain3()
	{
		if(reversed > 0)
		{
			if(mIsPreview)
			{
				return main_3_0_reversed_preview;
			}
			return main_3_0_reversed;
		}else
		{
			if(mIsPreview)
			{
				return main_3_1_preview;
			}
			return main_3_1;
		}
	}

	
	public FloatGLParam mPictureX;
	public FloatGLParam mPictureY;
	public FloatGLParam mPictureW;
	public FloatGLParam mPictureH;
	public FloatGLParam mvPictureAlpha;
	public IntGLParam mReversed;
	public TextureBitmapGLDelayUpdateParam mParam;
	
	public VideoWaterMarkBaseFilter filter;
	@Override
	public BaseFilter newFilter() {
		// Returns the cached filter once it is built. The first call registers the picture texture
		// on unit 1, and the uniforms default to a rectangle from 0 to 1 on both axes at full
		// opacity.
		if(filter != null)
		{
			return filter;
		}
		filter = new VideoWaterMarkBaseFilter(this, -1);
		filter.textureParam = new TextureBitmapGLDelayUpdateParam("inputImageTexture2", GLES20.GL_TEXTURE1);
		filter.mvPictureXParam = new FloatGLParam("mvPictureX", 0.0f);
		filter.mvPictureYParam = new FloatGLParam("mvPictureY", 0.0f);
		filter.mvPictureWParam = new FloatGLParam("mvPictureW", 1.0f);
		filter.mvPictureHParam = new FloatGLParam("mvPictureH", 1.0f);
		filter.mvPictureAlphaParam = new FloatGLParam("mvPictureAlpha", 1.0f);
		filter.mvReversedParam = new IntGLParam("mvReversed", 0);
		filter.addParam(filter.textureParam);
		filter.addParam(filter.mvPictureXParam);
		filter.addParam(filter.mvPictureYParam);
		filter.addParam(filter.mvPictureWParam);
		filter.addParam(filter.mvPictureHParam);
		filter.addParam(filter.mvPictureAlphaParam);
		filter.addParam(filter.mvReversedParam);
		
		// the shader source is terminated with a NUL character
		String mian = AppUtils.appendThreeStrings(AppUtils.newBuilderFromString(main_0).append(
				 reversed > 0 ? main_1_0 : main_1_1).append(
						 main_2), getMain3(), main_end, "\0");
		filter.fragmentShaderString =  mian;
		return filter;
	}

	public class VideoWaterMarkBaseFilter extends BaseFilter{
		public TextureBitmapGLDelayUpdateParam textureParam;
		public FloatGLParam mvPictureXParam;
		public FloatGLParam mvPictureYParam;
		public FloatGLParam mvPictureWParam;
		public FloatGLParam mvPictureHParam;
		public FloatGLParam mvPictureAlphaParam;
		public IntGLParam mvReversedParam;
		public VideoWaterMarkBaseFilter(BaseFilterDes des, int id) {
			super(des, id);
		}
		
		public void updateBitmap(Bitmap param)
		{
			// A null bitmap is ignored, so the previous texture stays bound.
			if(param != null)
			{
				textureParam.updateParam(param);
			}
		}

		public void updateParams(float x, float y, float width, float height, float alpha, final int reversed, boolean isPreview)
		{
			mvPictureXParam.updateParam(x);
			if(isPreview)
			{
				mvPictureYParam.updateParam(0 - y);
			}else
			{
				mvPictureYParam.updateParam(y);
			}
			mvPictureWParam.updateParam(width);
			mvPictureHParam.updateParam(height);
			mvPictureAlphaParam.updateParam(alpha);
			mvReversedParam.updateParam(reversed);
		}
	}

}
