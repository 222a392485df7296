/*
 * Response holding a list of AB test results, with cloning routed through the Robust patch proxy.
 * clone first lets an installed patch supply the result and otherwise falls through to clone_2.
 * clone_2 repeats that patch check under its own index before calling Object.clone.
 */
package com.ralsavex.base.abtest;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * ABTest配置响应
 */
@Keep
public class GetABTestConfigResponseVo implements Cloneable {

	@Nullable
	@Override
	public Object clone() throws CloneNotSupportedException {
        // If a patch handles method index 82, its result is returned as is and clone_2 is skipped.
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 82, new Class[0], Object.class);
        if (localPatchProxyResult.isSupported)
            return localPatchProxyResult.result;
		return clone_2();
	}

	public static ChangeQuickRedirect changeQuickRedirect;
	/** abtest结果 */
	public List<ABTestVo> testdata;

	public List<ABTestVo> getTestdata() {
		return testdata;
	}

	public void setTestdata(List<ABTestVo> testdata) {
		this.testdata = testdata;
	}

	@Nullable
	public GetABTestConfigResponseVo clone_2() {
        // Index 81 lets a patch replace clone_2 separately from clone.
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 81, new Class[0], GetABTestConfigResponseVo.class);
        if (localPatchProxyResult.isSupported)
            return (GetABTestConfigResponseVo)localPatchProxyResult.result;
		Object obj = null;
		try {
			// Object.clone makes a shallow copy, so the clone shares the same testdata list with
			// the original.
			obj = super.clone();
		} catch (CloneNotSupportedException ex) {
			// Since the class implements Cloneable, Object.clone does not throw here; if it did,
			// obj would stay null and null would be returned.
			ex.printStackTrace();
		}
		return (GetABTestConfigResponseVo) obj;

	}
}
