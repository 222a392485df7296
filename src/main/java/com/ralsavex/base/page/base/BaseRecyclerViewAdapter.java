/*
 * Base RecyclerView adapter: refreshAdapter fills dataList, RecyclerView asks getItemCount and
 * onCreateViewHolder, and onBindViewHolder hands each row to the subclass's bind and then attaches
 * click and long-click handlers. The handlers read onItemClickListener when an event fires, so a
 * listener set after binding still receives events.
 */
package com.ralsavex.base.page.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter that inflates one item layout for every row and hands each row to bind; the extra
 * Object given at construction is passed back to the click listener with every event.
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends BaseRecyclerViewHolder> extends RecyclerView.Adapter<VH> {
    public final Context context;
    public final int layoutId;
    @Nullable
    public final Object extraData;
    /**
     * The adapter owns this list; refreshAdapter copies into it, so later changes to the caller's
     * list are not seen until the next refresh.
     */
    public final List<T> dataList = new ArrayList<>();
    @Nullable
    public BaseRecyclerViewHolder.PositionEventListener<T> onItemClickListener;

    public BaseRecyclerViewAdapter(Context context, int layoutId, @Nullable Object extraData) {
        this.context = context;
        this.layoutId = layoutId;
        this.extraData = extraData;
    }

    public abstract void bind(@NonNull VH holder, T item, int position);

    public void setOnItemClickListener(@Nullable BaseRecyclerViewHolder.PositionEventListener<T> listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Replaces the rows with the given list (null clears them) and redraws.
     */
    public void refreshAdapter(@Nullable List<T> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // Every row is built as a plain BaseRecyclerViewHolder and cast to VH, whatever viewType
        // is.
        return (VH) new BaseRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, int position) {
        final T item = dataList.get(position);
        bind(holder, item, position);
        // Handlers are set again on each bind, replacing those from the row's previous item, so
        // the captured item is the one this row now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at click time because rows may have moved since
                    // binding; it is NO_POSITION (-1) while the row is being removed.
                    onItemClickListener.onChildClick(holder, holder.getAdapterPosition(), item, extraData);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false when no listener is set leaves the long press unconsumed.
                if (onItemClickListener == null) {
                    return false;
                }
                onItemClickListener.onChildLongClick(holder, holder.getAdapterPosition(), item, extraData);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
