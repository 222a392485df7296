/*
 * Shows a dialog that lists the A/B test candidates from the dialog's ABTestConfig, adds one
 * editable custom row at the end, and reports the picked value through callBack when the confirm
 * button is pressed. initView binds the views, initData builds the list and adapter, and
 * CandidateAdapter renders normal rows (type 1) and the custom row (type 2) by reading
 * ABTestCandidate.type. The selection is kept in two places that must stay in step: each
 * candidate's selected flag and the dialog's selectedPosition index. Row clicks, binding and
 * deletion all update both. Every method first passes its arguments to PatchProxy.proxy and
 * returns early when the result reports isSupported.
 */
package com.ralsavex.base.abtest;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.ralsavex.uilib.dialog.config.DialogDataType;

import app.common.base.Drawables;
import app.common.base.Ids;
import app.common.base.Layouts;
import app.common.base.abtest.ABTestCandidate;
import app.common.base.abtest.ABTestConfig;
import app.common.ui.dialog.module.BaseDialog;
import app.abtest.ABTestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog whose data is an ABTestConfig; it listens only for clicks on its own confirm button,
 * while row clicks are handled by the adapter's view holders.
 */
@DialogDataType(name = "ABTestMockDialog")
@NBSInstrumented
public class ABTestMockDialog extends BaseDialog<ABTestConfig> implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public View titleView;
    public View confirmButton;
    public RecyclerView recyclerView;

    public CandidateAdapter adapter;

    /**
     * Working copy of the config's candidates plus the custom row at the end; the adapter holds
     * this same list, so rows removed there are also gone when onClick reads it.
     */
    public List<ABTestCandidate> candidates;

    /**
     * Row whose value follows the custom EditText through its TextWatcher; null when the config
     * was null, in which case the custom holder binds nothing.
     */
    public ABTestCandidate customCandidate;
    /**
     * Index into candidates of the row to report on confirm; starts at 0 and is rewritten whenever
     * a selected row is bound or clicked, or a deletion shifts it.
     */
    public int selectedPosition;

    // Patchable setter used by the adapter to record the selected row.
    public static void setSelectedPosition(ABTestMockDialog dialog, int position) {
        if (PatchProxy.proxy(new Object[]{dialog, new Integer(position)}, null, changeQuickRedirect, true, 70, new Class[]{ABTestMockDialog.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dialog.selectedPosition = position;
    }

    @Override
    public int getLayoutId() {
        return Layouts.dialog_mock_abtest;
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // params.data may be null; then the list stays empty, no custom row is added, and confirm
        // finds no candidate and only closes the dialog.
        ABTestConfig config = params.data;
        candidates = new ArrayList<>();
        if (config != null) {
            candidates.addAll(config.candidates);
            // The custom row starts unselected and has type 2, so getItemViewType gives it the
            // editable layout; its value stays unset until the user types.
            customCandidate = new ABTestCandidate();
            customCandidate.type = 2;
            customCandidate.selected = false;
            candidates.add(customCandidate);
        }
        adapter = new CandidateAdapter(candidates);
        // recyclerView is assigned in initView, so initView must have run before this method or
        // this call fails on a null reference.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.setAdapter(adapter);
        // Scrolls to the first candidate flagged selected in the config, e.g. flags [false, true,
        // false] scroll to index 1; when no candidate is flagged, the list stays at the top.
        for (int i = 0; i < ABTestManager.getInstance().size(candidates); i++) {
            ABTestCandidate candidate = ABTestManager.getInstance().getItem(candidates, i);
            if (candidate != null && candidate.selected) {
                recyclerView.scrollToPosition(i);
                break;
            }
        }
    }

    @Override
    public void initView(BaseDialog<ABTestConfig> dialog, @NonNull View view) {
        if (PatchProxy.proxy(new Object[]{dialog, view}, this, changeQuickRedirect, false, 67, new Class[]{BaseDialog.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        titleView = view.findViewById(Ids.title);
        confirmButton = view.findViewById(Ids.confirm_btn);
        recyclerView = view.findViewById(Ids.recyclerView);
        // Only the confirm button gets this dialog as its listener; the title view is looked up
        // but not wired.
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        Object[] objArray = {view};
        if (PatchProxy.proxy(objArray, this, changeQuickRedirect, false, 69, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(view);
        // Reads the row at selectedPosition; for candidates [A, B, custom] with custom selected
        // and text "x", selectedValue is "x", enabledValues is [A.value, B.value] and callBack
        // gets code 2.
        if (Ids.confirm_btn == view.getId()) {
            ABTestCandidate candidate = ABTestManager.getInstance().getItem(candidates, selectedPosition);
            if (candidate != null) {
                Selection selection = new Selection();
                selection.selectedValue = candidate.value;
                ArrayList<String> values = new ArrayList<>();
                // enabledValues collects only type 1 rows, so the custom value never appears in
                // it, even when it is the selection.
                for (int i = 0; i < ABTestManager.getInstance().size(candidates); i++) {
                    ABTestCandidate xCandidate = ABTestManager.getInstance().getItem(candidates, i);
                    if (xCandidate != null && xCandidate.type == 1) {
                        values.add(xCandidate.value);
                    }
                }
                selection.enabledValues = values;
                // The callBack code mirrors the chosen row's type; a candidate of any other type
                // produces no callBack, but the dialog still closes.
                if (candidate.type == 1) {
                    callBack(1, selection);
                } else if (candidate.type == 2) {
                    callBack(2, selection);
                }
            }
            closeDialog();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Result handed to callBack: the chosen value and the values of all normal rows that remain
     * after any deletions.
     */
    public static class Selection {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String selectedValue;

        public List<String> enabledValues;
    }

    @NBSInstrumented
    public class CandidateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public List<ABTestCandidate> items;

        public CandidateAdapter(List<ABTestCandidate> items) {
            this.items = items;
        }

        // Patchable entry point for selecting a row.
        public static void select(CandidateAdapter adapter, int position, int type) {
            if (PatchProxy.proxy(new Object[]{adapter, new Integer(position), new Integer(type)}, null, CandidateAdapter.changeQuickRedirect, true, 77, new Class[]{CandidateAdapter.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            adapter.selectCandidate(position, type);
        }

        @Override
        public int getItemViewType(int position) {
            Object[] objArray = {new Integer(position)};
            ChangeQuickRedirect changeQuickRedirect = CandidateAdapter.changeQuickRedirect;
            Class[] clsArray = new Class[1];
            clsArray[0] = Integer.TYPE;
            PatchProxyResult patchRedirect = PatchProxy.proxy(objArray, this, changeQuickRedirect, false, 74, clsArray, Integer.TYPE);
            if (patchRedirect.isSupported) {
                return ((Integer) patchRedirect.result).intValue();
            }
            // The row's own type is the view type; a missing item falls back to 1, the normal
            // layout.
            ABTestCandidate candidate = ABTestManager.getInstance().getItem(items, position);
            if (candidate != null) {
                return candidate.type;
            }
            return 1;
        }

        @Override
        public int getItemCount() {
            PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 73, new Class[0], Integer.TYPE);
            if (patchRedirect.isSupported) {
                return ((Integer) patchRedirect.result).intValue();
            }
            // Count comes from ABTestManager.size, the same helper the loops here use as their
            // bound.
            return ABTestManager.getInstance().size(items);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 71, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
            if (patchRedirect.isSupported) {
                return (RecyclerView.ViewHolder) patchRedirect.result;
            }
            // Any view type other than 1 gets the custom layout, so type 2 and unknown types both
            // show an editable row.
            if (viewType == 1) {
                return new NormalViewHolder(LayoutInflater.from(parent.getContext()).inflate(Layouts.item_abtest_mock_normal, parent, false));
            }
            return new CustomViewHolder(LayoutInflater.from(parent.getContext()).inflate(Layouts.item_abtest_mock_custom, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            NBSActionInstrumentation.setRowTagForList(holder, position);
            if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 72, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // The holder class, not the item, picks the branch, so the custom branch always binds
            // customCandidate whatever item sits at position.
            if (holder instanceof NormalViewHolder) {
                ABTestCandidate candidate = ABTestManager.getInstance().getItem(items, position);
                if (candidate != null) {
                    NormalViewHolder viewHolder = (NormalViewHolder) holder;
                    viewHolder.valueText.setText(candidate.value);
                    // Binding a selected row writes its position back to the dialog, which keeps
                    // selectedPosition right after notifyDataSetChanged or after a deletion moves
                    // rows.
                    if (candidate.selected) {
                        setSelectedPosition(ABTestMockDialog.this, position);
                        viewHolder.selectIcon.setImageDrawable(ABTestMockDialog.this.context.getResources().getDrawable(Drawables.want_buy_select));
                    } else {
                        viewHolder.selectIcon.setImageDrawable(ABTestMockDialog.this.context.getResources().getDrawable(Drawables.want_buy_no_select));
                    }
                }
            } else if (holder instanceof CustomViewHolder) {
                if (customCandidate == null) {
                    return;
                }
                CustomViewHolder viewHolder = (CustomViewHolder) holder;
                // Focus is cleared before the text is replaced; setText fires the TextWatcher
                // below, which stores the same text back into customCandidate.value.
                viewHolder.valueEdit.clearFocus();
                viewHolder.valueEdit.setText(customCandidate.value);
                if (customCandidate.selected) {
                    setSelectedPosition(ABTestMockDialog.this, position);
                    viewHolder.selectIcon.setImageDrawable(ABTestMockDialog.this.context.getResources().getDrawable(Drawables.want_buy_select));
                } else {
                    viewHolder.selectIcon.setImageDrawable(ABTestMockDialog.this.context.getResources().getDrawable(Drawables.want_buy_no_select));
                }
            }
        }

        private void selectCandidate(int position, int type) {
            Object[] objArray = {new Integer(position), new Integer(type)};
            ChangeQuickRedirect changeQuickRedirect = CandidateAdapter.changeQuickRedirect;
            Class[] clsArray = new Class[2];
            clsArray[0] = Integer.TYPE;
            clsArray[1] = Integer.TYPE;
            if (PatchProxy.proxy(objArray, this, changeQuickRedirect, false, 75, clsArray, Void.TYPE).isSupported) {
                return;
            }
            // Sets selected on the row at position and clears it on every other row, e.g. clicking
            // index 2 of four rows leaves flags [false, false, true, false].
            for (int i = 0; i < ABTestManager.getInstance().size(items); i++) {
                ABTestCandidate candidate = ABTestManager.getInstance().getItem(items, i);
                if (i == position) {
                    candidate.selected = true;
                } else {
                    candidate.selected = false;
                }
            }
            // The custom row is the last item; if it is on screen (tag 2) and a normal row was
            // chosen, its EditText loses focus and the soft keyboard is hidden.
            View customView = recyclerView.getLayoutManager().findViewByPosition(getItemCount() - 1);
            if (customView != null && customView.getTag() instanceof Integer) {
                if (((Integer) customView.getTag()).intValue() == 2 && type == 1) {
                    EditText text = customView.findViewById(Ids.value);
                    if (text != null) {
                        text.clearFocus();
                        InputMethodManager imm = (InputMethodManager) text.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(text.getWindowToken(), 0);
                    }
                }
            }
            // Rebinds the visible rows so their icons follow the new flags; selectedPosition is
            // then set directly because the chosen row may be off screen and not rebound.
            notifyDataSetChanged();
            setSelectedPosition(ABTestMockDialog.this, position);
        }

        @NBSInstrumented
        public class NormalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public static ChangeQuickRedirect changeQuickRedirect;

            public ImageView selectIcon;
            public TextView valueText;
            public ImageView deleteIcon;

            public NormalViewHolder(View itemView) {
                super(itemView);
                // Tag 1 marks this view as a normal row; selectCandidate reads the tag to tell it
                // apart from the custom row.
                itemView.setTag(1);
                selectIcon = itemView.findViewById(Ids.select);
                valueText = itemView.findViewById(Ids.value);
                deleteIcon = itemView.findViewById(Ids.delete);
                selectIcon.setOnClickListener(this);
                valueText.setOnClickListener(this);
                deleteIcon.setOnClickListener(this);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                Object[] objArray = {view};
                if (PatchProxy.proxy(objArray, this, changeQuickRedirect, false, 80, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                AutoTrackClick.INSTANCE.autoTrackOnClick(view);
                // Clicks on the icon, the text or a view with id container pick this row as a
                // normal candidate; the delete icon is handled separately below.
                if (view.getId() == Ids.select || view.getId() == Ids.value || view.getId() == Ids.container) {
                    CandidateAdapter.select(CandidateAdapter.this, getAdapterPosition(), 1);
                } else if (view.getId() == Ids.delete) {
                    int position = getAdapterPosition();
                    // Deletion is its own patch point with the adapter as target; the selection
                    // and the list are changed here only when PatchProxy does not handle it.
                    if (!PatchProxy.proxy(new Object[]{new Integer(position)}, CandidateAdapter.this, CandidateAdapter.changeQuickRedirect, false, 76, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        ABTestCandidate candidate = ABTestManager.getInstance().getItem(items, position);
                        if (candidate != null) {
                            // When the removed row was selected, another row is flagged and
                            // selectedPosition goes to 0: deleting selected index 1 of [A, B, C,
                            // custom] flags A, which stays at index 0.
                            if (candidate.selected) {
                                // 说明删除的是当前选中的，则选择第一个
                                ABTestCandidate first = ABTestManager.getInstance().getItem(items, position == 0 ? 1 : 0);
                                // If the first row is the one being deleted, the flag is set on the
                                // row that moves into index 0 after the removal.
                                if (first != null) {
                                    first.selected = true;
                                }
                                setSelectedPosition(ABTestMockDialog.this, 0);
                            } else if (position < selectedPosition) {
                                setSelectedPosition(ABTestMockDialog.this, selectedPosition - 1);
                            }
                            // The row is removed from the shared candidates list, so onClick in
                            // the dialog sees the shorter list on confirm.
                            ABTestManager.getInstance().remove(items, position);
                            notifyDataSetChanged();
                        }
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        }

        @NBSInstrumented
        public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public static ChangeQuickRedirect changeQuickRedirect;

            public ImageView selectIcon;
            public EditText valueEdit;

            public CustomViewHolder(View itemView) {
                super(itemView);
                // Tag 2 marks the custom row; selectCandidate looks for it at the last position
                // before hiding the keyboard.
                itemView.setTag(2);
                selectIcon = itemView.findViewById(Ids.select);
                valueEdit = itemView.findViewById(Ids.value);
                valueEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 79, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Every text change is copied into customCandidate.value, so confirm
                        // reports the latest typed text without reading the EditText.
                        if (customCandidate != null) {
                            customCandidate.value = s.toString();
                        }
                    }
                });
                selectIcon.setOnClickListener(this);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                Object[] objArray = {view};
                if (PatchProxy.proxy(objArray, this, changeQuickRedirect, false, 78, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                AutoTrackClick.INSTANCE.autoTrackOnClick(view);
                // Only clicks on the icon and the container select the custom row; the EditText
                // gets no click listener, so taps inside it only edit text.
                if (view.getId() == Ids.select || view.getId() == Ids.container) {
                    CandidateAdapter.select(CandidateAdapter.this, getAdapterPosition(), 2);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        }
    }

}
