package com.dortefen.api.filter.filters;

import android.os.Parcel;

import com.dortefen.api.filter.BaseFilterDes;
import com.dortefen.api.filter.GLSLRender;

/**
 * The plain lens: no effect shader and no texture. FilterManager falls back to it.
 */
public class LensFilter extends BaseFilterDes {

    public LensFilter() {
        super("Lens", GLSLRender.FILTER_SHADER_NONE, 0);
    }

    public LensFilter(Parcel in) {
        super(in);
    }
}
