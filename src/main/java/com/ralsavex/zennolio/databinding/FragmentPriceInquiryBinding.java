/*
 * Wraps the fragment_price_inquiry layout, holding 21 child views plus the ConstraintLayout root:
 * ASR controls and their animation views, two constraint Groups, action entries, a warning row and
 * several text fields. A caller gets an instance from inflate, which builds the tree and forwards
 * the root to bind, or calls bind on a tree it already has. bind walks the ids one by one in a
 * fixed order and builds the holder only when every view is present. Otherwise it throws, naming
 * the first missing id. Every method first routes through PatchProxy.proxy and returns the proxy's
 * value whenever isSupported is true.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.asr.view.ASRGestureView;
import com.ralsavex.zennolio.common.view.GradientTextView;

/**
 * 问价界面
 */
public final class FragmentPriceInquiryBinding implements ViewBinding {
    /**
     * Redirect argument shared by the four proxied methods. getRoot passes the instance as
     * receiver, while both inflate overloads and bind pass null.
     */
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgActionAsr;

    @NonNull
    public final ImageView imgAnimAsrRecognizing;

    @NonNull
    public final ImageView imgAvatar;

    @NonNull
    public final ImageView imgBgTop;

    @NonNull
    public final ImageView imgWarning;

    @NonNull
    public final LinearLayout layoutActionAsr;

    /**
     * Declared as a TextView despite its layout_ prefix. The typed lookup in bind casts to
     * TextView, so the element with this id must be a TextView or a subclass.
     */
    @NonNull
    public final TextView layoutActionImeiOcr;

    @NonNull
    public final TextView layoutActionImeiScan;

    @NonNull
    public final TextView layoutActionModel;

    @NonNull
    public final FrameLayout layoutAnimAsrSearching;

    @NonNull
    public final ASRGestureView layoutGestureAsr;

    /**
     * Constraint Group helpers are not containers: setting a Group's visibility applies to the
     * views it references in the layout.
     */
    @NonNull
    public final Group layoutGroupAsrRecognizing;

    @NonNull
    public final Group layoutGroupAsrSearching;

    /**
     * Typed as plain View, so an element of any type with this id passes the lookup.
     */
    @NonNull
    public final View layoutPlaceholderTitleBar;

    @NonNull
    public final TextView layoutTipsAsrRecognizing;

    @NonNull
    public final LinearLayout layoutWarning;

    @NonNull
    public final TextView tvActionAsr;

    @NonNull
    public final TextView tvAsrContent;

    /**
     * Uses the app's GradientTextView type, so the element carrying tv_state must be that class
     * for the typed lookup to succeed.
     */
    @NonNull
    public final GradientTextView tvState;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvWarning;

    /**
     * Receives the 21 children in the same order bind finds them. Several parameters share a type,
     * so a swapped argument or assignment would still compile and would silently bind the wrong
     * view.
     */
    private FragmentPriceInquiryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgActionAsr,
                                        @NonNull ImageView imgAnimAsrRecognizing, @NonNull ImageView imgAvatar,
                                        @NonNull ImageView imgBgTop, @NonNull ImageView imgWarning,
                                        @NonNull LinearLayout layoutActionAsr, @NonNull TextView layoutActionImeiOcr,
                                        @NonNull TextView layoutActionImeiScan, @NonNull TextView layoutActionModel,
                                        @NonNull FrameLayout layoutAnimAsrSearching,
                                        @NonNull ASRGestureView layoutGestureAsr,
                                        @NonNull Group layoutGroupAsrRecognizing,
                                        @NonNull Group layoutGroupAsrSearching,
                                        @NonNull View layoutPlaceholderTitleBar,
                                        @NonNull TextView layoutTipsAsrRecognizing,
                                        @NonNull LinearLayout layoutWarning, @NonNull TextView tvActionAsr,
                                        @NonNull TextView tvAsrContent, @NonNull GradientTextView tvState,
                                        @NonNull TextView tvTips, @NonNull TextView tvWarning) {
        this.rootView = rootView;
        this.imgActionAsr = imgActionAsr;
        this.imgAnimAsrRecognizing = imgAnimAsrRecognizing;
        this.imgAvatar = imgAvatar;
        this.imgBgTop = imgBgTop;
        this.imgWarning = imgWarning;
        this.layoutActionAsr = layoutActionAsr;
        this.layoutActionImeiOcr = layoutActionImeiOcr;
        this.layoutActionImeiScan = layoutActionImeiScan;
        this.layoutActionModel = layoutActionModel;
        this.layoutAnimAsrSearching = layoutAnimAsrSearching;
        this.layoutGestureAsr = layoutGestureAsr;
        this.layoutGroupAsrRecognizing = layoutGroupAsrRecognizing;
        this.layoutGroupAsrSearching = layoutGroupAsrSearching;
        this.layoutPlaceholderTitleBar = layoutPlaceholderTitleBar;
        this.layoutTipsAsrRecognizing = layoutTipsAsrRecognizing;
        this.layoutWarning = layoutWarning;
        this.tvActionAsr = tvActionAsr;
        this.tvAsrContent = tvAsrContent;
        this.tvState = tvState;
        this.tvTips = tvTips;
        this.tvWarning = tvWarning;
    }

    /**
     * Returns the root that bind received; the proxied path casts its result to ConstraintLayout
     * the same way.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        com.meituan.robust.PatchProxyResult result15272 = com.meituan.robust.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15272, new Class[0], View.class);
        if (result15272.isSupported) {
            return (ConstraintLayout)result15272.result;
        }
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false): the root is built without a container and is
     * not attached anywhere.
     */
    @NonNull
    public static FragmentPriceInquiryBinding inflate(@NonNull LayoutInflater inflater) {
        com.meituan.robust.PatchProxyResult result15269 = com.meituan.robust.PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15269, new Class[]{LayoutInflater.class}, FragmentPriceInquiryBinding.class);
        if (result15269.isSupported) {
            return (FragmentPriceInquiryBinding)result15269.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPriceInquiryBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent goes into the argument array as a Byte of 1 or 0, while the matching type
        // entry is Boolean.TYPE.
        com.meituan.robust.PatchProxyResult result15270 = com.meituan.robust.PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15270, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentPriceInquiryBinding.class);
        if (result15270.isSupported) {
            return (FragmentPriceInquiryBinding)result15270.result;
        }
        // Passing parent with attachToRoot false lets the inflater create layout params from the
        // parent without adding the view yet.
        View root = inflater.inflate(R.layout.fragment_price_inquiry, parent, false);
        // Attaching by hand keeps bind working on the inflated root itself. This needs a non-null
        // parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a root inflated elsewhere too, as long as it is a ConstraintLayout and contains all
     * 21 ids; findViewById searches the root and its descendants.
     */
    @NonNull
    public static FragmentPriceInquiryBinding bind(@NonNull View rootView) {
        com.meituan.robust.PatchProxyResult result15271 = com.meituan.robust.PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15271, new Class[]{View.class}, FragmentPriceInquiryBinding.class);
        if (result15271.isSupported) {
            return (FragmentPriceInquiryBinding)result15271.result;
        }
        int id;
        // A labeled block gives failures a single exit. Each step writes its id first, so a break
        // leaves id at the missing view, and later ids are never looked up.
        missingId: {
            id = R.id.img_action_asr;
            ImageView imgActionAsr = rootView.findViewById(id);
            if (imgActionAsr == null) {
                break missingId;
            }

            id = R.id.img_anim_asr_recognizing;
            ImageView imgAnimAsrRecognizing = rootView.findViewById(id);
            if (imgAnimAsrRecognizing == null) {
                break missingId;
            }

            id = R.id.img_avatar;
            ImageView imgAvatar = rootView.findViewById(id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.img_bg_top;
            ImageView imgBgTop = rootView.findViewById(id);
            if (imgBgTop == null) {
                break missingId;
            }

            id = R.id.img_warning;
            ImageView imgWarning = rootView.findViewById(id);
            if (imgWarning == null) {
                break missingId;
            }

            id = R.id.layout_action_asr;
            LinearLayout layoutActionAsr = rootView.findViewById(id);
            if (layoutActionAsr == null) {
                break missingId;
            }

            id = R.id.layout_action_imei_ocr;
            TextView layoutActionImeiOcr = rootView.findViewById(id);
            if (layoutActionImeiOcr == null) {
                break missingId;
            }

            id = R.id.layout_action_imei_scan;
            TextView layoutActionImeiScan = rootView.findViewById(id);
            if (layoutActionImeiScan == null) {
                break missingId;
            }

            id = R.id.layout_action_model;
            TextView layoutActionModel = rootView.findViewById(id);
            if (layoutActionModel == null) {
                break missingId;
            }

            id = R.id.layout_anim_asr_searching;
            FrameLayout layoutAnimAsrSearching = rootView.findViewById(id);
            if (layoutAnimAsrSearching == null) {
                break missingId;
            }

            // The custom ASRGestureView is fetched with a typed lookup like the platform views. A
            // null here means the id is absent; a wrong element type would throw
            // ClassCastException at this assignment instead.
            id = R.id.layout_gesture_asr;
            ASRGestureView layoutGestureAsr = rootView.findViewById(id);
            if (layoutGestureAsr == null) {
                break missingId;
            }

            // Groups are found by id like any other view, so they must carry these ids in the
            // layout even though they draw nothing themselves.
            id = R.id.layout_group_asr_recognizing;
            Group layoutGroupAsrRecognizing = rootView.findViewById(id);
            if (layoutGroupAsrRecognizing == null) {
                break missingId;
            }

            id = R.id.layout_group_asr_searching;
            Group layoutGroupAsrSearching = rootView.findViewById(id);
            if (layoutGroupAsrSearching == null) {
                break missingId;
            }

            id = R.id.layout_placeholder_title_bar;
            View layoutPlaceholderTitleBar = rootView.findViewById(id);
            if (layoutPlaceholderTitleBar == null) {
                break missingId;
            }

            id = R.id.layout_tips_asr_recognizing;
            TextView layoutTipsAsrRecognizing = rootView.findViewById(id);
            if (layoutTipsAsrRecognizing == null) {
                break missingId;
            }

            id = R.id.layout_warning;
            LinearLayout layoutWarning = rootView.findViewById(id);
            if (layoutWarning == null) {
                break missingId;
            }

            id = R.id.tv_action_asr;
            TextView tvActionAsr = rootView.findViewById(id);
            if (tvActionAsr == null) {
                break missingId;
            }

            id = R.id.tv_asr_content;
            TextView tvAsrContent = rootView.findViewById(id);
            if (tvAsrContent == null) {
                break missingId;
            }

            id = R.id.tv_state;
            GradientTextView tvState = rootView.findViewById(id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_warning;
            TextView tvWarning = rootView.findViewById(id);
            if (tvWarning == null) {
                break missingId;
            }

            // All 21 lookups have succeeded. The root is cast to ConstraintLayout only now, so a
            // wrong root type shows up as ClassCastException after the id checks rather than
            // before.
            return new FragmentPriceInquiryBinding((ConstraintLayout) rootView, imgActionAsr,
                    imgAnimAsrRecognizing, imgAvatar, imgBgTop, imgWarning, layoutActionAsr,
                    layoutActionImeiOcr, layoutActionImeiScan, layoutActionModel, layoutAnimAsrSearching,
                    layoutGestureAsr, layoutGroupAsrRecognizing, layoutGroupAsrSearching,
                    layoutPlaceholderTitleBar, layoutTipsAsrRecognizing, layoutWarning, tvActionAsr, tvAsrContent,
                    tvState, tvTips, tvWarning);
        }
        // Example: if only tv_tips is missing, the first 19 lookups pass and id is left at
        // R.id.tv_tips. getResourceName turns it into the full name, in package:id/tv_tips form,
        // which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
