/*
 * Badge text view shown in one of three styles chosen by TYPE: SMALL and BIG are measured as
 * fixed-size squares with no text, while CHARACTER has a fixed height and a width that follows its
 * text. The style comes from the layout's type attribute or from setType. Construction reads the
 * pixel sizes in getConfig before applyStyle uses them, and onMeasure replaces the parent's specs
 * with sizes taken from those fields. applyStyle makes the text white, centered, single-line and
 * 9dp, and setTextSize(float) ignores its argument so that size holds.
 */
package com.ralsavex.uilib.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.base.util.ContextResources;
import lib.common.base.util.impl.UtilProvider;
import app.res4.Dimens;
import lib.common.ui.res.Drawables;
import lib.common.ui.res.Styleable;

public class ZZRedDotView extends ZZTextView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The id values are the integers read from the ZZRedDotView_type attribute.
     */
    public enum TYPE {

        SMALL(0), BIG(1), CHARACTER(2);

        public static ChangeQuickRedirect changeQuickRedirect;
        public int id;

        TYPE(int id) {
            this.id = id;
        }

        /**
         * Linear scan over values(); an id with no match, such as 5, falls back to SMALL rather
         * than returning null.
         */
        public static TYPE fromId(int id) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(id)}, null, changeQuickRedirect, true, 29169, new Class[]{Integer.TYPE}, TYPE.class);
            if (proxyResult.isSupported) {
                return (TYPE) proxyResult.result;
            }
            TYPE[] types = TYPE.values();
            int length = types.length;
            for (int i = 0; i < length; i++) {
                if (types[i].id == id) return types[i];
            }
            return SMALL;
        }

    }

    public TYPE type = TYPE.SMALL;
    /**
     * 小红点高度
     */
    public int smallHeight;
    /**
     * Side length in pixels of the BIG square, read in getConfig.
     */
    public int bigHeight;
    /**
     * Fixed height of the CHARACTER style, also used as its minimum width.
     */
    public int characterHeight;
    /**
     * Horizontal padding, 5dp in pixels, applied on both sides in applyStyle.
     */
    public int padding;

    public ZZRedDotView(Context context) {
        this(context, null);
    }

    public ZZRedDotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZZRedDotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        if (PatchProxy.proxy(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, 29161, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Without attributes, as from the one-argument constructor, type keeps its SMALL default;
        // a missing type attribute reads as 0, which is also SMALL.
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, Styleable.ZZRedDotView);
            type = TYPE.fromId(attributes.getInt(Styleable.ZZRedDotView_type, 0));
            attributes.recycle();
        }

        // Must run before applyStyle, which reads characterHeight and padding.
        getConfig();

        applyStyle();
    }

    private void getConfig() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29162, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ContextResources resourceUtil = (ContextResources) UtilProvider.resourceUtil;
        smallHeight = (int) resourceUtil.getDimension2(Dimens.small_red_dot_height);
        bigHeight = (int) resourceUtil.getDimension2(Dimens.big_red_dot_height);
        characterHeight = (int) resourceUtil.getDimension2(Dimens.character_red_dot_height);
        padding = UtilProvider.dimenUtil.dp2px(5.0F);
    }

    public final void applyStyle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29163, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // SMALL and BIG clear the text, so text set earlier is discarded when switching to either;
        // CHARACTER keeps whatever text is set.
        switch (type) {
            case SMALL:
                setBackground(((ContextResources) UtilProvider.resourceUtil).getDrawable2(Drawables.bg_red_dot_small));
                setText("");
                break;
            case BIG:
                setBackground(((ContextResources) UtilProvider.resourceUtil).getDrawable2(Drawables.bg_red_dot_big));
                setText("");
                break;
            case CHARACTER:
                setBackground(((ContextResources) UtilProvider.resourceUtil).getDrawable2(Drawables.bg_red_dot_character));
                setMinimumWidth(characterHeight);
                break;
        }
        setTextColor(Color.WHITE);
        setPadding(padding, 0, padding, 0);
        setGravity(Gravity.CENTER);
        setSingleLine();
        // Uses the two-argument overload, which this class does not override, so the size is set
        // directly in pixels.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, UtilProvider.dimenUtil.dp2px(9.0F));
        // Requests a new layout so onMeasure applies the sizes of the new type.
        requestLayout();
        setIncludeFontPadding(false);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 29164, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Incoming specs are discarded: SMALL and BIG are measured exactly smallHeight or
        // bigHeight square, while CHARACTER fixes the height and leaves the width UNSPECIFIED so
        // the text and the minimum width decide it.
        switch (type) {
            case SMALL:
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(smallHeight, MeasureSpec.EXACTLY);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(smallHeight, MeasureSpec.EXACTLY);
                break;
            case BIG:
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(bigHeight, MeasureSpec.EXACTLY);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(bigHeight, MeasureSpec.EXACTLY);
                break;
            case CHARACTER:
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(characterHeight, MeasureSpec.UNSPECIFIED);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(characterHeight, MeasureSpec.EXACTLY);
                break;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    public void setTextSize(float size) {
        if (PatchProxy.proxy(new Object[]{new Float(size)}, this, changeQuickRedirect, false, 29166, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The size argument is ignored; every call sets 9dp converted to pixels, keeping the badge
        // text size fixed.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, UtilProvider.dimenUtil.dp2px(9.0F));
    }

    /**
     * Re-applies the full style after storing the type, so background, text clearing and layout
     * follow the new type.
     */
    public void setType(TYPE type) {

        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 29165, new Class[]{TYPE.class}, Void.TYPE).isSupported) {
            return;
        }
        this.type = type;
        applyStyle();
    }

}
