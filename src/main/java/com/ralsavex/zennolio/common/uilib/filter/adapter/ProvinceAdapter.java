/*
 * Lists provinces in a RecyclerView and highlights the row whose id matches the province id stored
 * in AreaDataVo. Each row's click listener gets this adapter and its item. onBindViewHolderClick
 * forwards the pick to provinceListener and redraws every row.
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
import filter.view.adapterclick.ProvinceItemClickListener;
import app.base.util.ServiceRegistry;

import java.util.ArrayList;
import java.util.List;

public class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int TYPE_LOCAL_ITEM = 0;
    /**
     * The constructor and setProvinceList keep the caller's list reference; the constructor's
     * value replaces this empty default.
     */
    public List<AreaItemVo> provinceList = new ArrayList<>();

    public ProvinceAdapter(List<AreaItemVo> provinceList) {
        this.provinceList = provinceList;
    }

    public AreaItemVo getItem(int position) {
        return provinceList.get(position);
    }


    public AreaItemSelectListener provinceListener;


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_choose_area_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return provinceList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AreaItemVo areaItemVo = getItem(position);
        // The highlight is read from AreaDataVo at each bind, so a change there shows only after
        // the rows rebind.
        String checkedId = AreaDataVo.getInstance().getProvinceId();
        holder.tvAreaName.setText(areaItemVo.name);
        if (ServiceRegistry.stringUtils.isEqual(areaItemVo.id, checkedId)) {
            holder.tvAreaName.setTextColor(ServiceRegistry.appInfo.getColor2(R.color.text_level_first));
            holder.tvAreaName.setTypeface(null, Typeface.BOLD);
        } else {
            holder.tvAreaName.setTextColor(ServiceRegistry.appInfo.getColor2(R.color.text_level_second));
            holder.tvAreaName.setTypeface(null,Typeface.NORMAL);
        }
        // Unlike the city rows, the click listener gets no position, because a pick here redraws
        // the whole list.
        holder.itemView.setOnClickListener(new ProvinceItemClickListener(this, areaItemVo));
    }

    /**
     * The listener runs first so that the new province id is stored before the full redraw. For
     * example, after picking B while A was stored, both rows rebind, A turns normal and B turns
     * bold. provinceListener must be set before any click.
     */
    public void onBindViewHolderClick(AreaItemVo areaItemVo, boolean isUserClick) {
        provinceListener.onItemClick(TYPE_LOCAL_ITEM, areaItemVo, isUserClick);
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setProvinceList(List<AreaItemVo> provinceList) {
        this.provinceList = provinceList;
        notifyDataSetChanged();
    }

    public void setProvinceListener(AreaItemSelectListener provinceListener) {
        this.provinceListener = provinceListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvAreaName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAreaName = itemView.findViewById(R.id.dialog_choose_area_item);
        }
    }
}
