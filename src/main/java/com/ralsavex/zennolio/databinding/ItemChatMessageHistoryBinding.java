/*
 * Binds the five required child views of the item_chat_message_history layout into one holder
 * whose root is a ConstraintLayout. Both inflate overloads end in bind. bind looks up two avatar
 * images and three text views, then either builds the holder or throws, naming the first missing
 * id. Every public method consults the Robust PatchProxy first and returns the patched value when
 * the proxy reports the call as supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class ItemChatMessageHistoryBinding implements ViewBinding {
    /**
     * Redirect read by the PatchProxy calls below; their isSupported flag chooses between a
     * patched value and the code in each method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgAvatarFrameUser;

    @NonNull
    public final ImageView imgAvatarUser;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvNameUser;

    @NonNull
    public final TextView tvSendTime;

    /**
     * Only bind calls this constructor, after confirming that each argument is non-null.
     */
    private ItemChatMessageHistoryBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView imgAvatarFrameUser, @NonNull ImageView imgAvatarUser,
        @NonNull TextView tvContent, @NonNull TextView tvNameUser, @NonNull TextView tvSendTime) {
        this.rootView = rootView;
        this.imgAvatarFrameUser = imgAvatarFrameUser;
        this.imgAvatarUser = imgAvatarUser;
        this.tvContent = tvContent;
        this.tvNameUser = tvNameUser;
        this.tvSendTime = tvSendTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        PatchProxyResult edit = PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,15364, new Class[0], View.class);
        if(edit.isSupported){
            return (ConstraintLayout)edit.result;
        }
        return rootView;
    }

    @NonNull
    public static ItemChatMessageHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult edit = PatchProxy.proxy(new Object[]{inflater},null, changeQuickRedirect,true,15361, new Class[]{LayoutInflater.class}, ItemChatMessageHistoryBinding.class);
        if(edit.isSupported){
            return (ItemChatMessageHistoryBinding)edit.result;
        }
        // Delegates with no parent, so the item root receives no parent-derived layout params and
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatMessageHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent travels to the proxy as a Byte, 1 for true and 0 for false.
        PatchProxyResult edit = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1:(byte)0)},null, changeQuickRedirect,true,15362, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemChatMessageHistoryBinding.class);
        if(edit.isSupported){
            return (ItemChatMessageHistoryBinding)edit.result;
        }
        // false keeps the inflater from attaching, so it returns the item root itself; a non-null
        // parent still shapes its layout params.
        View root = inflater.inflate(R.layout.item_chat_message_history, parent, false);
        // A true flag with a null parent throws from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatMessageHistoryBinding bind(@NonNull View rootView) {
        PatchProxyResult edit = PatchProxy.proxy(new Object[]{rootView},null, changeQuickRedirect,true,15363, new Class[]{View.class}, ItemChatMessageHistoryBinding.class);
        if(edit.isSupported){
            return (ItemChatMessageHistoryBinding)edit.result;
        }
        // Lookups run avatar frame, avatar, content, name, send time; id keeps the one last tried,
        // so the exception names the earliest missing view.
        int id;
        missingId: {
            id = R.id.img_avatar_frame_user;
            ImageView imgAvatarFrameUser = rootView.findViewById(id);
            if (imgAvatarFrameUser == null) {
                break missingId;
            }

            id = R.id.img_avatar_user;
            ImageView imgAvatarUser = rootView.findViewById(id);
            if (imgAvatarUser == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_name_user;
            TextView tvNameUser = rootView.findViewById(id);
            if (tvNameUser == null) {
                break missingId;
            }

            id = R.id.tv_send_time;
            TextView tvSendTime = rootView.findViewById(id);
            if (tvSendTime == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; a root of another type throws
            // ClassCastException even after every child was found.
            return new ItemChatMessageHistoryBinding((ConstraintLayout) rootView, imgAvatarFrameUser,
                    imgAvatarUser, tvContent, tvNameUser, tvSendTime);
        }
        // getResourceName turns the numeric id into package:type/entry text, for example one
        // ending in id/tv_name_user when that view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
