/*
 * Supplies a RecyclerView with category cards that loop: the constructor derives card width, image
 * side and end margin from the screen width once, getItemCount reports Integer.MAX_VALUE whenever
 * there is at least one category, and binding maps each adapter position back onto the list by
 * modulo. The framework overrides onCreateViewHolder and the untyped onBindViewHolder hand off to
 * createItemViewHolder and the IdleGoodViewHolder overload, so card setup lives in one place. Each
 * entry point first passes its arguments to PatchProxy with changeQuickRedirect and returns at
 * once when the call is reported as supported.
 */
package com.ralsavex.uilib.dialog.module;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.uilib.common.ZZTextView;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

import app.api.DeviceInfoApi;
import app.base.util.DeviceInfo;
import app.base.util.ServiceRegistry;
import app.image.fresco.FrescoImageUtils;
import app.res4.LayoutRes;
import app.res4.ResourceIds;

import java.util.List;

@NBSInstrumented
public class FeatureGuideAdapter extends RecyclerView.Adapter {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Categories in display order, repeated by position; a null or empty list makes getItemCount
	 * return 0, so binding never runs the modulo with a zero size.
	 */
	private final List<NewFeatureGuideDialog.NewFeatureGuideCateVo> cateVos;
	private int itemSize;
	private int imgSize;
	private int marginEnd;

	public FeatureGuideAdapter(List<NewFeatureGuideDialog.NewFeatureGuideCateVo> cateVos) {
		this.cateVos = cateVos;
		DeviceInfoApi screenUtils = (DeviceInfoApi) ServiceRegistry.deviceInfo;
		// Each size is the screen width times n/375, truncated to int, computed only here: a 750
		// px wide screen gives itemSize 210, imgSize 160 and marginEnd 12.
		itemSize = (int) (((DeviceInfo) screenUtils).getScreenWidth() * 105 / 375f);
		imgSize = (int) (((DeviceInfo) screenUtils).getScreenWidth() * 80 / 375f);
		marginEnd = (int) (((DeviceInfo) screenUtils).getScreenWidth() * 6 / 375f);
	}

	@Override
	public int getItemCount() {
		// the categories repeat endlessly
		return cateVos == null || cateVos.isEmpty() ? 0 : Integer.MAX_VALUE;
	}

	public void onBindViewHolder(@NonNull IdleGoodViewHolder holder, int position) {
		// When PatchProxy reports this call as supported, the body below is skipped and nothing is
		// bound.
		if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 29555, new Class[]{IdleGoodViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Wraps the huge adapter position onto the list; with 3 categories, position 7 binds index
		// 7 % 3 = 1.
		final NewFeatureGuideDialog.NewFeatureGuideCateVo cateVo
				= ServiceRegistry.displayUtils.getItem(cateVos, position % cateVos.size());
		// The cast relies on the item having been inflated with a RecyclerView parent; width and
		// end margin are reset on every bind so recycled views also get the screen-scaled sizes.
		ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
		layoutParams.width = itemSize;
		layoutParams.setMarginEnd(marginEnd);
		ViewGroup.LayoutParams imgParams = holder.sdvCate.getLayoutParams();
		// Square image of side imgSize, independent of the card width.
		imgParams.width = imgParams.height = imgSize;
		FrescoImageUtils.loadImageWithoutAnimation(holder.sdvCate,
				FrescoImageUtils.getResizedUrl(cateVo.cateImgUrl, 0));
		// Null or empty text hides the description with GONE so it takes no space; a recycled
		// holder is made VISIBLE again when text exists.
		if (!TextUtils.isEmpty(cateVo.cateWantDesc)) {
			holder.tvDesc.setVisibility(View.VISIBLE);
			holder.tvDesc.setText(cateVo.cateWantDesc);
		} else {
			holder.tvDesc.setVisibility(View.GONE);
		}
	}

	@NonNull
	public IdleGoodViewHolder createItemViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(viewType)}, this, changeQuickRedirect, false, 29554, new Class[]{ViewGroup.class, Integer.TYPE}, IdleGoodViewHolder.class);
		if (result.isSupported) {
			return (IdleGoodViewHolder) result.result;
		}
		// attachToRoot is false so RecyclerView attaches the view itself, while the parent still
		// supplies the layout params that binding casts.
		final View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.layout_new_feature_guide_item, viewGroup, false);
		return new IdleGoodViewHolder(itemView);
	}

	/**
	 * Caches the category image and description views, looked up once per inflated item.
	 */
	public static class IdleGoodViewHolder extends RecyclerView.ViewHolder {

		public static ChangeQuickRedirect changeQuickRedirect;
		public final ZZSimpleDraweeView sdvCate;
		private final ZZTextView tvDesc;

		public IdleGoodViewHolder(@NonNull View itemView) {
			super(itemView);
			this.sdvCate = itemView.findViewById(ResourceIds.sdv_cate);
			this.tvDesc = itemView.findViewById(ResourceIds.tv_desc);
		}
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
		// The row tag is set before the PatchProxy check, so it is recorded even when the rest is
		// skipped.
		NBSActionInstrumentation.setRowTagForList(viewHolder, i);
		if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(i)}, this, changeQuickRedirect, false, 29556, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// The cast relies on the holder having come from createItemViewHolder.
		onBindViewHolder((IdleGoodViewHolder) viewHolder, i);
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 29557, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
		if (result.isSupported) {
			return (RecyclerView.ViewHolder) result.result;
		}
		return createItemViewHolder(viewGroup, i);
	}
}
