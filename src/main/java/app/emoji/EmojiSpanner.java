package app.emoji;

import android.content.Context;
import android.text.Spannable;
import android.util.SparseIntArray;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import app.log.Logger2;

import java.util.HashMap;

/**
 *  表情匹配
 * 将Spannable中的emoji替换成正确的图片(按格式转换为响应的emoji)
 * Description: EmojiSpanner
 *
 */
public final class EmojiSpanner {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keyed by Unicode code point, mapped to a drawable resource id; a missing key reads as 0,
     * which the spanner treats as no emoji.
     */
    public static final SparseIntArray emojiCodeMap = new SparseIntArray(846);

    static {
        new HashMap<>();
        emojiCodeMap.put(128516, EmojiRes.emoji_1f604);
        emojiCodeMap.put(128522, EmojiRes.emoji_1f60a);
        emojiCodeMap.put(128541, EmojiRes.emoji_1f61d);
        emojiCodeMap.put(128513, EmojiRes.emoji_1f601);
        emojiCodeMap.put(128524, EmojiRes.emoji_1f60c);
        emojiCodeMap.put(128547, EmojiRes.emoji_1f623);
        emojiCodeMap.put(128514, EmojiRes.emoji_1f602);
        emojiCodeMap.put(128554, EmojiRes.emoji_1f62a);
        emojiCodeMap.put(128517, EmojiRes.emoji_1f605);
        emojiCodeMap.put(128531, EmojiRes.emoji_1f613);
        emojiCodeMap.put(128555, EmojiRes.emoji_1f62b);
        emojiCodeMap.put(128545, EmojiRes.emoji_1f621);
        emojiCodeMap.put(128548, EmojiRes.emoji_1f624);
        emojiCodeMap.put(128561, EmojiRes.emoji_1f631);
        emojiCodeMap.put(128518, EmojiRes.emoji_1f606);
        emojiCodeMap.put(128523, EmojiRes.emoji_1f60b);
        emojiCodeMap.put(128567, EmojiRes.emoji_1f637);
        emojiCodeMap.put(128526, EmojiRes.emoji_1f60e);
        emojiCodeMap.put(128527, EmojiRes.emoji_1f60f);
        emojiCodeMap.put(128528, EmojiRes.emoji_1f610);
        emojiCodeMap.put(128532, EmojiRes.emoji_1f614);
        emojiCodeMap.put(128549, EmojiRes.emoji_1f625);
        emojiCodeMap.put(128127, EmojiRes.emoji_1f47f);
        emojiCodeMap.put(128520, EmojiRes.emoji_1f608);
        emojiCodeMap.put(128540, EmojiRes.emoji_1f61c);
        emojiCodeMap.put(128525, EmojiRes.emoji_1f60d);
        emojiCodeMap.put(128521, EmojiRes.emoji_1f609);
        emojiCodeMap.put(128563, EmojiRes.emoji_1f633);
        emojiCodeMap.put(128530, EmojiRes.emoji_1f612);
        emojiCodeMap.put(128560, EmojiRes.emoji_1f630);
        emojiCodeMap.put(128546, EmojiRes.emoji_1f622);
        emojiCodeMap.put(128536, EmojiRes.emoji_1f618);
        emojiCodeMap.put(128170, EmojiRes.emoji_1f4aa);
        emojiCodeMap.put(128591, EmojiRes.emoji_1f64f);
        emojiCodeMap.put(128077, EmojiRes.emoji_1f44d);
        emojiCodeMap.put(128076, EmojiRes.emoji_1f44c);
        emojiCodeMap.put(128078, EmojiRes.emoji_1f44e);
        emojiCodeMap.put(128074, EmojiRes.emoji_1f44a);
        emojiCodeMap.put(128148, EmojiRes.emoji_1f494);
        emojiCodeMap.put(128169, EmojiRes.emoji_1f4a9);
        emojiCodeMap.put(128287, EmojiRes.emoji_1f51f);
    }


    /**
     * Adds {@link EmojiSpan EmojiSpans} to the supplied Spannable, replacing all of the emoji unicode
     * sequences found in the text.
     *
     * @param context           the Context (used to load the drawable for each emoji)
     * @param text              the Spannable to which {@link EmojiSpan EmojiSpans} will be applied
     * @param size              the size (px) for the smileys
     * @param verticalAlignment the vertical alignment of the spans
     * @param boxHeight         the height (px) of the box the smileys are centered in
     * @param start             character index from which to start applying spans
     * @param count             number of characters (starting at <code>start</code>) to apply spans to, -1 for "to the end"
     * @param disabled          this Spanner won't have any effect if set to true
     */
    public static void applyEmojiSpans(Context context, Spannable text, int size, int verticalAlignment, int boxHeight, int start, int count, boolean disabled) {
        if (PatchProxy.proxy(new Object[]{context, text, new Integer(size), new Integer(verticalAlignment), new Integer(boxHeight), new Integer(start), new Integer(count), new Byte(disabled == true ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 29814, new Class[]{Context.class, Spannable.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (disabled) {
            return;
        }
        int i = start;
        int codePoint;
        int next;
        int emoji;
        int tmp;
        int len = text.length();
        // count below zero, or reaching past the text, means up to the end; with len 10, start 2
        // and count 5, end is 7, and with count -1 end is 10.
        int end = count >= 0 && count < len - i ? i + count : len;
        // Every existing EmojiSpan in the whole text is removed, even outside the start to end
        // range, before new spans are added.
        EmojiSpan[] oldSpans = text.getSpans(0, len, EmojiSpan.class);

        for (int index = 0; index < oldSpans.length; ++index) {
            text.removeSpan(oldSpans[index]);
        }

        for (; i < end; i += tmp) {
            emoji = 0;
            codePoint = Character.codePointAt(text, i);
            // tmp is the number of chars the current code point uses, 2 for a surrogate pair, and
            // the loop moves on by it.
            tmp = Character.charCount(codePoint);
            // Code points up to 255 skip the map lookup, so plain digits, # and * can only become
            // emoji as keycaps.
            if (codePoint > 255) {// 0-255不做处理
                emoji = getEmojiCode(context, codePoint);
            }
            // 处理键帽表情
            if (i + tmp < end) { //防止角标溢出
                next = Character.codePointAt(text, i + tmp);
                // 65039 is U+FE0F, the variation selector; a keycap is base, FE0F, then 20E3
                // (8419).
                if (next == 65039) {
                    int variance_selector_offset = Character.charCount(next);
                    int last = i + tmp + variance_selector_offset;
                    if (last < end) { //防止角标溢出
                        next = Character.codePointAt(text, last);
                        //#️⃣ U+0023 U+FE0F U+20E3
                        //*️⃣ U+002A U+FE0F U+20E3
                        //0️⃣ U+0030 U+FE0F U+20E3
                        if (next == 8419) {
                            int keep = Character.charCount(next);
                            final int keepEmoji = getKeycapEmoji(codePoint);
                            // When the base is not a keycap character the extra chars are not
                            // taken, so only the base char is stepped over.
                            if (keepEmoji == 0) {
                                keep = 0;
                                variance_selector_offset = 0;
                            } else {
                                emoji = keepEmoji;
                            }
                            // A full keycap such as 1, FE0F, 20E3 makes tmp 3, so one span covers
                            // all three chars.
                            tmp += variance_selector_offset + keep;
                        }
                    }
                } else if (next == 8419) {//变体选择器有可能丢失
                    int keep = Character.charCount(next);
                    final int keepEmoji = getKeycapEmoji(codePoint);
                    if (keepEmoji == 0) {
                        keep = 0;
                    } else {
                        emoji = keepEmoji;
                    }
                    tmp += keep;
                }
            }
            if (emoji > 0) {
                try {
                    // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE; a span running past the text is logged
                    // and skipped instead of ending the loop.
                    text.setSpan(new EmojiSpan(context, emoji, size, verticalAlignment, boxHeight), i, i + tmp, 33);
                } catch (IndexOutOfBoundsException exp) {
                    Logger2.logFormat(30, "#%s-%s# i=%d skip=%d", "PAGECHAT", "CHATIndexOutOfBoundsException", i, tmp);
                }
            }
        }

    }

    /**
     * Adds {@link EmojiSpan EmojiSpans} to the whole supplied Spannable, replacing all of the emoji unicode
     * sequences found in the text.
     *
     * @param context           the Context (used to load the drawable for each emoji)
     * @param text              the Spannable to which {@link EmojiSpan EmojiSpans} will be applied
     * @param size              the size (px) for the smileys
     * @param verticalAlignment the vertical alignment of the spans
     * @param boxHeight         the height (px) of the box the smileys are centered in
     * @param disabled          this Spanner won't have any effect if set to true
     */
    public static void applyEmojiSpansWhole(Context context, final Spannable text, int size, int verticalAlignment, int boxHeight, boolean disabled) {
        if (PatchProxy.proxy(new Object[]{context, text, new Integer(size), new Integer(verticalAlignment), new Integer(boxHeight), new Byte(disabled == true ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 29813, new Class[]{Context.class, Spannable.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Count -1 applies spans from index 0 to the end of the text.
        applyEmojiSpans(context, text, size, verticalAlignment, boxHeight, 0, -1, disabled);
    }

    /**
     * Maps the base char of a keycap sequence (#, * or 0 to 9) to its drawable; any other code
     * point gives 0.
     */
    public static int getKeycapEmoji(int codePoint) {
        switch (codePoint) {
            case 42:
                return EmojiRes.emoji_002a_20e3;
            case 48:
                return EmojiRes.emoji_0030;
            case 49:
                return EmojiRes.emoji_0031;
            case 50:
                return EmojiRes.emoji_0032;
            case 51:
                return EmojiRes.emoji_0033;
            case 52:
                return EmojiRes.emoji_0034;
            case 53:
                return EmojiRes.emoji_0035;
            case 54:
                return EmojiRes.emoji_0036;
            case 55:
                return EmojiRes.emoji_0037;
            case 56:
                return EmojiRes.emoji_0038;
            case 57:
                return EmojiRes.emoji_0039;
            case 35:
                return EmojiRes.emoji_0023;
            default:
                return 0;
        }
    }

    private static int getEmojiCode(Context context, int codePoint) {
        // 获取结果
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Integer(codePoint)}, null, changeQuickRedirect, true, 29810, new Class[]{Context.class, Integer.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Returns 0 when the code point is not in the map.
        return emojiCodeMap.get(codePoint);
    }
}
