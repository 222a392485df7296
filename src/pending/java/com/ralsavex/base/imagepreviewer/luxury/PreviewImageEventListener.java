/*
 * Reacts to the large-image view's load events for one preview page: the progress wheel is hidden
 * once the view is ready or when the preview or full image fails, and a successful load shows the
 * title text. After that load, the file path is taken from the view's load task, the image's width
 * and height are read on the IO scheduler, and the result is delivered on the Android main thread
 * to SizeLayoutAction. That action reads this listener's final fields and writes margins back into
 * pagerAdapter, so the views and adapter given to the constructor are shared with it.
 */
package com.ralsavex.base.imagepreviewer.luxury;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.module.subsamplingscaleimageview.ZZSubsamplingScaleImageView;
import com.ralsavex.uilib.common.ProgressWheel;
import com.ralsavex.uilib.common.ZZTextView;

import app.image.fresco.FrescoImageUtils;

import rx.functions.Func1;
import rx.schedulers.Schedulers;

import rx.internal.util.ScalarSynchronousObservable;

public class PreviewImageEventListener implements SubsamplingScaleImageView.OnImageEventListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	public final LuxuryLocalMediaPager.MediaPagerAdapterV2 pagerAdapter;
	public final ProgressWheel progressWheel;
	public final String text;
	public final ZZTextView titleView;
	public final ZZSubsamplingScaleImageView imageView;
	public final ZZTextView imageSourceView;
	public final ConstraintLayout goodInfoLayout;
	public final ConstraintLayout tagLayout;

	public PreviewImageEventListener(LuxuryLocalMediaPager.MediaPagerAdapterV2 pagerAdapter, ProgressWheel progressWheel, String text, ZZTextView titleView, ZZSubsamplingScaleImageView imageView, ConstraintLayout goodInfoLayout, ZZTextView imageSourceView, ConstraintLayout titleLayout) {
		this.pagerAdapter = pagerAdapter;
		this.progressWheel = progressWheel;
		this.text = text;
		this.titleView = titleView;
		this.imageView = imageView;
		this.goodInfoLayout = goodInfoLayout;
		this.imageSourceView = imageSourceView;
		// The last constructor argument becomes tagLayout, the view that SizeLayoutAction sizes
		// and shows or hides above the image.
		this.tagLayout = titleLayout;
	}

	@Override
	public void onReady() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 444, new Class[0], Void.TYPE).isSupported)
			return;
		progressWheel.setVisibility(View.GONE);
	}

	@Override
	public void onImageLoaded() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 445, new Class[0], Void.TYPE).isSupported)
			return;
		// A null text clears the title but leaves its visibility as it was; only a non-null text
		// makes it visible.
		if (text != null) {
			titleView.setText(text);
			titleView.setVisibility(View.VISIBLE);
		} else {
			titleView.setText(null);
		}

		//按图片实际尺寸调整显示位置
		ScalarSynchronousObservable.create(imageView.getImageLoadTask().getImageFilePath())
				.observeOn(Schedulers.io())
				.map((Func1) filePath -> FrescoImageUtils.getImageWidthHeightByPath((String) filePath))
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new SizeLayoutAction(PreviewImageEventListener.this));
	}

	@Override
	public void onPreviewLoadError(Exception e) {
		if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 446, new Class[]{Exception.class}, Void.TYPE).isSupported)
			return;
		progressWheel.setVisibility(View.GONE);
	}

	@Override
	public void onImageLoadError(Exception e) {
		// Both error callbacks only stop the spinner; no placeholder or message is set here.
		if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 447, new Class[]{Exception.class}, Void.TYPE).isSupported)
			return;
		progressWheel.setVisibility(View.GONE);
	}

	/**
	 * Tile failures and preview release are ignored, so the wheel and title stay as they are.
	 */
	@Override
	public void onTileLoadError(Exception e) {

	}

	@Override
	public void onPreviewReleased() {

	}
}
