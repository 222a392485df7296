/*
 * Describes a rotated crop and exposes it as a GPU filter built on FILTER_SCISSOR. newFilter
 * creates the filter once, registers rotate and the four bounds as named shader parameters, and
 * returns that same instance on every later call. Callers can then change the values through
 * ScaleFilterFilter.updateParam without rebuilding. writeToParcel sends the description's own
 * fields.
 */
package com.dortefen.api.filter.filters;

import android.os.Parcel;

import com.dortefen.api.filter.BaseFilter;
import com.dortefen.api.filter.BaseFilterDes;
import com.dortefen.api.filter.GLParam;
import com.dortefen.api.filter.GLSLRender;

public class ScissorFilter extends BaseFilterDes{
	private ScaleFilterFilter filter;
	private float scale = 1.0f;
	private int rotate = 0;
	private float xlow = 0.0f;
	private float xhigh = 1.0f;
	private float ylow = 0.0f;
	private float yhigh = 1.0f;
	
	public ScissorFilter(int rotate, float xlow, float xhigh, float ylow, float yhigh) {
		super("ScissorFilter", GLSLRender.FILTER_SCISSOR, 0);
		this.rotate = rotate;
		this.xlow = xlow;
		this.xhigh = xhigh;
		this.ylow = ylow;
		this.yhigh = yhigh;
	}
	
	@Override
	public BaseFilter newFilter() {
		// Because of caching, a second call returns the filter still holding any values set
		// through updateParam, not fresh copies of this description's fields.
		if(filter != null)
		{
			return filter;
		}
		filter = new ScaleFilterFilter(this, fragmentShaderID);
		filter.mRotate = new GLParam.IntGLParam("rotate", rotate);
		filter.addParam(filter.mRotate);
		filter.xlow = new GLParam.FloatGLParam("xlow", xlow);
		filter.addParam(filter.xlow);
		filter.xhigh = new GLParam.FloatGLParam("xhigh", xhigh);
		filter.addParam(filter.xhigh);
		filter.ylow = new GLParam.FloatGLParam("ylow", ylow);
		filter.addParam(filter.ylow);
		filter.yhigh = new GLParam.FloatGLParam("yhigh", yhigh);
		filter.addParam(filter.yhigh);
		return filter;
	}
	
	public class ScaleFilterFilter extends BaseFilter{
		public GLParam.IntGLParam mRotate = null;
		public GLParam.FloatGLParam xlow = null;
		public GLParam.FloatGLParam xhigh = null;
		public GLParam.FloatGLParam ylow = null;
		public GLParam.FloatGLParam yhigh = null;
		public ScaleFilterFilter(BaseFilterDes des, int id) {
			super(des, id);
		}

		
		/**
		 * Requires newFilter to have created the params first; otherwise these fields are null.
		 * Only the GL params change: the enclosing description's rotate and bounds, which
		 * writeToParcel writes, keep their earlier values.
		 */
		public void updateParam(int rotate, float xlow, float xhigh, float ylow, float yhigh)
		{
			mRotate.updateParam(rotate);
			this.xlow.updateParam(xlow);
			this.xhigh.updateParam(xhigh);
			this.ylow.updateParam(ylow);
			this.yhigh.updateParam(yhigh);
		}
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeInt(rotate);
		out.writeFloat(xlow);
		out.writeFloat(xhigh);
		out.writeFloat(ylow);
		out.writeFloat(yhigh);
	}

	/**
	 * Reads rotate and the crop bounds after the base state, in the order writeToParcel writes them.
	 */
	public ScissorFilter(Parcel in) {
		super(in);
		rotate = in.readInt();
		xlow = in.readFloat();
		xhigh = in.readFloat();
		ylow = in.readFloat();
		yhigh = in.readFloat();
	}
}
