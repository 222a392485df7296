/*
 * Captures one photo, either an ID card side with a card overlay or a general photo, through a
 * CameraView; optionally downsizes it to a configured width, saves it as a JPEG and shows it for
 * confirmation. obtain packs the options into arguments, onCreateView builds the views with
 * initView, which reads those arguments and wires the listeners, then takeIDCard switches to
 * capture mode. A capture click calls captureImage; onPictureTaken decodes, scales and saves the
 * bytes, then posts back to the view so preViewIDCard or an error toast runs. Confirming returns
 * the file path to the host activity, and onResume and onPause start and stop the camera around
 * that flow.
 */
package com.ralsavex.zennolio.business.faceverify.idcard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.facebook.drawee.view.SimpleDraweeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment;
import com.ralsavex.wizcamera.CameraView;

import app.relation.callback.BitmapSaver;
import app.util2.StorageUtils;
import app.util2.ImageUrlUtils;
import app.config.callback.StringUtils;
import app.base.util.ContextResources;
import app.base.util.ServiceRegistry;
import app.dialog.model.DialogArgs;
import app.dialog.model.DialogLayoutConfig;
import app.dialog3.DialogCallback;
import app.dialog3.DialogLauncher;
import app.dialog.model2.PopupInfo;
import app.toast.ToastStyle;
import app.toast.ToastUtils;
import camera.preview.CameraEventBase;
import lib.common.camera.CameraErrorListener;

import java.io.File;

@NBSInstrumented
public class TakeIDCardFragment extends HeroBaseFragment implements View.OnClickListener {

    /**
     * Argument keys written by obtain and read back in initView, where a missing key falls back to
     * a default.
     */
    private static final String KEY_FOR_IS_FRONT = "isFront";
    private static final String KEY_FOR_TIP = "tip";
    private static final String KEY_FOR_PATH = "path";
    private static final String KEY_FOR_QUALITY = "quality";
    private static final String KEY_FOR_WIDTH = "width";
    private static final String KEY_FOR_TYPE = "type";
    private static final String KEY_FOR_SWITCH_CAMERA = "switchCamera";
    /**
     * The host activity receives this result code with the saved file's absolute path under
     * RESULT_PATH_KEY once the user confirms a photo.
     */
    public static final int RESULT_CODE_SUCCESS = 100;
    public static final String RESULT_PATH_KEY = "resultPathKey";

    public TextView mReTakeButton, mCompleteButton, mTvTitleContent;
    public View mCaptureButton;
    public ImageView mSwitchCameraBT;
    public CameraView mCameraView;
    public IDCardCoverView mCoverView;
    public SimpleDraweeView mPreview;

    public boolean isFront;
    /**
     * mIDCardPath is the directory photos are saved into; it starts as the cache images directory
     * so it has a value before initView replaces it from the arguments. mIDCardType picks ID-card
     * mode or plain-photo mode in takeIDCard.
     */
    public String mIDCardPath = getIDCardPath(), mIDCardType;
    /**
     * mQuality is the JPEG quality handed to the saver; mWidth of -1 means the decoded picture
     * keeps its captured size.
     */
    public int mQuality = 100,  mWidth = -1;

    /**
     * switchCamera decides whether takeIDCard shows the front/back camera toggle.
     */
    public boolean switchCamera;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Builds the fragment with its options in an argument Bundle, so initView can read them again
     * when it builds the views.
     */
    public static TakeIDCardFragment obtain(boolean isFront, String tip, int quality,
                                            int width, String path, String type, boolean switchCamera) {
        // As in every method here, PatchProxy is asked first; when it reports the call as
        // supported, its result is returned and the normal body is skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{isFront, tip, quality, width, path, type, switchCamera}, null, changeQuickRedirect, true, 4579, new Class[]{boolean.class, String.class, int.class, int.class, String.class, String.class, boolean.class}, TakeIDCardFragment.class);
        if (proxyResult.isSupported) {
            return (TakeIDCardFragment) proxyResult.result;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_FOR_IS_FRONT, isFront);
        bundle.putString(KEY_FOR_TIP, tip);
        // A blank path is not stored, so initView falls back to the cache images directory.
        if (StringUtils.isNotBlank(path)) {
            bundle.putString(KEY_FOR_PATH, path);
        }
        // Qualities outside 1..100 are dropped here, so initView uses its default of 100; for
        // example, 0 or 120 both end up as 100.
        if (quality > 0 && quality <= 100) {
            bundle.putInt(KEY_FOR_QUALITY, quality);
        }
        bundle.putInt(KEY_FOR_WIDTH, width);
        bundle.putString(KEY_FOR_TYPE, type);
        bundle.putBoolean(KEY_FOR_SWITCH_CAMERA, switchCamera);

        TakeIDCardFragment fragment = new TakeIDCardFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The begin and end session calls come in pairs, so each return path below calls
        // fragmentOnCreateViewEnd.
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 4571, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View result = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this);
            return result;
        }
        View view = inflater.inflate(R.layout.fragment_take_id_card, container, false);
        // initView has to run before takeIDCard, since takeIDCard uses the views and mIDCardType
        // that initView sets.
        initView(view);
        takeIDCard();
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return view;
    }

    private void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4572, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        mReTakeButton = (TextView) view.findViewById(R.id.re_take);
        mCaptureButton = view.findViewById(R.id.take_button);
        mCompleteButton = (TextView) view.findViewById(R.id.complete);
        mSwitchCameraBT = (ImageView) view.findViewById(R.id.switch_camera);
        mCaptureButton.setOnClickListener(this);
        mReTakeButton.setOnClickListener(this);
        mSwitchCameraBT.setOnClickListener(this);
        mCameraView = (CameraView) view.findViewById(R.id.camera);
        mCameraView.setCameraListener(new CameraEventBase() {
            @Override
            public void onPictureTaken(final byte[] bytes) {
                if (PatchProxy.proxy(new Object[]{bytes}, this, changeQuickRedirect, false, 4585, new Class[]{byte[].class}, Void.TYPE).isSupported) {
                    return;
                }

                // Chooses how to decode. With a target width, only a wider picture is shrunk; a
                // narrower or equal one, or no target width (-1), is decoded at full size.
                Bitmap bitmap;
                //缩放
                if (mWidth != -1){
                    BitmapFactory.Options options1 = BitmapSaver.decodeBitmapFromByteArrayWithoutScale(bytes);
                    int width = options1.outWidth;
                    //如果拍摄的宽度比设置的大，则按比例缩小到设置的宽度
                    if (width > mWidth) {
                        // Height is scaled to keep the aspect ratio: a 4000x3000 picture with
                        // mWidth 1000 gives round(3000*1000/4000) = 750.
                        int height = Math.round((1F * options1.outHeight * mWidth) / width);
                        int reqWidth = mWidth;
                        //按2的倍数计算采样率，保证采样后不小于目标尺寸
                        int inSampleSize = 1;
                        if (options1.outHeight > height || options1.outWidth > reqWidth) {
                            int halfHeight = options1.outHeight / 2;
                            int halfWidth = options1.outWidth / 2;
                            // Doubles the sample size while halving it again still leaves both
                            // sides at or above the target. For 4000x3000 to 1000x750 the halves
                            // are 2000x1500: 1 and 2 pass, 4 fails (375 < 750), so inSampleSize is
                            // 4 and the decode is about 1000x750.
                            while (halfHeight / inSampleSize >= height && halfWidth / inSampleSize >= reqWidth) {
                                inSampleSize *= 2;
                            }
                        }
                        options1.inSampleSize = inSampleSize;
                        // The options came from a size-only read, so this flag must be false for
                        // decodeByteArray to return real pixels.
                        options1.inJustDecodeBounds = false;
                        Bitmap sampled = NBSBitmapFactoryInstrumentation.decodeByteArray(bytes, 0, bytes.length, options1);
                        // Sampling only works in powers of two, so scaleBitmap then brings the
                        // result to the exact mWidth x height.
                        bitmap = BitmapSaver.scaleBitmap(sampled, mWidth, height);
                        // The sampled bitmap is recycled only when scaleBitmap returned a new
                        // object; if it handed back the same one, that bitmap is the one still
                        // being saved.
                        if (bitmap != sampled) {
                            sampled.recycle();
                        }
                    }
                    else {bitmap = NBSBitmapFactoryInstrumentation.decodeByteArray(bytes, 0, bytes.length);}
                }
                else {
                    bitmap = NBSBitmapFactoryInstrumentation.decodeByteArray(bytes, 0, bytes.length);
                }

                // Each shot gets a new timestamp-named file from getIDCardFilePath, so retakes do
                // not overwrite earlier files.
                File file = BitmapSaver.saveBitmapAsJpeg(bitmap, mQuality, getIDCardFilePath());
                // Save success needs a non-null file that also exists on disk.
                final boolean saveSuccess = file != null && file.exists();

                if (mCameraView != null) {
                    // View.post runs the UI changes on the view's main-thread queue. This step is
                    // skipped when mCameraView is null, which leaves the busy state on.
                    mCameraView.post(new Runnable() {
                        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                        @Override
                        public void run() {
                            NBSRunnableInstrumentation.preRunMethod(this);
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4586, new Class[0], Void.TYPE).isSupported) {
                                NBSRunnableInstrumentation.sufRunMethod(this);
                                return;
                            }
                            if (saveSuccess) {
                                preViewIDCard(file);
                            } else {
                                // Clears the busy state set by the capture click, so the user can
                                // try again.
                                setOnBusy(false);
                                ToastUtils.makeAppText("\u56fe\u7247\u4fdd\u5b58\u5931\u8d25", ToastStyle.redStyle).show();
                            }
                            NBSRunnableInstrumentation.sufRunMethod(this);
                        }
                    });
                }
            }
        });
        // Both camera failure callbacks clear the busy state and show a red toast. They differ
        // only in the message.
        mCameraView.setErrorListener(new CameraErrorListener() {
            @Override
            public void onCameraError(Exception exception) {
                if (PatchProxy.proxy(new Object[]{exception}, this, changeQuickRedirect, false, 4587, new Class[]{Exception.class}, Void.TYPE).isSupported) {
                    return;
                }
                setOnBusy(false);
                ToastUtils.makeAppText("\u6253\u5f00\u76f8\u673a\u51fa\u9519", ToastStyle.redStyle).show();
            }

            @Override
            public void onCameraEvent(String code, String msg) {
                if (PatchProxy.proxy(new Object[]{code, msg}, this, changeQuickRedirect, false, 4588, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                setOnBusy(false);
                ToastUtils.makeAppText("\u6253\u5f00\u76f8\u673a\u5931\u8d25", ToastStyle.redStyle).show();
            }
        });

        mPreview = (SimpleDraweeView) view.findViewById(R.id.id_card_preview);

        mCoverView = (IDCardCoverView) view.findViewById(R.id.cover_layout);
        mTvTitleContent = view.findViewById(R.id.tv_title);

        Bundle bundle = getArguments();
        // Without arguments the field defaults stay in place: the cache directory, quality 100,
        // width -1 and a null type, which takeIDCard treats as ID-card mode.
        if (bundle != null) {
            isFront = bundle.getBoolean(KEY_FOR_IS_FRONT);
            switchCamera = bundle.getBoolean(KEY_FOR_SWITCH_CAMERA);
            //noinspection ConstantConditions
            mCoverView.setCoverType(isFront, bundle.getString(KEY_FOR_TIP));
            mIDCardPath = bundle.getString(KEY_FOR_PATH, getIDCardPath());
            mQuality = bundle.getInt(KEY_FOR_QUALITY, 100);
            mWidth = bundle.getInt(KEY_FOR_WIDTH, -1);
            // Bundle.getString with a default also returns "1" when obtain stored a null type.
            mIDCardType = bundle.getString(KEY_FOR_TYPE, "1");
        }
    }

    /**
     * Resets the screen to capture mode. It runs on first display, on retake, and when the preview
     * URI cannot be built.
     */
    private void takeIDCard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4575, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An empty type or "1" means ID-card mode with the card overlay and its title; any other
        // value hides the overlay and uses the plain-photo title.
        if (ServiceRegistry.strings.isEmpty(mIDCardType) || "1".equals(mIDCardType)) {
            mCoverView.setVisibility(View.VISIBLE);
            mTvTitleContent.setText("\u62cd\u6444\u8eab\u4efd\u8bc1");
        } else {
            mCoverView.setVisibility(View.GONE);
            mTvTitleContent.setText("\u62cd\u6444\u7167\u7247");
        }
        mCameraView.setVisibility(View.VISIBLE);
        mPreview.setVisibility(View.GONE);
        mReTakeButton.setVisibility(View.GONE);
        mCaptureButton.setVisibility(View.VISIBLE);
        mCompleteButton.setVisibility(View.GONE);
        // The camera toggle appears only when the switchCamera argument was true.
        mSwitchCameraBT.setVisibility(switchCamera ? View.VISIBLE : View.GONE);
    }

    /**
     * Switches to preview mode for the saved file and arms the complete button, which returns that
     * file.
     */
    private void preViewIDCard(final File file) {
        if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 4576, new Class[]{File.class}, Void.TYPE).isSupported) {
            return;
        }
        // Ends the busy state started by the capture click.
        setOnBusy(false);
        mCameraView.setVisibility(View.GONE);
        mPreview.setVisibility(View.VISIBLE);
        mCoverView.setVisibility(View.GONE);
        mReTakeButton.setVisibility(View.VISIBLE);
        mCaptureButton.setVisibility(View.GONE);
        mCompleteButton.setVisibility(View.VISIBLE);
        mSwitchCameraBT.setVisibility(View.GONE);
        Uri uri;
        try {
            // FileProvider needs this authority to match a provider declared by the app, and it
            // throws if the file lies outside that provider's configured paths. Any throwable here
            // sends the user back to capture mode.
            uri = FileProvider.getUriForFile(((ContextResources) ServiceRegistry.resources).getAppContext(), "com.ralsavex.zennolio.file-provider", file);
        } catch (Throwable e) {
            //获取Uri失败时提示并重新拍摄
            ToastUtils.makeAppText("\u56fe\u7247\u83b7\u53d6\u5931\u8d25,\u8bf7\u91cd\u62cd", ToastStyle.redStyle).show();
            takeIDCard();
            return;
        }
        ImageUrlUtils.loadImage(mPreview, uri.toString());
        // A new listener replaces the previous one on each preview, so the complete button always
        // returns the latest saved file.
        mCompleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4589, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                AutoTrackClick.INSTANCE.autoTrackOnClick(v);
                if (getActivity() != null) {
                    // The extra is added to the activity's own launching intent when there is one,
                    // or to a new intent otherwise.
                    Intent intent = getActivity().getIntent();
                    if (intent == null) {
                        intent = new Intent();
                    }
                    intent.putExtra(RESULT_PATH_KEY, file.getAbsolutePath());
                    getActivity().setResult(RESULT_CODE_SUCCESS, intent);
                    getActivity().finish();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4580, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        switch (v.getId()) {
            // captureImage answers later through onPictureTaken or the error listener, and each of
            // those paths clears the busy state set here.
            case R.id.take_button:
                //拍照
                mCameraView.captureImage();
                setOnBusy(true,false);
                break;
            case R.id.re_take:
                takeIDCard();
                break;
            case R.id.switch_camera:
                // Toggling is offered only when takeIDCard made the toggle visible.
                mCameraView.toggleFacing();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Handles back navigation. From the preview it asks before discarding the photo; from capture
     * mode it closes the activity straight away.
     */
    private void onPageBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4582, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //预览图显示时，说明在拍照完成的图片界面
        if (mPreview != null && mPreview.isShown()) {
            //弹出dialog
            DialogLauncher launcher = DialogLauncher.create();
            launcher.tag = "titleContentLeftAndRightTwoBtnType";
            DialogArgs dialogArgs = new DialogArgs<>();
            ContextResources resources = (ContextResources) ServiceRegistry.resources;
            dialogArgs.content = resources.getString2(R.string.cancel_obtain_photos);
            dialogArgs.buttons = new String[]{resources.getString2(R.string.confirm),
                    resources.getString2(R.string.cancel)};
            launcher.dialogData = dialogArgs;
            DialogLayoutConfig layoutConfig = new DialogLayoutConfig();
            // The dialog cannot be dismissed by back or an outside touch, so it closes only
            // through a button result.
            layoutConfig.cancelable = false;
            layoutConfig.canceledOnTouchOutside = false;
            layoutConfig.gravity = 0;
            launcher.config = layoutConfig;
            launcher.callback = new DialogCallback() {
                @Override
                public void onResult(PopupInfo info) {
                    if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 4590, new Class[]{PopupInfo.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    //按钮事件码为1001时关闭页面
                    if (info.code == 1001) {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                }
            };
            launcher.show(getFragmentManager());
        } else {
            if (getActivity() == null) {
                return;
            }
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4577, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentResumeEnd(this);
            return;
        }
        super.onResume();
        // The camera runs only while the fragment is resumed: started here and stopped in onPause.
        mCameraView.start();
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4578, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        mCameraView.stop();
    }

    private String getIDCardFilePath() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4574, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Builds a file name from the directory and the current milliseconds, for example
        // "/cache/images" plus separator, millis and ".jpg".
        return mIDCardPath + File.separator + System.currentTimeMillis() + ".jpg";
    }

    private String getIDCardPath() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4573, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Default save directory: an "images" folder under the storage cache directory.
        return StorageUtils.getCacheDirPath() + File.separator + "images";
    }

    /**
     * Public entry for back presses; it just delegates to onPageBack.
     */
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4581, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        onPageBack();
    }
}
