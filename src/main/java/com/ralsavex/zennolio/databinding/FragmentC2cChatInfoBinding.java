package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.ralsavex.zennolio.R;

/** Binding for R.layout.fragment_c2c_chat_info. */
public final class FragmentC2cChatInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutActionBlack;

    @NonNull
    public final LinearLayout layoutActionNotRemind;

    @NonNull
    public final SwitchButton svBlack;

    @NonNull
    public final SwitchButton svNotRemind;

    private FragmentC2cChatInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutActionBlack, @NonNull LinearLayout layoutActionNotRemind, @NonNull SwitchButton svBlack, @NonNull SwitchButton svNotRemind) {
        this.rootView = rootView;
        this.layoutActionBlack = layoutActionBlack;
        this.layoutActionNotRemind = layoutActionNotRemind;
        this.svBlack = svBlack;
        this.svNotRemind = svNotRemind;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentC2cChatInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentC2cChatInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_c2c_chat_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentC2cChatInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_action_black;
            LinearLayout layoutActionBlack = rootView.findViewById(id);
            if (layoutActionBlack == null) {
                break missingId;
            }
            id = R.id.layout_action_not_remind;
            LinearLayout layoutActionNotRemind = rootView.findViewById(id);
            if (layoutActionNotRemind == null) {
                break missingId;
            }
            id = R.id.sv_black;
            SwitchButton svBlack = rootView.findViewById(id);
            if (svBlack == null) {
                break missingId;
            }
            id = R.id.sv_not_remind;
            SwitchButton svNotRemind = rootView.findViewById(id);
            if (svNotRemind == null) {
                break missingId;
            }
            return new FragmentC2cChatInfoBinding((LinearLayout) rootView, layoutActionBlack, layoutActionNotRemind, svBlack, svNotRemind);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
