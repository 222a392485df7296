/*
 * Shows one splash image passed in through the fragment arguments and tells the launch flow how
 * long to wait on it. onCreateView inflates the layout, and initView registers an attach listener,
 * so bindData runs only once the view is in a window and its parent's layout params can be read.
 * bindData prefers a locally cached copy of the image and falls back to the remote URL. It then
 * either posts a three-second SplashDelayEvent or, when nothing can be shown, asks
 * SplashSkipHelper to move on at once. Most methods first give PatchProxy a chance to replace
 * their body and return early when it does.
 */
package com.ralsavex.zennolio.launch.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment;
import com.ralsavex.zennolio.launch.vo.SplashImageVo;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

import app.lib.base.launch.event.SplashDelayEvent;
import app.lib.base.launch.skip.SplashSkipHelper;
import app.util2.FileUtils;
import app.util2.ImageUrlUtils;
import app.net.request.EventBusHelper;

import java.io.File;
import java.util.zip.CRC32;

/**
 * @Package: com.ralsavex.zennolio.launch.fragment
 */
@NBSInstrumented
public class LaunchImageFragment extends HeroBaseFragment {
    /**
     * Argument key under which a SplashImageVo is stored; bindData reads the parcelable back under
     * this same key.
     */
    public static final String KEY_FOR_SPLASH_IMAGE = "KEY_FOR_SPLASH_IMAGE";
    /**
     * Display time in milliseconds, 3 * 1000 = 3000, sent as the splash delay whenever an image is
     * loaded.
     */
    public static final int MAX_COUNT_TIME_IN_MILL_SECONDS = 3 * 1000;
    /**
     * Static hook that PatchProxy consults for this class; when it reports a method id as
     * supported, that method returns the patch's outcome instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 绑定数据
     */
    private void bindData(ZZSimpleDraweeView imageView) {

        // A supported result skips all binding, so neither the skip nor the delay event is sent.
        if (PatchProxy.proxy(new Object[]{imageView}, this, changeQuickRedirect, false, 16759, new Class[]{ZZSimpleDraweeView.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stays true unless one of the two image branches runs; it decides between skipping the
        // splash and waiting for it.
        boolean defaultImage=true;
        long delayMillis=0;
        ViewParent parent = imageView.getParent();
        // Copies the parent's height onto the image so it fills the container; this needs the view
        // attached, which is why bindData is called from the attach listener.
        if (parent != null) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            if (layoutParams != null) {
                ViewGroup.LayoutParams params = ((ViewGroup) parent).getLayoutParams();
                layoutParams.height = params.height;
                imageView.setLayoutParams(layoutParams);
            }
        }
        Bundle arguments = getArguments();
        // Missing arguments, a missing key or a null parcelable all leave defaultImage true and
        // end in an immediate skip.
        if (arguments != null && arguments.containsKey(KEY_FOR_SPLASH_IMAGE)) {
            SplashImageVo splashImageVo = arguments.getParcelable(KEY_FOR_SPLASH_IMAGE);
            if (splashImageVo != null) {
                String imageUrl = splashImageVo.getImageUrl();
                // The cache path is derived from the built image URL, so the same URL maps to the
                // same local file.
                String localCacheImagePath = FileUtils.getLocalCacheImagePath(imageUrl, null);
                File targetFile = new File(localCacheImagePath);
                splashImageVo.getOptId();
                if (FileUtils.isExistingFile(localCacheImagePath) && targetFile.length() > 512) {
                    //如果有本地缓存图片
                    ImageUrlUtils.loadImage(imageView, "file://" +localCacheImagePath);
                    imageView.setTag(splashImageVo);
                    defaultImage=false;
                    delayMillis = MAX_COUNT_TIME_IN_MILL_SECONDS;
                } else if (!TextUtils.isEmpty(imageUrl)) {
                    ImageUrlUtils.loadImage(imageView, imageUrl);
                    imageView.setTag(splashImageVo);
                    defaultImage=false;
                    delayMillis = MAX_COUNT_TIME_IN_MILL_SECONDS;
                }
            }
        }
        // Exactly one of the two outcomes fires per bindData call.
        if(defaultImage){
            SplashSkipHelper.skip(getActivity(),null);
        }else{
            EventBusHelper.post(new SplashDelayEvent(delayMillis));
        }
    }


    /**
     * 初始化view
     */
    private void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16758, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ZZSimpleDraweeView imageView =  view.findViewById(R.id.image);
        // The listener fires on each attach, so a view that is detached and attached again binds
        // and posts its event again.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onViewAttachedToWindow(View mView) {
                if (PatchProxy.proxy(new Object[]{mView}, this, changeQuickRedirect, false, 16761, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                bindData(imageView);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Begin and end session calls must pair, so the end call appears on both the patched and
        // the normal return path.
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        PatchProxyResult proxyMode = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 16757, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyMode.isSupported) {
            View result = (View) proxyMode.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this);
            return result;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_launch_image, container, false);
        this.initView(view);
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return view;
    }

    @Override
    public void onResume() {
        // Wraps the superclass call in resume timing markers; onStart uses the same begin, super,
        // end order.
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
