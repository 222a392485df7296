/*
 * Lets the user crop a photo and turns the crop into an IMEI code that is handed back to the host
 * activity. On resume the clip layout loads the image from the activity's intent data. The OK
 * button clips it, redraws the clip through the holder image view into a bitmap, saves that as a
 * JPEG in the cache directory and sends it through an upload queue. When the upload item finishes,
 * its remote URL and a draft id go to the recognition API. The returned code list decides the
 * outcome: no codes shows a toast and closes after a second, one code is returned at once, and
 * several codes open a picker dialog.
 */
package com.ralsavex.zennolio.scan.imei.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment;
import com.ralsavex.zennolio.common.utils.StatusBarHelper;
import com.ralsavex.zennolio.scan.imei.ClipImageActivity;
import com.ralsavex.zennolio.scan.imei.view.ClipViewLayout;
import com.ralsavex.zennolio.scan.imei.vo.ImeiCodeVo;
import com.ralsavex.zennolio.scan.imei.vo.StringItemWarrperVo;
import com.ralsavex.module.network.retrofitzz.ZZCallback;

import app.camera.api.ImeiRecognizeApi;
import app.camera.util.FileUtils;
import app.camera.upload.ImageUploadQueue;
import app.camera.upload.UploadFileInfo;
import app.util2.ImageUrlUtils;
import app.base.util.ImageHasher;
import app.base.util.ByteUtils2;
import app.base.util.ContextResources;
import app.base.util.FileUtil;
import app.base.util.ServiceRegistry;
import app.callback2.ZZCallHolder;
import app.dialog3.DialogCallback;
import app.dialog3.DialogLauncher;
import app.dialog.model.DialogArgs;
import app.dialog.model.DialogLayoutConfig;
import app.dialog.model2.PopupInfo;
import app.toast.ToastStyle;
import app.toast.ToastUtils;
import app.log.Logger2;
import app.analytics.AppUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Every overridden or private method here first calls PatchProxy.proxy; when the result reports
 * isSupported, a hot patch has handled the call, its result is used and the rest of the body is
 * skipped.
 */
@NBSInstrumented
public class ClipViewFragment extends HeroBaseFragment implements View.OnClickListener {

    /**
     * Static redirect handle passed to each PatchProxy.proxy call of the outer class; each
     * anonymous class below declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "ClipViewFragment";
    /**
     * Toast text for a recognition response with no codes, shown just before the activity is
     * closed.
     */
    private static final String NO_RESULT_TIP = "图片识别失败，请重新拍摄";
    public static final String TYPE = "type";
    /**
     * Argument key for the switch flag, written by newInstance and read back in onCreate.
     */
    private static final String TYPE_SWITCH = "type_switch";
    /**
     * Extra key under which seneImeiCode puts the chosen code in the result intent.
     */
    public static final String KEY_IMEI_CODE = "imei_code";

    // UI references.
    public ClipViewLayout mClipViewLayout;
    private ImageView ivHolder;
    private ImageView mBack;
    private TextView mBtnCancel;
    private TextView mBtnOk;
    private View switchMode;
    private View normalMode;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment; it
     * only runs the delayed finish in checkCodeResult.
     */
    private Handler mHandler = new Handler();
    /**
     * Picks which of the two layout groups initView shows; it stays false unless the arguments
     * carry the flag.
     */
    private boolean isSwitch = false;

    /**
     * imei截屏图
     */
    public static ClipViewFragment newInstance(Boolean isSwitch) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{isSwitch}, null, changeQuickRedirect, true, 17422, new Class[]{Boolean.class}, ClipViewFragment.class);
        if (result.isSupported) {
            return (ClipViewFragment) result.result;
        }
        ClipViewFragment fragment = new ClipViewFragment();
        Bundle bundle = new Bundle();
        // The Boolean is unboxed here, so a null argument throws NullPointerException.
        bundle.putBoolean(TYPE_SWITCH, isSwitch);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17423, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // onCreate runs before onCreateView, so the flag is set by the time initView decides
            // visibility.
            isSwitch = bundle.getBoolean(TYPE_SWITCH);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Begin and End bracket view creation for the instrumentation; the patched return path
        // also calls End, so no Begin is left open.
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 17424, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patchedView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this);
            return patchedView;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_clip_image, container, false);
        initView(view);
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return view;
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17426, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentResumeEnd(this);
            return;
        }
        super.onResume();
        // The image is set on every resume, so coming back to the fragment reloads the source from
        // the activity intent; this assumes getActivity() is not null.
        mClipViewLayout.setVisibility(View.VISIBLE);
        mClipViewLayout.setImageSrc(getActivity().getIntent().getData());
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }

    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17425, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        StatusBarHelper.INSTANCE.applyTopPadding(view.findViewById(R.id.iv_back));
        mClipViewLayout = view.findViewById(R.id.clipViewLayout);

        mBack = view.findViewById(R.id.iv_back);
        mBtnCancel = view.findViewById(R.id.btn_cancel);
        mBtnOk = view.findViewById(R.id.bt_ok);
        switchMode = view.findViewById(R.id.switch_mode);
        normalMode = view.findViewById(R.id.normal_mode);
        // Exactly one mode group is visible: the switch group when isSwitch is true, the normal
        // group otherwise.
        if (isSwitch) {
            switchMode.setVisibility(View.VISIBLE);
            normalMode.setVisibility(View.GONE);
        } else {
            switchMode.setVisibility(View.GONE);
            normalMode.setVisibility(View.VISIBLE);
        }
        // Only these three views send clicks here, and onClick dispatches on their ids.
        mBack.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mBtnOk.setOnClickListener(this);
        // generateUriAndReturn draws the clipped bitmap through this view to build the saved
        // image.
        ivHolder = view.findViewById(R.id.iv_holder);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17427, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        switch (v.getId()) {
            // Click ok: crop and upload
            case R.id.bt_ok:
                generateUriAndReturn();
                break;
            // Click cancel or back
            case R.id.btn_cancel:
            case R.id.iv_back:
                // getActivity() returns null once the fragment is detached; in that case the click
                // does nothing.
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Main logic of genarate bitmap uri
     */
    private void generateUriAndReturn() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17428, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Get crop bitmap
        Bitmap zoomedCropBitmap = mClipViewLayout.clip();
        // The crop is shown in ivHolder and the view is then drawn into a new bitmap. The saved
        // image therefore has the holder's measured size and whatever scaling the view applies,
        // not necessarily the size of the clip bitmap.
        ivHolder.setImageBitmap(zoomedCropBitmap);
        Bitmap clipBitmap;
        try {
            clipBitmap = copyByCanvas(ivHolder);
        } catch (Exception e) {
            Logger2.log(e.toString());
            // A failed copy ends the flow with only a log entry: no toast is shown and nothing is
            // uploaded.
            clipBitmap = null;
        }
        if (clipBitmap == null) {
            return;
        }
        Uri mSaveUri;
        // The file is created in the app cache directory, with a name built from the "cropped_"
        // prefix and ".jpg" suffix by the AppUtils helpers.
        mSaveUri = Uri.fromFile(new File(getActivity().getCacheDir(),
                AppUtils.appendTimeAndString(AppUtils.newBuilder("cropped_"), ".jpg")));
        if (mSaveUri != null) {
            OutputStream outputStream = null;
            boolean saved = false;
            try {
                outputStream = getActivity().getContentResolver().openOutputStream(mSaveUri);
                if (outputStream != null) {
                    // compress returns false if encoding fails; 90 is the JPEG quality on a 0 to
                    // 100 scale.
                    saved = clipBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                }
            } catch (IOException ex) {
                String message = "Cannot open file: " + mSaveUri;
                Logger2.log(message);
                saved = false;
            } finally {
                // Closing in finally releases the stream on both the success path and the
                // IOException path.
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // A partly written file is deleted, so uploadImage's existence check catches the failed
            // write and shows a toast.
            if (!saved) {
                new File(mSaveUri.getPath()).delete();
            }
            uploadImage(mSaveUri);
        }
    }

    private Bitmap copyByCanvas(View v) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17433, new Class[]{View.class}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        // Example: a holder measured at 600 by 400 yields an ARGB_8888 bitmap of 600 × 400 × 4 =
        // 960,000 bytes. A zero width or height makes createBitmap throw IllegalArgumentException,
        // which the caller catches and turns into a null bitmap.
        int w = v.getMeasuredWidth();
        int h = v.getMeasuredHeight();
        Logger2.log("cliplog-copyByCanvas: width=" + w + ",height=" + h);
        Bitmap dest = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(dest);
        // draw renders the view's current content, including its background and image scaling,
        // onto the new bitmap.
        v.draw(c);
        c.save();
        return dest;
    }


    private void uploadImage(Uri cropImageUri) {
        if (PatchProxy.proxy(new Object[]{cropImageUri}, this, changeQuickRedirect, false, 17429, new Class[]{Uri.class}, Void.TYPE).isSupported) {
            return;
        }
        // The file Uri is turned back into a file path, which the existence check, size log and
        // upload info all use.
        String cropImagePath = FileUtils.getFilePath(((ContextResources) ServiceRegistry.contextResources).getContext(),
                cropImageUri);
        Logger2.log("cliplog-cropImagePath=" + cropImagePath);

        // A missing file stops the upload with a red toast. This includes a file deleted after a
        // failed write.
        if (!FileUtils.isExistingFile(cropImagePath)) {
            ToastUtils.makeAppText("文件不存在", ToastStyle.redStyle).show();
            return;
        }

        UploadFileInfo uploadFileInfo = new UploadFileInfo();
        if (Logger2.isLoggable()) {
            Logger2.logFormat("upload file size: %s",
                    FileUtils.getFileSizeString(cropImagePath));
        }

        File uploadFile = new File(cropImagePath);
        uploadFileInfo.localPath = cropImagePath;
        uploadFileInfo.mimeType = cropImagePath;
        uploadFileInfo.remoteUrl = "https://mediaproxy.example/media/picture/upload";

        String md5 = ((FileUtil) ServiceRegistry.fileUtil).getFileMd5(uploadFile);
        String perceptualHash = new ImageHasher().perceptualHash(cropImagePath, false);
        int[] imageSize = ImageUrlUtils.getImageWidthHeightByPath(cropImagePath);
        final int mWidth = imageSize[0];
        final int mHeight = imageSize[1];
        final long content_length = uploadFile.length();
        // add to queue
        final LinkedList<UploadFileInfo> uploadFileInfos = new LinkedList<>();
        ImageUploadQueue queue = new ImageUploadQueue(uploadFileInfos
                , new ImageUploadQueue.Listener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStarted() {
            }

            @Override
            public void onOverallProgress(double progress) {
            }

            // The uploaded picture's address goes to the recognition request.
            @Override
            public void onItemFinished(UploadFileInfo item) {
                setOnBusy(false);
                identifyImeiCode(item.remoteUrl);
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onItemStarted(UploadFileInfo item) {
            }

            @Override
            public void onItemQueued(UploadFileInfo item) {
            }

            @Override
            public void onCancelled() {
                setOnBusy(false);
            }

            @Override
            public void onFailure(UploadFileInfo item) {
                setOnBusy(false);
                // An upload failure only shows a toast, so the activity stays open and the user
                // can press OK again.
                ToastUtils.makeAppText("网络错误，请稍后重试", ToastStyle.quaternaryStyle).show();
            }
        }, getFragmentManager());

        // Busy is raised after the item is queued but before start, so a callback that clears it
        // always runs after it was set, even if start reports results synchronously.
        queue.addOne(uploadFileInfo);
        setOnBusy(true);
        queue.start();
    }

    /**
     * 图片识别imei并返回
     */
    public final void identifyImeiCode(String imageUrl) {
        if (PatchProxy.proxy(new Object[]{imageUrl}, this, changeQuickRedirect, false, 17430, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The draft id stays empty unless the host activity is a ClipImageActivity.
        String draftId = "";
        if (getActivity() instanceof ClipImageActivity) {
            draftId = ((ClipImageActivity) getActivity()).getDraftId();
        }
        // Builds the recognition API through ZZCallHolder, calls get with the image URL and draft
        // id, and enqueues the call; results arrive through the callback.
        ZZCallHolder.create(ImeiRecognizeApi.class)
                .get(imageUrl, draftId)
                .enqueue(new ZZCallback<ImeiCodeVo>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(@Nullable ImeiCodeVo data) {
                        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 17445, new Class[]{ImeiCodeVo.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Every outcome of a successful response, including an empty or null body,
                        // is decided in checkCodeResult.
                        checkCodeResult(data);
                    }

                    @Override
                    public void onFail(int errorCode, @Nullable String msg) {
                        if (PatchProxy.proxy(new Object[]{new Integer(errorCode), msg}, this, changeQuickRedirect, false, 17446, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Failure and error both only show a network toast, leaving the activity
                        // open without a result.
                        ToastUtils.makeAppText("网络错误，请稍后重试", ToastStyle.quaternaryStyle).show();
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 17447, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        ToastUtils.makeAppText("网络错误，请稍后重试", ToastStyle.quaternaryStyle).show();

                    }
                });
    }

    private void checkCodeResult(ImeiCodeVo data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 17431, new Class[]{ImeiCodeVo.class}, Void.TYPE).isSupported) {
            return;
        }
        // A successful response with a null body is treated as an empty list.
        ArrayList<String> codeList = data == null ? new ArrayList<String>() : data.getCodeList();
        // All list checks below go through ServiceRegistry.listUtils rather than calling the
        // ArrayList directly.
        ByteUtils2 displayUtils = ServiceRegistry.listUtils;
        // An empty list shows the no-result toast and closes the activity without a result.
        if (displayUtils.isListEmpty(codeList)) {
            ToastUtils.makeAppText(NO_RESULT_TIP, ToastStyle.redStyle).show();
            // The 1000 ms delay keeps the toast visible for a second before finishing. The delayed
            // run checks getActivity() again because the fragment may have been detached in the
            // meantime.
            mHandler.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17449, new Class[0], Void.TYPE).isSupported) {
                        NBSRunnableInstrumentation.sufRunMethod(this);
                        return;
                    }
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            }, 1000);
        }
        // The three checks are separate ifs rather than else-ifs, decided only by the size. For a
        // list holding just "A", the code "A" is returned and the activity finishes at once.
        if (displayUtils.size(codeList) == 1) {
            seneImeiCode(displayUtils.getItem(codeList, 0));
        }
        // Two or more codes open a picker; it needs an attached activity for its fragment manager.
        if (displayUtils.size(codeList) > 1 && getActivity() != null) {
            //多个选项弹框
            StringItemWarrperVo stringItemWarrperVo = new StringItemWarrperVo();
            // The dialog gets the whole code list through the wrapper object passed as its data.
            stringItemWarrperVo.setItems(codeList);

            DialogLauncher l = DialogLauncher.create();
            l.tag = "choose_string_item_dialog";
            DialogArgs args = new DialogArgs<>();
            args.data = stringItemWarrperVo;
            l.dialogData = args;

            DialogLayoutConfig config = new DialogLayoutConfig();
            // Both cancel flags are turned off, so the dialog can only be left through its result
            // callback.
            config.cancelable = false;
            config.canceledOnTouchOutside = false;
            config.cancelable = false;
            config.gravity = 0;
            l.config = config;
            l.callback = new DialogCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(PopupInfo popupInfo) {
                    if (PatchProxy.proxy(new Object[]{popupInfo}, this, changeQuickRedirect, false, 17450, new Class[]{PopupInfo.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // 处理弹框结果
                    if (popupInfo == null) return;
                    String resultTag = popupInfo.tag;
                    // Code 1000 closes the activity without a result, and code 1002 returns the
                    // popup's tag as the chosen code. Any other code is ignored, and so is a null
                    // popup.
                    switch (popupInfo.code) {
                        case 1000:
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                            break;
                        case 1002:
                            seneImeiCode(resultTag);
                            break;
                        default:
                            break;
                    }

                }
            };
            // The tag given above identifies this dialog in the activity's support fragment
            // manager.
            l.show(getActivity().getSupportFragmentManager());
        }
    }

    private void seneImeiCode(String imei) {
        if (PatchProxy.proxy(new Object[]{imei}, this, changeQuickRedirect, false, 17432, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // If the fragment is detached, the code is dropped and nothing is returned.
        if (getActivity() != null) {
            // 将数据回传
            Intent intent = new Intent();
            intent.putExtra(KEY_IMEI_CODE, imei);
            // The result is set before finish so the calling activity receives RESULT_OK with the
            // code extra.
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }
}
