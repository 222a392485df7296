/*
 * Area-picker dialog presenter registered under the data type name "chooseArea". initViews finds
 * the pager, the level tab row and the close button, then builds the paging adapter and sets this
 * class as its selection listener. The dialog ends in one of two ways. The close button reports
 * result 0, and a selection reported by the adapter reports result 1. Both then close the dialog.
 */
package app.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.uilib.filter.adapter.ChooseAreaDialogVP2Adapter;
import com.ralsavex.zennolio.common.uilib.filter.vo.AreaDataVo;
import com.ralsavex.uilib.dialog.config.DialogDataType;

import app.base.util.ContextResources;
import app.base.util.ServiceRegistry;
import app.dialog3.DialogPresenter;

@NBSInstrumented
@DialogDataType(name = "chooseArea")
public class ChooseAreaDialog extends DialogPresenter<AreaDataVo> implements View.OnClickListener, ChooseAreaDialogVP2Adapter.AreaSelectionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ViewPager2 mainPager;
    public LinearLayout levelLayout;
    public View closeButton;
    public ChooseAreaDialogVP2Adapter adapter;

    @Override
    public void bindData() {

    }

    @Override
    public int getLayoutId() {
        // Layout that initViews searches for the pager, the tab row and the close button.
        return R.layout.dialog_choose_area;
    }

    @Override
    public void initViews(DialogPresenter<AreaDataVo> dialog, @NonNull View view) {
        // When a hot-patch redirect handles the call, no views are bound and every view field
        // stays null.
        if (PatchProxy.proxy(new Object[]{dialog, view}, this, changeQuickRedirect, false, 16306, new Class[]{DialogPresenter.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        mainPager = view.findViewById(R.id.dialog_choose_area_main);
        levelLayout = view.findViewById(R.id.level_tab);
        closeButton = view.findViewById(R.id.dialog_choose_area_close);
        // Disable the overscroll glow of the pager's inner RecyclerView
        View child0 = mainPager.getChildAt(0);
        // The check keeps the code from failing if the pager's first child is not a RecyclerView.
        // In that case the glow setting is skipped.
        if (child0 instanceof RecyclerView) {
            child0.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        // The adapter gets the current activity, cast to FragmentActivity, plus the pager and tab
        // row it drives. The cast fails if that activity is not a FragmentActivity.
        ChooseAreaDialogVP2Adapter chooseAreaDialogVP2Adapter = new ChooseAreaDialogVP2Adapter((FragmentActivity) ((ContextResources) ServiceRegistry.appInfo).getCurrentActivity(), mainPager, levelLayout);
        adapter = chooseAreaDialogVP2Adapter;
        mainPager.setAdapter(chooseAreaDialogVP2Adapter);
        // This registration is what makes onAreaSelected fire. Without it, only the close button
        // could end the dialog.
        chooseAreaDialogVP2Adapter.setChooseAreaDialogListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16307, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        final int id2 = view.getId();
        AutoTrackClick.INSTANCE.autoTrackOnClick(view);
        // Only the close button's id is acted on. A click from any other view just records
        // tracking and exits.
        if (id2 == R.id.dialog_choose_area_close) {
            sendResult(0);
            closeDialog();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onAreaSelected() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16308, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Result 1 means an area was chosen, as opposed to 0 for closing without a choice.
        sendResult(1);
        closeDialog();
    }
}
