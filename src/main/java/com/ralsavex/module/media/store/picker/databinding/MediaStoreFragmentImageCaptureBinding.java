/*
 * Exposes the 24 views of the media_store_fragment_image_capture layout as public final fields.
 * These include a camera PreviewView, a focus point view, recommendation and template sample
 * areas, and a tips box. There is also a title bar with close, camera switch and torch buttons,
 * and a bottom area with a RecyclerView, a capture view and a submit button. The bind and inflate
 * factories pass this layout id and a data binding component to the library, which returns the
 * concrete subclass whose constructor sets the fields. The three factories without an explicit
 * component first consult PatchProxy and return its result when it reports support; otherwise they
 * use DataBindingUtil.getDefaultComponent().
 */
package com.ralsavex.module.media.store.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.media.model.EditImageLayouts;

/**
 * desc : 拍照界面
 */
public abstract class MediaStoreFragmentImageCaptureBinding extends ViewDataBinding {
    /**
     * Static hook passed to each PatchProxy.proxy call below; while the proxy reports no support,
     * the factory runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final ConstraintLayout bottomLayoutContent;
    @NonNull
    public final PreviewView cameraPreview;
    @NonNull
    public final ImageView cameraRecommendArea;
    @NonNull
    public final TextView cameraRecommendAreaText;
    @NonNull
    public final ImageView cameraTemplateRecommendArea;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View captureButton;
    @NonNull
    public final ConstraintLayout clTips;
    /**
     * In the subclass this field receives the root of the layout, slot 0 of the mapped views.
     */
    @NonNull
    public final ConstraintLayout contentCapture;
    @NonNull
    public final TextView descriptionText;
    /**
     * Also a plain View; callers that need a more specific type must cast it themselves.
     */
    @NonNull
    public final View focusPointView;
    @NonNull
    public final AppCompatImageView multiShotHint;
    /**
     * The binding itself sets no adapter or layout manager on this list, since executeBindings
     * binds nothing.
     */
    @NonNull
    public final RecyclerView selectedContainer;
    @NonNull
    public final TextView submitButton;
    @NonNull
    public final LinearLayoutCompat switchButtonContainer;
    @NonNull
    public final AppCompatImageView switchCameraButton;
    @NonNull
    public final AppCompatImageView switchTorchButton;
    @NonNull
    public final ConstraintLayout templateSample;
    @NonNull
    public final TextView templateSampleBottomText;
    @NonNull
    public final TextView templateSampleDes;
    @NonNull
    public final ImageView templateSampleImg;
    @NonNull
    public final AppCompatTextView tips;
    @NonNull
    public final AppCompatImageView titleBarClose;
    @NonNull
    public final ConstraintLayout titleBarContainer;
    @NonNull
    public final AppCompatTextView titleBarText;

    /**
     * Assigns every view exactly once, and the fields are final. Parameter order must line up with
     * the casts in the subclass constructor: the third argument after _localFieldCount must be an
     * ImageView, or the cast there fails.
     */
    public MediaStoreFragmentImageCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout bottomLayoutContent
        , PreviewView cameraPreview
        , ImageView cameraRecommendArea
        , TextView cameraRecommendAreaText
        , ImageView cameraTemplateRecommendArea
        , View captureButton
        , ConstraintLayout clTips
        , ConstraintLayout contentCapture
        , TextView descriptionText
        , View focusPointView
        , AppCompatImageView multiShotHint
        , RecyclerView selectedContainer
        , TextView submitButton
        , LinearLayoutCompat switchButtonContainer
        , AppCompatImageView switchCameraButton
        , AppCompatImageView switchTorchButton
        , ConstraintLayout templateSample
        , TextView templateSampleBottomText
        , TextView templateSampleDes
        , ImageView templateSampleImg
        , AppCompatTextView tips
        , AppCompatImageView titleBarClose
        , ConstraintLayout titleBarContainer
        , AppCompatTextView titleBarText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayoutContent = bottomLayoutContent;
        this.cameraPreview = cameraPreview;
        this.cameraRecommendArea = cameraRecommendArea;
        this.cameraRecommendAreaText = cameraRecommendAreaText;
        this.cameraTemplateRecommendArea = cameraTemplateRecommendArea;
        this.captureButton = captureButton;
        this.clTips = clTips;
        this.contentCapture = contentCapture;
        this.descriptionText = descriptionText;
        this.focusPointView = focusPointView;
        this.multiShotHint = multiShotHint;
        this.selectedContainer = selectedContainer;
        this.submitButton = submitButton;
        this.switchButtonContainer = switchButtonContainer;
        this.switchCameraButton = switchCameraButton;
        this.switchTorchButton = switchTorchButton;
        this.templateSample = templateSample;
        this.templateSampleBottomText = templateSampleBottomText;
        this.templateSampleDes = templateSampleDes;
        this.templateSampleImg = templateSampleImg;
        this.tips = tips;
        this.titleBarClose = titleBarClose;
        this.titleBarContainer = titleBarContainer;
        this.titleBarText = titleBarText;
    }

    public static MediaStoreFragmentImageCaptureBinding bind(@NonNull View view) {
        // If PatchProxy reports support, its result replaces the normal bind; otherwise binding
        // goes through the default component.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 22017, new Class[]{View.class}, MediaStoreFragmentImageCaptureBinding.class);
        if (proxyResult.isSupported) {
            return (MediaStoreFragmentImageCaptureBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MediaStoreFragmentImageCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, because the proxy takes its
        // arguments as an Object[].
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22015, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, MediaStoreFragmentImageCaptureBinding.class);
        if (proxyResult.isSupported) {
            return (MediaStoreFragmentImageCaptureBinding) proxyResult.result;
        }
        // Delegates with the default component and the caller's root and attachToRoot unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MediaStoreFragmentImageCaptureBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from this layout; the library supplies the
        // binding for it, cast to this type.
        return (MediaStoreFragmentImageCaptureBinding) ViewDataBinding.bind(component, view, EditImageLayouts.media_store_fragment_image_capture);
    }

    @Deprecated
    @NonNull
    public static MediaStoreFragmentImageCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters; with true, the inflated view
        // is added to root.
        return (MediaStoreFragmentImageCaptureBinding) ViewDataBinding.inflateInternal(inflater, EditImageLayouts.media_store_fragment_image_capture, root, attachToRoot, component);
    }

    @NonNull
    public static MediaStoreFragmentImageCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        // Proxy check first, as in the other factories; when it is not supported, execution
        // continues below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22016, new Class[]{LayoutInflater.class}, MediaStoreFragmentImageCaptureBinding.class);
        if (proxyResult.isSupported) {
            return (MediaStoreFragmentImageCaptureBinding) proxyResult.result;
        }
        // Goes through the component overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MediaStoreFragmentImageCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // root is null and attachToRoot false, so the new tree has no parent and no container
        // layout parameters until the caller attaches it.
        return (MediaStoreFragmentImageCaptureBinding) ViewDataBinding.inflateInternal(inflater, EditImageLayouts.media_store_fragment_image_capture, null, false, component);
    }
}
