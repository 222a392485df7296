/*
 * Repositions the overlays of one preview page once the image's pixel size is known. It works out
 * how tall the image is drawn at the view's measured width, takes half of the height left over,
 * and from that places the goods info panel and the image source label near the image's lower edge
 * and sizes the tag area between the header and the image's upper edge. The computed bottom
 * margins are also stored on the pager adapter.
 */
package com.ralsavex.base.imagepreviewer.luxury;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.uilib.common.ZZTextView;

import app.base.util.ServiceRegistry;
import app.base.service.api.UtilExport;

import rx.functions.Action1;

public class SizeLayoutAction implements Action1<int[]> {
	public static ChangeQuickRedirect changeQuickRedirect;
	public final PreviewImageEventListener listener;

	public SizeLayoutAction(final PreviewImageEventListener listener) {
		this.listener = listener;
	}

	@Override
	public void call(int[] sizeParams) {
		if (PatchProxy.proxy(new Object[]{sizeParams}, this, changeQuickRedirect, false, 448, new Class[]{int[].class}, Void.TYPE).isSupported)
			return;
		// A size of zero or less becomes 1000, so the division below never divides by zero; if
		// both sides fall back, the image is treated as square.
		final int width = sizeParams[0] > 0 ? sizeParams[0] : 1000; // 尺寸无效时取1000
		final int height = sizeParams[1] > 0 ? sizeParams[1] : 1000; // 尺寸无效时取1000
		// 这里的 listener.imageView.getMeasuredWidth() * height * 1.0f / width 等价于image精确高度
		final int scaledImageHeight = (int) (listener.imageView.getMeasuredWidth() * height * 1.0f / width);
		// 设置商品信息位置
		final ConstraintLayout goodInfoLayout = listener.goodInfoLayout;
		// Example: a view measured 1080 by 1920 with a 1000 by 500 image gives a scaled height of
		// 1080*500/1000 = 540 and a half gap of (1920-540)/2 = 690, so the margin is 690 minus
		// toInt(60f), raised to toInt(130f) if smaller; an image taller than the view makes the
		// half gap negative and so hits that floor.
		if (goodInfoLayout != null && goodInfoLayout.getVisibility() == View.VISIBLE) {
			listener.pagerAdapter.marginBottomClGoodInfo = ((listener.imageView.getMeasuredHeight() - scaledImageHeight) / 2) - ServiceRegistry.platformHelper.toInt(60f);
			if (listener.pagerAdapter.marginBottomClGoodInfo < ServiceRegistry.platformHelper.toInt(130f))
				listener.pagerAdapter.marginBottomClGoodInfo = ServiceRegistry.platformHelper.toInt(130f);
			ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) listener.goodInfoLayout.getLayoutParams();
			params.bottomMargin = listener.pagerAdapter.marginBottomClGoodInfo;
			listener.goodInfoLayout.requestLayout();
		}

		// 设置实物图位置
		final ZZTextView imageSourceView = listener.imageSourceView;
		// Here a result below toInt(36f) is not raised to 36 but replaced with toInt(157f), and
		// both of these come from UtilExport.network() rather than platformHelper.
		if (imageSourceView.getVisibility() == View.VISIBLE) {
			listener.pagerAdapter.marginBottomImageSource = ((listener.imageView.getMeasuredHeight() - scaledImageHeight) / 2) - ServiceRegistry.platformHelper.toInt(35f);
			if (listener.pagerAdapter.marginBottomImageSource < UtilExport.network().toInt(36f))
				listener.pagerAdapter.marginBottomImageSource = UtilExport.network().toInt(157f);
			ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) listener.imageSourceView.getLayoutParams();
			params.bottomMargin = listener.pagerAdapter.marginBottomImageSource;
			listener.imageSourceView.requestLayout();
		}

		// 更新标签位置大小
		if (listener.tagLayout != null && listener.tagLayout.getTag() != null) {
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) listener.tagLayout.getLayoutParams();
			params.topMargin = listener.pagerAdapter.pager.mHeadLayout.getBottom() + ServiceRegistry.platformHelper.toInt(15f);
			// Height fills the space above the image, less the top margin and 15dp; the tags are
			// hidden when the image leaves no room.
			final int tagHeight = ((listener.imageView.getMeasuredHeight() - scaledImageHeight) / 2) - params.topMargin - ServiceRegistry.platformHelper.toInt(15f);
			if (tagHeight > 0) {
				params.height = tagHeight;
				listener.tagLayout.setVisibility(View.VISIBLE);
			} else {
				listener.tagLayout.setVisibility(View.GONE);
			}
			// Layout is requested in both branches so the new margin and height, or the hidden
			// state, take effect.
			listener.tagLayout.requestLayout();
		}
	}
}
