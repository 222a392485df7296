/*
 * Builds styled text for TextViews. StyledSpanString wraps fixed text, and its bold, foreground
 * and absoluteSize calls each span the whole text and return this, so they chain.
 * DrawableSpanBuilder is a single-space StyledSpanString whose character is drawn as an image.
 * Each method and constructor first offers its call to the Robust patch proxy and skips its own
 * body when a patch reports isSupported.
 */
package app.relation.callback;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SpannableTextBuilder extends SpannableStringBuilder {

    public static class StyledSpanString extends SpannableString {
        /************** robust 补丁注入字段  **************/
        public static ChangeQuickRedirect changeQuickRedirect;//启用hotfix 需要配置项


        public StyledSpanString(CharSequence text) {
            super(text);
        }

        public StyledSpanString bold() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17944, new Class[0], StyledSpanString.class);
            if (proxyResult.isSupported) {
                return (StyledSpanString) proxyResult.result;
            } else {
                // StyleSpan(1) is Typeface.BOLD, and flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
                // The range 0 to length() always covers all the text, because a SpannableString's
                // characters never change.
                this.setSpan(new StyleSpan(1), 0, this.length(), 17);
                return this;
            }
        }

        public StyledSpanString foreground(int color) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 17943, new Class[]{Integer.TYPE}, StyledSpanString.class);
            if (proxyResult.isSupported) {
                return (StyledSpanString) proxyResult.result;
            } else {
                this.setSpan(new ForegroundColorSpan(color), 0, this.length(), 17);
                return this;
            }
        }

        public StyledSpanString absoluteSize(int height) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(height)}, this, changeQuickRedirect, false, 17947, new Class[]{Integer.TYPE}, StyledSpanString.class);
            if (proxyResult.isSupported) {
                return (StyledSpanString) proxyResult.result;
            } else {
                // The second argument true makes height a size in dp rather than in pixels.
                this.setSpan(new AbsoluteSizeSpan(height, true), 0, this.length(), 17);
                return this;
            }
        }
    }

    public static class DrawableSpanBuilder extends StyledSpanString {
        /************** robust 补丁注入字段  **************/
        public static ChangeQuickRedirect changeQuickRedirect;//启用hotfix 需要配置项

        public DrawableSpanBuilder(Drawable imageDrawable, int width, int height) {
            // The single space gives the image span one character, 0 to 1, to replace.
            super(" ");
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{imageDrawable, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 17942, new Class[]{Drawable.class, Integer.TYPE, Integer.TYPE}, DrawableSpanBuilder.class);
            if (proxyResult.isSupported) {
                DrawableSpanBuilder patched = (DrawableSpanBuilder) proxyResult.result;
            } else {
                // This sets bounds on the caller's own drawable, so a drawable shared elsewhere is
                // resized too. The ImageSpan alignment 2 is ALIGN_CENTER.
                imageDrawable.setBounds(0, 0, width, height);
                ImageSpan imageSpan = new ImageSpan(imageDrawable, 2);
                this.setSpan(imageSpan, 0, 1, 17);
            }
        }
    }
}
