/*
 * Wraps the activity_debug layout, giving callers typed access to its four buttons and one text
 * view. The three-argument inflate inflates the layout and passes its root to bind; bind finds
 * each child by ID and hands them, with the LinearLayout root, to the private constructor. Before
 * running its own body, each method asks PatchProxy whether the shared static changeQuickRedirect
 * takes over the call.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class ActivityDebugBinding implements ViewBinding {

    /**
     * Shared by all instances and read by every PatchProxy.proxy call in this class; a method runs
     * its own body only when the returned result reports isSupported as false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field is set once, in the constructor, from a view that bind has already
     * checked is non-null.
     */
    @NonNull
    public final Button btnException;

    @NonNull
    public final Button btnOpenWechatKf;

    @NonNull
    public final Button btnPublish;

    @NonNull
    public final Button btnUpdate;

    @NonNull
    public final TextView tvInfo;

    private ActivityDebugBinding(@NonNull LinearLayout rootView, @NonNull Button btnException,
                                 @NonNull Button btnOpenWechatKf, @NonNull Button btnPublish,
                                 @NonNull Button btnUpdate, @NonNull TextView tvInfo) {
        this.rootView = rootView;
        this.btnException = btnException;
        this.btnOpenWechatKf = btnOpenWechatKf;
        this.btnPublish = btnPublish;
        this.btnUpdate = btnUpdate;
        this.tvInfo = tvInfo;
    }

    /**
     * Satisfies ViewBinding with a View return type; callers that need the LinearLayout type
     * itself use getRoot_2, which returns the same object.
     */
    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14844, new Class[0], View.class);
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
    public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14841, new Class[]{LayoutInflater.class}, ActivityDebugBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityDebugBinding) patchProxyResult.result;
        }
        // A null parent means nothing is attached and the root gets no LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent goes into the argument array as a Byte of 1 or 0, while the type array
        // declares boolean.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14842, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityDebugBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityDebugBinding) patchProxyResult.result;
        }
        // inflate is always called with false so that it returns the layout root rather than the
        // parent, which is what bind needs; a non-null parent is still used to build the root's
        // LayoutParams.
        View root = inflater.inflate(R.layout.activity_debug, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent then throws
            // NullPointerException here, before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDebugBinding bind(@NonNull View view) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 14843, new Class[]{View.class}, ActivityDebugBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityDebugBinding) patchProxyResult.result;
        }
        // i always holds the ID currently being looked up, so the exception names the first
        // missing view: if btn_exception and btn_open_wechat_kf are found but btn_publish is not,
        // i is R.id.btn_publish.
        int i = R.id.btn_exception;
        Button btnException = view.findViewById(R.id.btn_exception);
        if (btnException != null) {
            i = R.id.btn_open_wechat_kf;
            Button btnOpenWechatKf = view.findViewById(R.id.btn_open_wechat_kf);
            if (btnOpenWechatKf != null) {
                i = R.id.btn_publish;
                Button btnPublish = view.findViewById(R.id.btn_publish);
                if (btnPublish != null) {
                    i = R.id.btn_update;
                    Button btnUpdate = view.findViewById(R.id.btn_update);
                    if (btnUpdate != null) {
                        i = R.id.tv_info;
                        TextView tvInfo = view.findViewById(R.id.tv_info);
                        if (tvInfo != null) {
                            // findViewById also checks the passed view itself, and the cast throws
                            // ClassCastException unless that view is a LinearLayout.
                            return new ActivityDebugBinding((LinearLayout) view, btnException,
                                    btnOpenWechatKf, btnPublish, btnUpdate, tvInfo);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
