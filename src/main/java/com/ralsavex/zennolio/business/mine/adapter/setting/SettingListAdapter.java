/*
 * Shows a list of SetupOption entries as setting rows. Each row has a title, a marker that appears
 * only when the option is not completed, and a click listener built from this adapter and the
 * option. The adapter works directly on the list handed to its constructor: addAll appends to it
 * and clean empties it, each followed by a full redraw. Row views are inflated with an 8 dp top
 * margin computed once when the adapter is created, and navigateTo turns a route string into
 * navigation using the application context.
 */
package com.ralsavex.zennolio.business.mine.adapter.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.mine.vo.SetupOption;

import app.base.util.ContextResources;
import app.base.util.ServiceRegistry;
import app.router2.RouteDispatcher;
import app.mine.setting.click.SettingItemClickListener;

import java.util.List;

/**
 * @description 此类描述的是：设置item列表
 */
@NBSInstrumented
public class SettingListAdapter extends RecyclerView.Adapter {

	public static ChangeQuickRedirect changeQuickRedirect;

	//mSettingItemView用来管理viewHolder展示的布局
	private View mSettingItemView;
	//userDetailInfoVos绑定列表数据
	private List<SetupOption> userDetailInfoVos;
	/**
	 * Converted from dp to pixels once, when the instance is created, and reused for every
	 * inflated row.
	 */
	private final int settingItemMarginTop = ServiceRegistry.platformHelper.dp2px(8.0F);

	public SettingListAdapter(List<SetupOption> userDetailInfoVos) {
		// The list is kept by reference. Because addAll and clean change it in place, it must be
		// mutable, and the caller sees those changes.
		this.userDetailInfoVos = userDetailInfoVos;
	}

	public void addAll(List<SetupOption> setupOptions) {
		if (PatchProxy.proxy(new Object[]{setupOptions}, this, changeQuickRedirect, false, 7339, new Class[]{List.class}, Void.TYPE).isSupported) {
			return;
		}
		userDetailInfoVos.addAll(setupOptions);
		notifyDataSetChanged();
	}

	public void clean() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7338, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		userDetailInfoVos.clear();
		notifyDataSetChanged();
	}


	/**
	 * Reads straight from the backing list, so a position outside 0 to size-1 throws an
	 * IndexOutOfBoundsException.
	 */
	public SetupOption getItem(int position) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7337, new Class[]{Integer.TYPE}, SetupOption.class);
		if (result.isSupported) {
			return (SetupOption) result.result;
		}
		return this.userDetailInfoVos.get(position);
	}

	public void navigateTo(String router) {
		if (PatchProxy.proxy(new Object[]{router}, this, changeQuickRedirect, false, 7340, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		RouteDispatcher.buildBusFromString(router).navigate(((ContextResources) ServiceRegistry.context).getAppContext());
	}

	@Override
	public int getItemCount() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7343, new Class[0], Integer.TYPE);
		if (result.isSupported) {
			return ((Integer) result.result).intValue();
		}
		return userDetailInfoVos.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The row tag is recorded before the PatchProxy check, so it is set even when the proxy
		// handles the bind.
		NBSActionInstrumentation.setRowTagForList(holder, position);
		if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 7344, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		onBindViewHolder((ViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 7345, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
		if (result.isSupported) {
			return (RecyclerView.ViewHolder) result.result;
		}
		return onCreateViewHolder_2(parent, viewType);
	}

	public void onBindViewHolder(ViewHolder holder, int position) {
		if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 7342, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		SetupOption setupOption = getItem(position);
		holder.tvTitle.setText(setupOption.getItemName());
		// The marker is shown for options whose getCompleted() returns false and hidden for
		// completed ones.
		holder.mComplete.setVisibility(!setupOption.getCompleted() ? View.VISIBLE : View.GONE);
		// A fresh listener is created on each bind, so a recycled row always clicks through to the
		// option it now shows.
		holder.itemView.setOnClickListener(new SettingItemClickListener(this, setupOption));

	}

	public ViewHolder onCreateViewHolder_2(ViewGroup parent, int viewType) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 7341, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
		if (result.isSupported) {
			return (ViewHolder) result.result;
		}
		// mSettingItemView only ever refers to the most recently inflated row; earlier rows are
		// held by their own holders.
		this.mSettingItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_setting_item, parent, false);
		// Inflating with parent, even without attaching, gives the view non-null layout params of
		// the parent's type, which this cast relies on.
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mSettingItemView.getLayoutParams();
		// The margin is set on every new view, so each row gets the same 8 dp gap above it.
		params.topMargin = settingItemMarginTop;
		mSettingItemView.setLayoutParams(params);
		return new ViewHolder(mSettingItemView);
	}

	/**
	 * Declared as a non-static inner class, so each holder keeps a reference to its adapter.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {

		private TextView tvTitle;
		private TextView mComplete;

		public ViewHolder(View itemView) {
			super(itemView);
			tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
			mComplete = (TextView) itemView.findViewById(R.id.complete);
		}
	}


}
