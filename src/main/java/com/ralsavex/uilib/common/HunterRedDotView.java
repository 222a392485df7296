/*
 * Draws a red badge in one of three styles: a small fixed dot, a larger fixed dot, or a pill that
 * holds text. The style comes from the type attribute or from setType. applyStyle turns the style
 * into background, text, padding and font settings, and onMeasure turns it into a size. initView
 * reads the pixel heights once, and both applyStyle and onMeasure use them, so initView has to run
 * before either of them.
 */
package com.ralsavex.uilib.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.res.strings.ColorResources;
import app.res.strings.Dimen;
import app.base.uilib.res.FileDownloader;
import app.base.uilib.res.StyleableAttrs;
import app.base.util.ContextResources;
import app.base.util.ServiceRegistry;

/**
 * Description 狩猎场的红点view ，与{@link ZZRedDotView} 功能相近
 * <p>
 * 其中紧凑型红点需要手动 设置width,因为width与文字有关
 */
public class HunterRedDotView extends ZZTextView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Selects both the background drawable and the measured size. It stays SMALL until an
     * attribute or setType changes it.
     */
    public TYPE type = TYPE.SMALL;

    /**
     * Pixel sizes resolved from dimension resources in initView. The small and big heights are
     * used for both width and height; the character height is used for the height and the minimum
     * width.
     */
    public int smallHeight;
    public int bigHeight;
    public int characterHeight;
    /**
     * Left and right padding: 4dp converted to pixels.
     */
    public int horizontalPadding;

    public enum TYPE {
        /**
         * Each id is the integer the type attribute must hold to select that style.
         */
        SMALL(0), BIG(1), CHARACTER(2);
        public static ChangeQuickRedirect changeQuickRedirect;
        public int id;

        TYPE(int id) {
            this.id = id;
        }

        /**
         * Searches the constants in order. An id that matches none of them, such as 5, falls back
         * to SMALL instead of failing.
         */
        public static TYPE fromId(int id) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id)}, null, changeQuickRedirect, true, 28984, new Class[]{Integer.TYPE}, TYPE.class);
            if (result.isSupported) {
                return (TYPE) result.result;
            }
            for (TYPE value : TYPE.values()) {
                if (value.id == id) {
                    return value;
                }
            }
            return SMALL;
        }
    }

    public HunterRedDotView(Context context) {
        this(context, null, 0);
    }

    public HunterRedDotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HunterRedDotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // When the call is not redirected, the type is read from XML (default 0, which is SMALL).
        // Then the sizes are loaded and the style is applied, in that order.
        if (!PatchProxy.proxy(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, 28976, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE).isSupported) {
            this.type = TYPE.SMALL;
            if (attrs != null) {
                TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.ZZRedDotView);
                this.type = TYPE.fromId(typedArray.getInt(StyleableAttrs.ZZRedDotView_type, 0));
                // The TypedArray is recycled right after the single value it is needed for.
                typedArray.recycle();
            }
            // Must come before applyStyle, because the CHARACTER branch uses characterHeight as
            // its minimum width.
            initView();
            applyStyle();
        }
    }

    private void initView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28977, new Class[0], Void.TYPE).isSupported) {
            this.smallHeight = (int) ((ContextResources) ServiceRegistry.appInfo).getDimension2(Dimen.small_red_dot_height);
            this.bigHeight = (int) ((ContextResources) ServiceRegistry.appInfo).getDimension2(Dimen.big_red_dot_height);
            this.characterHeight = (int) ((ContextResources) ServiceRegistry.appInfo).getDimension2(Dimen.character_red_dot_height);
            this.horizontalPadding = ServiceRegistry.platformHelper.dp2px(4.0f);
        }
    }

    public final void applyStyle() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28978, new Class[0], Void.TYPE).isSupported) {
            switch (this.type) {
                case SMALL:
                    setBackground(((ContextResources) ServiceRegistry.appInfo).getDrawable2(FileDownloader.bg_red_dot_small_hunter));
                    // The fixed-size dots show no text, so any earlier text is cleared.
                    setText("");
                    break;
                case BIG:
                    setBackground(((ContextResources) ServiceRegistry.appInfo).getDrawable2(FileDownloader.bg_red_dot_big_hunter));
                    setText("");
                    break;
                case CHARACTER:
                    setBackground(((ContextResources) ServiceRegistry.appInfo).getDrawable2(FileDownloader.bg_red_dot_character_hunter));
                    // Text is kept in this style. Setting the minimum width to the height keeps
                    // the badge at least as wide as it is tall.
                    setMinimumWidth(this.characterHeight);
                    break;
            }
            setTextColor(((ContextResources) ServiceRegistry.appInfo).getColor2(ColorResources.white));
            setPadding(this.horizontalPadding, 0, this.horizontalPadding, 0);
            setGravity(Gravity.CENTER);
            setSingleLine();
            // The unit is raw pixels, so the 9dp value is converted up front.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, ServiceRegistry.platformHelper.dp2px(9.0f));
            setTypeface(Typeface.DEFAULT_BOLD);
            // A type change can change the measured size, so a new layout pass is requested.
            requestLayout();
            setIncludeFontPadding(false);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMS;
        int heightMS;
        if (!PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 28979, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            switch (this.type) {
                case SMALL:
                    // Both dimensions are forced to the same value regardless of the parent's
                    // specs, so the dot is square.
                    widthMS = View.MeasureSpec.makeMeasureSpec(this.smallHeight, View.MeasureSpec.EXACTLY);
                    heightMS = View.MeasureSpec.makeMeasureSpec(this.smallHeight, View.MeasureSpec.EXACTLY);
                    break;
                case BIG:
                    widthMS = View.MeasureSpec.makeMeasureSpec(this.bigHeight, View.MeasureSpec.EXACTLY);
                    heightMS = View.MeasureSpec.makeMeasureSpec(this.bigHeight, View.MeasureSpec.EXACTLY);
                    break;
                case CHARACTER:
                    // The width is unspecified, so it comes from the text plus padding, bounded
                    // below by the minimum width.
                    widthMS = View.MeasureSpec.makeMeasureSpec(this.characterHeight, View.MeasureSpec.UNSPECIFIED);
                    // Only the height is fixed. For example, with the text "99" the width grows to
                    // the width of the text plus 8dp of padding.
                    heightMS = View.MeasureSpec.makeMeasureSpec(this.characterHeight, View.MeasureSpec.EXACTLY);
                    break;
                // Falls back to the SMALL size.
                default:
                    widthMS = View.MeasureSpec.makeMeasureSpec(this.smallHeight, View.MeasureSpec.EXACTLY);
                    heightMS = View.MeasureSpec.makeMeasureSpec(this.smallHeight, View.MeasureSpec.EXACTLY);
                    break;
            }
            // The parent's specs are discarded; only the specs derived from the type reach
            // TextView's measuring.
            super.onMeasure(widthMS, heightMS);
        }
    }

    @Override
    public void setTextSize(float size) {
        if (!PatchProxy.proxy(new Object[]{new Float(size)}, this, changeQuickRedirect, false, 28981, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            // The requested size is ignored: each non-redirected call sets 9dp converted to
            // pixels, the same size applyStyle uses.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, ServiceRegistry.platformHelper.dp2px(9.0f));
        }
    }

    public void setType(TYPE type2) {
        if (!PatchProxy.proxy(new Object[]{type2}, this, changeQuickRedirect, false, 28980, new Class[]{TYPE.class}, Void.TYPE).isSupported) {
            // Restyling right away keeps the background, text and size consistent with the new
            // type.
            this.type = type2;
            applyStyle();
        }
    }
}
