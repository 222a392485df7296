/*
 * Wraps the activity_edit_img layout, giving callers typed access to an IMGView, two ImageViews, a
 * RelativeLayout and four TextViews. The one-argument inflate delegates to the three-argument one,
 * which inflates the layout and passes its root to bind. bind looks up all eight children by ID,
 * in a fixed order, and builds the binding only when every one is found. Before running its own
 * body, each method consults PatchProxy with the shared static changeQuickRedirect, and a
 * supported result replaces that body.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.eidtimg.view.IMGView;

public final class ActivityEditImgBinding implements ViewBinding {

    /**
     * Static and shared by all instances; every proxy call below reads it, and each method falls
     * through to its own code when the proxy reports the call as unsupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The root passed to bind; getRoot and getRoot_2 both return it, typed as View and as
     * LinearLayout respectively.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * All eight public view fields are final and are set only by the constructor, after bind has
     * confirmed that each one is non-null.
     */
    @NonNull
    public final IMGView imageCanvas;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSmallIcon;

    @NonNull
    public final RelativeLayout rlTip;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDone;

    @NonNull
    public final TextView tvOneMore;

    @NonNull
    public final TextView tvTip;

    private ActivityEditImgBinding(@NonNull LinearLayout rootView, @NonNull IMGView imageCanvas,
                                   @NonNull ImageView ivBack, @NonNull ImageView ivSmallIcon,
                                   @NonNull RelativeLayout rlTip, @NonNull TextView tvCancel,
                                   @NonNull TextView tvDone, @NonNull TextView tvOneMore,
                                   @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.imageCanvas = imageCanvas;
        this.ivBack = ivBack;
        this.ivSmallIcon = ivSmallIcon;
        this.rlTip = rlTip;
        this.tvCancel = tvCancel;
        this.tvDone = tvDone;
        this.tvOneMore = tvOneMore;
        this.tvTip = tvTip;
    }

    /**
     * Returns the root through getRoot_2 unless the patch proxy supplies a result first.
     */
    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14848, new Class[0], View.class);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static ActivityEditImgBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14845, new Class[]{LayoutInflater.class}, ActivityEditImgBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityEditImgBinding) patchProxyResult.result;
        }
        // Passing a null parent and false yields a detached root with no parent LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditImgBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean flag is packed as a Byte of 1 or 0 in the argument array, while the type
        // array lists boolean.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14846, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityEditImgBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityEditImgBinding) patchProxyResult.result;
        }
        // Inflating with attachToParent false makes inflate return the layout root instead of the
        // parent, so bind receives the view that holds the eight children.
        View root = inflater.inflate(R.layout.activity_edit_img, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditImgBinding bind(@NonNull View view) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 14847, new Class[]{View.class}, ActivityEditImgBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityEditImgBinding) patchProxyResult.result;
        }
        // Each lookup first writes its ID into i, so a failure reports the right view: if
        // image_canvas and iv_back are found but iv_small_icon is not, i is R.id.iv_small_icon and
        // the message ends with that resource name.
        int i = R.id.image_canvas;
        IMGView imageCanvas = view.findViewById(R.id.image_canvas);
        if (imageCanvas != null) {
            i = R.id.iv_back;
            ImageView ivBack = view.findViewById(R.id.iv_back);
            if (ivBack != null) {
                i = R.id.iv_small_icon;
                ImageView ivSmallIcon = view.findViewById(R.id.iv_small_icon);
                if (ivSmallIcon != null) {
                    i = R.id.rl_tip;
                    RelativeLayout rlTip = view.findViewById(R.id.rl_tip);
                    if (rlTip != null) {
                        i = R.id.tv_cancel;
                        TextView tvCancel = view.findViewById(R.id.tv_cancel);
                        if (tvCancel != null) {
                            i = R.id.tv_done;
                            TextView tvDone = view.findViewById(R.id.tv_done);
                            if (tvDone != null) {
                                i = R.id.tv_one_more;
                                TextView tvOneMore = view.findViewById(R.id.tv_one_more);
                                if (tvOneMore != null) {
                                    i = R.id.tv_tip;
                                    TextView tvTip = view.findViewById(R.id.tv_tip);
                                    if (tvTip != null) {
                                        // The cast requires the bound view to be a LinearLayout
                                        // and throws ClassCastException otherwise; a null
                                        // findViewById result never reaches this line.
                                        return new ActivityEditImgBinding((LinearLayout) view,
                                                imageCanvas, ivBack, ivSmallIcon, rlTip, tvCancel,
                                                tvDone, tvOneMore, tvTip);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after the first lookup that returns null; any views found before it are dropped.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
