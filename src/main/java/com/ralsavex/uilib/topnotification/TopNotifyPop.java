package com.ralsavex.uilib.topnotification;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;

import i.d0.q.topnotify.NotifyAnimatorListener;

/**
 * A notice that slides in at the top of an activity's window and slides out again; once out it
 * takes itself off the window (NotifyAnimatorListener).
 */
public class TopNotifyPop extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public long animationDuration = 300L;

    public TopNotifyPop(Context context) {
        super(context);
    }

    public TopNotifyPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopNotifyPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Adds this notice to the top of the activity's content and slides it in. */
    public void show(Activity activity) {
        if (getParent() != null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        post(new Runnable() {
            @Override
            public void run() {
                setTranslationY(-getHeight());
                animate().translationY(0).setDuration(animationDuration).setListener(null).start();
            }
        });
    }

    /** Slides the notice out and removes it. */
    public void dismiss() {
        if (getParent() == null) {
            return;
        }
        animate().translationY(-getHeight()).setDuration(animationDuration)
                .setListener(new NotifyAnimatorListener(this)).start();
    }
}
