/*
 * Base activity with a shared head bar layout. realOnCreate runs the parent setup, then the
 * preProcess hook, then initHeadBar, which writes getHeadBarTitle into the title view and wires
 * the left image to onHeadBarLeftClick. By default the title is the activity title and the left
 * click finishes the activity. Subclasses change either one by overriding the getter or the
 * handler, and setHeadBarTitle rewrites the title view later.
 */
package com.ralsavex.base.page;

import android.view.View;

import app.base.lib.Layouts;
import app.color.ViewIds;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.uilib.common.ZZTextView;

/**
 * Description : 包含HeadBar基类
 */
public class MpwHeadBarBaseActivity extends CheckLoginBaseActivity {

    /**
     * A subclass that returns another layout must still include the title and left-image ids,
     * since initHeadBar and setHeadBarTitle look them up without null checks.
     */
    @Override
    public int getLayoutResId() {
        return Layouts.activity_common_with_head_bar;
    }

    @Override
    public void realOnCreate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 727, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.realOnCreate();
        preProcess();
        initHeadBar();
    }

    /**
     * Empty hook that runs after the parent setup and before the head bar is built, so an override
     * can prepare data that the title getter reads.
     */
    public void preProcess() {

    }

    public void initHeadBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 728, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ZZTextView titleTextView = findViewById(ViewIds.tv_head_bar_title);
        titleTextView.setText(getHeadBarTitle());
        final View backImageView = findViewById(ViewIds.img_head_bar_left);
        // The anonymous listener has its own redirect slot. On the normal path it records the
        // click for auto tracking and then delegates to onHeadBarLeftClick, and the networkbench
        // exit call runs on both paths.
        backImageView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 732, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                AutoTrackClick.INSTANCE.autoTrackOnClick(v);
                onHeadBarLeftClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Defaults to the activity's own title.
     */
    public CharSequence getHeadBarTitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 730, new Class[0], CharSequence.class);
        if (result.isSupported) {
            return (CharSequence) result.result;
        }
        return getTitle();
    }

    public void onHeadBarLeftClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 729, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        finish();
    }

    /**
     * Works only after the layout has been set, since the title view is looked up on each call.
     */
    public void setHeadBarTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 731, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ZZTextView titleTextView = findViewById(ViewIds.tv_head_bar_title);
        titleTextView.setText(title);
    }
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
}
