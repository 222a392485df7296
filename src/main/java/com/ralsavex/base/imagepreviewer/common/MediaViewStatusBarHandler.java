/*
 * Saves the window's status bar state when the lifecycle is created, switches to a transparent
 * status bar, and puts the saved state back when the lifecycle is destroyed. The owner may be a
 * Fragment, in which case its host activity is used, or an Activity; any other owner is ignored.
 * The three public fields carry the saved values from onCreate to onDestroy, so onCreate must run
 * first.
 */
package com.ralsavex.base.imagepreviewer.common;

import android.app.Activity;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.base.util.ServiceRegistry;

/**
 * Desc: 预览界面状态栏管理，利用 {@link DefaultLifecycleObserver} 拦截生命周期回调
 */
public class MediaViewStatusBarHandler implements DefaultLifecycleObserver {
	
	public int systemUiVisibility;
	
	public int flags;
	
	public int statusBarColor;
	
	private Activity getActivity(@NonNull LifecycleOwner owner) {
		Activity activity = null;
		if (owner instanceof Fragment) {
			// A fragment that is not attached gives null here, and both callbacks then return
			// without touching any window.
			activity = ((Fragment) owner).getActivity();
		} else if (owner instanceof Activity) {
			activity = (Activity) owner;
		}
		return activity;
	}
	
	@Override
	public void onCreate(@NonNull LifecycleOwner owner) {
		final Activity activity = getActivity(owner);
		if (activity == null) {
			return;
		}
		final Window window = activity.getWindow();
		// 暂存状态栏默认配置
		systemUiVisibility = window.getDecorView().getSystemUiVisibility();
		flags = window.getAttributes().flags;
		statusBarColor = window.getStatusBarColor();
		// 设置沉浸模式
		ServiceRegistry.statusBarHelper.setTransparentStatusBar(window);
		ServiceRegistry.statusBarHelper.setStatusBarColor(activity,
				0, false);
	}
	
	@Override
	public void onDestroy(@NonNull LifecycleOwner owner) {
		final Activity activity = getActivity(owner);
		if (activity == null) {
			return;
		}
		final Window window = activity.getWindow();
		window.getDecorView().setSystemUiVisibility(systemUiVisibility);
		// Restores the saved flags exactly; flags set while previewing are cleared.
		window.setFlags(flags, ~0);
		window.setStatusBarColor(statusBarColor);
		
		// Unregisters itself so the observer is not kept on a finished lifecycle.
		owner.getLifecycle().removeObserver(this);
	}
	
}
