/*
 * Decides the first screen after launch. If the stored guide flag is still true (its default), it
 * swaps a LaunchGuideFragment into its content container; otherwise it hands off to MainJumper at
 * once. It also registers on the event bus. There a TimeoutRequest starts a one-second RxJava
 * countdown that updates the skip label and jumps to main when it reaches zero, and a
 * DefaultRequest cancels that countdown. mSubscription is the single shared countdown handle,
 * unsubscribed before each new start, by the DefaultRequest handler and in onDestroyView. initView
 * must run before startCountDown, since the countdown writes to mSkipTv.
 */
package com.ralsavex.zennolio.launch.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment;

import app.base.util.ServiceRegistry;
import app.net.request.EventBusHelper;
import app.request.model.DefaultRequest;
import app.request.model.TimeoutRequest;
import app.jump.MainJumper;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@NBSInstrumented
public class LaunchContainerFragment extends HeroBaseFragment {

    private String mOptId;
    private View mView;
    private TextView mSkipTv;
    /**
     * Handle of the running countdown, if any; it is replaced on every start.
     */
    private Subscription mSubscription;


    private Bitmap mLaunchBackground;

    private final String TAG = getClass().getSimpleName();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 16745, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) { View patchedView =  (View) proxyResult.result;
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return patchedView;}
        mView = inflater.inflate(R.layout.fragment_launch_container, container, false);
        initView(mView);
        // reading the field initializes MainJumper
        ChangeQuickRedirect jumperRedirect = MainJumper.changeQuickRedirect;
        // Registered here and unregistered in onDestroyView, so the two @Subscribe handlers
        // receive events only while this view exists.
        EventBusHelper.register(this);

        // The flag defaults to true, so with nothing stored the guide is shown. The guide's last
        // page writes false, after which this branch goes straight to main.
        if (ServiceRegistry.falseModeSwitch.getBoolean(LaunchGuideFragment.IS_NEED_SHOW_GUIDE, true)) {
            LaunchGuideFragment fragment = new LaunchGuideFragment();
            if (getFragmentManager() != null) {
                // commitAllowingStateLoss lets the replace go through even after the host has
                // saved its state. A null fragment manager skips the replace, leaving the
                // container empty.
                getFragmentManager().beginTransaction().replace(R.id.fragment_launch_container_content, fragment).commitAllowingStateLoss();
            }
        } else {
            MainJumper.jumpToMain(getActivity(), null);
        }

        View createdView =  mView;
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return createdView;
    }

    private void initView(View mView) {
        if (PatchProxy.proxy(new Object[]{mView}, this, changeQuickRedirect, false, 16746, new Class[]{View.class}, Void.TYPE).isSupported) {return;}
        mSkipTv = mView.findViewById(R.id.tv_skip);
    }

    private void startCountDown(final int seconds, final boolean showSkip) {
        if (PatchProxy.proxy(new Object[]{new Integer(seconds), new Byte(showSkip ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16748, new Class[]{int.class, boolean.class}, Void.TYPE).isSupported) {return;}
        // INVISIBLE rather than GONE keeps the label's space in the layout while it is hidden.
        mSkipTv.setVisibility(showSkip ? View.VISIBLE : View.INVISIBLE);
        // Cancelling any earlier countdown first means a repeated TimeoutRequest restarts the
        // count instead of running two at once.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        // interval emits 0 immediately, then 1, 2, ... once per second. observeOn moves each tick
        // to the main thread because the handler sets text and starts navigation.
        mSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
public void call(  final Long aLong) {{NBSRunnableInstrumentation.preRunMethod(this);}if (PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 16751, new Class[]{Long.class}, Void.TYPE).isSupported) {{NBSRunnableInstrumentation.sufRunMethod(this);}return;}
                        // Example with seconds = 3: ticks 0, 1, 2, 3 give rest 3, 2, 1, 0. The
                        // label reads 3, 2, 1, 0, and the jump happens on the fourth tick, three
                        // seconds after the start. With seconds = 0 the first tick jumps at once.
                        long rest = seconds - aLong;
                        // Only the tick where rest is exactly zero triggers the jump; the interval
                        // itself keeps emitting until it is unsubscribed.
                        if (rest == 0) {
                            MainJumper.jumpToMain(getActivity(), null);
                        }
                        if (showSkip) {
                            // The label is the fixed text followed by the remaining seconds, and
                            // is updated only when the skip label was asked for.
                            mSkipTv.setText(String.format("跳过 %s", rest));
                        }
                        {NBSRunnableInstrumentation.sufRunMethod(this);}
}
},new Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
                                       public void call( final Throwable throwable) {{NBSRunnableInstrumentation.preRunMethod(this);}if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 16753, new Class[]{Throwable.class}, Void.TYPE).isSupported) {{NBSRunnableInstrumentation.sufRunMethod(this);}return;}
                            // On any error the launch still proceeds to main, so a failed timer
                            // does not hold the user on this screen.
                            throwable.printStackTrace();
                            MainJumper.jumpToMain(getActivity(), null);
                            {NBSRunnableInstrumentation.sufRunMethod(this);}
}
});

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onEventMainThread(TimeoutRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 16747, new Class[]{TimeoutRequest.class}, Void.TYPE).isSupported) {return;}
        // Turns the millisecond timeout into whole seconds and starts a countdown with the skip
        // label visible.
        int timeoutSecond = (int) (request.timeoutMillis / 1000 + 0.5);
        startCountDown(timeoutSecond, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onEventMainThread(DefaultRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 16749, new Class[]{DefaultRequest.class}, Void.TYPE).isSupported) {return;}
        // A DefaultRequest stops a pending countdown so no timed jump happens; the skip label
        // keeps its last text and visibility.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 16750, new Class[]{}, Void.TYPE).isSupported) {return;}
        super.onDestroyView();
        // Unregistering and unsubscribing here keep events and ticks from reaching a fragment
        // whose views are gone.
        EventBusHelper.unregister(this);
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        // The isRecycled check keeps the bitmap from being recycled a second time.
        if (mLaunchBackground != null && !mLaunchBackground.isRecycled()) {
            mLaunchBackground.recycle();
        }
    }

    /**
     * Redirect passed to each PatchProxy.proxy call in this class.
     */
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;


    @Override
    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume();
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }

}
