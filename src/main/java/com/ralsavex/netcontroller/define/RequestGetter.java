/*
 * Creates an IRequestDefiner for an interface type and binds the given form request entity to it
 * through setEntity. First it tries to instantiate the class itself as an IRequestDefinerImpl,
 * then an implementation class cached for it. If neither yields an instance, it throws
 * IllegalStateException naming the class.
 */
package com.ralsavex.netcontroller.define;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.netcontroller.entity.FormRequestEntity;
import com.ralsavex.netcontroller.interfaces.IRequestDefiner;
import com.ralsavex.netcontroller.interfaces.IRequestDefinerImpl;

import app.analytics.AppUtils;

import java.util.HashMap;

/**
 * Description:实例初始化工具，用以创建匿名类构成的接口的代理
 *
 */
public class RequestGetter {
	public static ChangeQuickRedirect changeQuickRedirect;
	private static HashMap<Class<? extends IRequestDefiner>, Class<? extends IRequestDefinerImpl>> cacheProxy = new HashMap<>();

	public static <T extends IRequestDefiner> T get(Class<T> c, FormRequestEntity entity) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{c, entity}, null, changeQuickRedirect, true, 28090, new Class[]{Class.class, FormRequestEntity.class}, IRequestDefiner.class);
		if (result.isSupported) {
			return (T) result.result;
		}
		// Only InstantiationException and IllegalAccessException are caught and printed, so
		// control falls through to the cache lookup and then to the exception below.
		if (cacheProxy.get(c) == null) {
			try {
				return (T) ((IRequestDefinerImpl) c.newInstance()).setEntity(entity);
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		if (cacheProxy.get(c) != null) {
			try {
				// Builds a fresh instance on each call; the cache holds classes, not instances.
				return (T) cacheProxy.get(c).newInstance().setEntity(entity);
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		throw new IllegalStateException(AppUtils.appendClassName(c, AppUtils.newBuilderFromString("没有找到解口的实现类，是否添加了注解?")));
	}

}
