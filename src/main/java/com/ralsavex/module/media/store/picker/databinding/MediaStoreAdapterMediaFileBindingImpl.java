/*
 * Keeps the media-file cell's MIME-type label in step with the bound MediaFile; it is the only one
 * of the eight views that this binding writes. setItemData sets dirty bit 0x1, invalidateAll sets
 * 0x2, and each then schedules a rebind. executeBindings takes the bits and clears them under the
 * instance lock. When either bit is set, it copies the file's MIME type into the label, or null
 * when no file is bound.
 */
package com.ralsavex.module.media.store.picker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.module.media.store.base.MediaFile;

import app.media.model.ViewIds;

public class MediaStoreAdapterMediaFileBindingImpl extends MediaStoreAdapterMediaFileBinding {
	public static ChangeQuickRedirect changeQuickRedirect;

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(ViewIds.media_file, 2);
		sViewsWithIds.put(ViewIds.media_file_checkbox_container, 3);
		sViewsWithIds.put(ViewIds.media_file_checkbox, 4);
		sViewsWithIds.put(ViewIds.media_file_play, 5);
		sViewsWithIds.put(ViewIds.media_duration, 6);
		sViewsWithIds.put(ViewIds.media_file_disable_mask, 7);
	}

	/**
	 * Starts at -1, but the constructor's invalidateAll narrows it to 0x2.
	 */
	private long mDirtyFlags = -1;

	public MediaStoreAdapterMediaFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings fills eight slots, one for each view this binding exposes.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	private MediaStoreAdapterMediaFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots are rearranged into the superclass's parameter order. For example, slot 6
		// (duration) goes first and slot 1 (MIME type) goes seventh. Slots 2 and 5 are both
		// AppCompatImageView, so swapping them would not fail the cast.
		super(bindingComponent, root, 0,
				(AppCompatTextView) bindings[6],
				(AppCompatImageView) bindings[2],
				(TextView) bindings[4],
				(FrameLayout) bindings[3],
				(ConstraintLayout) bindings[0],
				(View) bindings[7],
				(AppCompatTextView) bindings[1],
				(AppCompatImageView) bindings[5]);
		// Clears the tags only on the two views that were found by tag; the id-mapped views keep
		// theirs.
		this.mediaFileContainer.setTag(null);
		this.mediaFileMimeType.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21995,
				new Class[0], Void.TYPE).isSupported) {
			return;
		}
		synchronized (this) {
			// Assigns instead of ORing, which drops a pending 0x1; 0x2 alone still passes the 0x3
			// mask in executeBindings.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any set bit, including the initial -1, means the label has not been refreshed since
			// the last change.
			if (mDirtyFlags != 0) {
				return true;
			}
		}

		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {new Integer(variableId), variable}, this, changeQuickRedirect, false, 21996,
				new Class[] {int.class, Object.class}, Boolean.TYPE);
		if (proxyResult.isSupported) {
			return (Boolean) proxyResult.result;
		}
		boolean variableSet = true;
		// 2 is the itemData variable id, matching the notifyPropertyChanged call in setItemData;
		// any other id is rejected with false.
		if (2 == variableId) {
			setItemData((MediaFile) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setItemData(@Nullable MediaFile itemData) {
		if (PatchProxy.proxy(new Object[]{itemData}, this, changeQuickRedirect, false, 21997,
				new Class[]{MediaFile.class}, Void.TYPE).isSupported) {
			return;
		}
		// Stores the value, marks bit 0x1, notifies listeners of property 2 and then requests a
		// rebind.
		this.mItemData = itemData;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21998,
				new Class[0], Void.TYPE).isSupported) {
			return;
		}
		long dirtyFlags = 0;
		synchronized (this) {
			// Takes the bits and clears them in one locked step, so a setItemData that arrives
			// during the write sets the bits again and causes another pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		MediaFile itemData = mItemData;
		String mimeType = null;

		if ((dirtyFlags & 0x3L) != 0) {
			if (itemData != null) {
				// With no file bound, the label receives null; otherwise it receives whatever
				// getMimeType returns, for example "image/jpeg".
				mimeType = itemData.getMimeType();
			}

		}

		if ((dirtyFlags & 0x3L) != 0) {
			// Repeats the mask test above; either bit leads here, so the first pass after
			// construction writes the label even if no file was set.
			TextViewBindingAdapter.setText(this.mediaFileMimeType, mimeType);
		}
	}

}
