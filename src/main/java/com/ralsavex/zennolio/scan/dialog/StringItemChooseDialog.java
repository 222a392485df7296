/*
 * Single-choice dialog that shows a vertical list of strings and reports the chosen one to its
 * caller. bindData takes the list from the dialog args, defaults the selection to the first entry
 * and refreshes the adapter. The inner adapter reads the dialog's items, selectedIndex and
 * selectedItem directly, and a row tap rewrites the last two and redraws every row. The two
 * buttons close the dialog and pass the outcome to callback as a PopupInfo code, with the selected
 * string attached on confirm.
 */
package com.ralsavex.zennolio.scan.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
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
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.scan.imei.vo.StringItemWarrperVo;
import com.ralsavex.uilib.dialog.config.DialogDataType;

import app.base.util.ContextResources;
import app.base.util.ServiceRegistry;
import app.dialog3.DialogPresenter;
import app.dialog.model.DialogArgs;
import app.dialog.model2.PopupInfo;

import java.util.ArrayList;

/**
 * @Description 文本选择弹窗
 */
@NBSInstrumented
@DialogDataType(
        name = "choose_string_item_dialog"
)
public class StringItemChooseDialog extends DialogPresenter<Object> implements View.OnClickListener{
    /**
     * StringItemChooseDialog 的补丁类
     */
    public static ChangeQuickRedirect changeQuickRedirect;



    public RecyclerView recyclerView;
    public TextView btnBack;
    public TextView btnOk;
    /**
     * Replaced wholesale by bindData with the list from the args; it starts empty, so the list
     * shows no rows until then.
     */
    public ArrayList<String> items = new ArrayList<>();
    /**
     * Index of the highlighted row; its default of 0 matches the first-item default that bindData
     * gives selectedItem, and a row tap updates both together.
     */
    public int selectedIndex;
    /**
     * The string returned on OK; it stays null when no list, or an empty one, was bound.
     */
    public String selectedItem;
    /**
     * Created with the dialog and tied to this instance, so it always reads the current items
     * field rather than a copy.
     */
    public StringItemChooseDialog.StringItemAdapter adapter = new StringItemChooseDialog.StringItemAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.string_item_choose_dialog_layout;
    }

    @Override
    public void initViews(DialogPresenter<Object> presenter, @NonNull View dialogContainerView) {
        // When a Robust patch is registered for this method, the patch runs instead and the
        // original body is skipped; the same guard opens most methods here.
        if (PatchProxy.proxy(new Object[]{presenter, dialogContainerView}, this, changeQuickRedirect, false, 17360, new Class[]{DialogPresenter.class, View.class}, Void.TYPE).isSupported) {
            return;
        }

        recyclerView = dialogContainerView.findViewById(R.id.rv);

        btnBack = dialogContainerView.findViewById(R.id.btn_back);
        btnOk = dialogContainerView.findViewById(R.id.btn_ok);

        btnBack.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        // The layout manager is built on the current activity from the service registry, not on
        // the dialog view's context.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(((ContextResources) ServiceRegistry.appInfo).getCurrentActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17362, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        DialogArgs<Object> args = this.args;
        // Any payload other than a StringItemWarrperVo leaves the current items and selection
        // untouched.
        if (args != null && args.data instanceof StringItemWarrperVo) {
            StringItemWarrperVo vo = (StringItemWarrperVo) args.data;
            // A second patch guard, under its own id, covers the list-loading part alone.
            if (PatchProxy.proxy(new Object[]{vo}, this, changeQuickRedirect, false, 17361, new Class[]{StringItemWarrperVo.class}, Void.TYPE).isSupported) {
                return;
            }
            if (vo != null) {
                this.items = vo.getItems();
                // Size and element lookup go through displayUtils; with zero items, neither the
                // default selection nor the refresh happens.
                if (ServiceRegistry.displayUtils.size(items) > 0) {
                    selectedItem = ServiceRegistry.displayUtils.getItem(items,0);
                    adapter.notifyDataSetChanged();
                }

            }

        }

    }

    @Override
    public void onClick(View v) {
        // Enter and exit calls to the monitoring agent must pair up, so the patched early return
        // below closes the pair too.
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17363, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        // Back reports code 1000 with no tag; closeDialog runs before the callback in both
        // branches.
        if (v.getId() == R.id.btn_back) {//返回
            closeDialog();
            if (callback != null) {
                callback.onResult(PopupInfo.create(1000));
            }
        } else if (v.getId() == R.id.btn_ok) {//选择
            closeDialog();
            if (callback != null) {
                PopupInfo info = PopupInfo.create(1002);
                info.tag = selectedItem;
                callback.onResult(info);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * Row holder that caches the item's TextView so rebinding skips the view lookup.
     */
    public static class MyRemindHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;


        private TextView tvItem;

        public MyRemindHolder(@NonNull View view) {
            super(view);
            tvItem = view.findViewById(R.id.tv_item);

        }
    }

    @NBSInstrumented
    public class StringItemAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        private StringItemAdapter() {

        }

        @Override
        public int getItemCount() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17366, new Class[0], Integer.TYPE);
            if (proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }

            // Reads the dialog's items field on each call, so the count follows whichever list
            // bindData installed.
            return ServiceRegistry.displayUtils.size(items);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewGroup, i}, this, changeQuickRedirect, false, 17368, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
            if (proxyResult.isSupported) {
                return (RecyclerView.ViewHolder) proxyResult.result;
            }
            // Every holder comes from onCreateRemindHolder, which keeps the cast in
            // onBindViewHolder valid.
            return onCreateRemindHolder(viewGroup, i);
        }

        @NonNull
        public StringItemChooseDialog.MyRemindHolder onCreateRemindHolder(@NonNull ViewGroup viewGroup, int i) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewGroup, i}, this, changeQuickRedirect, false, 17364, new Class[]{ViewGroup.class, Integer.TYPE}, MyRemindHolder.class);
            // Inflates the row with the parent supplying layout params but attachToRoot false,
            // since RecyclerView attaches the row itself.
            return proxyResult.isSupported ? (MyRemindHolder) proxyResult.result : new StringItemChooseDialog.MyRemindHolder(LayoutInflater.from(((ContextResources) ServiceRegistry.appInfo).getContext()).inflate(R.layout.string_data_choose_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // The row is tagged for the monitoring agent before the patch check, so tagging
            // happens even when a patch replaces the body.
            NBSActionInstrumentation.setRowTagForList(holder, position);
            if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 17367, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // The static type MyRemindHolder selects the overload below, so this does not recurse
            // into itself.
            onBindViewHolder((MyRemindHolder) holder, position);
        }

        public void onBindViewHolder(@NonNull StringItemChooseDialog.MyRemindHolder myHolder, @SuppressLint("RecyclerView") int position) {
            if (PatchProxy.proxy(new Object[]{myHolder, position}, this, changeQuickRedirect, false, 17365, new Class[]{StringItemChooseDialog.MyRemindHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // When the entry at this position is null, nothing below runs for the row.
            String text = ServiceRegistry.displayUtils.getItem(items,position);
            if (text != null) {
                myHolder.tvItem.setText(text);
                // The listener captures this bind's position and text; every tap triggers a full
                // rebind, which installs fresh listeners with current values.
                myHolder.tvItem.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v4) {
                        NBSActionInstrumentation.onClickEventEnter(v4);
                        if (PatchProxy.proxy(new Object[]{v4}, this, changeQuickRedirect, false, 17369, new Class[]{View.class}, Void.TYPE).isSupported) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        AutoTrackClick.INSTANCE.autoTrackOnClick(v4);

                        StringItemChooseDialog dialog = StringItemAdapter.this.getDialog();
                        dialog.selectedIndex = position;
                        dialog.selectedItem = text;
                        // A full refresh, so the previously highlighted row is repainted as well.
                        // For example, with row 0 selected, tapping row 2 sets selectedIndex to 2,
                        // and the rebind paints row 2 orange and row 0 grey.
                        notifyDataSetChanged();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                // The highlight is decided by index alone; selectedItem is not compared.
                if (position == selectedIndex) {
                    myHolder.tvItem.setBackgroundResource(R.drawable.fill_ff5100_round2);
                    myHolder.tvItem.setTextColor(Color.parseColor("#FF5100"));
                } else {
                    myHolder.tvItem.setBackgroundResource(R.drawable.fill_f7f7f9_round2);
                    myHolder.tvItem.setTextColor(Color.parseColor("#464653"));
                }
            }
        }

        /**
         * Gives the anonymous listener a handle on the enclosing dialog, where a bare this would
         * refer to the listener.
         */
        final StringItemChooseDialog getDialog() {
            return StringItemChooseDialog.this;
        }
    }


}
