/*
 * Runs a full-screen camera capture screen: on each resume it checks the camera permission, then
 * either starts the preview or asks for the permission, and it turns each captured JPEG into a
 * saved file that is handed on to a cropping screen. Clicks on the capture view go through a
 * throttled Rx stream to CameraView.captureImage. The camera reports back through the listener
 * methods here, and onCameraTakePicture passes the bytes to producePicture, which writes them on
 * an IO thread and opens ClipImageActivity on the main thread. The isIgnore flag links
 * onCameraOpenStatus and onCameraTakePicture so that the picture taken right after the camera
 * opens is dropped. Most methods first ask PatchProxy whether a replacement body applies, and
 * return early with its result if so.
 */
package com.ralsavex.zennolio.scan.imei.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.base.page.BaseActivity;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment;
import com.ralsavex.zennolio.common.utils.StatusBarHelper;
import com.ralsavex.zennolio.scan.imei.ClipImageActivity;
import com.ralsavex.zennolio.scan.imei.view.CapturePhotoView;
import com.ralsavex.wizcamera.CameraView;

import lib.common.camera.CameraErrorListener;
import app.camera.CameraCallback;
import app.util2.FileUtils;
import app.log2.LogHolder;
import app.base.util.ServiceRegistry;
import app.base.util.StringUtils;
import app.dialog.model2.PopupInfo;
import app.dialog.anim.DialogAnimPatch;
import app.dialog3.DialogCallback;
import app.dialog3.DialogLauncher;
import app.dialog.model.DialogArgs;
import app.dialog.model.DialogLayoutConfig;
import app.toast.ToastStyle;
import app.toast.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.functions.Action1;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import com.jakewharton.rxbinding.view.RxView;

/**
 * 扫描图片
 */
@NBSInstrumented
public class CameraImeiFragment extends HeroBaseFragment implements View.OnClickListener, CameraErrorListener, CameraCallback.CameraCallbackListener {

    /**
     * Passed to every PatchProxy.proxy call in this class; it is static so the static factory
     * newInstance can pass it as well.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in onAttach by casting the context, so the host must be a BaseActivity; the dialogs, the
     * permission checks and finish all go through it.
     */
    private BaseActivity activity;
    /**
     * Request code sent with the camera permission request and matched again in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 1;

    private CameraView camera;
    private CapturePhotoView capturePhoto;
    private View cancelView;
    /**
     * Overlay that is hidden once the camera reports open status 2 and shown for any other status.
     */
    private View mongoliaLayer;

    /**
     * Passed unchanged to ClipImageActivity; it stays null unless setDraftId is called before a
     * picture is saved.
     */
    private String draftId;
    /**
     * Set to true right after the camera opens; the next picture is then dropped and the flag is
     * cleared, so only that one capture is skipped.
     */
    private boolean isIgnore;
    /**
     * False until the first resume without the permission. Later resumes without it show the
     * settings dialog instead of asking again. It is not saved in a Bundle, so a recreated
     * fragment asks once more.
     */
    private boolean cameraPermissionAsked;

    /**
     * Read from the arguments in onCreate and forwarded to ClipImageActivity; false when no
     * arguments are set.
     */
    private boolean isSwitch = false;
    private static final String TYPE_SWITCH = "type_switch";

    /**
     * Stores the flag in the arguments Bundle so that it survives fragment recreation and onCreate
     * can read it back. imeiSwitch must not be null, because it is unboxed for putBoolean.
     */
    public static CameraImeiFragment newInstance(Boolean imeiSwitch) {
        PatchProxyResult preResult = PatchProxy.proxy(new Object[]{imeiSwitch}, null, changeQuickRedirect, true, 17390, new Class[]{Boolean.class}, CameraImeiFragment.class);
        if (preResult.isSupported) {
            return (CameraImeiFragment) preResult.result;
        }
        CameraImeiFragment fragment = new CameraImeiFragment();
        Bundle args = new Bundle();
        args.putBoolean(TYPE_SWITCH, imeiSwitch);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 17392, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        this.activity = (BaseActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17393, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments isSwitch keeps its default of false.
        if (bundle != null) {
            isSwitch = bundle.getBoolean(TYPE_SWITCH);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The NBS begin and end calls bracket the method on both return paths, the patched one and
        // the normal one.
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        PatchProxyResult preResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 17394, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (preResult.isSupported) {
            View result = (View) preResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this);
            return result;
        }
        // initView must run before initCameraTools and initCameraView, because both use the camera
        // and capturePhoto fields that it assigns.
        View view = inflater.inflate(R.layout.fragment_imei_camera_hunter, container, false);
        DialogAnimPatch.initAnnotation(this, view);
        initView(view);
        initCameraTools();
        initCameraView();
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return view;
    }

    private void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17395, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Adds top padding on the control bar so it sits below the status bar.
        StatusBarHelper.INSTANCE.applyTopPadding(view.findViewById(R.id.media_control));
        camera = view.findViewById(R.id.camera);
        capturePhoto = view.findViewById(R.id.capturePhoto);
        cancelView = view.findViewById(R.id.cancel);
        mongoliaLayer = view.findViewById(R.id.mongolia_layer);
        // Only the cancel view uses onClick; the capture view is wired separately through RxView
        // in initCameraTools.
        cancelView.setOnClickListener(this);
    }

    private void initCameraTools() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17396, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // throttleFirst lets the first click through and drops any click within the next 350 ms.
        // For example, clicks at 0, 200 and 400 ms give captures at 0 and 400 ms.
        RxView.clicks(this.capturePhoto)
                .throttleFirst(350, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void it) {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 17414, new Class[]{Void.class}, Void.TYPE).isSupported) {
                            NBSRunnableInstrumentation.sufRunMethod(this);
                            return;
                        }
                        // Capture is asynchronous; the JPEG bytes arrive later in
                        // onCameraTakePicture.
                        camera.captureImage();
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                });
    }

    private void initCameraView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17397, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        camera.setMethod(1);
        camera.setCropOutput(true);
        // Through these two objects the camera reports back to this fragment's listener methods:
        // errors, events, open status and taken pictures.
        camera.setCameraListener(new CameraCallback(this));
        camera.setErrorListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 17399, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        // Only a single-permission result with this request code is handled. A grant needs no
        // action here, because onResume starts the camera whenever the permission is held.
        if (REQUEST_CAMERA_PERMISSION == requestCode && permissions.length == 1
                && grantResults.length == 1) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                popRequestDeniedPermissionDialog();
            }
        }
    }

    /**
     * Dialog shown when the permission is missing after being asked for. Result code 1002 opens
     * this app's details page in system settings, code 1001 finishes the host activity, and any
     * other code does nothing. It can be dismissed because cancelable is true.
     */
    private void popRequestDeniedPermissionDialog() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17401, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        DialogLauncher launcher = DialogLauncher.create();
        launcher.tag = "titleContentLeftAndRightTwoBtnType";
        DialogArgs args = new DialogArgs<>();
        args.content = "示例应用需要使用您的相机，来进行拍照。请在\"设置-应用管理-演示商城-权限管理\"中开启对应的权限。";
        args.buttons = new String[]{"退出", "设置"};
        launcher.dialogData = args;
        DialogLayoutConfig layoutConfig = new DialogLayoutConfig();
        layoutConfig.dimAmountSet = false;
        layoutConfig.cancelable = true;
        layoutConfig.gravity = 0;
        launcher.config = layoutConfig;
        launcher.callback = new DialogCallback() {
            @Override
            public void onResult(PopupInfo info) {
                if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 17417, new Class[]{PopupInfo.class}, Void.TYPE).isSupported) {
                    return;
                }
                int code = info.code;
                if (code == 1002) {
                    if (activity != null) {
                        // Targets this app's own settings page through a package: URI; if starting
                        // it throws, the error is logged and the dialog result is otherwise
                        // ignored.
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                        try {
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            LogHolder.logger.logError("ZZPermissionChecker", e);
                        }
                    }
                } else if (code == 1001) {
                    activity.finish();
                }
            }
        };
        // Uses the host's fragment manager, so the fragment must be attached when this runs.
        launcher.show(activity.getSupportFragmentManager());
    }

    /**
     * Explanation dialog shown before the system request when Android reports a rationale should
     * be shown. It is not cancelable, and only result code 1001 goes on to the system permission
     * request.
     */
    private void popRequestPermissionDialog() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17400, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        DialogLauncher launcher = DialogLauncher.create();
        launcher.tag = "titleContentLeftAndRightTwoBtnType";
        DialogArgs args = new DialogArgs<>();
        args.title = "拍照，需要您您提供相机权限哦。";
        args.buttons = new String[]{"确定"};
        launcher.dialogData = args;
        DialogLayoutConfig layoutConfig = new DialogLayoutConfig();
        layoutConfig.dimAmountSet = false;
        layoutConfig.cancelable = false;
        layoutConfig.gravity = 0;
        launcher.config = layoutConfig;
        launcher.callback = new DialogCallback() {
            @Override
            public void onResult(PopupInfo info) {
                if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 17416, new Class[]{PopupInfo.class}, Void.TYPE).isSupported) {
                    return;
                }
                int code = info.code;
                if (code == 1001) {
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                }
            }
        };
        launcher.show(activity.getSupportFragmentManager());
    }


    @Override
    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17398, new Class[]{}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentResumeEnd(this);
            return;
        }
        super.onResume();
        // Three cases: permission held, so show and start the preview; not yet asked, so ask, with
        // or without the explanation dialog first; already asked and still missing, so show the
        // settings dialog.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            camera.setVisibility(View.VISIBLE);
            camera.start();
        } else if (!cameraPermissionAsked) {
            // Set before asking, so any later resume while the permission is still missing takes
            // the settings-dialog branch. That includes the resume after the system dialog closes.
            cameraPermissionAsked = true;
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                popRequestPermissionDialog();
            } else {
                // permission not granted, requests it.
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            }
        } else {
            // Asked once already: only the settings dialog is shown from now on.
            popRequestDeniedPermissionDialog();
        }

        NBSFragmentSession.fragmentResumeEnd(this);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17402, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Hiding and stopping here pairs with the show and start in onResume, so the preview only
        // runs while the fragment is resumed.
        camera.setVisibility(View.GONE);
        camera.stop();
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17403, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(view);
        if (view.getId() == R.id.cancel) {
            // Finishes the host directly; the capture flow has no result to return.
            getActivity().finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * Ends the host activity from outside the fragment; does nothing if onAttach has not set
     * activity.
     */
    public void finish() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17404, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (activity != null) {
            this.activity.finish();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17405, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }

    @Override
    public void onCameraError(Exception exception) {
        if (PatchProxy.proxy(new Object[]{exception}, this, changeQuickRedirect, false, 17406, new Class[]{Exception.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null exception is logged as an empty string instead of being dereferenced.
        LogHolder.logger.logInfo("onCameraError", exception == null ? "" : exception.toString());

    }

    @Override
    public void onCameraEvent(String s, String s1) {
        if (PatchProxy.proxy(new Object[]{s, s1}, this, changeQuickRedirect, false, 17407, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        LogHolder.logger.logInfo("onCameraEvent", "s:" + s + ",s1:" + s1);
    }

    @Override
    public void onCameraTakePicture(byte[] jpegData) {
        if (PatchProxy.proxy(new Object[]{jpegData}, this, changeQuickRedirect, false, 17408, new Class[]{byte[].class}, Void.TYPE).isSupported) {
            return;
        }
        // Drops the first picture after the camera opens, and clears the flag so the next capture
        // is saved.
        if (isIgnore) {
            isIgnore = false;
            return;
        }
        producePicture(jpegData);
    }

    @Override
    public void onCameraOpenStatus(int isCameraOpenSuccess) {
        if (PatchProxy.proxy(new Object[]{new Integer(isCameraOpenSuccess)}, this, changeQuickRedirect, false, 17409, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Only status 2 hides the overlay; status 1 and any other value leave it visible.
        changeMongoliaLayer(isCameraOpenSuccess == 2);
        if (isCameraOpenSuccess == 2 && camera != null) {
            // The picture from this capture is dropped by onCameraTakePicture through isIgnore;
            // only later captures reach producePicture.
            isIgnore = true;//抛弃掉第一张照片
            camera.captureImage();
        }
        if (isCameraOpenSuccess == 1) {
            ToastUtils.makeAppText("相机打开失败", ToastStyle.redStyle).show();
        }
    }

    //改变蒙层
    private void changeMongoliaLayer(boolean isOpen) {
        if (PatchProxy.proxy(new Object[]{new Byte(isOpen ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17391, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Posted to the UI thread so the visibility change runs on the main thread whatever thread
        // reports the status; if the fragment is detached, nothing changes.
        if (getActivity() != null)
            getActivity().runOnUiThread(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17413, new Class[0], Void.TYPE).isSupported) {
                        NBSRunnableInstrumentation.sufRunMethod(this);
                        return;
                    }
                    mongoliaLayer.setVisibility(isOpen ? View.GONE : View.VISIBLE);
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });
    }

    /**
     * Must be called before a picture is saved for the id to reach ClipImageActivity, because
     * draftId is read when the save completes.
     */
    public void setDraftId(String draftId) {
        this.draftId = draftId;
    }


    /**
     * Writes the JPEG on Schedulers.io and goes to the cropping screen on the main thread. Each
     * call starts its own save, so rapid captures can open the cropping screen more than once.
     */
    public void producePicture(byte[] data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 17410, new Class[]{byte[].class}, Void.TYPE).isSupported) {
            return;
        }
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber completableSubscriber) {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (PatchProxy.proxy(new Object[]{completableSubscriber}, this, changeQuickRedirect, false, 17420, new Class[]{Subscriber.class}, Void.TYPE).isSupported) {
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                FileOutputStream fileOutputStream = null;
                try {
                    // Pictures go into an app folder under the shared public Pictures directory,
                    // which is created if it is missing.
                    File outDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                            , "acmeshop");
                    FileUtils.ensureDirExists(outDir);
                    // The byte-array hash goes into the file name, so two pictures taken in the
                    // same second still get different names unless their hashes match.
                    File outFile = generateName(outDir, Arrays.hashCode(data));
                    fileOutputStream = new FileOutputStream(outFile);
                    fileOutputStream.write(data);
                    fileOutputStream.close();
                    // A path is emitted only after a full write. On an Exception or an Error
                    // nothing is emitted, but onCompleted still runs from finally, so the
                    // subscriber gets no path and no cropping screen opens.
                    completableSubscriber.onNext(outFile.getAbsolutePath());
                } catch (Exception e) {
                    // saving failed: the stream completes without a path
                    LogHolder.logger.logError("CameraImeiFragment", e);
                } catch (Error e) {
                    System.gc();
                } finally {
                    // Closes the stream on the paths where write threw before the explicit close.
                    // onCompleted runs here for both success and failure.
                    FileUtils.closeQuietly(fileOutputStream);
                    completableSubscriber.onCompleted();
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String url) {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 17418, new Class[]{String.class}, Void.TYPE).isSupported) {
                            NBSRunnableInstrumentation.sufRunMethod(this);
                            return;
                        }
                        // A null or empty path is skipped, so nothing opens for it.
                        if (!((StringUtils) ServiceRegistry.stringUtils).isEmptyOrNull(url, true)) {
                            String originalUrl = url;
                            // Hands the saved file's URI, together with draftId and isSwitch, to
                            // the cropping screen.
                            ClipImageActivity.goToClipActivity(getActivity(), Uri.parse(originalUrl), draftId, isSwitch);
                        }
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                });
    }

    /**
     * Builds IMG_ plus a timestamp in the default locale, then the hash, then .jpg. If that file
     * exists it tries _1, _2 and so on. For example, if base.jpg and base_1.jpg both exist, it
     * returns base_2.jpg. A negative hash keeps its minus sign in the name.
     */
    private File generateName(File outDir, int hashcode) {
        PatchProxyResult preResult = PatchProxy.proxy(new Object[]{outDir, new Integer(hashcode)}, this, changeQuickRedirect, false, 17411, new Class[]{File.class, Integer.TYPE}, File.class);
        if (preResult.isSupported) {
            return (File) preResult.result;
        }
        String baseName = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + "_" + hashcode;
        File outFile = new File(outDir, baseName + ".jpg");
        int i = 0;
        while (outFile.exists()) {
            i++;
            outFile = new File(outDir, baseName + "_" + i + ".jpg");
        }
        return outFile;
    }
}
