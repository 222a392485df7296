/*
 * Lists cities in a RecyclerView and highlights the row whose id matches the city id stored in
 * AreaDataVo. Each row's click listener gets this adapter, its item and its position.
 * onBindViewHolderClick forwards the pick to cityListener and then redraws that row.
 */
package com.ralsavex.zennolio.common.uilib.filter.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;

import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.uilib.filter.vo.AreaDataVo;
import com.ralsavex.zennolio.common.uilib.filter.vo.AreaItemVo;

import filter.view.callback.AreaItemSelectListener;
import filter.view.adapterclick.CityItemClickListener;
import app.base.util.ServiceRegistry;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int TYPE_LOCAL_ITEM = 0;

    /**
     * setListData and setCityList keep the caller's list reference; only setCityList notifies the
     * view, so after setListData a redraw must be triggered elsewhere.
     */
    public List<AreaItemVo> cityList = new ArrayList<>();

    public AreaItemVo getItem(int position) {
        return cityList.get(position);
    }

    public AreaItemSelectListener cityListener;


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_choose_area_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return cityList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AreaItemVo areaItemVo = getItem(position);
        // The highlight is read from AreaDataVo at each bind, so it follows the stored city id,
        // not the adapter's own state.
        String id = areaItemVo.id, name = areaItemVo.name, checkedId = AreaDataVo.getInstance().getCityId();
        holder.tvAreaName.setText(name);
        if (ServiceRegistry.stringUtils.isEqual(id, checkedId)) {
            holder.tvAreaName.setTextColor(ServiceRegistry.appInfo.getColor2(R.color.text_level_first));
            holder.tvAreaName.setTypeface(null, Typeface.BOLD);
        } else {
            holder.tvAreaName.setTextColor(ServiceRegistry.appInfo.getColor2(R.color.text_level_second));
            holder.tvAreaName.setTypeface(null, Typeface.NORMAL);
        }
        // The listener is rebuilt on each bind, so it holds the row's current item and position.
        holder.itemView.setOnClickListener(new CityItemClickListener(this, areaItemVo, position));
    }

    /**
     * The listener runs before the redraw so that the stored city id is already updated when the
     * row rebinds. Only the clicked row is rebound, and cityListener must be set before any click.
     */
    public void onBindViewHolderClick(AreaItemVo areaItemVo, boolean isUserClick, int position) {
        cityListener.onItemClick(TYPE_LOCAL_ITEM, areaItemVo, isUserClick);
        notifyItemChanged(position);
    }

    public void setListData(List<AreaItemVo> cityList) {
        this.cityList = cityList;
    }

    public void setCityList(List<AreaItemVo> cityList) {
        this.cityList = cityList;
        notifyDataSetChanged();
    }

    public void setCityListener(AreaItemSelectListener cityListener) {
        this.cityListener = cityListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvAreaName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAreaName = itemView.findViewById(R.id.dialog_choose_area_item);
        }
    }
}
