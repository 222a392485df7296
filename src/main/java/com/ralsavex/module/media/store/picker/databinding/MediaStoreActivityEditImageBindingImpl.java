/*
 * Implements the image-editing screen binding: it finds the layout's views and wires seven
 * tappable views to one EditActionListener through small per-action OnClickListener stubs. The
 * public constructor maps the inflated tree into a 21-slot array and hands the slots to the parent
 * constructor. It then clears the tags of the root and the click targets and calls invalidateAll.
 * Changes are tracked in mDirtyFlags: setClickListener sets bit 0x1, invalidateAll sets 0x2.
 * executeBindings takes and clears the flags under the object lock and re-attaches listeners when
 * either bit is set. Stub instances are cached in fields and reused across passes; on later passes
 * only their value field is replaced.
 */
package com.ralsavex.module.media.store.picker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;

import app.media.model.ViewIds;
import media.editor.ui.EditActionListener;

public class MediaStoreActivityEditImageBindingImpl extends MediaStoreActivityEditImageBinding {

    /**
     * Static hook passed to this class's PatchProxy calls; it is separate from the parent's field
     * of the same name, which this declaration hides.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * No included layouts are described, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to the slot that view takes in the bindings array; only slots 8 to 20 are
     * listed, while the constructor also reads slots 0 to 7.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Filled once at class load and only read afterwards, by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.preview_container, 8);
        sViewsWithIds.put(ViewIds.title_bar_container, 9);
        sViewsWithIds.put(ViewIds.title_bar_count, 10);
        sViewsWithIds.put(ViewIds.selected_container, 11);
        sViewsWithIds.put(ViewIds.bottom_menu, 12);
        sViewsWithIds.put(ViewIds.beautifyIcon, 13);
        sViewsWithIds.put(ViewIds.beautifyText, 14);
        sViewsWithIds.put(ViewIds.cropIcon, 15);
        sViewsWithIds.put(ViewIds.cropText, 16);
        sViewsWithIds.put(ViewIds.mosaicIcon, 17);
        sViewsWithIds.put(ViewIds.mosaicText, 18);
        sViewsWithIds.put(ViewIds.brushIcon, 19);
        sViewsWithIds.put(ViewIds.brushText, 20);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private BeautyClickListener mClickListenerOnClickBeautyAndroidViewViewOnClickListener;
    /**
     * Cached stubs, one per action, each created the first time executeBindings runs with a
     * non-null listener and then reused.
     */
    private BrushClickListener mClickListenerOnClickBrushAndroidViewViewOnClickListener;
    private CloseClickListener mClickListenerOnClickCloseAndroidViewViewOnClickListener;
    private CropClickListener mClickListenerOnClickCropAndroidViewViewOnClickListener;
    private DeleteClickListener mClickListenerOnClickDeleteAndroidViewViewOnClickListener;
    private MosaicClickListener mClickListenerOnClickMosaicAndroidViewViewOnClickListener;
    private SubmitClickListener mClickListenerOnClickSubmitAndroidViewViewOnClickListener;
    /**
     * Starts with all bits set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    /**
     * Passes 21 as the slot count because the private constructor reads indices 0 through 20.
     */
    public MediaStoreActivityEditImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type of the parent field it fills; a view of another type in that
     * slot would raise ClassCastException here.
     */
    private MediaStoreActivityEditImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags of the views that get click listeners once mapBindings has already
        // placed them in the array.
        this.beautifyContainer.setTag(null);
        this.brushContainer.setTag(null);
        this.cropContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mosaicContainer.setTag(null);
        this.submitBtn.setTag(null);
        this.titleBarClose.setTag(null);
        this.titleBarDelete.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When the proxy reports isSupported, the flags are left alone and no rebind is requested.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21962, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Assigns rather than ORs: after setClickListener leaves 0x1, this makes the flags
                // 0x2, but both bits fall inside the 0x3 mask executeBindings tests, so no work is
                // lost.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a flag set by another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variableId is boxed to Integer for the proxy's Object array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 21963, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        boolean variableSet = true;
        // Id 1 is the click-listener variable, the same id passed to notifyPropertyChanged; any
        // other id returns false and changes nothing.
        if (1 == variableId) {
            // A variable that is not an EditActionListener fails this cast with
            // ClassCastException.
            setClickListener((EditActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable EditActionListener Listener) {
        if (PatchProxy.proxy(new Object[]{Listener}, this, changeQuickRedirect, false, 21964, new Class[]{EditActionListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // The field is written before the dirty bit so the next pass reads the new listener.
        this.mClickListener = Listener;
        synchronized(this) {
            // OR keeps any pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of property 1 that the listener changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields (a local field count of 0 goes to the parent), so a
        // change is never reported here.
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21965, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Flags are copied and cleared together under the lock; a setter that runs after this sets
        // a bit again and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all seven stubs get the same listener even if the field changes during the
        // pass.
        EditActionListener Listener = mClickListener;
        BrushClickListener clickListenerOnClickBrushAndroidViewViewOnClickListener = null;
        BeautyClickListener clickListenerOnClickBeautyAndroidViewViewOnClickListener = null;
        DeleteClickListener clickListenerOnClickDeleteAndroidViewViewOnClickListener = null;
        MosaicClickListener clickListenerOnClickMosaicAndroidViewViewOnClickListener = null;
        SubmitClickListener clickListenerOnClickSubmitAndroidViewViewOnClickListener = null;
        CloseClickListener clickListenerOnClickCloseAndroidViewViewOnClickListener = null;
        CropClickListener clickListenerOnClickCropAndroidViewViewOnClickListener = null;

        // Stubs are only touched when a relevant bit is set and a listener exists; with a null
        // listener every local stays null.
        if ((dirtyFlags & 0x3L) != 0
                && Listener != null) {
            // read Listener.onClickMosaic(android.view.View)
                mClickListenerOnClickMosaicAndroidViewViewOnClickListener = this.mClickListenerOnClickMosaicAndroidViewViewOnClickListener;
            // Lazy create-and-cache; each later pass reuses the same stub object.
            if (mClickListenerOnClickMosaicAndroidViewViewOnClickListener == null) {
                mClickListenerOnClickMosaicAndroidViewViewOnClickListener = new MosaicClickListener();
                this.mClickListenerOnClickMosaicAndroidViewViewOnClickListener = mClickListenerOnClickMosaicAndroidViewViewOnClickListener;
            }
            // Re-pointing value on each pass lets a reused stub forward to the current listener.
            mClickListenerOnClickMosaicAndroidViewViewOnClickListener.value = Listener;
            clickListenerOnClickMosaicAndroidViewViewOnClickListener = mClickListenerOnClickMosaicAndroidViewViewOnClickListener;
                // read Listener.onClickClose(android.view.View)
                mClickListenerOnClickCloseAndroidViewViewOnClickListener = this.mClickListenerOnClickCloseAndroidViewViewOnClickListener;
            // Same create-or-reuse step for the close stub.
            if (mClickListenerOnClickCloseAndroidViewViewOnClickListener == null) {
                mClickListenerOnClickCloseAndroidViewViewOnClickListener = new CloseClickListener();
                this.mClickListenerOnClickCloseAndroidViewViewOnClickListener = mClickListenerOnClickCloseAndroidViewViewOnClickListener;
            }
            mClickListenerOnClickCloseAndroidViewViewOnClickListener.value = Listener;
            clickListenerOnClickCloseAndroidViewViewOnClickListener = mClickListenerOnClickCloseAndroidViewViewOnClickListener;
                // read Listener.onClickSubmit(android.view.View)
                mClickListenerOnClickSubmitAndroidViewViewOnClickListener = this.mClickListenerOnClickSubmitAndroidViewViewOnClickListener;
            // Same create-or-reuse step for the submit stub.
            if (mClickListenerOnClickSubmitAndroidViewViewOnClickListener == null) {
                mClickListenerOnClickSubmitAndroidViewViewOnClickListener = new SubmitClickListener();
                this.mClickListenerOnClickSubmitAndroidViewViewOnClickListener = mClickListenerOnClickSubmitAndroidViewViewOnClickListener;
            }
            mClickListenerOnClickSubmitAndroidViewViewOnClickListener.value = Listener;
            clickListenerOnClickSubmitAndroidViewViewOnClickListener = mClickListenerOnClickSubmitAndroidViewViewOnClickListener;
                // read Listener.onClickBeauty(android.view.View)
                mClickListenerOnClickBeautyAndroidViewViewOnClickListener = this.mClickListenerOnClickBeautyAndroidViewViewOnClickListener;
            // Same create-or-reuse step for the beauty stub.
            if (mClickListenerOnClickBeautyAndroidViewViewOnClickListener == null) {
                mClickListenerOnClickBeautyAndroidViewViewOnClickListener = new BeautyClickListener();
                this.mClickListenerOnClickBeautyAndroidViewViewOnClickListener = mClickListenerOnClickBeautyAndroidViewViewOnClickListener;
            }
            mClickListenerOnClickBeautyAndroidViewViewOnClickListener.value = Listener;
            clickListenerOnClickBeautyAndroidViewViewOnClickListener = mClickListenerOnClickBeautyAndroidViewViewOnClickListener;
                // read Listener.onClickDelete(android.view.View)
                mClickListenerOnClickDeleteAndroidViewViewOnClickListener = this.mClickListenerOnClickDeleteAndroidViewViewOnClickListener;
            // Same create-or-reuse step for the delete stub.
            if (mClickListenerOnClickDeleteAndroidViewViewOnClickListener == null) {
                mClickListenerOnClickDeleteAndroidViewViewOnClickListener = new DeleteClickListener();
                this.mClickListenerOnClickDeleteAndroidViewViewOnClickListener = mClickListenerOnClickDeleteAndroidViewViewOnClickListener;
            }
            mClickListenerOnClickDeleteAndroidViewViewOnClickListener.value = Listener;
            clickListenerOnClickDeleteAndroidViewViewOnClickListener = mClickListenerOnClickDeleteAndroidViewViewOnClickListener;
                // read Listener.onClickBrush(android.view.View)
                mClickListenerOnClickBrushAndroidViewViewOnClickListener = this.mClickListenerOnClickBrushAndroidViewViewOnClickListener;
            // Same create-or-reuse step for the brush stub.
            if (mClickListenerOnClickBrushAndroidViewViewOnClickListener == null) {
                mClickListenerOnClickBrushAndroidViewViewOnClickListener = new BrushClickListener();
                this.mClickListenerOnClickBrushAndroidViewViewOnClickListener = mClickListenerOnClickBrushAndroidViewViewOnClickListener;
            }
            mClickListenerOnClickBrushAndroidViewViewOnClickListener.value = Listener;
            clickListenerOnClickBrushAndroidViewViewOnClickListener = mClickListenerOnClickBrushAndroidViewViewOnClickListener;
                // read Listener.onClickCrop(android.view.View)
                mClickListenerOnClickCropAndroidViewViewOnClickListener = this.mClickListenerOnClickCropAndroidViewViewOnClickListener;
            // Same create-or-reuse step for the crop stub.
            if (mClickListenerOnClickCropAndroidViewViewOnClickListener == null) {
                mClickListenerOnClickCropAndroidViewViewOnClickListener = new CropClickListener();
                this.mClickListenerOnClickCropAndroidViewViewOnClickListener = mClickListenerOnClickCropAndroidViewViewOnClickListener;
            }
            mClickListenerOnClickCropAndroidViewViewOnClickListener.value = Listener;
            clickListenerOnClickCropAndroidViewViewOnClickListener = mClickListenerOnClickCropAndroidViewViewOnClickListener;
        }
        // Runs whether or not a listener exists. Example: setClickListener(null) sets 0x1, the
        // block above is skipped, and all seven views get setOnClickListener(null), which removes
        // their handlers.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each target view gets the stub for its own action: beauty, brush, crop, mosaic,
            // submit, close and delete.
            this.beautifyContainer.setOnClickListener(clickListenerOnClickBeautyAndroidViewViewOnClickListener);
            this.brushContainer.setOnClickListener(clickListenerOnClickBrushAndroidViewViewOnClickListener);
            this.cropContainer.setOnClickListener(clickListenerOnClickCropAndroidViewViewOnClickListener);
            this.mosaicContainer.setOnClickListener(clickListenerOnClickMosaicAndroidViewViewOnClickListener);
            this.submitBtn.setOnClickListener(clickListenerOnClickSubmitAndroidViewViewOnClickListener);
            this.titleBarClose.setOnClickListener(clickListenerOnClickCloseAndroidViewViewOnClickListener);
            this.titleBarDelete.setOnClickListener(clickListenerOnClickDeleteAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    @NBSInstrumented
    public static class MosaicClickListener implements android.view.View.OnClickListener{
        /**
         * Static hook passed to this stub's PatchProxy call.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Listener to forward to; executeBindings sets it before attaching the stub, and only when
         * the listener is non-null.
         */
        public EditActionListener value;
        @Override
        public void onClick(android.view.View view) {
            // Enter and exit calls are paired: the early return below also calls onClickEventExit.
            NBSActionInstrumentation.onClickEventEnter(view);
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21966, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            EditActionListener value = this.value;
            // The click is recorded for tracking before it is dispatched.
            AutoTrackClick.INSTANCE.autoTrackOnClick(view);
            // Dispatches to onClickMosaic with the clicked view.
            value.onClickMosaic(view);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    @NBSInstrumented
    public static class CloseClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;

        public EditActionListener value;
        @Override
        public void onClick(android.view.View view) {
            NBSActionInstrumentation.onClickEventEnter(view);
            // Close stub: same proxy check, with exit still called on the early return.
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21967, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            EditActionListener value = this.value;
            AutoTrackClick.INSTANCE.autoTrackOnClick(view);
            // Dispatches to onClickClose, after the tracking call.
            value.onClickClose(view);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    @NBSInstrumented
    public static class BeautyClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;

        public EditActionListener value;
        @Override
        public void onClick(android.view.View view) {
            NBSActionInstrumentation.onClickEventEnter(view);
            // Beauty stub: same proxy check and paired exit.
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21969, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            EditActionListener value = this.value;
            AutoTrackClick.INSTANCE.autoTrackOnClick(view);
            // Dispatches to onClickBeauty.
            value.onClickBeauty(view);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    @NBSInstrumented
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;

        public EditActionListener value;
        @Override
        public void onClick(android.view.View view) {
            NBSActionInstrumentation.onClickEventEnter(view);
            // Submit stub: same proxy check and paired exit.
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21968, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            EditActionListener value = this.value;
            AutoTrackClick.INSTANCE.autoTrackOnClick(view);
            // Dispatches to onClickSubmit.
            value.onClickSubmit(view);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    @NBSInstrumented
    public static class DeleteClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;

        public EditActionListener value;
        @Override
        public void onClick(android.view.View view) {
            NBSActionInstrumentation.onClickEventEnter(view);
            // Delete stub: same proxy check and paired exit.
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21970, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            EditActionListener value = this.value;
            AutoTrackClick.INSTANCE.autoTrackOnClick(view);
            // Dispatches to onClickDelete.
            value.onClickDelete(view);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    @NBSInstrumented
    public static class BrushClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;

        public EditActionListener value;
        @Override
        public void onClick(android.view.View view) {
            NBSActionInstrumentation.onClickEventEnter(view);
            // Brush stub: same proxy check and paired exit.
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21971, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            EditActionListener value = this.value;
            AutoTrackClick.INSTANCE.autoTrackOnClick(view);
            // Dispatches to onClickBrush.
            value.onClickBrush(view);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    @NBSInstrumented
    public static class CropClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;

        public EditActionListener value;
        @Override
        public void onClick(android.view.View view) {
            NBSActionInstrumentation.onClickEventEnter(view);
            // Crop stub: same proxy check and paired exit.
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21972, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            EditActionListener value = this.value;
            AutoTrackClick.INSTANCE.autoTrackOnClick(view);
            // Dispatches to onClickCrop, then closes the instrumentation pair.
            value.onClickCrop(view);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
