/*
 * Shrinks the font of a single-line text view until its text fits the width it has, without going
 * below a minimum size. The constructor reads an optional maxTextLength attribute, fixes a minimum
 * and a target size, and builds a TextFitChecker that measures the current transformed text with a
 * private TextPaint against the shared availableWidth field. resizeText runs from onMeasure, from
 * size or text changes when maxTextLength is positive, and from every setter; it recomputes
 * availableWidth and hands the target size to setTextSizeInner, which applies it directly or
 * binary-searches down toward minTextSize. Each method first asks PatchProxy whether a replacement
 * implementation handles the call and returns at once if so.
 */
package com.ralsavex.uilib.common;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.base.util.ServiceRegistry;
import app.base.ui.res.StyleResources;

public class AutoResizeTextView extends ZZTextView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set last in the constructor; resizeText does nothing while it is false, because textPaint
     * and sizeTester are still null before then.
     */
    public boolean initialized = false;
    /**
     * A copy of the view's paint, so trying sizes during the search never changes the paint the
     * view draws with.
     */
    public TextPaint textPaint;
    public float minTextSize;
    /**
     * The size the text is shown at when it fits, in pixels; the search never goes above it.
     */
    public float targetTextSize;
    /**
     * Width in pixels that compareFit measures against; resizeText writes it just before each fit
     * and the anonymous checker reads it.
     */
    public int availableWidth;
    /**
     * Pixel cap from the maxTextLength attribute or setMaxTextLength; -1 means no cap. Only a
     * positive value lets size and text changes trigger a resize and replaces the measured width.
     */
    public int maxTextLength = -1;
    public TextFitChecker sizeTester;

    public AutoResizeTextView(Context context) {
        this(context, null, android.R.attr.textViewStyle);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray arr = context.obtainStyledAttributes(attrs, StyleResources.AutoResizeTextView, defStyle, 0);
            // getDimension converts the attribute to pixels; when the attribute is absent the
            // default -1 is kept, which leaves the cap off.
            maxTextLength = (int) arr.getDimension(StyleResources.AutoResizeTextView_maxTextLength, -1f);
            arr.recycle();
        }

        // applyDimension with COMPLEX_UNIT_PX returns its value unchanged, so minTextSize is
        // exactly what the converter returns for 1.
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                ServiceRegistry.numberConverter.toInt(1.0f), getResources().getDisplayMetrics());

        targetTextSize = getTextSize();

        // Single-line mode makes the one-line width that compareFit measures the width the text
        // really needs.
        setSingleLine();

        // A style size at or below the minimum would leave nothing to search, so the target falls
        // back to the converter's value for 30.
        if (targetTextSize <= minTextSize) {
            targetTextSize = ServiceRegistry.numberConverter.toInt(30f);
        }

        textPaint = new TextPaint(getPaint());
        textPaint.setTextSize(targetTextSize);
        sizeTester = new TextFitChecker() {
            // Returns -1 when the text at textSize is strictly narrower than availableWidth and 1
            // otherwise, never 0. The text goes through the view's transformation method first, so
            // what is measured is what is drawn; textPaint keeps the last size tried.
            public int compareFit(int textSize) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{textSize}, this, changeQuickRedirect, false, 28874, new Class[]{Integer.TYPE}, Integer.TYPE);
                if (proxy.isSupported) {
                    return (Integer) proxy.result;
                }
                textPaint.setTextSize(textSize);
                String text = getText().toString();
                TransformationMethod method = getTransformationMethod();
                if (method != null) {
                    text = method.getTransformation(getText(), AutoResizeTextView.this)
                            .toString();
                }

                return availableWidth > textPaint.measureText(text) ? -1 : 1;
            }
        };

        initialized = true;
    }

    /**
     * Recomputes the content width and refits the target size. It returns without change before
     * initialization or while the view has no positive content width, so the font keeps its last
     * size until layout gives it room.
     */
    public final void resizeText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28868, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int heightLimit;
        if (!initialized) {
            return;
        }

        availableWidth = getMeasuredWidth() - getPaddingLeft() -
                getPaddingRight();

        if (availableWidth <= 0) {
            return;
        }

        // A positive maxTextLength minus horizontal padding replaces the measured content width;
        // for example 200 with 16 padding on each side gives 168, whatever the measured width is.
        heightLimit = maxTextLength - getPaddingLeft() - getPaddingRight();
        if (heightLimit > 0) {
            availableWidth = heightLimit;
        }

        // The float target is truncated, so a target of 30.7 is tried as 30.
        setTextSizeInner((int) targetTextSize);
    }

    /**
     * Applies size if the text fits at it and otherwise searches between minTextSize and size.
     * Both branches call super.setTextSize, because this class's own setTextSize would overwrite
     * targetTextSize and call resizeText again.
     */
    private void setTextSizeInner(int size) {
        if (PatchProxy.proxy(new Object[]{size}, this, changeQuickRedirect, false, 28869, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (sizeTester.compareFit(size) < 0) {
            // For Spanned text a size above 1 is shown one pixel smaller, so 30 is applied as 29;
            // plain text gets the size as it is.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, (this.getText() instanceof Spanned) && size > 1 ? size - 1 : size);
        } else {
            int lower = (int) minTextSize;
            int higher = size;
            int textSize = lower;
            TextFitChecker sizeTester = this.sizeTester;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(lower), Integer.valueOf(higher), sizeTester}, this, changeQuickRedirect, false, 28870, new Class[]{Integer.TYPE, Integer.TYPE, TextFitChecker.class}, Integer.TYPE);
            if (!proxy.isSupported) {
                // 二分查找能放下的最大字号
                while (lower <= higher) {
                    // Addition binds before >>>, so this is the midpoint of lower and higher,
                    // taken with an unsigned shift.
                    textSize = lower + higher >>> 1;
                    int comp = sizeTester.compareFit(textSize);
                    // Trace with minTextSize 1, size 30 and text that fits up to 20: 15 fits
                    // (lower 16), 23 does not (higher 22), 19 fits (lower 20), 21 does not (higher
                    // 20, textSize 20), 20 fits (lower 21), and the loop ends with 20.
                    if (comp < 0) {
                        int lastLower = lower;
                        lower = textSize + 1;
                        textSize = lastLower;
                    } else {
                        if (comp <= 0) {
                            break;
                        }
                        higher = textSize - 1;
                        // textSize never drops below minTextSize here, so text that is too wide
                        // even at the minimum is shown at the minimum.
                        textSize = Math.max(higher, (int) minTextSize);
                    }
                }
            } else {
                textSize = (Integer) proxy.result;
            }
            // The same one-pixel reduction for Spanned text as in the fitting branch.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, (this.getText() instanceof Spanned) && textSize > 1 ? textSize - 1 : textSize);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 28873, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after super.onMeasure, so getMeasuredWidth already holds the new width.
        this.resizeText();
    }

    @Override
    public void onSizeChanged(int width, int height, int oldwidth, int oldheight) {
        Object[] objects = new Object[]{Integer.valueOf(width), Integer.valueOf(height), Integer.valueOf(oldwidth), Integer.valueOf(oldheight)};
        if (PatchProxy.proxy(objects, this, changeQuickRedirect, false, 28872, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onSizeChanged(width, height, oldwidth, oldheight);
        // Only with a positive cap and a real width change; otherwise onMeasure alone drives
        // resizing.
        if (maxTextLength > 0 && width != oldwidth) {
            this.resizeText();
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int after) {
        Object[] objects = new Object[]{text, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(after)};
        if (PatchProxy.proxy(objects, this, changeQuickRedirect, false, 28871, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onTextChanged(text, start, before, after);
        // Empty text is skipped because there is nothing to fit.
        if (maxTextLength > 0 && !TextUtils.isEmpty(text)) {
            this.resizeText();
        }
    }

    /**
     * Takes size as pixels, unlike TextView's default of sp, and makes it the new target before
     * refitting.
     */
    public void setTextSize(float size) {
        if (PatchProxy.proxy(new Object[]{size}, this, changeQuickRedirect, false, 28864, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.targetTextSize = size;
        this.resizeText();
    }

    public void setTextSize(int unit, float size) {
        Object[] objects = new Object[]{unit, size};
        if (PatchProxy.proxy(objects, this, changeQuickRedirect, false, 28865, new Class[]{Integer.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Context c = this.getContext();
        Resources r;
        // Without a context, the system resources' display metrics convert the unit.
        if (c == null) {
            r = Resources.getSystem();
        } else {
            r = c.getResources();
        }
        // Converts size in the given unit to pixels; for example 14 sp at a scaled density of 2
        // becomes 28.
        this.targetTextSize = TypedValue.applyDimension(unit, size, r.getDisplayMetrics());
        this.resizeText();
    }

    public void setMinTextSize(float minTextSize) {
        if (PatchProxy.proxy(new Object[]{minTextSize}, this, changeQuickRedirect, false, 28866, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A new minimum only moves the lower bound of the search; a target that already fits is
        // still used as it is.
        this.minTextSize = minTextSize;
        this.resizeText();
    }

    public void setMaxTextLength(int maxTextLength) {
        if (PatchProxy.proxy(new Object[]{maxTextLength}, this, changeQuickRedirect, false, 28867, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.maxTextLength = maxTextLength;
        // A positive value also caps the view width in pixels through setMaxWidth; otherwise the
        // width cap is removed.
        this.setMaxWidth(maxTextLength > 0 ? maxTextLength : Integer.MAX_VALUE);
        this.resizeText();
    }

    /**
     * The sign of compareFit says whether the text fits at a size: negative fits, positive is too
     * wide, and zero stops the search at that size.
     */
    public interface TextFitChecker {
        int compareFit(int textSize);
    }
}
