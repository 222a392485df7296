/*
 * Shows one full-screen page of the launch guide. The page has an image taken from the arguments
 * bundle and, when the bundle says so, a start button whose clicks go to a listener held in a
 * field. The static factories build the bundle, with key "image" and, in the three-argument form,
 * "showButton". onCreateView reads that bundle back, so arguments must be set before the view is
 * created. Each entry point first asks PatchProxy with its own numeric id and returns that result
 * instead when isSupported is true. The NBSFragmentSession begin and end calls bracket every
 * return path of the lifecycle methods.
 */
package com.ralsavex.zennolio.launch.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment;

import app.base.util.DeviceInfo;
import app.base.util.ServiceRegistry;

@NBSInstrumented
public class GuideFragment  extends HeroBaseFragment {
    /**
     * Click target for the start button. It is kept only in this field, not in the arguments
     * bundle, so an instance made with the no-arg constructor has none and onCreateView leaves the
     * button without a click handler.
     */
    private View.OnClickListener listener;

    public GuideFragment() {
    }

    @SuppressLint("ValidFragment")
    public GuideFragment(View.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Builds a page with only an image. No "showButton" key is stored, so getBoolean later returns
     * false and the button is GONE.
     */
    public static GuideFragment newInstance(@DrawableRes int image) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{image}, null, changeQuickRedirect, true, 16741, new Class[]{int.class}, GuideFragment.class);
        if (proxyResult.isSupported) {return (GuideFragment) proxyResult.result;}
        GuideFragment fragment = new GuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("image", image);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static GuideFragment newInstance(@DrawableRes int image,boolean showButton,View.OnClickListener listener) {
        // The boolean is passed to the proxy boxed as a Byte, 1 for true and 0 for false, next to
        // the declared parameter types.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{image,new Byte(showButton ? (byte) 1 : (byte) 0),listener}, null, changeQuickRedirect, true, 16742, new Class[]{int.class,boolean.class,View.OnClickListener.class}, GuideFragment.class);
        if (proxyResult.isSupported) {return (GuideFragment) proxyResult.result;}
        // The listener goes through the constructor because the Bundle here carries only the image
        // id and the flag.
        GuideFragment fragment = new GuideFragment(listener);
        Bundle bundle = new Bundle();
        bundle.putInt("image", image);
        bundle.putBoolean("showButton",showButton);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 16743, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        // When the proxy handles the call its view is returned, but the session begun above is
        // still closed, so the begin/end pair stays matched.
        if (proxyResult.isSupported) { View patchedView =  (View) proxyResult.result;
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return patchedView;}
        View view = inflater.inflate(R.layout.fragment_guide_image_item, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.guide_image_view);
        // Without arguments the image view keeps whatever the layout gives it.
        if (getArguments() != null) {
            imageView.setImageResource(getArguments().getInt("image"));
        }
        View button = view.findViewById(R.id.guide_start_button);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
        // The bottom margin scales with screen height: a 2000 px screen gives 2000 * 0.0877 =
        // 175.4, cast down to 175 px. The button's layout params must be MarginLayoutParams for
        // the cast to succeed.
        layoutParams.bottomMargin = (int) (((DeviceInfo) ServiceRegistry.deviceInfo).getScreenHeight() * 0.0877f);
        // The button is visible only when "showButton" is true; a missing key reads as false.
        button.setVisibility(!getArguments().getBoolean("showButton") ? View.GONE : View.VISIBLE);
        if (listener != null) {
            button.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v){NBSActionInstrumentation.onClickEventEnter(v);if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16744, new Class[]{View.class}, Void.TYPE).isSupported) {NBSActionInstrumentation.onClickEventExit(); return;}
                    // Reports the click to auto tracking before handing it on to the caller's
                    // listener.
                    AutoTrackClick.INSTANCE.autoTrackOnClick(v);
                    listener.onClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
});
        }

        View createdView =  view;
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return createdView;
    }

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

    /**
     * Redirect passed to every PatchProxy.proxy call in this class, from both the static factories
     * and the instance methods.
     */
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;


}
