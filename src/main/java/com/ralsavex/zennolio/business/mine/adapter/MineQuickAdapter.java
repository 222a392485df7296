/*
 * Renders a row of quick-entry tab labels from EvaluateTabAndCountVo items and keeps one selected
 * index in mSelected, which both setSelectedPosition and row clicks update. Binding builds each
 * label from the tab name and optional count, and gives the selected row its own background with
 * white text. Each row also gets a click handler that moves the selection, forwards the tab to the
 * listener's evaluate fragment and redraws every row. The RecyclerView overrides check PatchProxy
 * first and otherwise pass the call to typed overloads that work on MyHolder.
 */
package com.ralsavex.zennolio.business.mine.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.mine.vo.EvaluateTabAndCountVo;

import app.base.util.ContextResources;
import app.base.util.ServiceRegistry;
import app.mine.listener2.MineQuickEvaluateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：快捷入口适配器
 */
@NBSInstrumented
public class MineQuickAdapter extends RecyclerView.Adapter {

	public static ChangeQuickRedirect changeQuickRedirect;


	/**
	 * Objects passed to setOnItemClick must be MineQuickEvaluateListener instances, because the
	 * click handler casts to that type to reach its evaluate fragment.
	 */
	public interface OnItemClickListener2 {

	}

	private OnItemClickListener2 listener;
	private List<EvaluateTabAndCountVo> datas = new ArrayList();
	/**
	 * Index of the highlighted tab. It starts at 0, so the first tab is selected before any call
	 * or click.
	 */
	private int mSelected = 0;

	@Override
	public int getItemCount() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7320, new Class[0], Integer.TYPE);
		if (result.isSupported) {
			return ((Integer) result.result).intValue();
		}
		return ServiceRegistry.displayUtils.size(datas);
	}

	@Override
	@SuppressLint({"SetTextI18n"})
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
		// The row tag is set before the PatchProxy check, so it is recorded even when the proxy
		// takes over the bind.
		NBSActionInstrumentation.setRowTagForList(holder, position);
		if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 7321, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		onBindViewHolder((MyHolder) holder, position);
	}

	@Override
	@NonNull
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 7322, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
		if (result.isSupported) {
			return (RecyclerView.ViewHolder) result.result;
		}
		return onCreateViewHolder_2(parent, viewType);
	}

	public void setDatas(List<EvaluateTabAndCountVo> datas) {
		if (PatchProxy.proxy(new Object[]{datas}, this, changeQuickRedirect, false, 7316, new Class[]{List.class}, Void.TYPE).isSupported) {
			return;
		}
		// The caller's list is kept by reference, not copied, and every row is rebound so labels
		// and highlight match the new data.
		this.datas = datas;
		notifyDataSetChanged();
	}

	public void setOnItemClick(OnItemClickListener2 listener) {
		this.listener = listener;
	}

	public void setSelectedPosition(int selected) {
		if (PatchProxy.proxy(new Object[]{new Integer(selected)}, this, changeQuickRedirect, false, 7319, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		mSelected = selected;
		// A full rebind is needed because the previously highlighted row must also be restyled,
		// not just the new one.
		notifyDataSetChanged();
	}

	@SuppressLint({"SetTextI18n"})
	public void onBindViewHolder(@NonNull MyHolder holder, @SuppressLint({"RecyclerView"}) final int position) {
		if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 7318, new Class[]{MyHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		final EvaluateTabAndCountVo tab = ServiceRegistry.displayUtils.getItem(datas, position);
		// A null or zero count shows only the tab name; otherwise the count is appended in
		// parentheses, so a tab named "Pending" with count 3 reads "Pending(3)".
		if (tab.getCount() != null) {
			holder.tv_quick_name.setText(tab.getCount().intValue() == 0 ? tab.getTabName() : tab.getTabName() + "(" + tab.getCount() + ")");
		} else {
			holder.tv_quick_name.setText(tab.getTabName());
		}
		// Background and text colour are set in both branches because a recycled holder may still
		// carry the other style.
		if (mSelected == position) {
			holder.tv_quick_name.setBackgroundResource(R.drawable.bg_mine_quick_selected);
			holder.tv_quick_name.setTextColor(((ContextResources) ServiceRegistry.context).getColor2(R.color.white));
		} else {
			holder.tv_quick_name.setBackgroundResource(R.drawable.bg_mine_quick_unselected);
			holder.tv_quick_name.setTextColor(((ContextResources) ServiceRegistry.context).getColor2(R.color.RGB_666666));
		}
		// A new listener is attached on every bind, and it captures this row's position and tab as
		// they were at bind time.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onClick(View v) {
				// Every path out of onClick, including the early PatchProxy return, calls
				// onClickEventExit to pair with this enter.
				NBSActionInstrumentation.onClickEventEnter(v);
				if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7323, new Class[]{View.class}, Void.TYPE).isSupported) {
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				AutoTrackClick.INSTANCE.autoTrackOnClick(v);
				// Without a listener the click is still tracked but the selection does not change.
				// With one, mSelected moves before the fragment callback, and the full redraw then
				// restyles both the old and the new row.
				if (listener != null) {
					mSelected = position;
					((MineQuickEvaluateListener) listener).evaluateFragment.onTabSelected(position, tab);
					notifyDataSetChanged();
				}
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	@NonNull
	public MyHolder onCreateViewHolder_2(@NonNull ViewGroup parent, int viewType) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 7317, new Class[]{ViewGroup.class, Integer.TYPE}, MyHolder.class);
		if (result.isSupported) {
			return (MyHolder) result.result;
		}
		// Passing parent with attachToRoot false gives the view layout params from the parent
		// while leaving attachment to RecyclerView.
		return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_quick, parent, false));
	}

	public static class MyHolder extends RecyclerView.ViewHolder {

		public static ChangeQuickRedirect changeQuickRedirect;
		private TextView tv_quick_name;

		public MyHolder(@NonNull View itemView) {
			super(itemView);
			tv_quick_name = itemView.findViewById(R.id.tv_item_quick);
		}

	}


}
