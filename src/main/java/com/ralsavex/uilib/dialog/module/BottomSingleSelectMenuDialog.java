/*
 * A bottom menu presenter that lists a string array as rows the user can tap, under an optional
 * title, plus a cancel button. initViews keeps the content view, wires up cancel and sets up the
 * list and its adapter. bindData needs those fields: it shows the title when the title is not
 * blank and passes the array to the adapter. Tapping a row sends that row's index as the result
 * and closes the dialog; cancel closes it without a result. The layout manager sets the list's
 * height to the sum of its row heights.
 */
package com.ralsavex.uilib.dialog.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.uilib.common.ZZRecyclerView;
import com.ralsavex.uilib.common.ZZTextView;
import com.ralsavex.uilib.dialog.config.DialogDataType;

import app.base.util.ServiceRegistry;
import app.base.util.StringUtils;
import app.core.ui.dialog.LayoutRes;
import app.dialog.countdown.ViewIds;
import app.dialog3.DialogPresenter;
import app.dialog.model.DialogArgs;
import app.tools.click.guard.ClickGuard;

/**
 * 底部动作菜单，包括若干行选项动作及一个取消按钮
 *
 */
@DialogDataType(name="BottomSingleSelectMenuDialog")
public class BottomSingleSelectMenuDialog extends DialogPresenter<String[]> {
    
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getLayoutId() {
        return LayoutRes.menu_single_select_menu_module;
    }

    @Override
    public void bindData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29512, new Class[0], Void.TYPE).isSupported) return;
        DialogArgs<String[]> dialogArg = dialogArgs;
        if (dialogArg == null) {
            return;
        }

        String title = dialogArg.title;   // 对话框title
        // A blank title leaves the tip text and its divider as the layout defines them; otherwise
        // both become visible and the tip cannot be clicked.
        if (!((StringUtils) ServiceRegistry.stringUtils).isBlank(title, false)) {
            TextView menuTip = rootView.findViewById(ViewIds.tip);
            menuTip.setVisibility(View.VISIBLE);
            menuTip.setText(title);
            menuTip.setClickable(false);
            rootView.findViewById(ViewIds.tip_line).setVisibility(View.VISIBLE);
        }

        // A null data array is allowed; the adapter then reports zero rows.
        adapter.setData(dialogArg.data);
    }

    public ZZRecyclerView menuRecyclerView;  // 显示动作列表的RecyclerView
    public View rootView; // 根视图，用于查找子控件
    /**
     * Created in initViews; if bindData ran first, it would throw on the null adapter.
     */
    public ActionRecyclerViewAdapter adapter;

    @Override
    public void initViews(DialogPresenter<String[]> presenter, @NonNull View contentView) {
        if (PatchProxy.proxy(new Object[]{presenter, contentView}, this, changeQuickRedirect, false, 29511, new Class[]{DialogPresenter.class, View.class}, Void.TYPE).isSupported) return;
        rootView = contentView;

        ZZTextView btnCancel = contentView.findViewById(ViewIds.menu_module_cancel_btn);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29514, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                AutoTrackClick.INSTANCE.autoTrackOnClick(v);
                // The click is tracked first and only then checked against ClickGuard, so a
                // blocked tap is still recorded but does not close the dialog.
                if (ClickGuard.blocked) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                closeDialog();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        menuRecyclerView = rootView.findViewById(ViewIds.menu_action_lv);
        // Removes the list's own background so that whatever lies behind it shows through.
        menuRecyclerView.setBackgroundDrawable(null);
        // Vertical and not reversed, so row 0 is at the top.
        menuRecyclerView.setLayoutManager(new MyLayoutManager(contentView.getContext(), RecyclerView.VERTICAL, false));
        adapter = new ActionRecyclerViewAdapter();
        menuRecyclerView.setAdapter(adapter);
    }

    /**
     * Non-static, so its rows can call the enclosing presenter's sendResult and closeDialog.
     */
    @NBSInstrumented
    public class ActionRecyclerViewAdapter extends RecyclerView.Adapter {
        
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Row labels: null until setData is called, and replaced as a whole on each call.
         */
        private String[] mMenus;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 29519, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
            if (result.isSupported) return (RecyclerView.ViewHolder) result.result;
            // Every holder created here is a MenuViewHolder, which the cast in onBindViewHolder
            // depends on.
            return createMenuViewHolder(parent, viewType);
        }

        public class MenuViewHolder extends RecyclerView.ViewHolder {

            public TextView action;
            public View line;

            public MenuViewHolder(View itemView) {
                super(itemView);
                action = itemView.findViewById(ViewIds.menu_module_action_btn);
                line = itemView.findViewById(ViewIds.menu_module_action_line);
                action.setOnClickListener(new View.OnClickListener() {
                    
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29520, new Class[]{View.class}, Void.TYPE).isSupported) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
                        if (ClickGuard.blocked) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        // The tag is the row position written at bind time, so a recycled row
                        // reports its current index; if the row was never bound, the tag is null
                        // and only closeDialog runs.
                        Integer tag = (Integer) itemView.getTag();
                        if (tag != null) {
                            sendResult(tag);
                        }
                        closeDialog();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        }

        public void setData(String[] menus) {
            if (PatchProxy.proxy(new Object[]{menus}, this, changeQuickRedirect, false, 29515, new Class[]{String[].class}, Void.TYPE).isSupported) return;
            mMenus = menus;
            // Redraws every row. The array is kept by reference, so later edits to it show only
            // after another refresh.
            notifyDataSetChanged();
        }

        public MenuViewHolder createMenuViewHolder(ViewGroup parent, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 29516, new Class[]{ViewGroup.class, Integer.TYPE}, MenuViewHolder.class);
            if (result.isSupported) return (MenuViewHolder) result.result;
            return new MenuViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                    LayoutRes.menu_module_action_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // This runs before the PatchProxy check, so the row tag is recorded even when the body
            // is skipped.
            NBSActionInstrumentation.setRowTagForList(holder, position);
            if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 29518, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) return;
            onBindViewHolder((MenuViewHolder) holder, position);
        }

        public void onBindViewHolder(MenuViewHolder holder, int position) {
            if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 29517, new Class[]{MenuViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) return;
            // Stored on itemView for the click listener to read; for example, the third row gets
            // tag 2.
            holder.itemView.setTag(Integer.valueOf(position));
            // Assumes position is within mMenus, which getItemCount ensures as long as the array
            // is not changed.
            holder.action.setText(mMenus[position]);

            // The divider is hidden on the last row only and shown on every other row.
            if (position == getItemCount() -1) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            // A null label array counts as zero rows, so an unset menu shows nothing.
            return mMenus == null ? 0 : mMenus.length;
        }
    }

    /**
     * A layout manager that sets the list's height to the sum of its rows' measured heights, in
     * place of RecyclerView's default measuring.
     */
    public static class MyLayoutManager extends LinearLayoutManager {
        public static ChangeQuickRedirect changeQuickRedirect;

        public MyLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
            if (PatchProxy.proxy(new Object[]{recycler, state, new Integer(widthSpec), new Integer(heightSpec)}, this, changeQuickRedirect, false, 29521, new Class[]{RecyclerView.Recycler.class, RecyclerView.State.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // The width is taken directly from the size in the parent's spec, whatever its mode.
            int width = View.MeasureSpec.getSize(widthSpec);
            int height = 0;
            // Every item is measured, not only the visible ones, so each measure pass builds and
            // binds all rows.
            for (int i = 0; i < state.getItemCount(); i++) {
                View view = recycler.getViewForPosition(i);
                // A null view ends the loop and keeps the height summed so far.
                if (view == null) {
                    break;
                }
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
                view.measure(ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width),
                        ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height));
                // Padding and margins reduce each child's available space but are not added to the
                // total height.
                height += view.getMeasuredHeight();
            }

            setMeasuredDimension(width, height);
        }
    }
}
