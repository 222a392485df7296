/*
 * Shows a push-notification prompt whose title and body lines come from the dialog's argument
 * data. One button closes the dialog, opens a fixed web page and reports result 2; the other
 * closes it and reports result 1. initViews looks up the four views, wires both buttons, then
 * fills the content container. Every entry point first passes its arguments to PatchProxy and
 * returns early when the proxy reports the call as supported.
 */
package notification.permission.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.base.notification.permission.GrantNotificationPermissionDialogParam;
import com.ralsavex.uilib.common.ZZLinearLayout;
import com.ralsavex.uilib.common.ZZTextView;
import com.ralsavex.uilib.dialog.config.DialogDataType;

import app.res.ColorResources;
import app.res.LayoutRes2;
import app.res.ViewIds;
import app.router2.RouteDispatcher;
import app.service.adapter.ServiceRegistry;
import app.dialog3.DialogPresenter;
import app.dialog.model.DialogArgs;

import java.util.List;

/**
 * <p>
 * 打开推送提示弹窗
 */
@DialogDataType(name = "grantNotificationPermissionDialog")
@NBSInstrumented
public class GrantNotificationPermissionDialog extends DialogPresenter<GrantNotificationPermissionDialogParam>
        implements View.OnClickListener {

    /**
     * Consulted by the PatchProxy checks in initViews and onClick; each anonymous listener
     * declares its own separate field of the same name for its own check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 不开启
     */
    private static final int DATA_RETURN_NOT_ON = 1;
    /**
     * 去开启
     */
    private static final int DATA_RETURN_ON = 2;

    /**
     * These are bound from the inflated layout in initViews, so they stay null until it runs.
     */
    public ZZTextView titleView;
    public ZZLinearLayout contentLayout;
    public ZZTextView closeButton;
    public ZZTextView jumpButton;

    @Override
    public int getLayoutId() {
        return LayoutRes2.dialog_grant_notification_permission;
    }

    @Override
    public void initViews(DialogPresenter presenter, @NonNull View view) {
        if (PatchProxy.proxy(new Object[]{presenter, view}, this, changeQuickRedirect, false, 600, new Class[]{DialogPresenter.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        titleView = view.findViewById(ViewIds.tv_title);
        contentLayout = view.findViewById(ViewIds.layout_content);
        closeButton = view.findViewById(ViewIds.tv_button_close);
        jumpButton = view.findViewById(ViewIds.tv_button_jump);
        jumpButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                // The instrumentation enter call is matched by an exit call on both the
                // early-return path and the normal path, so every click closes the bracket it
                // opened.
                NBSActionInstrumentation.onClickEventEnter(view);
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 604, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                AutoTrackClick.INSTANCE.autoTrackOnClick(view);
                // The dialog closes before the page opens; navigation uses the clicked view's
                // context, and result 2 is sent only after navigate returns.
                GrantNotificationPermissionDialog.this.closeDialog();
                RouteDispatcher
                        .buildBusFromString("https://m.market.example/platform/apppages/guidepushwechatv2/index.html?follow=1&push=0&nativeSource=dialog")
                        .navigate(view.getContext());
                sendResult(DATA_RETURN_ON);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 605, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                AutoTrackClick.INSTANCE.autoTrackOnClick(view);
                // Closes first, then reports result 1 without navigating anywhere.
                GrantNotificationPermissionDialog.this.closeDialog();
                sendResult(DATA_RETURN_NOT_ON);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        DialogArgs<GrantNotificationPermissionDialogParam> dialogArgs = this.args;
        // Without args or data, no title is set and no lines are added, so the views keep whatever
        // the layout defines.
        if (dialogArgs != null && dialogArgs.data != null) {
            GrantNotificationPermissionDialogParam paramInfo = dialogArgs.data;
            titleView.setText(paramInfo.title);
            List<String> contents = paramInfo.contents;
            // lines are inserted in reverse at index 1, so they end up in list order below the title
            for (int i = (contents == null ? -1 : contents.size() - 1); i >= 0; i--) {
                TextView textView = new ZZTextView(view.getContext());
                textView.setText(paramInfo.contents.get(i));
                // Each line is 14 sp text in the base service's colorTextFirst, with 21 dp side
                // margins and a 16 dp top gap converted to pixels by the network service's dpToPx.
                textView.setTextSize(14);
                textView.setTextColor(ServiceRegistry.getBaseService().getColor(ColorResources.colorTextFirst));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = params.rightMargin = ServiceRegistry.getNetworkService().dpToPx(21.0F);
                params.topMargin = ServiceRegistry.getNetworkService().dpToPx(16.0F);
                // With contents ["a", "b"], i = 1 puts "b" at index 1, then i = 0 puts "a" at
                // index 1 and pushes "b" to 2; a null list starts i at -1 and adds nothing.
                contentLayout.addView(textView, 1, params);
            }
        }
    }

    @Override
    public void bindData() {

    }

    @Override
    public void onClick(View v) {
        // This handler only records the click for auto-tracking; it performs no dialog action of
        // its own.
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 601, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }
}
