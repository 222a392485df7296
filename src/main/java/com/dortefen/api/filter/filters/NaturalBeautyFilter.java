/*
 * Preset two-shader filter: previews use FILTER_SHADER_NONE and pictures use
 * FILTER_NATURAL_BEAUTY, with d1004_m_ziran_curves as the texture resource.
 */
package com.dortefen.api.filter.filters;

import android.os.Parcel;

import com.dortefen.api.filter.GLSLRender;

import i.filter.FilterResIds;

public class NaturalBeautyFilter extends TwoShaderFilterDes{

	public NaturalBeautyFilter() {
		super("NaturalBeauty", GLSLRender.FILTER_SHADER_NONE, GLSLRender.FILTER_NATURAL_BEAUTY, FilterResIds.d1004_m_ziran_curves);
	}
	
	public NaturalBeautyFilter(Parcel in) {
		super(in);
	}
}
