/*
 * Shows a horizontal row of label images whose total width is fitted to the width the row gets at
 * layout. setLabels stores the filtered labels, sets how many may show, clears layoutDone and asks
 * for layout. The first onLayout with a positive measured width then adds any missing image views,
 * sizes each one from its label's aspect ratio and hides those that do not fit. It posts a
 * requestLayout so the changed views are laid out again. Every method first hands its arguments to
 * PatchProxy.proxy and returns early when that result reports isSupported.
 */
package com.ralsavex.uilib.label;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.ralsavex.storagelibrary.dao.LabInfo;
import com.ralsavex.uilib.common.ZZLinearLayout;
import com.ralsavex.uilib.common.ZZTextView;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

import app.service.adapter.ServiceRegistry;
import app.core.ui.image.LabelImageHelper;
import app.lab.ColorRes2;
import app.lab.DimenRes2;
import app.lab.LabInfoValidator;

import java.util.List;

@Deprecated
public class ZZLabelsLinearLayout extends ZZLinearLayout {

    /**
     * Shared hook passed to every PatchProxy.proxy call in the class. Whenever a call reports
     * isSupported, the method skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 标签集合
     */
    public List<LabInfo> labels;
    /**
     * 标签个数
     */
    public int labelCount;
    /**
     * 标签文字内容
     */
    public String labelText = "";
    /**
     * 标签间隙
     */
    public int labelGap = getResources().getDimensionPixelSize(DimenRes2.labels_gap);
    /**
     * 文字大小
     */
    public float textSize = 14.0f;
    /**
     * 文字颜色
     */
    public int textColor = ServiceRegistry.getBaseService().getColor(ColorRes2.zzBlackColorForText);
    /**
     * 标签位置
     */
    public int position = 0;
    /**
     * 是否已测量
     */
    public boolean layoutDone;
    public Paint paint = new Paint();

    /**
     * Posted from onLayout rather than calling requestLayout directly, so the new layout request
     * runs after the current layout pass has finished.
     */
    public Runnable layoutRunnable = new Runnable() {
        public static ChangeQuickRedirect changeQuickRedirect;
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            // If the redirect handles the call, sufRunMethod must still run before returning, to
            // match the preRunMethod call above.
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30362, new Class[0], Void.TYPE).isSupported) {
                NBSRunnableInstrumentation.sufRunMethod(this);
                return;
            }
            requestLayout();
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    };

    public ZZLabelsLinearLayout(Context context) {
        this(context, null);
    }

    public ZZLabelsLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Images are laid out side by side and centred on the vertical axis, which the width sums
        // below rely on.
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * 设置标签数据（只保留有效且位置匹配的标签）
     *
     * @param labelsData list集合
     */
    public void setLabels(List<LabInfo> labelsData) {
        if (PatchProxy.proxy(new Object[]{labelsData}, this, changeQuickRedirect, false, 30346, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passing 0 as the count means every label that survives validation may be shown.
        setLabels(0, labelsData);
    }

    /**
     * 设置标签数据（只保留有效且位置匹配的标签）
     *
     * @param labelsData list集合
     */
    private void setLabels(int type, List<LabInfo> labelsData) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), labelsData}, this, changeQuickRedirect, false, 30347, new Class[]{Integer.TYPE, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The current position is applied once to filter the list and then reset to 0, so it
        // affects only the next call.
        this.labels = LabInfoValidator.validate(labelsData, this.position);
        this.position = 0;
        this.labelCount = type;
        // A count of 0 becomes the list size, and a larger count is capped to it. For example, a
        // count of 5 with 3 valid labels gives 3.
        if (this.labelCount == 0) {
            this.labelCount = ServiceRegistry.getEventService().getSize(this.labels);
        } else if (this.labelCount > ServiceRegistry.getEventService().getSize(this.labels)) {
            this.labelCount = ServiceRegistry.getEventService().getSize(this.labels);
        }
        // Clearing layoutDone lets the next onLayout rebuild and refit the images for the new
        // data.
        this.layoutDone = false;
        requestLayout();
    }

    /**
     * 设置labels依据
     *
     * @param width 可用于显示标签的宽度
     */
    private void setLabelsData(int width) {
        if (PatchProxy.proxy(new Object[]{new Integer(width)}, this, changeQuickRedirect, false, 30356, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        int totalWidth = 0;
        int tvNum = 0;
        // tvNum counts the text views seen so far, so that image i maps to label i - tvNum even
        // when text views sit before it.
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (childView instanceof ZZTextView) {
                tvNum++;
            }

            if (childView instanceof SimpleDraweeView) {
                // Each image is hidden first, so an image with no matching label stays hidden when
                // the loop continues.
                childView.setVisibility(View.GONE);

                if (ServiceRegistry.getEventService().getSize(labels) == 0) {
                    continue;
                }
                int index = i - tvNum;
                if (index >= labelCount || labels.size() <= index || index < 0) {
                    childView.setVisibility(View.GONE);
                    continue;
                }
                LabInfo labInfo = labels.get(index);
                if (labInfo == null || labInfo.getWidth() == null || labInfo.getHeight() == null) {
                    childView.setVisibility(View.GONE);
                    continue;
                }

                float imageRatio = 0;
                if (labInfo.getHeight() > 0) {
                    // Image height is fixed at 15 dp, so width is ratio times 15. A 30 by 15 label
                    // gives 30 dp, and a label with zero height gives width 0.
                    imageRatio = (Float.valueOf(labInfo.getWidth())) / (Float.valueOf(labInfo.getHeight())) * 15;
                }
                int imageWidth = ServiceRegistry.getNetworkService().dpToPx(imageRatio);

                LinearLayout.LayoutParams childViewLp = (LinearLayout.LayoutParams) childView.getLayoutParams();
                // The layout params object is changed in place. It takes effect at the next layout
                // pass, which layoutRunnable requests.
                if (childViewLp.width != imageWidth) {
                    childViewLp.width = imageWidth;
                }

                LabelImageHelper.display((SimpleDraweeView) childView, labInfo.getLabelImage());
                // The running total includes this image and its gap. An image is shown only while
                // the total still fits within width, so the images after the first one that
                // overflows are hidden too.
                totalWidth += ServiceRegistry.getNetworkService().dpToPx(imageRatio) + labelGap;

                if (width >= totalWidth) {
                    childView.setVisibility(View.VISIBLE);
                } else {
                    childView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 根据数量添加对应个数的图片
     */
    public final void addLabelViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30355, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int totalCount = getChildCount();
        // getChildCount counts every child, not only images, so no views are added once the row
        // already has labelCount children of any kind.
        if (labels == null || totalCount >= labelCount) {
            return;
        }

        int height = ServiceRegistry.getNetworkService().dpToPx(15);
        for (int i = 0; i < labelCount - totalCount; i++) {
            SimpleDraweeView simpleDraweeView = new ZZSimpleDraweeView(getContext());
            // Width starts at 0 and is set per label in setLabelsData. Height is 15 dp to match
            // the ratio used there. The right margin uses the labelGap value at the time the view
            // is created.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, height);
            layoutParams.setMargins(0, 0, labelGap, 0);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            simpleDraweeView.setLayoutParams(layoutParams);

            GenericDraweeHierarchy hierarchy = null;
            if (simpleDraweeView.getHierarchy() != null) {
                hierarchy = simpleDraweeView.getHierarchy();
            } else {
                hierarchy = new GenericDraweeHierarchyBuilder(getResources()).build();
                simpleDraweeView.setHierarchy(hierarchy);
            }
            // FIT_CENTER keeps the whole image inside the box computed from the label's ratio.
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            addView(simpleDraweeView);
        }
    }

    /**
     * 设置文字布局参数（目前为空实现）
     */
    public final void setLabelText(String text, int visibilityWidth) {
        // Only the patch check runs here; no text view is sized.
        if (PatchProxy.proxy(new Object[]{text, new Integer(visibilityWidth)}, this, changeQuickRedirect, false, 30360, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
        }
    }

    /**
     * 计算标签整体的大小
     */
    public final int measureLabels(int labelCount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(labelCount)}, this, changeQuickRedirect, false, 30361, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        float totalWidth = 0;
        // If labelCount is greater than the list size, or the list is null, the loop is skipped
        // and the result is dpToPx(0).
        if (labels != null && labelCount <= labels.size()) {
            for (int i = 0; i < labelCount; i++) {
                LabInfo labInfo = labels.get(i);
                if (labInfo == null || labInfo.getWidth() == null || labInfo.getHeight() == null) {
                    continue;
                }

                float imageRatio = 0;
                if (labInfo.getHeight() > 0) {
                    imageRatio = (Float.valueOf(labInfo.getWidth())) / (Float.valueOf(labInfo.getHeight())) * 15;
                }
                // The sum stays in dp, so labelGap, which came from getDimensionPixelSize, is
                // turned from px into dp before it is added. The sum is converted to px at the end.
                totalWidth += imageRatio + labelGap / getResources().getDisplayMetrics().density;
            }
        }

        // For example, labels of 30 by 15 and 45 by 15 with a 4 dp gap sum to 30 + 4 + 45 + 4 = 83
        // dp before conversion.
        return ServiceRegistry.getNetworkService().dpToPx(totalWidth);
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, 30358, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onLayout(changed, l, t, r, b);

        // layoutDone makes the fitting run once per setLabels call. It is set before the patch
        // checks below, so an early return still marks the layout as done.
        if (getMeasuredWidth() > 0 && !layoutDone) {
            layoutDone = true;
            int width = getMeasuredWidth();

            // With no text, the images get the whole measured width. Otherwise they share it with
            // the text.
            if (ServiceRegistry.getRouteService().isEmpty(labelText, false)) {
                labelText = "";
                setLabelText(labelText, 0);
                if (PatchProxy.proxy(new Object[]{new Integer(width)}, this, changeQuickRedirect, false, 30354, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (getContext() == null) {
                    return;
                }
                addLabelViews();
                setLabelsData(width);
                // addLabelViews and setLabelsData change children and their params inside
                // onLayout, so a second layout pass is requested.
                post(layoutRunnable);
            } else {
                if (PatchProxy.proxy(new Object[]{new Integer(width)}, this, changeQuickRedirect, false, 30359, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (getContext() == null) {
                    return;
                }
                if (labelText == null) {
                    labelText = "";
                }

                // 计算标签总宽度，并进行标签的隐藏调整。
                int realLabelWidth = measureLabels(labelCount);
                // Labels are dropped from the end one at a time until their measured total fits
                // within width.
                while (width < realLabelWidth) {
                    if (ServiceRegistry.getEventService().getSize(labels) > 0) {
                        labelCount--;
                        realLabelWidth = measureLabels(labelCount);
                    }
                }

                // 重新计算正常可用的宽度
                int usableWidth = width - measureLabels(labelCount);
                // The space left for the text is the width minus the images and a further 6 dp.
                usableWidth = usableWidth - ServiceRegistry.getNetworkService().dpToPx(6);

                int textWidth = 0;
                if (paint != null && labelText != null) {
                    paint.setTextSize(textSize);
                    textWidth = ServiceRegistry.getNetworkService().dpToPx(paint.measureText(labelText));
                }
                // Text narrower than the space gets WRAP_CONTENT. Otherwise it is limited to
                // usableWidth in pixels.
                if (textWidth < usableWidth) {
                    setLabelText(labelText, LayoutParams.WRAP_CONTENT);
                } else {
                    setLabelText(labelText, usableWidth);  //在代码中设置的宽度一定要是px，使用dp单位会自动转换px，影响显示
                }
                addLabelViews();
                // Images are fitted into realLabelWidth, the width already reduced to fit, not the
                // full row width.
                setLabelsData(realLabelWidth);
                post(layoutRunnable);
            }
        }
    }

    /**
     * 设置标签右边间隔距离
     *
     * @param labelNum 右边间隔距离
     */
    public void setMarignRight(int labelNum) {
        // The value is in pixels and replaces the dimension resource. Existing image views keep
        // their old margin, but later width sums use the new gap.
        labelGap = labelNum;
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30357, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
        // Removes a pending layoutRunnable so it does not request layout after the view has left
        // the window.
        removeCallbacks(layoutRunnable);
    }

}
