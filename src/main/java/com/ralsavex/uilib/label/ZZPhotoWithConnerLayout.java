/*
 * Relative layout that stacks a photo drawee view with a small corner badge drawee pinned to its
 * bottom-right corner. Every constructor calls initViews. It adds the photo using params built
 * from the XML attributes, or match-parent without them, with fit-centre scaling, then adds the
 * badge at a square default size. setConnerData picks a label from a list at defaultPosition. It
 * sizes the badge to the label's width/height ratio at the default height, loads the label image,
 * and keeps the label in connerInfo. setConnerViewSize rescales the badge from that stored label,
 * so it changes nothing until a label has been set.
 */
package com.ralsavex.uilib.label;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.ralsavex.storagelibrary.dao.LabInfo;
import com.ralsavex.uilib.common.ZZRelativeLayout;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

import app.service.adapter.ServiceRegistry;
import app.core.ui.image.ImageLoader;
import app.lab.LabInfoValidator;

import java.util.List;

/**
 * 角标控件
 */
@Deprecated
public class ZZPhotoWithConnerLayout extends ZZRelativeLayout {
    public ZZSimpleDraweeView photoView;
    public ZZSimpleDraweeView connerView;
    public static final int DEFAULT_CONNER_SIZE;
    public int connerViewDefaultSize = DEFAULT_CONNER_SIZE;
    /**
     * Index handed to LabInfoValidator when choosing which label in the list supplies the badge.
     */
    public int defaultPosition = 1;
    public LabInfo connerInfo;

    static {
        ServiceRegistry.getNetworkService().dpToPx(12.0F);
        DEFAULT_CONNER_SIZE = ServiceRegistry.getNetworkService().dpToPx(15.0F);
    }

    /**
     * Builds the layout in code without XML attributes.
     */
    public ZZPhotoWithConnerLayout(Context context) {
        super(context);
        initViews(context, null, 0);
    }

    public ZZPhotoWithConnerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    public ZZPhotoWithConnerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr);
    }

    public final void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        // The photo view receives the same attributes and default style as this layout.
        photoView = new ZZSimpleDraweeView(context, attrs, defStyleAttr);
        ViewCompat.setLayerType(photoView, ViewCompat.LAYER_TYPE_SOFTWARE, null);
        GenericDraweeHierarchy hierarchy = null;
        if (photoView.getParent() == null) {
            // The params come from this layout's own XML attributes, so the photo takes the
            // declared size; without attributes it fills the layout. Margins are cleared so the
            // outer margins are not applied a second time inside.
            RelativeLayout.LayoutParams lp = attrs != null ? generateLayoutParams(attrs)
                    : new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            lp.setMargins(0, 0, 0, 0);
            addView(photoView, lp);
            // Reuses the view's hierarchy when it has one, otherwise installs a default one so the
            // scale type below has a target.
            if (photoView.getHierarchy() != null) {
                hierarchy = photoView.getHierarchy();
            } else {
                hierarchy = new GenericDraweeHierarchyBuilder(getResources()).build();
                photoView.setHierarchy(hierarchy);
            }
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            photoView.setVisibility(VISIBLE);
        }

        // 角标
        connerView = new ZZSimpleDraweeView(context);
        // Keeps any existing params object but forces the default square size either way.
        RelativeLayout.LayoutParams lp = (LayoutParams) connerView.getLayoutParams();
        if (lp == null) {
            lp = new RelativeLayout.LayoutParams(connerViewDefaultSize, connerViewDefaultSize);
            connerView.setLayoutParams(lp);
        } else {
            lp.width = lp.height = connerViewDefaultSize;
        }
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Added after the photo, so RelativeLayout draws the badge on top of it.
        addView(connerView);
    }

    /**
     * 设置角标的数据
     */
    private void setConnerData(List<LabInfo> data) {
        // When no valid label is found, the badge is hidden with GONE and connerInfo is cleared,
        // which also disables setConnerViewSize.
        LabInfo validLab = LabInfoValidator.findValidLightWeightLabel(data, defaultPosition);
        if (validLab != null) {
            connerInfo = validLab;
            ViewGroup.LayoutParams lp = connerView.getLayoutParams();
            lp.height = connerViewDefaultSize;
            // Example: label 60x20 with a default size of 45 gives ratio 3.0 and width 135. A zero
            // height leaves the previous width unchanged.
            if (validLab.getHeight() > 0) {
                float scaleY = 1.0f * validLab.getWidth() / validLab.getHeight();
                lp.width = (int) (connerViewDefaultSize * scaleY);
            }
            ImageLoader.setImageUrl(connerView, validLab.getLabelImage());
            connerView.setVisibility(VISIBLE);
        } else {
            connerInfo = null;
            connerView.setVisibility(GONE);
        }
    }


    /**
     * 设置角标的大小
     */
    public void setConnerViewSize(int height) {
        if (connerView == null || connerView.getLayoutParams() == null) {
            return;
        }
        ViewGroup.LayoutParams lp = connerView.getLayoutParams();
        if (connerInfo == null) {
            return;
        }
        int lightweightLabelWidth = connerInfo.getWidth();
        int lightweightLabelHeight = connerInfo.getHeight();
        // A zero height would make the ratio infinite or NaN, so the size is left unchanged.
        if (lightweightLabelHeight == 0) {
            return;
        }
        // Example: label 40x20 and height 30 give ratio 2.0 and width 60.
        float ratio = 1.0f * lightweightLabelWidth / lightweightLabelHeight;
        lp.height = height;
        lp.width = (int) (ratio * lp.height);
        // Re-setting the params makes the new size take effect on the next layout pass.
        connerView.setLayoutParams(lp);
    }


    public int getmDefaultPosition() {
        return this.defaultPosition;
    }

    public void setmDefaultPosition(int mDefaultPosition) {
        this.defaultPosition = mDefaultPosition;
    }

    public ZZSimpleDraweeView getmPhotoView() {
        return photoView;
    }

    public ZZSimpleDraweeView getmConnerView() {
        return connerView;
    }

    public int getConnerViewDefaultSize() {
        return connerViewDefaultSize;
    }

}
