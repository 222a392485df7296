/*
 * Filter for the FILTER_EGL_IMAGE shader with no description. Applying it initializes the native
 * program, stores the program IDs that nativeApplyFilter returns, and hands them to every
 * registered parameter.
 */
package com.dortefen.api.filter.filters;

import com.dortefen.api.filter.BaseFilter;
import com.dortefen.api.filter.GLSLRender;

public class SurfaceTextrueFilter extends BaseFilter {

	public SurfaceTextrueFilter() {
		super(null, GLSLRender.FILTER_EGL_IMAGE);
	}

	@Override
	public void ApplyGLSLFilter() {
		nativeInitial(1, glsl_programID);
		mProgramIds = nativeApplyFilter();
		for(int i = 0; i < mGLParamList.size(); i++)
		{
			mGLParamList.get(i).initialParams(mProgramIds);
		}
	}
}
