/*
 * Turns a price given as an integer string of cents into display text with a ¥ sign, either as
 * plain text or as a Spanned in which the sign and the amount have different sizes. highlightRange
 * and toPlainText both run formatDecimal first, and highlightRange then passes the result to
 * buildPriceSpan. The only state is the static changeQuickRedirect used by every PatchProxy check.
 */
package app.service.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import app.analytics.AppUtils;
import app.common.api.RichTextHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Deprecated
public final class PriceTextHelper implements RichTextHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Spanned highlightRange(String priceText, int smallSize, int bigSize) {
        String num = priceText;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{num, new Integer(smallSize), new Integer(bigSize)}, this, changeQuickRedirect, false, 32353, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Spanned.class);
        if (patchProxyResult.isSupported) {
            return (Spanned) patchProxyResult.result;
        }
        int smallSize2 = smallSize;
        int bigSize2 = bigSize;
        // A null or empty price becomes "" here, which makes buildPriceSpan return null, so
        // callers must handle a null Spanned.
        String formatDecimal = formatDecimal(num);
        return buildPriceSpan(formatDecimal, smallSize2, bigSize2);
    }

    private Spanned buildPriceSpan(String model, int smallSize, int bigSize) {
        int smallSize2 = smallSize;
        int bigSize2 = bigSize;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{model, new Integer(smallSize), new Integer(bigSize)}, this, changeQuickRedirect, false, 32349, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Spanned.class);
        if (patchProxyResult.isSupported) {
            return (Spanned) patchProxyResult.result;
        } else if (TextUtils.isEmpty(model)) {
            return null;
        } else {
            // A value that already begins with ¥ is not prefixed again.
            if (!model.startsWith("¥")) {
                model = AppUtils.concatTwoStrings("¥", model);
            }
            // Only negative sizes fall back, to 12 for the sign and 16 for the amount; a size of 0
            // is kept as given.
            if (smallSize2 < 0) {
                smallSize2 = 12;
            }
            if (bigSize2 < 0) {
                bigSize2 = 16;
            }
            // The currency sign gets the small size, the amount the big one
            SpannableString spannableString = new SpannableString(model);
            // Both spans use absolute pixel sizes from dp2px, so the text does not follow the
            // user's font scale.
            spannableString.setSpan(new AbsoluteSizeSpan(UtilProvider.getResourceProvider().dp2px(smallSize2)), 0, 1, 18);
            spannableString.setSpan(new AbsoluteSizeSpan(UtilProvider.getResourceProvider().dp2px(bigSize2)), 1, model.length(), 18);
            return spannableString;
        }
    }

    @Override
    public String toPlainText(String price) {
        String price2 = price;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{price2}, this, changeQuickRedirect, false, 32355, new Class[]{String.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // The sign is added without checking whether the formatted amount already starts with it.
        StringBuilder append = AppUtils.newBuilderFromString("¥").append(formatDecimal(price2));
        return append.toString();
    }

    public String formatDecimal(String words) {
        String num = words;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{num}, this, changeQuickRedirect, false, 32357, new Class[]{String.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        } else if (isEmptyString(words)) {
            return "";
        } else {
            // The string "0" is returned as it is; the cents branch below would otherwise turn it
            // into "0.00".
            if ("0".equals(words)) {
                return words;
            }
            // Values ending in "00", such as "1200", are handed to AppUtils.substringTrimEnd with
            // 2 instead of getting a decimal point.
            if (words.endsWith("00")) {
                return AppUtils.substringTrimEnd(words, 2, 0);
            }
            // A second PatchProxy check, with its own id, guards the decimal-point branch.
            PatchProxyResult patchProxyResult2 = PatchProxy.proxy(new Object[]{num}, this, changeQuickRedirect, false, 32356, new Class[]{String.class}, String.class);
            if (patchProxyResult2.isSupported) {
                return (String) patchProxyResult2.result;
            } else if (isEmptyString(words)) {
                return "";
            } else {
                // The value is in cents: insert the decimal point before the last two digits
                int length = words.length();
                // Inputs of one or two digits are padded to two and prefixed with "0.": "5"
                // becomes "05" and then "0.05", while "12" becomes "0.12".
                if (length <= 2) {
                    StringBuilder sb = new StringBuilder();
                    if (length != 2) {
                        words = AppUtils.concatTwoStrings("0", words);
                    }
                    StringBuilder append = sb.append(words);
                    return AppUtils.newBuilderFromString("0.").append(append.toString()).toString();
                }
                // Longer inputs keep all but the last two digits before the point, so "12345"
                // starts as "123." before the rest is appended.
                StringBuilder append2 = new StringBuilder().append(words.substring(0, length - 2)).append(".");
                return AppUtils.appendSubstringFromIndex(words, length - 2, append2);
            }
        }
    }

    public final boolean isEmptyString(String text) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 32359, new Class[]{String.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // Only null and the exact empty string count; " " is not treated as empty.
        return text == null || "".equals(text);
    }
}
