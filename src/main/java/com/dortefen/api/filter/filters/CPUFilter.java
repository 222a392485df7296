package com.dortefen.api.filter.filters;

import com.dortefen.api.filter.BaseFilter;
import com.dortefen.api.filter.BaseFilterDes;

/**
 * A step that works on the WImage on the CPU (in ApplyFilter) instead of in a shader.
 */
public class CPUFilter extends BaseFilter {

    public CPUFilter(BaseFilterDes des) {
        super(des, 0);
        mIsGPU = false;
    }
}
