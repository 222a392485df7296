/*
 * Keeps the media-directory item's name and file-count labels in step with the bound MediaDir.
 * Dirty bits in mDirtyFlags link the steps: setMediaDir sets bit 0x1, invalidateAll sets 0x2, and
 * each then requests a rebind. executeBindings takes the bits and clears them under the instance
 * lock, then writes both text views when either bit was set. The cover image is looked up only so
 * the base class can expose it, and nothing here writes to it.
 */
package com.ralsavex.module.media.store.picker.databinding;

import android.util.SparseIntArray;
import android.view.View;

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

import app.media.dir.MediaDir;
import app.media.model.ViewIds;

import java.util.List;

public class MediaStoreAdapterMediaDirBindingImpl extends MediaStoreAdapterMediaDirBinding {
	public static ChangeQuickRedirect changeQuickRedirect;

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(ViewIds.media_dir_cover, 3);
	}

	/**
	 * Starts at -1 (every bit set), but the constructor's invalidateAll replaces it with 0x2
	 * before any binding pass.
	 */
	private long mDirtyFlags = -1;

	public MediaStoreAdapterMediaDirBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings fills a four-slot array: 0 is the container, 1 the name, 2 the count and 3
		// the cover.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private MediaStoreAdapterMediaDirBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// No observed local fields, which is why onFieldChange can return false. The slots do not
		// follow parameter order: the count comes from slot 2 and the name from slot 1.
		super(bindingComponent, root, 0,
				(ConstraintLayout) bindings[0],
				(AppCompatTextView) bindings[2],
				(AppCompatImageView) bindings[3],
				(AppCompatTextView) bindings[1]);

		// Clears the tags only on the views that were found by tag; the cover was found by id, so
		// it is left out.
		this.mediaDirContainer.setTag(null);
		this.mediaDirCount.setTag(null);
		this.mediaDirName.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21988,
				new Class[0], Void.TYPE).isSupported) {
			return;
		}
		synchronized (this) {
			// Assigns instead of ORing, so a pending 0x1 is dropped, but 0x2 still falls inside
			// the 0x3 mask and both texts are rewritten.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any remaining bit, including the initial -1, means the views have not been refreshed
			// since the last change.
			if (mDirtyFlags != 0) {
				return true;
			}
		}

		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {new Integer(variableId), variable}, this, changeQuickRedirect, false, 21989,
				new Class[] {int.class, Object.class}, Boolean.TYPE);
		if (proxyResult.isSupported) {
			return (Boolean) proxyResult.result;
		}
		boolean variableSet = true;
		// 3 is the mediaDir variable id, the same id that setMediaDir passes to
		// notifyPropertyChanged; any other id returns false and the value is ignored.
		if (3 == variableId) {
			setMediaDir((MediaDir) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setMediaDir(@Nullable MediaDir mediaDir) {
		if (PatchProxy.proxy(new Object[]{mediaDir}, this, changeQuickRedirect, false, 21990,
				new Class[]{MediaDir.class}, Void.TYPE).isSupported) {
			return;
		}
		// Stores the value first, then marks bit 0x1, notifies listeners of property 3 and
		// schedules a rebind.
		this.mMediaDir = mediaDir;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21991,
				new Class[0], Void.TYPE).isSupported) {
			return;
		}
		long dirtyFlags = 0;
		synchronized (this) {
			// Takes the bits and clears them in one locked step, so a setMediaDir that arrives
			// while the views are being written sets the bits again and gets its own pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		MediaDir mediaDir = mMediaDir;
		int mediaDirCountInt = 0;

		String mediaDirName = null;
		String mediaDirCountString = null;
		List<MediaFile> mediaDirFiles = null;

		if ((dirtyFlags & 0x3L) != 0) {
			if (mediaDir != null) {
				mediaDirName = mediaDir.getDirName();
				mediaDirFiles = mediaDir.getFiles();
			}
			// A null directory and a null file list both give a count of 0. For example, a
			// directory with 12 files shows "12", while a null directory shows "0" and passes null
			// for the name.
			mediaDirCountInt = mediaDirFiles != null ? mediaDirFiles.size() : 0;
			mediaDirCountString = String.valueOf(mediaDirCountInt);
		}

		if ((dirtyFlags & 0x3L) != 0) {
			TextViewBindingAdapter.setText(this.mediaDirCount, mediaDirCountString);
			TextViewBindingAdapter.setText(this.mediaDirName, mediaDirName);
		}
	}
}
